/*
 * Binds the title bar, list and refresh layout of the message main screen to that Activity's
 * fields and clears them on unbind. Each view is looked up by id in source and cast to its field's
 * type before assignment.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class MessageMainActivity$$ViewBinder<T extends MessageMainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * All three lookups are required, so a layout missing any of these ids fails during binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.<CommenTitleBar>castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.rcv_message_main, "field 'rcvMessageMain'");
    target.rcvMessageMain = finder.<RecyclerView>castView(view, R.id.rcv_message_main, "field 'rcvMessageMain'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  /**
   * After this, the Activity's view fields are null and must not be used.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.rcvMessageMain = null;
    target.swipeRefreshLayout = null;
  }
}
