package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Usable coupons for an order (coupon/useful): how many, and select false when a coupon is already applied (then the inherited amounts hold it). */
public class CouponCountBean extends ClickCouponBean {
    private int count;
    private boolean select;

    public int getCount() {
        return count;
    }

    public boolean isSelect() {
        return select;
    }
}
