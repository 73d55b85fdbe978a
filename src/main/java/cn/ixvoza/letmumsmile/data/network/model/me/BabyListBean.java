/*
 * Holds one baby's profile and keeps birthday, weight, height and birth type as strings that are
 * parsed on read. Each parsing getter catches any exception, prints its stack trace and returns a
 * default of 0 or -1, so a bad value never throws to the caller. getGender turns the sex code into
 * a Chinese label.
 */
package cn.ixvoza.letmumsmile.data.network.model.me;

import android.text.TextUtils;

/**
 * 我的-添加宝宝（成功添加宝宝信息之后的数据）
 */
public class BabyListBean {

    private String birthday;//出生日期
    private String gestationalAge;//孕周
    private String birthType;//出生方式  1:自然分娩    2：剖腹产
    private int pid;//宝宝ID
    private String birthWeight;//出生体重(g)
    private String babyName;//宝宝名字
    private String sex;//性别
    /**
     * Read and written through getCanDetele and setCanDetele; no accessor carries the field's own
     * name.
     */
    private int canDelete;//可否删除  1 可删除  0 不能删除
    private String birthHeight;//出生身长(mm)
    private String birthHowLongDays;//出生第几天
    private String avatar;//宝宝头像
    private boolean isMom;//是否绑定母亲

    public int getCanDetele() {
        return canDelete;
    }

    public void setCanDetele(int canDetele) {
        this.canDelete = canDetele;
    }

    /**
     * "1" gives 男, "0" gives 女, and any other non-empty code gives an empty string. A null or
     * empty sex is returned as is, so this method can return null.
     */
    public String getGender() {
        if (!TextUtils.isEmpty(sex)) {
            if ("1".equals(sex)) {
                return "男";
            } else if ("0".equals(sex)) {
                return "女";
            } else {
                return "";
            }
        }
        return sex;
    }

    /**
     * A null or non-numeric birthday makes parseLong throw, and the result is then 0, which cannot
     * be told apart from a stored "0".
     */
    public long getBirthday() {
        long bir = 0;
        try {
            bir = Long.parseLong(birthday);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bir;
    }

    /**
     * Example: "3250" gives 3250.0, while "3.2kg" fails to parse and gives 0.0; getBirthHeight
     * follows the same rule.
     */
    public double getBirthWeight() {
        double weight = 0;
        try {
            weight = Double.parseDouble(birthWeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return weight;
    }

    public double getBirthHeight() {
        double height = 0;
        try {
            height = Double.parseDouble(birthHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }

    /**
     * -1 marks a missing or unparsable value and stays apart from the codes 1 and 2 listed on the
     * field.
     */
    public int getBirthType() {
        int birthType = -1;
        try {
            birthType = Integer.parseInt(this.birthType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return birthType;
    }

    public String getBirthHowLongDays() {
        return birthHowLongDays;
    }

    public void setBirthHowLongDays(String birthHowLongDays) {
        this.birthHowLongDays = birthHowLongDays;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    /**
     * These setters take raw strings while the matching getters return numbers, so a bad value is
     * accepted here and only falls back to a default when it is read.
     */
    public void setBirthType(String birthType) {
        this.birthType = birthType;
    }

    public String getGestationalAge() {
        return gestationalAge;
    }

    public void setGestationalAge(String gestationalAge) {
        this.gestationalAge = gestationalAge;
    }

    public void setBirthWeight(String birthWeight) {
        this.birthWeight = birthWeight;
    }

    public void setBirthHeight(String birthHeight) {
        this.birthHeight = birthHeight;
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

    public boolean isMom() {
        return isMom;
    }

    public void setMom(boolean mom) {
        isMom = mom;
    }
}
