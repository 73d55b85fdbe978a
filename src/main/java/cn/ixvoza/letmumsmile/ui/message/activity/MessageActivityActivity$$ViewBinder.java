/*
 * Looks up the title bar, message list and pull-to-refresh layout by id in the source view tree
 * and stores them, cast to their field types, on a MessageActivityActivity. unbind clears the same
 * three fields so the activity no longer holds those views.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class MessageActivityActivity$$ViewBinder<T extends MessageActivityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, using the quoted field description, when the id is missing, so every
    // id here must exist in the layout the target inflates.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rcv_message_activity, "field 'rcvMessageActivity'");
    target.rcvMessageActivity = finder.castView(view, R.id.rcv_message_activity, "field 'rcvMessageActivity'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.title = null;
    target.rcvMessageActivity = null;
    target.swipeRefreshLayout = null;
  }
}
