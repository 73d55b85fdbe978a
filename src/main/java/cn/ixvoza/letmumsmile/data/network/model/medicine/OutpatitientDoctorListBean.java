/*
 * Holds one doctor of a service list: names, photo, hospital and department, diagnosis count and
 * price, all getter-only and left at their defaults until filled.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** A doctor of an outpatient service (/inquiry/outpatient/getDoctors); price 0 means free. */
public class OutpatitientDoctorListBean {
    private String doctorCode;
    private String doctorName;
    private String name;
    private String photo;
    private String hosName;
    private String depName;
    private int diagnosisNum;
    /**
     * price is a number and priceText its shown form; because 0 means free, an entry whose price
     * was never filled in also reads as free.
     */
    private int price;
    private String priceText;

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

    public int getPrice() {
        return price;
    }

    public String getPriceText() {
        return priceText;
    }
}
