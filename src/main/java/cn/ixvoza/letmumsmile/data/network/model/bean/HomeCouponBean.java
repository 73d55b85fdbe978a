package cn.ixvoza.letmumsmile.data.network.model.bean;

/** One coupon offered on the home page (coupon/index) and where it leads. */
public class HomeCouponBean extends CouponBaseBean {
    private int jumpType;
    private String appRedirectUrl;

    public int getJumpType() {
        return jumpType;
    }

    public String getAppRedirectUrl() {
        return appRedirectUrl;
    }
}
