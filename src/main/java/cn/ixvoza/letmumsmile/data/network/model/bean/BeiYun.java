/*
 * Plain holder for part of a pregnancy history: current weight, pregnancy and natural-abortion
 * counts, and two history flags. Each has a pass-through getter and setter.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class BeiYun {


    /**
     * Returns a boxed Double that is null until set. Assigning that null to a primitive double
     * throws NullPointerException, unlike the primitive double used for nowWeight in BaoMaInfo.
     */
    public Double getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(Double nowWeight) {
        this.nowWeight = nowWeight;
    }

    /**
     * The int fields read 0 when unset, so an unset count cannot be told apart from an explicit 0.
     */
    public int getPregnantNum() {
        return pregnantNum;
    }

    public void setPregnantNum(int pregnantNum) {
        this.pregnantNum = pregnantNum;
    }

    public int getNaturalAbortionNum() {
        return naturalAbortionNum;
    }

    public void setNaturalAbortionNum(int naturalAbortionNum) {
        this.naturalAbortionNum = naturalAbortionNum;
    }

    public int getHasGiantBaby() {
        return hasGiantBaby;
    }

    public void setHasGiantBaby(int hasGiantBaby) {
        this.hasGiantBaby = hasGiantBaby;
    }

    public int getHasAbnormalFetus() {
        return hasAbnormalFetus;
    }

    public void setHasAbnormalFetus(int hasAbnormalFetus) {
        this.hasAbnormalFetus = hasAbnormalFetus;
    }

    /**************************************************************************
     * 成员变量
     **************************************************************************
     */

    private Double    nowWeight;//当前体重
    private int    pregnantNum;//孕次
    private int    naturalAbortionNum;//自然流产次数
    private int    hasGiantBaby;//巨大儿史
    private int    hasAbnormalFetus;//畸形儿史
}
