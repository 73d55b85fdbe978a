/*
 * Extends the page bean with message entries as the element type, so the page list and paging come
 * from the parents and totalCount is added here; entries can be changed in place through setTitle
 * and setStatus.
 */
package cn.ixvoza.letmumsmile.data.network.model.message;

import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

/** One page of cloud course messages (fuer/Msg/CloudCourse); status 0 is unread, isTitle marks a date header. */
public class CloudCourseMessageBean extends PageBean<CloudCourseMessageBean.ListBean> {
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public static class ListBean {
        private String _id;
        private String title;
        private String content;
        private String detailType;
        private String bizId;
        private long sendTime;
        private int status;
        private ExtraBean extra;
        /**
         * isTitle has a setter, so a plain entry in the list can be turned into a header row; when
         * unset it is false and the entry is an ordinary message.
         */
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        /**
         * setTitle takes a boolean and sets the header flag, not the title string that getTitle
         * returns.
         */
        public void setTitle(boolean isTitle) {
            this.isTitle = isTitle;
        }

        public String get_id() {
            return _id;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getDetailType() {
            return detailType;
        }

        public String getBizId() {
            return bizId;
        }

        public long getSendTime() {
            return sendTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets the in-memory status change, for instance off 0 once the message is opened, without
         * fetching the page again.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public static class ExtraBean {
            private int desId;

            public int getDesId() {
                return desId;
            }
        }
    }
}
