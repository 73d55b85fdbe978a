package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** An inquiry order as the message list reads it (inquiry/order). */
public class SimpleOrderDetailBean {
    private int status;
    private String doctorCode;

    public int getStatus() {
        return status;
    }

    public String getDoctorCode() {
        return doctorCode;
    }
}
