/*
 * Wraps one String, inspectionHospital; the only constructor requires it, so there is no
 * no-argument way to build an instance, though the setter can replace the value later.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class MomHospitalRequest {

    public MomHospitalRequest(String inspectionHospital) {
        this.inspectionHospital = inspectionHospital;
    }

    private String inspectionHospital;

    public String getInspectionHospital() {
        return inspectionHospital;
    }

    public void setInspectionHospital(String inspectionHospital) {
        this.inspectionHospital = inspectionHospital;
    }
}
