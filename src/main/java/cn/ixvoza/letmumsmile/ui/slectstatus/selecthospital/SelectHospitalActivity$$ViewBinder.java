/*
 * Butter Knife binder for SelectHospitalActivity. bind looks up the search view, title bar,
 * hospital list and swipe layout by id in source and casts each one into its matching @Bind field.
 * unbind clears the same four fields.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SearchView;

// Generated code from Butter Knife. Do not modify!
public class SelectHospitalActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital.SelectHospitalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent, so each of
    // these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.search_view, "field 'searchView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.rv_hospital, "field 'rvHospital'");
    target.rvHospital = finder.castView(view, R.id.rv_hospital, "field 'rvHospital'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views once it is unbound.
    target.searchView = null;
    target.titleBar = null;
    target.rvHospital = null;
    target.swipeRefreshLayout = null;
  }
}
