/*
 * Plain data holder that gathers a mother's profile, pregnancy archive, menstrual cycle and baby
 * details into one object. Every getter and setter passes its field through unchanged, with no
 * validation and no links between fields. The cycle fields are declared between the getters, so
 * the field list is split across the class. Primitive fields read 0 or 0.0 when never set, and
 * String fields read null.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class BaoMaInfo {


    /**
     * userId and contactId are Strings, while archivesId and pid further down are ints.
     */
    private String userId;
    private String contactId;

    private String avatar;
    private String    realName; //真实姓名
    private long birth;//real time e.g. 1448946738000
    /**
     * bloodType and rhBloodType are int codes whose meanings are not fixed in this class; unset
     * values read 0.
     */
    private int    bloodType;
    private int rhBloodType;

    private int    salary;
    private int    height;
    private String    diseaseHistory;
    private String    ancientDiseaseHistory;
    private String    inspectionHospital;
    private String    inspectionHospitalName;
    private long    createTime;   // 创建时间
    private long    updateTime;  // 更新时间
    private int    stage;  // 所处阶段
    /**
     * Weights are doubles here, whereas AntenatalArchivesDto keeps nowWeight and pregnancyWeight
     * as Strings, so copying between them needs conversion.
     */
    private double    nowWeight;//当前体重
    private int    pregnantNum;//孕次
    private int    naturalAbortionNum;//自然流产次数
    private int    hasAbnormalFetus;//死胎异常史
    private int    hasGiantBaby;//巨大儿史
    /**
     * archivesId is an int but archivesHospitalId is a String, so the two ids need different
     * handling.
     */
    private int    archivesId;//档案id
    private long userEdc;//预产期
    private String    archivesHospitalName;//建档医院名字
    private String archivesHospitalId;//所属医院id
    private double pregnancyWeight;//孕前体重


    /**
     * Returns a cycle field declared below the getters; like every primitive here, it reads 0
     * until set.
     */
    public int getMensesLength() {
        return mensesLength;
    }

    public void setMensesLength(int mensesLength) {
        this.mensesLength = mensesLength;
    }

    public int getCycleLength() {
        return cycleLength;
    }

    public void setCycleLength(int cycleLength) {
        this.cycleLength = cycleLength;
    }

    /**
     * lastTime is a String, unlike the long timestamps birth, createTime and userEdc, so it cannot
     * be compared with them without parsing.
     */
    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    private int mensesLength;//经期长度
    private int cycleLength;//周期长度
    private String lastTime;

    private String babyName;//宝宝姓名
    private int pid;//宝宝id_分享
    private long babyBirthday;//宝宝生日
    private int babySex;//宝宝性别 0保密 1男 2女
    private int birthType;//孩子出生方式,顺产剖腹产等 0其它1顺产 2剖腹产3临产
    private int gestationalAge;//孕周	当birthType为0时为必填
    private double birthWeight;//孩子出生体重，g
    private int birthHeight;//孩子出生身高

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getAvatar() {
        return avatar;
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

    public int getBloodType() {
        return bloodType;
    }

    public void setBloodType(int bloodType) {
        this.bloodType = bloodType;
    }

    public int getRhBloodType() {
        return rhBloodType;
    }

    public void setRhBloodType(int rhBloodType) {
        this.rhBloodType = rhBloodType;
    }

    public int getSalary() {
        return salary;
    }

    public void setSalary(int salary) {
        this.salary = salary;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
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

    public String getInspectionHospital() {
        return inspectionHospital;
    }

    public void setInspectionHospital(String inspectionHospital) {
        this.inspectionHospital = inspectionHospital;
    }

    public String getInspectionHospitalName() {
        return inspectionHospitalName;
    }

    public void setInspectionHospitalName(String inspectionHospitalName) {
        this.inspectionHospitalName = inspectionHospitalName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public double getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(double nowWeight) {
        this.nowWeight = nowWeight;
    }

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

    public int getHasAbnormalFetus() {
        return hasAbnormalFetus;
    }

    public void setHasAbnormalFetus(int hasAbnormalFetus) {
        this.hasAbnormalFetus = hasAbnormalFetus;
    }

    public int getHasGiantBaby() {
        return hasGiantBaby;
    }

    public void setHasGiantBaby(int hasGiantBaby) {
        this.hasGiantBaby = hasGiantBaby;
    }

    public int getArchivesId() {
        return archivesId;
    }

    public void setArchivesId(int archivesId) {
        this.archivesId = archivesId;
    }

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

    public String getArchivesHospitalId() {
        return archivesHospitalId;
    }

    public void setArchivesHospitalId(String archivesHospitalId) {
        this.archivesHospitalId = archivesHospitalId;
    }

    public double getPregnancyWeight() {
        return pregnancyWeight;
    }

    public void setPregnancyWeight(double pregnancyWeight) {
        this.pregnancyWeight = pregnancyWeight;
    }

    public String getBabyName() {
        return babyName;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public long getBabyBirthday() {
        return babyBirthday;
    }

    public void setBabyBirthday(long babyBirthday) {
        this.babyBirthday = babyBirthday;
    }

    /**
     * An unset babySex reads 0, which the field comment maps to 保密, so a missing value looks the
     * same as an undisclosed one.
     */
    public int getBabySex() {
        return babySex;
    }

    public void setBabySex(int babySex) {
        this.babySex = babySex;
    }

    /**
     * An unset birthType reads 0, the 其它 case, which by the field comment is the one that needs
     * gestationalAge. Nothing in this class enforces that pairing.
     */
    public int getBirthType() {
        return birthType;
    }

    public void setBirthType(int birthType) {
        this.birthType = birthType;
    }

    public int getGestationalAge() {
        return gestationalAge;
    }

    /**
     * Stores any int, including 0 or negatives; nothing here checks it against birthType.
     */
    public void setGestationalAge(int gestationalAge) {
        this.gestationalAge = gestationalAge;
    }

    public double getBirthWeight() {
        return birthWeight;
    }

    /**
     * The value is in grams per the field comment, e.g. 3250.0 for a 3.25 kg baby; no unit
     * conversion happens here.
     */
    public void setBirthWeight(double birthWeight) {
        this.birthWeight = birthWeight;
    }

    public int getBirthHeight() {
        return birthHeight;
    }

    /**
     * Stored as an int, so the caller must round or truncate a fractional height before setting
     * it.
     */
    public void setBirthHeight(int birthHeight) {
        this.birthHeight = birthHeight;
    }


}
