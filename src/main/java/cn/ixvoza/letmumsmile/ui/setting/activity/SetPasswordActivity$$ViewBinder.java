/*
 * Connects the set-password screen's views to SetPasswordActivity fields, and sends clicks on the
 * send-code button, the show/hide icon and the save button to a single onViewClicked method. bind
 * resolves each id, casts the view and assigns the field, adding a debouncing listener to the
 * three clickable views. unbind clears all eight fields.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * T lets a subclass of the activity reuse this binder; the assignments are direct, so the
 * activity's fields must not be private.
 */
public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is missing, so the layout
    // must define every id used below.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.iv_phone_right, "field 'ivPhoneRight'");
    target.ivPhoneRight = finder.castView(view, R.id.iv_phone_right, "field 'ivPhoneRight'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    // The eye icon is both a bound field and a click source; the activity flips its selected state
    // when it toggles visibility.
    view = finder.findRequiredView(source, R.id.iv_pwd_show_or_hide, "field 'ivPwdShowOrHide' and method 'onViewClicked'");
    target.ivPwdShowOrHide = finder.castView(view, R.id.iv_pwd_show_or_hide, "field 'ivPwdShowOrHide'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Save uses the same handler as the other two views; onViewClicked switches on the id to
    // choose the action.
    view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onViewClicked'");
    target.save = finder.castView(view, R.id.save, "field 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    }

  @Override
  public void unbind(T target) {
    // Clears each field set in bind so the views can be freed; the listeners stay attached to the
    // views.
    target.titleBar = null;
    target.etPhone = null;
    target.ivPhoneRight = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.etPassword = null;
    target.ivPwdShowOrHide = null;
    target.save = null;
  }
}
