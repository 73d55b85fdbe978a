/*
 * Fills each coupon row from a HomeCouponBean: the name, the end date with dashes turned into dots
 * after a fixed prefix, the usage scene and the threshold amount. It then picks either a
 * discount-rate label or a money amount according to the coupon type.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class CouponAdapter extends BaseQuickAdapter<HomeCouponBean, BaseViewHolder> {

  private List list;

  public CouponAdapter(@LayoutRes int layoutResId, @Nullable List<HomeCouponBean> data) {
    super(layoutResId, data);
  }

  /**
   * getUseEndTime must be non-null, since replace is called on it directly.
   */
  @Override
  protected void convert(BaseViewHolder helper, HomeCouponBean item) {helper
        .setText(R.id.coupon_title, item.getCouponName())
        .setText(R.id.coupon_usedate, "有效期至" + item.getUseEndTime().replace("-", "."))
        .setText(R.id.coupon_usescence, item.getUseScene())
        .setText(R.id.coupon_money_text, item.getFullAmount());
    // Type 2 hides the money block and shows the discount amount followed by a rate suffix. Any
    // other type shows the money block with the raw amount, so type 1 with amount "20" puts "20"
    // into coupon_money and hides coupon_discount.
    if (item.getType() == 2) {
      helper.setVisible(R.id.rv_money, false)
          .setVisible(R.id.coupon_discount, true)
          .setText(R.id.coupon_discount, item.getDiscountAmount() + "折");
    } else {
      helper.setVisible(R.id.rv_money, true)
          .setVisible(R.id.coupon_discount, false)
          .setText(R.id.coupon_money, item.getDiscountAmount());
    }
  }


}
