/*
 * Wires the views of the rebinding screen into the activity's fields and routes clicks on the
 * send-code and rebind buttons to onViewClicked. bind looks up each id in the source, casts the
 * view to the field's type and stores it on the target. unbind clears the same ten fields so the
 * activity no longer holds the views. bind has to run after the layout is inflated, and unbind
 * only makes sense after a completed bind.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * T can be the activity or any subclass of it, so one binder serves both; fields are assigned
 * directly, so they must not be private in the activity.
 */
public class ReBindingAccountActivity$$ViewBinder<T extends ReBindingAccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is absent from the inflated
    // layout, so every id used here must exist in that layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.et_old_phone, "field 'etOldPhone'");
    target.etOldPhone = finder.castView(view, R.id.et_old_phone, "field 'etOldPhone'");
    view = finder.findRequiredView(source, R.id.iv_old_phone_right, "field 'ivOldPhoneRight'");
    target.ivOldPhoneRight = finder.castView(view, R.id.iv_old_phone_right, "field 'ivOldPhoneRight'");
    view = finder.findRequiredView(source, R.id.et_new_phone, "field 'etNewPhone'");
    target.etNewPhone = finder.castView(view, R.id.et_new_phone, "field 'etNewPhone'");
    view = finder.findRequiredView(source, R.id.iv_new_phone_right, "field 'ivNewPhoneRight'");
    target.ivNewPhoneRight = finder.castView(view, R.id.iv_new_phone_right, "field 'ivNewPhoneRight'");
    view = finder.findRequiredView(source, R.id.text_code, "field 'textCode'");
    target.textCode = finder.castView(view, R.id.text_code, "field 'textCode'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = finder.castView(view, R.id.edit_code, "field 'editCode'");
    // The description names both the field and the click method because this one view is bound and
    // also listened to; the listener is attached right after the cast.
    view = finder.findRequiredView(source, R.id.btn_sendCode, "field 'btnSendCode' and method 'onViewClicked'");
    target.btnSendCode = finder.castView(view, R.id.btn_sendCode, "field 'btnSendCode'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap does not start two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.linearlayout_code, "field 'linearlayoutCode'");
    target.linearlayoutCode = finder.castView(view, R.id.linearlayout_code, "field 'linearlayoutCode'");
    // This button shares onViewClicked with the send-code button; the method tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.btn_rebinding, "field 'btnRebinding' and method 'onViewClicked'");
    target.btnRebinding = finder.castView(view, R.id.btn_rebinding, "field 'btnRebinding'");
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
    // Nulling each field set in bind lets the views be freed with the screen; the click listeners
    // attached in bind are not removed here.
    target.titleBar = null;
    target.etOldPhone = null;
    target.ivOldPhoneRight = null;
    target.etNewPhone = null;
    target.ivNewPhoneRight = null;
    target.textCode = null;
    target.editCode = null;
    target.btnSendCode = null;
    target.linearlayoutCode = null;
    target.btnRebinding = null;
  }
}
