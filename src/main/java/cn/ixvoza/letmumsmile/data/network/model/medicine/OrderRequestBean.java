/*
 * Gathers the preliminary order id, patient and symptom to post; it has setters only, so a caller
 * fills each field it needs and unset ones stay null.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** The inquiry order posted to inquiry/order from a preliminary order. */
public class OrderRequestBean {
    /**
     * tempID is text here, while the renew result class holds it as an int, so moving it across
     * needs a conversion.
     */
    private String tempID;
    private String patientId;
    private String patientType;
    private String symptom;
    private String pics;

    public void setTempID(String tempID) {
        this.tempID = tempID;
    }

    public void setPatientId(String patientId) {
        this.patientId = patientId;
    }

    public void setPatientType(String patientType) {
        this.patientType = patientType;
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
