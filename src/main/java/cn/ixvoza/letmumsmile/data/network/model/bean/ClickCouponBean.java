package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Result of checking a coupon against an order (coupon/check): the coupon and the amounts. */
public class ClickCouponBean {
    private int couponId;
    private String discountAmount;
    private String actualAmount;

    public int getCouponId() {
        return couponId;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getActualAmount() {
        return actualAmount;
    }
}
