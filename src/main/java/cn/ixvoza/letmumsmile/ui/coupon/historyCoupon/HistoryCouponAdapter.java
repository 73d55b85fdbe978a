/*
 * Binds each MyCouponBean onto an expired-coupon row: name, validity range, rule, scene,
 * description and status. It then shows either a discount or a price depending on the coupon type,
 * and the detail sections depending on the bean's select flag. Rows are recycled, so each branch
 * sets the visibility of every view it controls, not only the ones it needs.
 */
package cn.ixvoza.letmumsmile.ui.coupon.historyCoupon;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HistoryCouponAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {
    public HistoryCouponAdapter(@LayoutRes int layoutResId, @Nullable List<MyCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCouponBean item) {
        // In both date strings each hyphen becomes a dot before they are joined with a single
        // hyphen, so the only hyphen left in the range separates its start from its end.
        helper
                .setText(R.id.coupon_title, item.getCouponName())
                .setText(R.id.coupon_usedate, item.getUseStartTime().replace("-", ".") + "-" + item.getUseEndTime().replace("-", "."))
                .setText(R.id.coupon_rule, item.getFullAmount())
                .setText(R.id.coupon_service_detail, item.getUseScene())
                .setText(R.id.coupon_type_detail, item.getServiceDescription())
                .setText(R.id.coupon_state, item.getStatus());
        // Type 2 shows the amount as a discount with the 折 suffix and hides the price and currency
        // unit. Every other type shows the amount as a price with its unit.
        if (item.getType() == 2) {
            helper
                    .setVisible(R.id.coupon_price, false)
                    .setVisible(R.id.coupon_moneryunit, false)
                    .setVisible(R.id.coupon_discount, true)
                    .setText(R.id.coupon_discount, item.getDiscountAmount()+"折");
        } else {
            helper
                    .setVisible(R.id.coupon_discount, false)
                    .setVisible(R.id.coupon_price, true)
                    .setVisible(R.id.coupon_moneryunit, true)
                    .setText(R.id.coupon_price, item.getDiscountAmount());
        }

        // The select flag, which the activity's item click toggles, drives both the detail rows
        // and the selected state of the expand toggle view.
        if (item.isSelect()){
            helper
                    .setVisible(R.id.coupon_service,true)
                    .setVisible(R.id.coupon_type,true);
            helper.getView(R.id.coupon_show_detail).setSelected(true);
        }else{
            helper
                    .setVisible(R.id.coupon_service,false)
                    .setVisible(R.id.coupon_type,false);
            helper.getView(R.id.coupon_show_detail).setSelected(false);
        }
    }
}
