package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** A page of a list: the page count and the entries. */
public class PageBaseBean<T> {
    private int pageCount;
    private List<T> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getList() {
        return list;
    }
}
