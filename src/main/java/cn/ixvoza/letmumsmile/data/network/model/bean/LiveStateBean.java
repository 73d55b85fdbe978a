/*
 * Holds the live session of one section: int mode and status codes, a room id, two URLs (an RTMP
 * pull address and a play URL), the lecturer's name and avatar, counters, and courseware URLs.
 * Every field is read-only, and a field that was never filled reads as null, 0 or false.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

import java.util.List;

/** Live state of a course section (school/live/course/LiveStatus): mode, status, room and replay data. */
public class LiveStateBean {
    private int liveMode;
    private int status;
    /**
     * roomId, studyCount, flower and offset are longs, so values beyond the int range fit.
     * Unfilled ones read as 0.
     */
    private long roomId;
    private String rtmppullurl;
    private String playUrl;
    private String title;
    private String name;
    private String avatar;
    private long studyCount;
    private long flower;
    private long offset;
    /**
     * Kept as text, unlike the long counters.
     */
    private String liveLong;
    private String lectureId;
    private List<CloudWareVosBean> cloudWareVos;

    public int getLiveMode() {
        return liveMode;
    }

    public int getStatus() {
        return status;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getRtmppullurl() {
        return rtmppullurl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getStudyCount() {
        return studyCount;
    }

    public long getFlower() {
        return flower;
    }

    public long getOffset() {
        return offset;
    }

    public String getLiveLong() {
        return liveLong;
    }

    public String getLectureId() {
        return lectureId;
    }

    public List<CloudWareVosBean> getCloudWareVos() {
        return cloudWareVos;
    }

    /**
     * One courseware entry, carrying only its URL.
     */
    public static class CloudWareVosBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
