/*
 * Base of the coupon rows, such as HomeCouponBean. The server fields are read-only, and select is
 * the only mutable field, which the screen sets when a coupon is picked. Amounts and times stay
 * Strings, so any arithmetic or date parsing happens in callers.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

/** Fields shared by the coupon lists; select is the local chosen state. */
public class CouponBaseBean {
    private int id;
    private int couponUserId;
    private String couponName;
    /**
     * The coupon kind as an int code. Its meanings are not defined in this class.
     */
    private int type;
    private String fullAmount;
    private String discountAmount;
    private String useStartTime;
    private String useEndTime;
    private String useScene;
    /**
     * False on each new instance. Only setSelect changes it.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public int getCouponUserId() {
        return couponUserId;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getType() {
        return type;
    }

    public String getFullAmount() {
        return fullAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getUseStartTime() {
        return useStartTime;
    }

    public String getUseEndTime() {
        return useEndTime;
    }

    public String getUseScene() {
        return useScene;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
