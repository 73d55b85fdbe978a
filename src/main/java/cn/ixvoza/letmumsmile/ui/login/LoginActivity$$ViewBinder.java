/*
 * Connects LoginActivity's annotated fields and its click handler to the views found in a given
 * source. bind looks up each id through the Finder, casts the found view to the field's declared
 * type and stores it on the target. Six of the views also get a listener that forwards clicks to
 * the target's single onClick, which tells them apart by view id. unbind reverses only the field
 * part by nulling all twelve references, so bind must run before the activity touches any of them.
 */
package cn.ixvoza.letmumsmile.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each setOnClickListener below attaches to
    // whichever view it holds at that moment, so each listener must directly follow its own
    // lookup.
    View view;
    // findRequiredView throws an exception that includes the description string when the id is
    // absent from the source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.telnum, "field 'telnum'");
    target.telnum = finder.castView(view, R.id.telnum, "field 'telnum'");
    view = finder.findRequiredView(source, R.id.telcode, "field 'telcode'");
    target.telcode = finder.castView(view, R.id.telcode, "field 'telcode'");
    view = finder.findRequiredView(source, R.id.tellogin, "field 'tellogin' and method 'onClick'");
    target.tellogin = finder.castView(view, R.id.tellogin, "field 'tellogin'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; the click then
    // reaches onClick with the clicked view, whose id picks the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixinLogin, "field 'weixinLogin' and method 'onClick'");
    target.weixinLogin = finder.castView(view, R.id.weixinLogin, "field 'weixinLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.QQlogin, "field 'QQlogin' and method 'onClick'");
    target.QQlogin = finder.castView(view, R.id.QQlogin, "field 'QQlogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
    target.sendCode = finder.castView(view, R.id.sendCode, "field 'sendCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textCode, "field 'textCode'");
    target.textCode = finder.castView(view, R.id.textCode, "field 'textCode'");
    view = finder.findRequiredView(source, R.id.forgetPwd, "field 'forgetPwd' and method 'onClick'");
    target.forgetPwd = finder.castView(view, R.id.forgetPwd, "field 'forgetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.textProtocol, "field 'textProtocol'");
    target.textProtocol = finder.castView(view, R.id.textProtocol, "field 'textProtocol'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.page, "field 'page'");
    target.page = finder.castView(view, R.id.page, "field 'page'");
  }

  /**
   * Clears the twelve references set in bind; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.telnum = null;
    target.telcode = null;
    target.tellogin = null;
    target.weixinLogin = null;
    target.QQlogin = null;
    target.sendCode = null;
    target.textCode = null;
    target.forgetPwd = null;
    target.textProtocol = null;
    target.tvAgreement = null;
    target.titleText = null;
    target.page = null;
  }
}
