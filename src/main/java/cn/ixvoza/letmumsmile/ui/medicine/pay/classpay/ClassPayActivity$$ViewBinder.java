/*
 * Connects ClassPayActivity's view fields to the views in its layout by resource id, and routes
 * taps on the Alipay row, the WeChat row, the coupon row and the pay button to the activity's
 * single onViewClicked method. bind looks up, casts and assigns thirteen views, and unbind clears
 * the same thirteen fields, so the two lists must be kept in step whenever a view is added or
 * removed.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay.classpay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClassPayActivity$$ViewBinder<T extends ClassPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every view listed here must exist in activity_classpay.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView converts to the field's declared type, here CommenTitleBar, so a layout id bound to
    // a different widget type fails at this point rather than later.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.course_image, "field 'courseImage'");
    target.courseImage = finder.castView(view, R.id.course_image, "field 'courseImage'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.course_name, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.radio_zfb, "field 'radioZfb'");
    target.radioZfb = finder.castView(view, R.id.radio_zfb, "field 'radioZfb'");
    view = finder.findRequiredView(source, R.id.zfb, "field 'zfb' and method 'onViewClicked'");
    target.zfb = finder.castView(view, R.id.zfb, "field 'zfb'");
    // The debouncing listener drops a second tap that arrives before the first has been
    // dispatched, so a double tap on the Alipay row runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view, and the activity tells
        // them apart by view.getId().
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radio_wx, "field 'radioWx'");
    target.radioWx = finder.castView(view, R.id.radio_wx, "field 'radioWx'");
    view = finder.findRequiredView(source, R.id.wx, "field 'wx' and method 'onViewClicked'");
    target.wx = finder.castView(view, R.id.wx, "field 'wx'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_coupon, "field 'textCoupon'");
    target.textCoupon = finder.castView(view, R.id.text_coupon, "field 'textCoupon'");
    view = finder.findRequiredView(source, R.id.coupon, "field 'coupon' and method 'onViewClicked'");
    target.coupon = finder.castView(view, R.id.coupon, "field 'coupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_pay, "field 'textPay'");
    target.textPay = finder.castView(view, R.id.text_pay, "field 'textPay'");
    view = finder.findRequiredView(source, R.id.pay_go, "field 'payGo' and method 'onViewClicked'");
    target.payGo = finder.castView(view, R.id.pay_go, "field 'payGo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.actual_paymoney, "field 'actualPayMoney'");
    target.actualPayMoney = finder.castView(view, R.id.actual_paymoney, "field 'actualPayMoney'");
  }

  @Override 
  public void unbind(T target) {
    // Nulling the fields releases the views once the screen is unbound; any use of them afterwards
    // would throw NullPointerException.
    target.titleBar = null;
    target.courseImage = null;
    target.courseName = null;
    target.radioZfb = null;
    target.zfb = null;
    target.radioWx = null;
    target.wx = null;
    target.textCoupon = null;
    target.coupon = null;
    target.textPay = null;
    target.payGo = null;
    target.bottom = null;
    target.actualPayMoney = null;
  }
}
