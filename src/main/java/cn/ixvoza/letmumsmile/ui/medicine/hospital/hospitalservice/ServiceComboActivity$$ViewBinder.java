/*
 * Links the service package screen's annotated fields to views from its layout, and clears them
 * again. bind looks up each required id on the source, casts it and assigns it to the matching
 * field. unbind sets the same three fields back to null so the views are not kept after teardown.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class ServiceComboActivity$$ViewBinder<T extends ServiceComboActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to describe the failure when the view is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // These are the same fields assigned in bind, so the two methods must be kept in step.
    target.btnBack = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
