/*
 * Holds an earlier order's doctor, patient, symptom, pictures and amount so that a new inquiry can
 * be built from them; all are getter-only.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** The old order's data for a new inquiry (inquiry/order/renew); totalMoney 0 means free. */
public class ReCommitOrderInfor {
    /**
     * tempID is an int here, while the order request takes it as text, so it must be converted,
     * for example with String.valueOf, when it is copied over.
     */
    private int tempID;
    private String doctorCode;
    private String patientId;
    private String patientType;
    private String symptom;
    private String pics;
    private int totalMoney;

    public int getTempID() {
        return tempID;
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getPatientId() {
        return patientId;
    }

    public String getPatientType() {
        return patientType;
    }

    public String getSymptom() {
        return symptom;
    }

    public String getPics() {
        return pics;
    }

    public int getTotalMoney() {
        return totalMoney;
    }
}
