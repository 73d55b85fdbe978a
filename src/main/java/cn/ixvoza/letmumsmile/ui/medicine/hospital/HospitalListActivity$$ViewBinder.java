/*
 * Finds the hospital list activity's recycler view, refresh layout and city label by id and stores
 * them on its fields. It also sends clicks on the city label and on the back button to the
 * activity's onViewClicked. unbind nulls the three fields; the click listeners stay on the views.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class HospitalListActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.city, "field 'city' and method 'onViewClicked'");
    target.city = (TextView) finder.castView(view, R.id.city, "field 'city'");
    // DebouncingOnClickListener ignores further clicks until the current one's frame has passed,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is looked up only to attach the listener; no field keeps it.
    view = (View) finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.city = null;
  }
}
