/*
 * Holds one baby record: name, sex and delivery-type codes, gestational age, birth weight and
 * height, source, pid, birthday and avatar. Weight, height and birthday are strings, so no
 * arithmetic or unit handling happens here. Two helpers turn the int codes into display text, and
 * toString renders the fields for logging.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class YuEr {


    private String babyName;
    private int sex;
    private int birthType;
    private int gestationalAge;
    /**
     * Weight and height are kept as strings, such as "3.2", while SelectStateYuer uses doubles for
     * the same data.
     */
    private String birthWeight;
    private String birthHeight;
    private String refer;
    private int pid;
    private String birthday;
    private String avatar;

    /**
     * A three-way choice: 1 gives 男, 0 gives 女, and anything else, such as 2, gives an empty
     * string. A fresh object has sex 0 and so shows 女.
     */
    public String getSexText() {
        return sex == 1 ? "男" : sex == 0 ? "女" : "";

    }

    /**
     * Follows the same pattern: 1 gives 剖宫产, 0 gives 顺产, and any other code returns an empty
     * string. SelectStateYuer instead falls back to 顺产.
     */
    public String getBirthTypeText() {
        return birthType == 1 ? "剖宫产" : birthType == 0 ? "顺产" : "";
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

    public String getBirthWeight() {
        return birthWeight;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public String getBirthHeight() {
        return birthHeight;
    }

    public void setBirthHeight(String birthHeight) {
        this.birthHeight = birthHeight;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public String toString() {
        return "YuEr{" +
                "babyName='" + babyName + '\'' +
                ", sex=" + sex +
                ", birthType=" + birthType +
                ", gestationalAge=" + gestationalAge +
                ", birthWeight=" + birthWeight +
                ", birthHeight=" + birthHeight +
                ", birthday=" + birthday +
                ", pid=" + pid +
                ", avatar='" + avatar + '\'' +
                '}';
    }
}
