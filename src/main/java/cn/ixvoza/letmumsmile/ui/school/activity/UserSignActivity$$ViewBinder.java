/*
 * Binds the sign-in screen's recycler, title bar and button from the layout into the activity's
 * fields. Each view is found as a required view and cast into place. The button also gets a
 * debounced click listener that forwards to onViewClicked(). unbind nulls the three fields.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class UserSignActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.school.activity.UserSignActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.usersign_recycler, "field 'userSingRecycler'");
    target.userSingRecycler = finder.castView(view, R.id.usersign_recycler, "field 'userSingRecycler'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // The message names both the field and onViewClicked, since the button serves as a field and a
    // click target.
    view = finder.findRequiredView(source, R.id.usersing_button, "field 'usersingButton' and method 'onViewClicked'");
    target.usersingButton = finder.castView(view, R.id.usersing_button, "field 'usersingButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the references are dropped; listeners stay on the views.
    target.userSingRecycler = null;
    target.titleBar = null;
    target.usersingButton = null;
  }
}
