/*
 * Draws each available coupon as a row, showing its name, valid dates, minimum-spend rule and
 * value, and highlights the coupon the user is choosing or already has.
 */
package cn.ixvoza.letmumsmile.ui.coupon.selectCoupon;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.SelectCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class SelectCouponAdapter extends BaseQuickAdapter<SelectCouponBean, BaseViewHolder> {

    /**
     * Id of the coupon applied when the screen opened; it is fixed at construction and is not
     * changed by later clicks.
     */
    private int couponId;
    public SelectCouponAdapter(@LayoutRes int layoutResId, @Nullable List<SelectCouponBean> data,int couponId) {
        super(layoutResId, data);
        this.couponId=couponId;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCouponBean item) {
        // Each dash inside the two dates becomes a dot, and one dash joins the start and end
        // dates.
        helper.setText(R.id.coupon_title, item.getCouponName())
                .setText(R.id.coupon_usedate, item.getUseStartTime().replace("-",".")+"-"+item.getUseEndTime().replace("-","."))
                .setText(R.id.coupon_rule, item.getFullAmount());


        // Type 2 shows the amount as a discount rate with the 折 suffix; every other type shows a
        // price with its currency-unit view.
        if (item.getType() == 2) {
            helper.setVisible(R.id.coupon_discount, true)
                    .setVisible(R.id.coupon_price, false)
                    .setVisible(R.id.coupon_moneryunit, false)
                    .setText(R.id.coupon_discount, item.getDiscountAmount() + "折");
        } else {
            helper.setVisible(R.id.coupon_price, true)
                    .setVisible(R.id.coupon_moneryunit,true)
                    .setVisible(R.id.coupon_discount, false)
                    .setText(R.id.coupon_price, item.getDiscountAmount() );
        }
        // A row is highlighted if it was just clicked or if its id equals couponId. The click flag
        // is cleared once drawn, so on a later redraw the row stays highlighted only if its id
        // matches couponId.
        if (!item.isSelect() && couponId!=item.getId()) {
            helper.getView(R.id.coupon_select_bg).setSelected(false);
        } else {
            helper.getView(R.id.coupon_select_bg).setSelected(true);
            item.setSelect(false);
        }

    }
}
