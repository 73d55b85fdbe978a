/*
 * Binds ChangePsswordActivity's title bar, old and new password fields, eye icon, confirm button
 * and show-or-hide row by id. Clicks on the button and on the row go to the same onViewClicked,
 * and unbind nulls all six fields.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * Auto-generated class. Do not modify.
 */
public class ChangePsswordActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.setting.activity.ChangePsswordActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

    view = finder.findRequiredView(source, R.id.et_old_password, "field 'etOldPassword'");
    target.etOldPassword = finder.castView(view, R.id.et_old_password, "field 'etOldPassword'");

    view = finder.findRequiredView(source, R.id.et_new_password, "field 'etNewPassword'");
    target.etNewPassword = finder.castView(view, R.id.et_new_password, "field 'etNewPassword'");

    // The icon is bound as a field only; taps are taken by the show-or-hide row bound below, whose
    // handler toggles the icon's selected state.
    view = finder.findRequiredView(source, R.id.iv_pwd_show_or_hide, "field 'ivPwdShowOrHide'");
    target.ivPwdShowOrHide = finder.castView(view, R.id.iv_pwd_show_or_hide, "field 'ivPwdShowOrHide'");

    view = finder.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = finder.castView(view, R.id.btn_ok, "field 'btnOk'");
    // Both click listeners debounce repeated taps and pass the tapped view on, so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rl_pwd_show_or_hide, "field 'rlPwdShowOrHide' and method 'onViewClicked'");
    target.rlPwdShowOrHide = finder.castView(view, R.id.rl_pwd_show_or_hide, "field 'rlPwdShowOrHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The listeners set in bind are not removed here; only the field references are cleared.
   */
  public void unbind(T target) {
    target.titleBar = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.ivPwdShowOrHide = null;
    target.btnOk = null;
    target.rlPwdShowOrHide = null;
  }
}
