/*
 * Carries the profile as read-only values: each field has a getter only, and no code here sets
 * one, so unset strings are null, numbers 0 and the flag false.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** The user's profile (/User/Detail); birth is a millisecond time as text. */
public class PersonalInfor {
    private String userId;
    private String mobile;
    private String avatar;
    private String nickNameZN;
    private String realName;
    /**
     * Held as text, not a number, so a caller must parse it to a long before any date arithmetic;
     * a null or empty value gives no time to parse.
     */
    private String birth;
    /**
     * Age is stored apart from birth, and nothing here derives one from the other, so the two can
     * disagree.
     */
    private int age;
    private int gender;
    private String province;
    private String city;
    private String county;
    private String defaultAddr;
    private int ustatus;
    /**
     * Defaults to false when unset, so a missing value reads as no password change needed.
     */
    private boolean needUpdatePass;

    public String getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickNameZN() {
        return nickNameZN;
    }

    public String getRealName() {
        return realName;
    }

    public String getBirth() {
        return birth;
    }

    public int getAge() {
        return age;
    }

    public int getGender() {
        return gender;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getDefaultAddr() {
        return defaultAddr;
    }

    public int getUstatus() {
        return ustatus;
    }

    public boolean isNeedUpdatePass() {
        return needUpdatePass;
    }
}
