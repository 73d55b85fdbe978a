/*
 * Looks up the title bar and the RecyclerView by id in the source and assigns them to the
 * activity's fields, failing with the field name if either view is missing; unbind clears both
 * references.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class PersonalRecordActivity$$ViewBinder<T extends PersonalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.titleBar, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle, "field 'recyclerView'");
  }

  /**
   * Nulling the fields means the activity no longer holds these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.recyclerView = null;
  }
}
