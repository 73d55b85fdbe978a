/*
 * Wires PayActivity's views from a layout source. bind looks up each required view by id and casts
 * it into the matching field of the target. For the two payment rows, the pay button and the
 * coupon row, it also attaches a click listener that forwards to target.onViewClicked. unbind sets
 * the same fifteen fields back to null. bind must run before the activity touches any bound field,
 * and after unbind those fields are null again.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * The type parameter lets the same binder fill a PayActivity or any subclass, because it only
 * writes fields declared on PayActivity.
 */
public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The cast result goes into the field, while a listener,
    // where there is one, is set on the uncast view.
    View view;
    // findRequiredView throws with the description string when the id is absent from the source. A
    // layout missing any of these ids therefore stops binding at that point instead of leaving a
    // field null.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_tip_time, "field 'tvTipTime'");
    target.tvTipTime = finder.castView(view, R.id.tv_tip_time, "field 'tvTipTime'");
    view = finder.findRequiredView(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'");
    target.ivDoctorIcon = finder.castView(view, R.id.iv_doctor_icon, "field 'ivDoctorIcon'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_level, "field 'tvDoctorLevel'");
    target.tvDoctorLevel = finder.castView(view, R.id.tv_doctor_level, "field 'tvDoctorLevel'");
    view = finder.findRequiredView(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    target.tvDoctorHospital = finder.castView(view, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    view = finder.findRequiredView(source, R.id.tv_doctor_outpital_name, "field 'tvDoctorOutpitalName'");
    target.tvDoctorOutpitalName = finder.castView(view, R.id.tv_doctor_outpital_name, "field 'tvDoctorOutpitalName'");
    view = finder.findRequiredView(source, R.id.tv_how_much_money, "field 'tvHowMuchMoney'");
    target.tvHowMuchMoney = finder.castView(view, R.id.tv_how_much_money, "field 'tvHowMuchMoney'");
    view = finder.findRequiredView(source, R.id.siv_pay_zhifubao, "field 'sivPayZhifubao'");
    target.sivPayZhifubao = finder.castView(view, R.id.siv_pay_zhifubao, "field 'sivPayZhifubao'");
    // The description names both the field and onViewClicked because this one lookup serves both
    // bindings, so a failure message reports both.
    view = finder.findRequiredView(source, R.id.rv_pay_zhifubao, "field 'rvPayZhifubao' and method 'onViewClicked'");
    target.rvPayZhifubao = finder.castView(view, R.id.rv_pay_zhifubao, "field 'rvPayZhifubao'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap reaches onViewClicked once. All four listeners call the
    // same method, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.siv_pay_weixin, "field 'sivPayWeixin'");
    target.sivPayWeixin = finder.castView(view, R.id.siv_pay_weixin, "field 'sivPayWeixin'");
    view = finder.findRequiredView(source, R.id.rv_pay_weixin, "field 'rvPayWeixin' and method 'onViewClicked'");
    target.rvPayWeixin = finder.castView(view, R.id.rv_pay_weixin, "field 'rvPayWeixin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_pay_now, "field 'btnPayNow' and method 'onViewClicked'");
    target.btnPayNow = finder.castView(view, R.id.btn_pay_now, "field 'btnPayNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_coupon, "field 'payCoupon' and method 'onViewClicked'");
    target.payCoupon = finder.castView(view, R.id.pay_coupon, "field 'payCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon_count, "field 'tvCouponCount'");
    target.tvCouponCount = finder.castView(view, R.id.tv_coupon_count, "field 'tvCouponCount'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners added in bind stay attached to their views.
    target.title = null;
    target.tvTipTime = null;
    target.ivDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorLevel = null;
    target.tvDoctorHospital = null;
    target.tvDoctorOutpitalName = null;
    target.tvHowMuchMoney = null;
    target.sivPayZhifubao = null;
    target.rvPayZhifubao = null;
    target.sivPayWeixin = null;
    target.rvPayWeixin = null;
    target.btnPayNow = null;
    target.payCoupon = null;
    target.tvCouponCount = null;
  }
}
