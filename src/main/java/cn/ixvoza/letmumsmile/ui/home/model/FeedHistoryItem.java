/*
 * One page of feeding history, with paging fields from PageBean and each entry a ListBean. Every
 * record field is read-only except isTitle, which can be set locally so that an entry serves as a
 * date header inside the same list.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

/** One page of feeding records (tools/feed/getHistoryFeedRecords); isTitle marks a date header. */
public class FeedHistoryItem extends PageBean<FeedHistoryItem.ListBean> {
    public static class ListBean {
        private int id;
        private long beginTime;
        private String birthStr;
        private int feedType;
        private int feedLocation;
        private int feedTime;
        private int feedVol;
        /**
         * A boolean field, so it is false for ordinary records unless something sets it.
         */
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        /**
         * The only setter, so a list builder can turn an entry into a header row without changing
         * its other fields.
         */
        public void setTitle(boolean isTitle) {
            this.isTitle = isTitle;
        }

        public int getId() {
            return id;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public String getBirthStr() {
            return birthStr;
        }

        public int getFeedType() {
            return feedType;
        }

        public int getFeedLocation() {
            return feedLocation;
        }

        public int getFeedTime() {
            return feedTime;
        }

        public int getFeedVol() {
            return feedVol;
        }
    }
}
