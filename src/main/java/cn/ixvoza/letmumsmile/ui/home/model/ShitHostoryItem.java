/*
 * One page of nappy history, with paging fields from PageBean and each entry a ListBean. Unlike
 * the ...Str display fields of ShitDettailBean, shitType and shitColor here are kept as raw
 * Strings. isTitle is the only writable field and lets an entry be reused as a date header.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

/** One page of nappy records (tools/shit/getHistoryShitRecords); shitType/shitColor are indexes as text, isTitle marks a date header. */
public class ShitHostoryItem extends PageBean<ShitHostoryItem.ListBean> {
    public static class ListBean {
        private int id;
        private long beginTime;
        private String birthStr;
        private String shitType;
        private String shitColor;
        private boolean isTitle;

        public boolean isTitle() {
            return isTitle;
        }

        /**
         * isTitle defaults to false; only header entries need it set.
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

        public String getShitType() {
            return shitType;
        }

        public String getShitColor() {
            return shitColor;
        }
    }
}
