/*
 * Resolves the title bar, message list and refresh layout by id in the source view tree and sets
 * them, cast to their field types, on a MessageCloudCourseActivity. unbind sets all three fields
 * back to null so the views are no longer referenced.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class MessageCloudCourseActivity$$ViewBinder<T extends MessageCloudCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the target's
    // layout must define each of these ids.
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
