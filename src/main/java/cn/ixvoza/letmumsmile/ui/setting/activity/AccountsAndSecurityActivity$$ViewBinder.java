/*
 * Binds AccountsAndSecurityActivity's title bar, phone-number label and rebinding row by id. It
 * attaches a click handler to the rebinding row that calls onViewClicked, and unbind sets the
 * three fields back to null.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * Auto-generated class. Do not modify.
 */
public class AccountsAndSecurityActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.setting.activity.AccountsAndSecurityActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");

    // The rebinding row is both stored in a field and given a listener, so one lookup serves both;
    // a missing id fails with the combined description.
    view = finder.findRequiredView(source, R.id.rv_rebinding, "field 'rvRebinding' and method 'onViewClicked'");
    target.rvRebinding = finder.castView(view, R.id.rv_rebinding, "field 'rvRebinding'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  public void unbind(T target) {
    target.titleBar = null;
    target.tvPhoneNumber = null;
    target.rvRebinding = null;
  }
}
