/*
 * Holds one feeding record and turns its numeric codes into display text. getType maps feedType
 * and, for breast milk, feedLocation to a Chinese label, and getTime and getVol add minute and
 * millilitre units. Each of these three shows a dash when it has nothing to show, and toString
 * adds beginTime formatted through Utils.longToDate.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

import cn.ixvoza.letmumsmile.utils.Utils;

public class Feed {

    private int id;
    private String uid;
    /**
     * Read by getType: 2 gives formula (奶粉), 1 gives breast milk, and any other value gives the
     * dash.
     */
    private int feedType;
    /**
     * Read only when feedType is 1: 1 is left, 2 is right and 3 is both sides.
     */
    private int feedLocation;
    private int feedTime;
    private int feedVol;
    private long beginTime;

    /**
     * Example: feedType 1 with feedLocation 4 matches no inner branch, so str stays empty and the
     * check below turns it into the dash.
     */
    public String getType() {
        String str = "";
        if (feedType == 2) {
            str = "奶粉";
        } else if (feedType == 1) {
            if (feedLocation == 1) {
                str = "母乳(左)";
            } else if (feedLocation == 2) {
                str = "母乳(右)";
            } else if (feedLocation == 3) {
               str = "母乳(两边)";
            }
        }
        if (str.isEmpty()) {
            str = "—";
        }
        return str;
    }

    public String getTime() {
        // Zero counts as not recorded; 15 gives "15分钟".
        return feedTime == 0 ? "—" : feedTime + "分钟";
    }

    public String getVol() {
        // Follows the same zero rule as getTime; 120 gives "120ml".
        return feedVol == 0 ? "—" : feedVol + "ml";
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getFeedType() {
        return feedType;
    }

    public void setFeedType(int feedType) {
        this.feedType = feedType;
    }

    public int getFeedLocation() {
        return feedLocation;
    }

    public void setFeedLocation(int feedLocation) {
        this.feedLocation = feedLocation;
    }

    public int getFeedTime() {
        return feedTime;
    }

    public void setFeedTime(int feedTime) {
        this.feedTime = feedTime;
    }

    public int getFeedVol() {
        return feedVol;
    }

    public void setFeedVol(int feedVol) {
        this.feedVol = feedVol;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    @Override
    public String toString() {
        return "Feed{" +
                "id=" + id +
                ", feedType=" + feedType +
                ", feedLocation=" + feedLocation +
                ", feedTime=" + feedTime +
                ", feedVol=" + feedVol +
                ", beginTime=" + beginTime +
                ", beginTimeText=" + Utils.longToDate(beginTime, "yyyy-MM-dd") +
                '}';
    }
}
