/*
 * Holds one postpartum record as a plain data object: the mother's delivery details (week, date,
 * delivery type, side-cut wound, pregnancy abnormalities) and the baby's feeding mode, height,
 * weight and abnormalities. Values go in through the setters and come out through the getters.
 * toString renders them for logging. The class has no logic or checks of its own.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class PostPartumRecordResponseBean {
    private String gestationalWeek;//！孕周
    /**
     * A primitive long, so an absent value reads as 0 rather than null. Callers that need to tell
     * "not set" apart must treat 0 as that case.
     */
    private long gestationalDate;//！分娩日期时间戳
    private String gestationalType;//！妈妈分娩方式
    private String sideCutWound;//！侧切伤口
    private String gestationalAbnormal;//！妈妈孕期异常信息
    private String feedingMode;//！宝宝喂养方式
    /**
     * Height and weight are doubles with no unit enforced here. Unset values read as 0.0.
     */
    private double babyHeight;//！宝宝身高
    private double babyWeight;//！宝宝体重
    private String babyAbnormal;//！宝宝异常信息



    @Override
    public String toString() {
        // Wraps every value in single quotes, numbers included, so a height of 50.5 prints as
        // babyHeight='50.5' and a null string prints as 'null'.
        return "PostPartumRecordResponseBean{" +
                "gestationalWeek='" + gestationalWeek + '\'' +
                ", gestationalDate='" + gestationalDate + '\'' +
                ", gestationalType='" + gestationalType + '\'' +
                ", sideCutWound='" + sideCutWound + '\'' +
                ", gestationalAbnormal='" + gestationalAbnormal + '\'' +
                ", feedingMode='" + feedingMode + '\'' +
                ", babyHeight='" + babyHeight + '\'' +
                ", babyWeight='" + babyWeight + '\'' +
                ", babyAbnormal='" + babyAbnormal + '\'' +
                '}';
    }

    public String getGestationalWeek() {
        return gestationalWeek;
    }

    public void setGestationalWeek(String gestationalWeek) {
        this.gestationalWeek = gestationalWeek;
    }

    public String getGestationalType() {
        return gestationalType;
    }

    public void setGestationalType(String gestationalType) {
        this.gestationalType = gestationalType;
    }

    public String getSideCutWound() {
        return sideCutWound;
    }

    public void setSideCutWound(String sideCutWound) {
        this.sideCutWound = sideCutWound;
    }

    public String getGestationalAbnormal() {
        return gestationalAbnormal;
    }

    public void setGestationalAbnormal(String gestationalAbnormal) {
        this.gestationalAbnormal = gestationalAbnormal;
    }

    public String getFeedingMode() {
        return feedingMode;
    }

    public void setFeedingMode(String feedingMode) {
        this.feedingMode = feedingMode;
    }

    public String getBabyAbnormal() {
        return babyAbnormal;
    }

    public void setBabyAbnormal(String babyAbnormal) {
        this.babyAbnormal = babyAbnormal;
    }

    public long getGestationalDate() {
        return gestationalDate;
    }

    public void setGestationalDate(long gestationalDate) {
        this.gestationalDate = gestationalDate;
    }

    public double getBabyHeight() {
        return babyHeight;
    }

    public void setBabyHeight(double babyHeight) {
        this.babyHeight = babyHeight;
    }

    public double getBabyWeight() {
        return babyWeight;
    }

    public void setBabyWeight(double babyWeight) {
        this.babyWeight = babyWeight;
    }
}
