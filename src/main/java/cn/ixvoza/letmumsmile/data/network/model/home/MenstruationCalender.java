/*
 * Describes one day of the menstrual calendar as a date string plus seven boolean flags, read and
 * written only through plain accessors with no logic.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

/**
 * 月经日期
 */
public class MenstruationCalender {

    private String date;
    /**
     * The flags are independent, so nothing here stops a day from being both safe and easy at
     * once; callers choose which one to show.
     */
    private boolean easy;//月经易孕期
    private boolean ovulate;//预测排卵日
    private boolean predictReal;//是否真实预测
    private boolean safe;//是否是安全期
    private boolean real;//是否真实的数据
    private boolean futureReal;//是否是未来真实的

    /**
     * Defaults to false like the other flags, so a day counts as in the current month until
     * setNotThisMonth(true) is called.
     */
    private boolean notThisMonth;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isReal() {
        return real;
    }

    public void setReal(boolean real) {
        this.real = real;
    }

    public boolean isEasy() {
        return easy;
    }

    public void setEasy(boolean easy) {
        this.easy = easy;
    }

    public boolean isOvulate() {
        return ovulate;
    }

    public void setOvulate(boolean ovulate) {
        this.ovulate = ovulate;
    }

    public boolean isPredictReal() {
        return predictReal;
    }

    public void setPredictReal(boolean predictReal) {
        this.predictReal = predictReal;
    }

    public boolean isSafe() {
        return safe;
    }

    public void setSafe(boolean safe) {
        this.safe = safe;
    }

    public boolean isFutureReal() {
        return futureReal;
    }

    public void setFutureReal(boolean futureReal) {
        this.futureReal = futureReal;
    }

    public boolean isNotThisMonth() {
        return notThisMonth;
    }

    public void setNotThisMonth(boolean notThisMonth) {
        this.notThisMonth = notThisMonth;
    }
}
