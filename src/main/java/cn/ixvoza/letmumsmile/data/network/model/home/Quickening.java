/*
 * Serves two roles: setters let start time, last time and both counts change while a session runs,
 * while id, status, createTime, md, times and statusText have getters only and stay at their
 * defaults unless filled from outside the class.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

/** One fetal movement session: kept locally while counting, and as a history entry from tools/fetal/fetalHistory. */
public class Quickening {
    private int id;
    private long startTime;
    private long lastTime;
    /**
     * quickeningCount and clickCount are separate fields with their own setters; nothing here
     * keeps them in step, so any link between them is up to the callers.
     */
    private int quickeningCount;
    private int clickCount;
    private int status;
    private long createTime;
    private String md;
    private int times;
    private String statusText;

    public int getId() {
        return id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public int getQuickeningCount() {
        return quickeningCount;
    }

    public void setQuickeningCount(int quickeningCount) {
        this.quickeningCount = quickeningCount;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getMd() {
        return md;
    }

    public int getTimes() {
        return times;
    }

    public String getStatusText() {
        return statusText;
    }
}
