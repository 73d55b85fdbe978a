/*
 * Holds one prenatal record: an archive DTO plus two lists of MedicalHistory. It is the payload
 * type inside HttpResult for the Model's getPrenatalRecordData. The Model's
 * getPrenatalRecordMeInfo then turns it into the MeInfo rows shown by the adapter. Nothing is
 * initialised, so references start null and numbers start at 0 until a setter or deserializer
 * fills them.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import cn.ixvoza.letmumsmile.data.network.model.bean.MedicalHistory;

import java.util.List;

/**
 * 描述:产检档案实体bean
 */
public class PrenatalRecordBean {


    /**
     * Null until set, so readers must check it before reading any archive field.
     */
    private PreAntenatalArchivesDto antenatalArchivesDto;

    /**
     * Stored by reference: the setter keeps the caller's list, so later changes to that list show
     * through the getter.
     */
    private List<MedicalHistory> gestationMedicalHistoryList;
    /**
     * Same sharing rule as the gestation list: the reference is stored as given, not copied.
     */
    private List<MedicalHistory> normalMedicalHistoryList;

    public PreAntenatalArchivesDto getAntenatalArchivesDto() {
        return antenatalArchivesDto;
    }

    public void setAntenatalArchivesDto(PreAntenatalArchivesDto antenatalArchivesDto) {
        this.antenatalArchivesDto = antenatalArchivesDto;
    }

    public List<MedicalHistory> getGestationMedicalHistoryList() {
        return gestationMedicalHistoryList;
    }

    public void setGestationMedicalHistoryList(List<MedicalHistory> gestationMedicalHistoryList) {
        this.gestationMedicalHistoryList = gestationMedicalHistoryList;
    }

    public List<MedicalHistory> getNormalMedicalHistoryList() {
        return normalMedicalHistoryList;
    }

    public void setNormalMedicalHistoryList(List<MedicalHistory> normalMedicalHistoryList) {
        this.normalMedicalHistoryList = normalMedicalHistoryList;
    }

    /**
     * Static nested so it can be created on its own, with no outer PrenatalRecordBean instance.
     */
    public static class PreAntenatalArchivesDto {

        private String realName;
        private int age;
        /**
         * The only long field, so it can hold values beyond int range; this class attaches no unit
         * to it.
         */
        private long userEdc;
        private int fetusNum;
        /**
         * Both archivesHosName and archivesHos are kept as separate Strings; neither is derived
         * from the other here.
         */
        private String archivesHosName;
        private String archivesHos;
        /**
         * Kept as an int, while the Model's getHouseHoldRegisters exposes a List<String>; this
         * class does no mapping between them.
         */
        private int householdRegister;
        private String address;
        /**
         * Height and both weights are double, so fractional values such as 162.5 keep their
         * decimals.
         */
        private double height;
        private double pregnancyWeight;
        private double nowWeight;
        /**
         * These four counts are plain ints with no range check, so negative or large values are
         * stored unchanged.
         */
        private int pregnantNum;
        private int childbirthTimes;
        private int naturalAbortionNum;
        private int stopChildNum;
        /**
         * Each has* field is an int rather than a boolean, so any int value is kept as is; this
         * class gives no meaning to particular values.
         */
        private int hasOdinopoeia;
        private int hasPrematureBirth;
        private int hasTermBirth;
        private int hasAbnormalFetus;
        private int hasGiantBaby;
        private int hasCesareanSection;
        /**
         * Same int type as the View's showRecordPid parameter.
         */
        private int pid;
        private String emergencyContact;
        private String emergencyMobile;
        /**
         * Declared after the other has* fields but read and written the same way, through its own
         * getter and setter.
         */
        private int hasFamilialDiabetes;

        public int getHasFamilialDiabetes() {
            return hasFamilialDiabetes;
        }

        public void setHasFamilialDiabetes(int hasFamilialDiabetes) {
            this.hasFamilialDiabetes = hasFamilialDiabetes;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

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

        public double getHeight() {
            return height;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public double getPregnancyWeight() {
            return pregnancyWeight;
        }

        public void setPregnancyWeight(double pregnancyWeight) {
            this.pregnancyWeight = pregnancyWeight;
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

        public int getChildbirthTimes() {
            return childbirthTimes;
        }

        public void setChildbirthTimes(int childbirthTimes) {
            this.childbirthTimes = childbirthTimes;
        }

        public int getNaturalAbortionNum() {
            return naturalAbortionNum;
        }

        public void setNaturalAbortionNum(int naturalAbortionNum) {
            this.naturalAbortionNum = naturalAbortionNum;
        }

        public int getStopChildNum() {
            return stopChildNum;
        }

        public void setStopChildNum(int stopChildNum) {
            this.stopChildNum = stopChildNum;
        }

        public int getHasOdinopoeia() {
            return hasOdinopoeia;
        }

        public void setHasOdinopoeia(int hasOdinopoeia) {
            this.hasOdinopoeia = hasOdinopoeia;
        }

        public int getHasPrematureBirth() {
            return hasPrematureBirth;
        }

        public void setHasPrematureBirth(int hasPrematureBirth) {
            this.hasPrematureBirth = hasPrematureBirth;
        }

        public int getHasTermBirth() {
            return hasTermBirth;
        }

        public void setHasTermBirth(int hasTermBirth) {
            this.hasTermBirth = hasTermBirth;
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

        public int getHasCesareanSection() {
            return hasCesareanSection;
        }

        public void setHasCesareanSection(int hasCesareanSection) {
            this.hasCesareanSection = hasCesareanSection;
        }

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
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
    }
}
