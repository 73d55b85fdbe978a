/*
 * Plain data holder for a pregnancy archive record: name, birth, due date, hospital, address, body
 * measures, obstetric history counts, yes/no history flags and an emergency contact. Each getter
 * and setter stores and returns its field unchanged, with no validation or conversion. Only age,
 * fetusNum and householdRegister are int, and userEdc is long. Every other field is a String,
 * including the numeric-looking height, weights and counts.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class AntenatalArchivesDto {


    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * birth is a String here, while BaoMaInfo keeps its birth as a long, so moving a value between
     * the two classes needs explicit parsing or formatting.
     */
    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    /**
     * Reads 0 when never set, because userEdc is a primitive long with no separate unset marker.
     */
    public long getUserEdc() {
        return userEdc;
    }

    public void setUserEdc(long userEdc) {
        this.userEdc = userEdc;
    }

    public int getFetusNum() {
        return fetusNum;
    }

    public void setFetusNum(int fetusNum) {
        this.fetusNum = fetusNum;
    }

    public String getArchivesHosName() {
        return archivesHosName;
    }

    public void setArchivesHosName(String archivesHosName) {
        this.archivesHosName = archivesHosName;
    }

    public String getArchivesHos() {
        return archivesHos;
    }

    public void setArchivesHos(String archivesHos) {
        this.archivesHos = archivesHos;
    }

    /**
     * Returns 0 when never set, which the field's own comment reads as local, so an unset record
     * cannot be told apart from one marked local.
     */
    public int getHouseholdRegister() {
        return householdRegister;
    }

    public void setHouseholdRegister(int householdRegister) {
        this.householdRegister = householdRegister;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Height and the two weights are Strings, so they hold whatever text the caller set, including
     * null or non-numeric text; any arithmetic needs parsing first.
     */
    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getPregnancyWeight() {
        return pregnancyWeight;
    }

    public void setPregnancyWeight(String pregnancyWeight) {
        this.pregnancyWeight = pregnancyWeight;
    }

    public String getNowWeight() {
        return nowWeight;
    }

    public void setNowWeight(String nowWeight) {
        this.nowWeight = nowWeight;
    }

    public String getPregnantNum() {
        return pregnantNum;
    }

    public void setPregnantNum(String pregnantNum) {
        this.pregnantNum = pregnantNum;
    }

    public String getChildbirthTimes() {
        return childbirthTimes;
    }

    public void setChildbirthTimes(String childbirthTimes) {
        this.childbirthTimes = childbirthTimes;
    }

    public String getNaturalAbortionNum() {
        return naturalAbortionNum;
    }

    public void setNaturalAbortionNum(String naturalAbortionNum) {
        this.naturalAbortionNum = naturalAbortionNum;
    }

    public String getStopChildNum() {
        return stopChildNum;
    }

    public void setStopChildNum(String stopChildNum) {
        this.stopChildNum = stopChildNum;
    }

    /**
     * The flag fields are Strings rather than ints, so "0" and "1" must be compared with equals.
     * They read null when unset, unlike the int fields, which read 0.
     */
    public String getHasOdinopoeia() {
        return hasOdinopoeia;
    }

    public void setHasOdinopoeia(String hasOdinopoeia) {
        this.hasOdinopoeia = hasOdinopoeia;
    }

    public String getHasPrematureBirth() {
        return hasPrematureBirth;
    }

    public void setHasPrematureBirth(String hasPrematureBirth) {
        this.hasPrematureBirth = hasPrematureBirth;
    }

    public String getHasTermBirth() {
        return hasTermBirth;
    }

    public void setHasTermBirth(String hasTermBirth) {
        this.hasTermBirth = hasTermBirth;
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

    public String getHasCesareanSection() {
        return hasCesareanSection;
    }

    public void setHasCesareanSection(String hasCesareanSection) {
        this.hasCesareanSection = hasCesareanSection;
    }

    public String getHasFamilialDiabetes() {
        return hasFamilialDiabetes;
    }

    public void setHasFamilialDiabetes(String hasFamilialDiabetes) {
        this.hasFamilialDiabetes = hasFamilialDiabetes;
    }

    /**
     * pid is a String here but an int in BaoMaInfo, so the two do not copy across directly.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getEmergencyContact() {
        return emergencyContact;
    }

    public void setEmergencyContact(String emergencyContact) {
        this.emergencyContact = emergencyContact;
    }

    public String getEmergencyMobile() {
        return emergencyMobile;
    }

    public void setEmergencyMobile(String emergencyMobile) {
        this.emergencyMobile = emergencyMobile;
    }

    /**************************************************************************
     * 成员变量
     **************************************************************************
     */
    private    String    realName; // 姓名
    private    String    birth; // 出生日期
    /**
     * The int and long fields default to 0 when never assigned, while all String fields default to
     * null.
     */
    private    int    age; // 年龄
    private    long    userEdc; // 预产期
    private    int    fetusNum; // 妊娠数
    private    String    archivesHosName; // 建档医院
    private    String    archivesHos; // 建档医院id
    private    int    householdRegister; // 户籍（0：本地 1：非本地）
    private    String    address; // 通信地址
    private    String    province; // 省份
    private    String    areaCode; // 地区
    private    String    height; // 身高(cm)
    private    String    pregnancyWeight; // 孕前体重
    private    String    nowWeight; // 当前体重
    /**
     * The counts are held as text too, so "2" and "02" are different values to equals.
     */
    private    String    pregnantNum; // 妊娠情况：孕次
    private    String    childbirthTimes; // 生产情况：产次
    private    String    naturalAbortionNum; // 自然流产
    private    String    stopChildNum; // 人工流产
    private    String    hasOdinopoeia; // 有无习惯性流产：0：无；1：有
    private    String    hasPrematureBirth; // 有无早产：0：无；1：有
    private    String    hasTermBirth; // 有无死产：0：无；1：有
    private    String    hasAbnormalFetus; // 有无胎儿畸形：0：无；1：有
    private    String    hasGiantBaby; // 有无巨大儿：0：无；1：有
    private    String    hasCesareanSection; // 有无剖腹产：0：无；1：有
    private    String    hasFamilialDiabetes; // 有无家族糖尿病史：0：无；1：有
    private String pid;//机构身份证
    private String emergencyContact;//紧急联系人
    private String emergencyMobile;//紧急联系人电话
}
