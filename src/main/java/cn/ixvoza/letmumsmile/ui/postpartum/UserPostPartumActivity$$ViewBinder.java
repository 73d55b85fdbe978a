/*
 * Connects the activity's title bar and record list fields to their layout views, and clears them
 * again.
 */
package cn.ixvoza.letmumsmile.ui.postpartum;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class UserPostPartumActivity$$ViewBinder<T extends UserPostPartumActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field name if the id is absent. castView then converts
   * the view to the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recycler_postpartum, "field 'recyclerPostpartum'");
    target.recyclerPostpartum = finder.castView(view, R.id.recycler_postpartum, "field 'recyclerPostpartum'");
  }

  /**
   * Clears both fields so the activity no longer holds the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.recyclerPostpartum = null;
  }
}
