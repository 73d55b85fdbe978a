/*
 * Plain data holder for a message summary: title, text, reply and unread counts, and a last update
 * time, with a getter and setter per field.
 */
package cn.ixvoza.letmumsmile.data.network.model.message;

public class MessageMainBean {

    private String title;
    /**
     * The counts are int and lastUpdateTime is long, so an unset value reads as 0 rather than
     * null, unlike title and text.
     */
    private int replyNum;
    private long lastUpdateTime;
    private int unreadNum;
    private String text;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
