/*
 * Extends the page bean with evaluation entries as its element type, so getList returns ListBean
 * items, the current page and page count come from the parents, and totalCount is added here.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

/** One page of a doctor's evaluations (inquiry/comment/commentList) and their total. */
public class EvaluateBean extends PageBean<EvaluateBean.ListBean> {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    /**
     * One evaluation: reviewer name, star score, text and time, all read-only.
     */
    public static class ListBean {
        private String nickName;
        private int star;
        private String content;
        private long createTime;

        public String getNickName() {
            return nickName;
        }

        public int getStar() {
            return star;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
