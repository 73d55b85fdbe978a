/*
 * A coupon entry that adds a category number and a day string to the fields inherited from
 * CouponBaseBean.
 */
package cn.ixvoza.letmumsmile.data.network.model.bean;

public class SelectCouponBean extends CouponBaseBean {
    /**
     * The field names begin with "get", so their accessors read getGetCategory and getGetDay.
     */
    private int getCategory;
    private String getDay;

    public SelectCouponBean( ) {

    }

    public int getGetCategory() {
        return getCategory;
    }

    public void setGetCategory(int getCategory) {
        this.getCategory = getCategory;
    }

    public String getGetDay() {
        return getDay;
    }

    public void setGetDay(String getDay) {
        this.getDay = getDay;
    }
}
