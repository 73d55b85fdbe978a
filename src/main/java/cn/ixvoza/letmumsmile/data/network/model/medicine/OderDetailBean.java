/*
 * Holds what the payment screen reads for one order: doctor details, the amount and the deadline,
 * all getter-only.
 */
package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** An inquiry order to be paid (inquiry/order); totalMoney is in fen, payDeadLine a millisecond time. */
public class OderDetailBean {
    private String doctorCode;
    private String doctorName;
    private String doctorPhoto;
    private String hosName;
    private String deptName;
    private String titleName;
    /**
     * As an int in fen, 1990 stands for 19.90 yuan, so dividing by 100 gives yuan; an unset amount
     * reads 0.
     */
    private int totalMoney;
    private long payDeadLine;

    public String getDoctorCode() {
        return doctorCode;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getDoctorPhoto() {
        return doctorPhoto;
    }

    public String getHosName() {
        return hosName;
    }

    public String getDeptName() {
        return deptName;
    }

    public String getTitleName() {
        return titleName;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public long getPayDeadLine() {
        return payDeadLine;
    }
}
