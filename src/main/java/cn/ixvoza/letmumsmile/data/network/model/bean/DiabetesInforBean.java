/*
 * Holds one stored set of readings for a user: a fasting value and one-, two- and three-hour
 * values, each paired with an Other string, plus an int pid, a userId and two String timestamps.
 * Every field except pid is a String, so any numeric reading arrives as text and must be parsed by
 * the caller. Getters return whatever the last setter stored, or null.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * 糖耐量室间的接口返回信息
 *
 */
public class DiabetesInforBean {

    private int pid;
    private String userId;
    /**
     * Each reading and its Other partner are independent fields; setting fasting leaves
     * fastingOther unchanged, so both must be set when both matter.
     */
    private String fasting;
    private String fastingOther;
    private String oneHour;
    private String oneHourOther;
    private String twoHour;
    private String twoHourOther;
    private String threeHour;
    private String threeHourOther;
    /**
     * createTime and updateTime are Strings, not longs, so ordering them depends on the text
     * format the values arrive in.
     */
    private String createTime;
    private String updateTime;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getFasting() {
        return fasting;
    }

    public void setFasting(String fasting) {
        this.fasting = fasting;
    }

    public String getFastingOther() {
        return fastingOther;
    }

    public void setFastingOther(String fastingOther) {
        this.fastingOther = fastingOther;
    }

    public String getOneHour() {
        return oneHour;
    }

    public void setOneHour(String oneHour) {
        this.oneHour = oneHour;
    }

    public String getOneHourOther() {
        return oneHourOther;
    }

    public void setOneHourOther(String oneHourOther) {
        this.oneHourOther = oneHourOther;
    }

    public String getTwoHour() {
        return twoHour;
    }

    public void setTwoHour(String twoHour) {
        this.twoHour = twoHour;
    }

    public String getTwoHourOther() {
        return twoHourOther;
    }

    public void setTwoHourOther(String twoHourOther) {
        this.twoHourOther = twoHourOther;
    }

    public String getThreeHour() {
        return threeHour;
    }

    public void setThreeHour(String threeHour) {
        this.threeHour = threeHour;
    }

    public String getThreeHourOther() {
        return threeHourOther;
    }

    public void setThreeHourOther(String threeHourOther) {
        this.threeHourOther = threeHourOther;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
