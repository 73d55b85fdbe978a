/*
 * Butter Knife binder for MyInquiryAcitivity: bind looks up three required views by id in the
 * source, casts each one and stores it in the matching field of the target, and unbind sets those
 * fields back to null.
 */
package cn.ixvoza.letmumsmile.ui.me.inquiry;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class MyInquiryAcitivity$$ViewBinder<T extends MyInquiryAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the error names the field given in
    // the description string.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommenTitleBar) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.rcv_my_inquiry, "field 'rcvMyInquiry'");
    target.rcvMyInquiry = (RecyclerView) finder.castView(view, R.id.rcv_my_inquiry, "field 'rcvMyInquiry'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views once it is unbound.
    target.title = null;
    target.rcvMyInquiry = null;
    target.swipeRefreshLayout = null;
  }
}
