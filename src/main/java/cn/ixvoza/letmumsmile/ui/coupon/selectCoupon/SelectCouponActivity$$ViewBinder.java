/*
 * Binds the coupon-selection screen's title bar, usage-rules label and coupon list from the layout
 * into the activity's fields, and routes clicks on the label to its onViewClicked method; unbind
 * clears the same three fields so the activity stops holding the views.
 */
package cn.ixvoza.letmumsmile.ui.coupon.selectCoupon;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class SelectCouponActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.coupon.selectCoupon.SelectCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the text names the field
    // that error message reports.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.howuse, "field 'howuse' and method 'onViewClicked'");
    target.howuse = finder.castView(view, R.id.howuse, "field 'howuse'");
    // The debouncing listener absorbs rapid repeated taps so the rules screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.coupon_recyclerview, "field 'couponRecyclerview'");
    target.couponRecyclerview = finder.castView(view, R.id.coupon_recyclerview, "field 'couponRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.howuse = null;
    target.couponRecyclerview = null;
  }
}
