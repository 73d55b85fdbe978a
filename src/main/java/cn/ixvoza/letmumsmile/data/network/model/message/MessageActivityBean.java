/*
 * Holds one page of activity messages with its own paging fields instead of extending the page
 * bean; entries sit in data and carry their display text in a nested extra object.
 */
package cn.ixvoza.letmumsmile.data.network.model.message;

import java.util.List;

/** One page of activity messages (fuer/Msg/Activities); status 0 is unread, isTitle marks a date header. */
public class MessageActivityBean {
    private int currentPage;
    private int totalCount;
    private List<DataBean> data;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String _id;
        private String bizId;
        private long sendTime;
        private int status;
        private ExtraBean extra;
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        /**
         * Sets only the header flag; a header row and a message row are the same class, told apart
         * by this flag.
         */
        public void setTitle(boolean isTitle) {
            this.isTitle = isTitle;
        }

        public String get_id() {
            return _id;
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
         * Lets the in-memory status move off 0 once a message is treated as read, without fetching
         * the page again.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        /**
         * Unlike the other message kinds, an activity entry has no title or content of its own, so
         * these come from extra; a null extra leaves nothing to show.
         */
        public static class ExtraBean {
            private String title;
            private String content;
            private String pic;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
