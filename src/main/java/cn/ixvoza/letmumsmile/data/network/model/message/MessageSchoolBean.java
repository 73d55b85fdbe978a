/*
 * Holds one page of classroom messages with its own paging fields and data list; each entry has a
 * title, content, a send time and a nested extra with schedule id, name, teachers, date and
 * location.
 */
package cn.ixvoza.letmumsmile.data.network.model.message;

import java.util.List;

/** One page of classroom messages (fuer/Msg/Schools/v1.2); status 0 is unread, isTitle marks a date header. */
public class MessageSchoolBean {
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
        private String title;
        private String content;
        private String detailType;
        private long sendTime;
        private int status;
        private ExtraBean extra;
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        /**
         * setTitle sets the header flag, not the title string that getTitle returns.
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

        public long getSendTime() {
            return sendTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Lets a caller change the in-memory status, such as off 0 once read, without reloading
         * the page.
         */
        public void setStatus(int status) {
            this.status = status;
        }

        public ExtraBean getExtra() {
            return extra;
        }

        public static class ExtraBean {
            private String scheduleId;
            private String name;
            /**
             * teachers is a list, so several names can come back; it is null when absent, so
             * callers check it before joining the names.
             */
            private List<String> teachers;
            /**
             * date is text, not a long like sendTime, so sorting or comparing by it needs parsing
             * first.
             */
            private String date;
            private String location;

            public String getScheduleId() {
                return scheduleId;
            }

            public String getName() {
                return name;
            }

            public List<String> getTeachers() {
                return teachers;
            }

            public String getDate() {
                return date;
            }

            public String getLocation() {
                return location;
            }
        }
    }
}
