/*
 * Links the list fragment's recycler and refresh fields to views in its layout, and clears them in
 * unbind. The lookup uses required views, so a missing id fails during bind instead of leaving a
 * field null.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class ServiceConboChildrenView$$ViewBinder<T extends ServiceConboChildrenView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
    target.refresh = null;
  }
}
