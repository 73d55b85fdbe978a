/*
 * One page of hospitals. pageNo and totalPage together show whether another page exists: for
 * example, pageNo 2 with totalPage 2 is the last page. Each row holds an id and a name.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** One page of the hospital search (/User/hosdept/hos/list). */
public class HospitalBean {
    private int pageNo;
    private int totalPage;
    private List<ListBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String hosId;
        private String hosName;

        public String getHosId() {
            return hosId;
        }

        public String getHosName() {
            return hosName;
        }
    }
}
