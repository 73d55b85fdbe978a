/*
 * Pairs a notice type string with a long start time. An unset start time reads as 0.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * FileName: SetingRemindResult
 */

public class SetingRemindResult {


    private String noticeType;
    private long startTime;

    public String getNoticeType() {
        return noticeType;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
