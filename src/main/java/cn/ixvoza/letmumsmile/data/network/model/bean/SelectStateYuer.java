/*
 * Carries a baby's profile: name, sex and delivery-type codes, gestational age, birth weight and
 * height, birthday and a source string. Two helper methods turn the int codes into display text,
 * and toString dumps the raw fields for logging.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * FileName: SelectStateYuer
 */

public class SelectStateYuer {
    private String babyName;
    //性别
    private int sex;
    //分娩类型
    private int birthType;
    //怀孕周数
    private int gestationalAge;
    //出生体重
    private double birthWeight;
    //出生身高
    private double birthHeight;
    /**
     * A boxed Long, so it can be null when unset, and toString then prints birthday=null.
     */
    private Long birthday;
    //来源
    private String refer;


    /**
     * Only 1 maps to 男. Every other value, including the default 0 of a fresh object, yields 女.
     */
    public String getSexText() {
        return sex == 1 ? "男" : "女";

    }

    /**
     * Only 1 maps to 剖宫产, and any other value, such as 0 or 2, yields 顺产. YuEr instead returns an
     * empty string for codes other than 0 and 1.
     */
    public String getBirthTypeText() {
        return birthType == 1 ? "剖宫产" : "顺产";
    }



    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getBirthType() {
        return birthType;
    }

    public void setBirthType(int birthType) {
        this.birthType = birthType;
    }

    public int getGestationalAge() {
        return gestationalAge;
    }

    public void setGestationalAge(int gestationalAge) {
        this.gestationalAge = gestationalAge;
    }

    public double getBirthWeight() {
        return birthWeight;
    }

    public void setBirthWeight(double birthWeight) {
        this.birthWeight = birthWeight;
    }

    public double getBirthHeight() {
        return birthHeight;
    }

    public void setBirthHeight(double birthHeight) {
        this.birthHeight = birthHeight;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public Long getBirthday() {
        return birthday;
    }

    public void setBirthday(Long birthday) {
        this.birthday = birthday;
    }

    @Override
    public String toString() {
        return "SelectStateYuer{" +
                "babyName='" + babyName + '\'' +
                ", sex=" + sex +
                ", birthType=" + birthType +
                ", gestationalAge=" + gestationalAge +
                ", birthWeight=" + birthWeight +
                ", birthHeight=" + birthHeight +
                ", birthday=" + birthday +
                ", refer='" + refer + '\'' +
                '}';
    }
}
