/*
 * Holds an inquiry order as the chat screen needs it: doctor details, session, state codes,
 * patient details and the symptom with its pictures, all getter-only, so nothing in the class
 * changes them.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** An inquiry order as the doctor chat reads it (inquiry/order). */
public class ChatOderDetailBean {
    private String doctorCode;
    private String doctorName;
    private String doctorPhoto;
    private int doctorType;
    private String sessionId;
    /**
     * isReceive is an int, not a boolean, so callers compare it with a code; when unset it reads
     * 0.
     */
    private int isReceive;
    private int status;
    /**
     * The remaining time comes as text, so any countdown needs it parsed first; null or empty text
     * gives no time.
     */
    private String remainInquiryTime;
    private String patientId;
    private String patientType;
    private String patientName;
    /**
     * Sex and age are strings, not numbers, so they can be shown as sent but need parsing before
     * any arithmetic.
     */
    private String patientSex;
    private String patientAge;
    private String userStatus;
    private String pics;
    private String symptom;
    private long createTime;

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public int getDoctorType() {
        return doctorType;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public int getStatus() {
        return status;
    }

    public String getRemainInquiryTime() {
        return remainInquiryTime;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientType() {
        return patientType;
    }

    public String getPatientName() {
        return patientName;
    }

    public String getPatientSex() {
        return patientSex;
    }

    public String getPatientAge() {
        return patientAge;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public String getPics() {
        return pics;
    }

    public String getSymptom() {
        return symptom;
    }

    public long getCreateTime() {
        return createTime;
    }
}
