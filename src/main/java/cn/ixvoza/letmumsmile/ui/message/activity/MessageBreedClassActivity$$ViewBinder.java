/*
 * Finds the title bar, message list and refresh layout by id in the source view tree and assigns
 * them, cast to their field types, to a MessageBreedClassActivity. unbind nulls those same three
 * fields so the activity stops referencing the views.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class MessageBreedClassActivity$$ViewBinder<T extends MessageBreedClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so the
    // target's layout must contain all three ids.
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
