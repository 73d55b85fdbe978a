/*
 * Binds each coupon to an item_my_coupon row and lets the user expand or collapse the row's
 * details. convert fills the text fields and chooses a discount or money display by coupon type.
 * It then shows or hides the service and type sections from the item's select flag. The detail
 * icon's click flips that flag and redraws the list, and the next convert call applies the new
 * state.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * MyCoupon
 */

public class CouponMyAdapter extends BaseQuickAdapter<MyCouponBean, BaseViewHolder> {

    private boolean isShow=true;


    public CouponMyAdapter(int layoutResId, List<MyCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyCouponBean item) {
        // In both date strings every "-" is replaced by ".", and the two are then joined with "-".
        // For example, "a-b" and "c-d" become "a.b-c.d".
        helper.setText(R.id.coupon_title, item.getCouponName())
                .setText(R.id.coupon_usedate, item.getUseStartTime().replace("-", ".") + "-" + item.getUseEndTime().replace("-", "."))
                .setText(R.id.coupon_remaining_day, "(剩" + item.getRestDay()  + "天到期)")
                .setText(R.id.coupon_rule, item.getFullAmount())
                .setText(R.id.coupon_service_detail, item.getUseScene())
                .setText(R.id.coupon_type_detail, item.getServiceDescription());

        // Type 2 shows the amount as a discount with "折" appended and hides the money block. Any
        // other type shows the amount in the money block.
        if (item.getType() == 2) {
            helper.setVisible(R.id.coupon_discount, true).setVisible(R.id.rv_money,false).setText(R.id.coupon_discount,item.getDiscountAmount()+"折");
        } else {
            helper.setVisible(R.id.rv_money, true).setVisible(R.id.coupon_discount,false).setText(R.id.coupon_price, item.getDiscountAmount());
        }
        // Both branches set visibility and selection explicitly, because recycled rows keep
        // whatever state a previous item left on them.
        if (item.isSelect()) {
            helper.setVisible(R.id.coupon_service, true).setVisible(R.id.coupon_type, true);
            helper.getView(R.id.coupon_show_detail).setSelected(true);
        } else {
            helper.setVisible(R.id.coupon_service, false).setVisible(R.id.coupon_type, false);
            helper.getView(R.id.coupon_show_detail).setSelected(false);
        }


        ImageView imageView=helper.getView( R.id.coupon_show_detail);
        // A new listener is set on each bind, so on a recycled row it always captures the item
        // currently shown there.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!item.isSelect()) {
                    item.setSelect(true);
                    // Redraws every row, not just this one, so convert runs again and shows the
                    // toggled state.
                    notifyDataSetChanged();
                } else {
                    item.setSelect(false);
                    notifyDataSetChanged();
                }

            }
        });



    }
}
