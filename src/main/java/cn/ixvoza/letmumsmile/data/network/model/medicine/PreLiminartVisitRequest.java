/*
 * Data holder for a request naming a doctorCode, a sourceId, a source and a parentSourceId. Each
 * is a String with its own getter and setter, and none is checked or required.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

public class PreLiminartVisitRequest {
    private String doctorCode;
    private String sourceId;
    private String source;
    private String parentSourceId;

    public String getParentSourceId() {
        return parentSourceId;
    }

    public void setParentSourceId(String parentSourceId) {
        this.parentSourceId = parentSourceId;
    }

    /**
     * Quotes each value, e.g. PreLiminartVisitRequest{doctorCode='D1', sourceId='S2',
     * source='app'}; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "PreLiminartVisitRequest{" +
                "doctorCode='" + doctorCode + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", source='" + source + '\'' +
                '}';
    }

    public String getDoctorCode() {
        return doctorCode;
    }

    public void setDoctorCode(String doctorCode) {
        this.doctorCode = doctorCode;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
