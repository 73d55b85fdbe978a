/*
 * Holds one medical history entry as four String fields, with getters, setters and a toString that
 * prints all four.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/**
 * 描述：疾病史
 *
 */
public class MedicalHistory {

    /**
     * medicalName : 疾病名称
     * type : 疾病分类
     * medicalTime : 据此时长
     */

    private String medicalName;
    private String type;
    private String medicalTime;
    /**
     * medicalld is not covered by the field notes above; like the others it is a String and is
     * null until set.
     */
    private String medicalld;

    public String getMedicalName() {
        return medicalName;
    }

    public void setMedicalName(String medicalName) {
        this.medicalName = medicalName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMedicalTime() {
        return medicalTime;
    }

    public void setMedicalTime(String medicalTime) {
        this.medicalTime = medicalTime;
    }

    public String getMedicalld() {
        return medicalld;
    }

    public void setMedicalld(String medicalld) {
        this.medicalld = medicalld;
    }

    @Override
    public String toString() {
        // A null field prints as the text null inside quotes, for example medicalName='null'.
        return "MedicalHistory{" +
                "medicalName='" + medicalName + '\'' +
                ", type='" + type + '\'' +
                ", medicalTime='" + medicalTime + '\'' +
                ", medicalld='" + medicalld + '\'' +
                '}';
    }
}
