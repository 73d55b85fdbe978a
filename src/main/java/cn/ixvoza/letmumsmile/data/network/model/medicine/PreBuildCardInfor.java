package cn.ixvoza.letmumsmile.data.network.model.medicine;

/** The user's filing state for the big card (/inquiry/bigCardHos/preBuildBigCard). */
public class PreBuildCardInfor {
    private String status;
    private String orderId;

    public String getStatus() {
        return status;
    }

    public String getOrderId() {
        return orderId;
    }
}
