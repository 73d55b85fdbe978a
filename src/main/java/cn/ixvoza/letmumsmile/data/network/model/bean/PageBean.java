package cn.ixvoza.letmumsmile.data.network.model.bean;

/** A page of a list that also names its current page. */
public class PageBean<T> extends PageBaseBean<T> {
    private int currentPage;

    public int getCurrentPage() {
        return currentPage;
    }
}
