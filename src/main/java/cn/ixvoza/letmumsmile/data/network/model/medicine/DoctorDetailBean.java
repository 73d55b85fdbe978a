/*
 * Holds one doctor's profile, service details and price as getter-only data; unset strings read
 * null and numbers 0.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** A doctor of an outpatient service (inquiry/outpatient/doctorDetail); price 0 means free. */
public class DoctorDetailBean {
    private String doctorCode;
    /**
     * Both doctorName and name are kept, and nothing here ties them together, so a caller picks
     * one and may fall back to the other when it is null.
     */
    private String doctorName;
    private String name;
    private String photo;
    private String hosName;
    private String depName;
    private int diagnosisNum;
    private String feature;
    private String intro;
    /**
     * priceText is the price shown to the user, while price below is the number; because price 0
     * is read as free, a price that was never filled in also reads as free.
     */
    private String priceText;
    private int price;
    private int star;
    private int type;

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getName() {
        return name;
    }

    public String getPhoto() {
        return photo;
    }

    public String getHosName() {
        return hosName;
    }

    public String getDepName() {
        return depName;
    }

    public int getDiagnosisNum() {
        return diagnosisNum;
    }

    public String getFeature() {
        return feature;
    }

    public String getIntro() {
        return intro;
    }

    public String getPriceText() {
        return priceText;
    }

    public int getPrice() {
        return price;
    }

    public int getStar() {
        return star;
    }

    public int getType() {
        return type;
    }
}
