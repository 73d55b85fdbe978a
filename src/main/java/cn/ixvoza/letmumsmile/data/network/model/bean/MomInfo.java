/*
 * Holds one profile record as plain fields with getters and setters: personal fields such as
 * realName, height and avatar, three longs (birth, babyBirthday and userEdc), blood and history
 * details, pregnancy figures, archive details and baby details. No method reads any field but its
 * own, so values are stored exactly as set and nothing keeps related fields consistent.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * 描述：领取准妈妈的信息
 *
 */
public class MomInfo {

    private String avatar;
    private String height;
    private String realName;
    private String contactId;
    /**
     * birth, babyBirthday and the later userEdc are longs that read 0 when never set, so a caller
     * cannot tell an unset value from a stored 0.
     */
    private long birth;

    private long babyBirthday;

    private String babySex;
    private String birthType;


    private String bloodType;
    private String rhBloodType;
    private String salary;
    private String diseaseHistory;
    private String ancientDiseaseHistory;
    private String stage;
    /**
     * pregnantNum and naturalAbortionNum are Strings, not ints, so any arithmetic on them needs
     * parsing first; nothing here checks that they are numeric.
     */
    private String pregnantNum;
    private String naturalAbortionNum;
    /**
     * hasAbnormalFetus and hasGiantBaby are Strings rather than booleans, and the class accepts
     * any text for them.
     */
    private String hasAbnormalFetus;
    private String hasGiantBaby;
    private String archivesId;
    /**
     * archivesId and archivesHospitalName are set separately; MomHospitalNameBean carries the same
     * hospital-name field on its own, and nothing here copies between the two.
     */
    private String archivesHospitalName;


    private String babyName;

    /**
     * pid is a String here, unlike the int pid of DiabetesInforBean, so ids cannot be moved
     * between the two beans without conversion.
     */
    private String pid;


    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * pregnancyWeight, like height, is a String; it is declared after the contactId accessors, and
     * declaration order has no effect.
     */
    private String pregnancyWeight;


    public String getAvatar() {
        return avatar;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getRhBloodType() {
        return rhBloodType;
    }

    public void setRhBloodType(String rhBloodType) {
        this.rhBloodType = rhBloodType;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getDiseaseHistory() {
        return diseaseHistory;
    }

    public void setDiseaseHistory(String diseaseHistory) {
        this.diseaseHistory = diseaseHistory;
    }

    public String getAncientDiseaseHistory() {
        return ancientDiseaseHistory;
    }

    public void setAncientDiseaseHistory(String ancientDiseaseHistory) {
        this.ancientDiseaseHistory = ancientDiseaseHistory;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getPregnantNum() {
        return pregnantNum;
    }

    public void setPregnantNum(String pregnantNum) {
        this.pregnantNum = pregnantNum;
    }

    public String getNaturalAbortionNum() {
        return naturalAbortionNum;
    }

    public void setNaturalAbortionNum(String naturalAbortionNum) {
        this.naturalAbortionNum = naturalAbortionNum;
    }

    public String getHasAbnormalFetus() {
        return hasAbnormalFetus;
    }

    public void setHasAbnormalFetus(String hasAbnormalFetus) {
        this.hasAbnormalFetus = hasAbnormalFetus;
    }

    public String getHasGiantBaby() {
        return hasGiantBaby;
    }

    public void setHasGiantBaby(String hasGiantBaby) {
        this.hasGiantBaby = hasGiantBaby;
    }

    public String getArchivesId() {
        return archivesId;
    }

    public void setArchivesId(String archivesId) {
        this.archivesId = archivesId;
    }

    /**
     * userEdc is declared beside its accessors rather than with the other fields; it is a long
     * that defaults to 0, like birth and babyBirthday.
     */
    private long userEdc;

    public long getUserEdc() {
        return userEdc;
    }

    public void setUserEdc(long userEdc) {
        this.userEdc = userEdc;
    }

    public String getArchivesHospitalName() {
        return archivesHospitalName;
    }

    public void setArchivesHospitalName(String archivesHospitalName) {
        this.archivesHospitalName = archivesHospitalName;
    }

    public String getPregnancyWeight() {
        return pregnancyWeight;
    }

    public void setPregnancyWeight(String pregnancyWeight) {
        this.pregnancyWeight = pregnancyWeight;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public long getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(long babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    public String getBabySex() {
        return babySex;
    }

    public void setBabySex(String babySex) {
        this.babySex = babySex;
    }

    public String getBirthType() {
        return birthType;
    }

    public void setBirthType(String birthType) {
        this.birthType = birthType;
    }
}
