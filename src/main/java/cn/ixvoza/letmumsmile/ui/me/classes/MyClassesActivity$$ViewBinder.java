/*
 * Binds MyClassesActivity's title bar and its two tab TextViews to the activity's fields by
 * resource id. The two tabs also get a DebouncingOnClickListener that forwards to the activity's
 * onViewClicked. unbind clears the same three fields, so it must mirror the fields set in bind.
 */
package cn.ixvoza.letmumsmile.ui.me.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class MyClassesActivity$$ViewBinder<T extends MyClassesActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // One found view serves as both the field value and the click source; both tabs call the same
    // onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.add_learn, "field 'addLearn' and method 'onViewClicked'");
    target.addLearn = finder.castView(view, R.id.add_learn, "field 'addLearn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.my_collection, "field 'myCollection' and method 'onViewClicked'");
    target.myCollection = finder.castView(view, R.id.my_collection, "field 'myCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the activity stop holding its views once unbinding runs.
    target.titleBar = null;
    target.addLearn = null;
    target.myCollection = null;
  }
}
