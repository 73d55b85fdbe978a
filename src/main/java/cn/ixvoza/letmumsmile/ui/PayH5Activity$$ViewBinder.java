/*
 * Binds PayH5Activity's view fields by id within source and wires clicks on the WeChat row, the
 * Alipay row and the pay-now button to the single onViewClicked, which tells them apart by view
 * id. unbind clears the same seven fields.
 */
package cn.ixvoza.letmumsmile.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class PayH5Activity$$ViewBinder<T extends PayH5Activity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent, so every
    // one of these views is mandatory; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.select_pay, "field 'selectPay'");
    target.selectPay = finder.castView(view, R.id.select_pay, "field 'selectPay'");
    view = finder.findRequiredView(source, R.id.pay_wx, "field 'payWx' and method 'onViewClicked'");
    target.payWx = finder.castView(view, R.id.pay_wx, "field 'payWx'");
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // fast double tap on pay now reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_zfb, "field 'payZfb' and method 'onViewClicked'");
    target.payZfb = finder.castView(view, R.id.pay_zfb, "field 'payZfb'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = finder.castView(view, R.id.pay_now, "field 'payNow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_wx_button, "field 'ivPayWx'");
    target.ivPayWx = finder.castView(view, R.id.pay_wx_button, "field 'ivPayWx'");
    view = finder.findRequiredView(source, R.id.pay_zfb_button, "field 'ivPayZfb'");
    target.ivPayZfb = finder.castView(view, R.id.pay_zfb_button, "field 'ivPayZfb'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.selectPay = null;
    target.payWx = null;
    target.payZfb = null;
    target.payNow = null;
    target.ivPayWx = null;
    target.ivPayZfb = null;
  }
}
