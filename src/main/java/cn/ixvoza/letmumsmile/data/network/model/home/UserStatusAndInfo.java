/*
 * Carries the user's status and profile through plain accessors, mostly as strings. getUserStage
 * is the one derived value: it folds role and phase into a single stage number, so its result can
 * differ from getPhase.
 */
package cn.ixvoza.letmumsmile.data.network.model.home;

public class UserStatusAndInfo {

    private int babyCount;
    /**
     * Compared with the literal BAOBAO in getUserStage; no other value changes the result there.
     */
    private String role;
    private String cityName;
    private String cityCode;
    private String categoryName;
    private String yuChanQi;
    private String untilBirth;
    private String ovulatoryTime;
    /**
     * Returned unchanged by getUserStage for every role except BAOBAO; it is 0 when never set.
     */
    private int phase;
    private String phaseCh;
    private String avatar;
    private String babyHeight;
    private String babyWeight;
    private String birthHowLong;
    private String whatDay;

    /**
     * Defaults to false, so it stays off until setNeedMensesConfig(true) is called.
     */
    private boolean needMensesConfig;//客户端用  true 进行定制操作

    /**
     * The literal is on the left of equals, so a null role does not throw and falls through to
     * phase. The match is case-sensitive, so "baobao" also falls through. Example: role BAOBAO
     * with phase 1 gives 3, and a null role with phase 1 gives 1.
     */
    public int getUserStage() {
        // BAOBAO 角色视为育儿期(3)，其余按 phase 返回
        if ("BAOBAO".equals(getRole())) {
            return 3;
        } else {
            return getPhase();
        }
    }

    public int getBabyCount() {
        return babyCount;
    }

    public void setBabyCount(int babyCount) {
        this.babyCount = babyCount;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getYuChanQi() {
        return yuChanQi;
    }

    public void setYuChanQi(String yuChanQi) {
        this.yuChanQi = yuChanQi;
    }

    public String getUntilBirth() {
        return untilBirth;
    }

    public void setUntilBirth(String untilBirth) {
        this.untilBirth = untilBirth;
    }

    public String getOvulatoryTime() {
        return ovulatoryTime;
    }

    public void setOvulatoryTime(String ovulatoryTime) {
        this.ovulatoryTime = ovulatoryTime;
    }

    public int getPhase() {
        return phase;
    }

    public void setPhase(int phase) {
        this.phase = phase;
    }

    public String getPhaseCh() {
        return phaseCh;
    }

    public void setPhaseCh(String phaseCh) {
        this.phaseCh = phaseCh;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBabyHeight() {
        return babyHeight;
    }

    public void setBabyHeight(String babyHeight) {
        this.babyHeight = babyHeight;
    }

    public String getBabyWeight() {
        return babyWeight;
    }

    public void setBabyWeight(String babyWeight) {
        this.babyWeight = babyWeight;
    }

    public String getBirthHowLong() {
        return birthHowLong;
    }

    public void setBirthHowLong(String birthHowLong) {
        this.birthHowLong = birthHowLong;
    }

    public String getWhatDay() {
        return whatDay;
    }

    public void setWhatDay(String whatDay) {
        this.whatDay = whatDay;
    }

    public boolean isNeedMensesConfig() {
        return needMensesConfig;
    }

    public void setNeedMensesConfig(boolean needMensesConfig) {
        this.needMensesConfig = needMensesConfig;
    }
}
