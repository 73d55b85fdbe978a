/*
 * Holds a mother's profile in String and int fields with plain accessors, plus one derived reader,
 * getGestationalDateLong, which parses gestationalDate into a long. The class implements
 * Serializable, and every field is a String or an int, both of which serialize.
 */
package cn.ixvoza.letmumsmile.data.network.model.me;

import java.io.Serializable;

/**
 * 我的-妈妈档案
 */
public class UserMotherBean implements Serializable {

    private String realName;//姓名
    /**
     * Kept as text in the date form noted above; nothing here parses it or computes a number of
     * years.
     */
    private String age;//年龄：1900年1月1日 （年月日）
    /**
     * A new instance holds 0, which reads as the 0 code in the list and not as unset.
     */
    private int stage;//阶段：-1 体验  0 备孕   1 孕期   2 小于3岁   3 3岁以上
    private String inspectionHospital;//检查医院
    private String restDay;//剩余X天~
    private String gestationalType;//类型:用户输入类型 lmp、edd gestationalDate 时间
    private String gestationalDate;//日期
    private String whatDay;//宝宝出生的第X天
    private String nextForecastOvulationDay;// 下一个预测排卵日
    private String avatar;//头像URL
    /**
     * Plain string, with no mapping like the one in BabyListBean.getGender.
     */
    private String gender;//性别
    private String userId;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * A null or non-numeric gestationalDate makes parseLong throw, and the exception is swallowed
     * without logging before 0 is returned. Example: "12345" gives 12345 and "abc" gives 0, so 0
     * covers both a missing date and an invalid one.
     */
    public long getGestationalDateLong() {
        long date = 0;
        try {
            date = Long.parseLong(gestationalDate);
        } catch (Exception e) {
        }
        return date;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getInspectionHospital() {
        return inspectionHospital;
    }

    public void setInspectionHospital(String inspectionHospital) {
        this.inspectionHospital = inspectionHospital;
    }

    public String getRestDay() {
        return restDay;
    }

    public void setRestDay(String restDay) {
        this.restDay = restDay;
    }

    public String getGestationalType() {
        return gestationalType;
    }

    public void setGestationalType(String gestationalType) {
        this.gestationalType = gestationalType;
    }

    public String getGestationalDate() {
        return gestationalDate;
    }

    public void setGestationalDate(String gestationalDate) {
        this.gestationalDate = gestationalDate;
    }

    public String getWhatDay() {
        return whatDay;
    }

    public void setWhatDay(String whatDay) {
        this.whatDay = whatDay;
    }

    public String getNextForecastOvulationDay() {
        return nextForecastOvulationDay;
    }

    public void setNextForecastOvulationDay(String nextForecastOvulationDay) {
        this.nextForecastOvulationDay = nextForecastOvulationDay;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
