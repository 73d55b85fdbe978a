/*
 * Connects a SelectCityActivity to its layout. It stores the indexed list, the search result list,
 * the search box and the current-city label in the activity's fields. It also makes the relocate
 * and close buttons call the activity's location() and close().
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class SelectCityActivity$$ViewBinder<T extends SelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.index_Layout, "field 'indexableLayout'");
    target.indexableLayout = finder.castView(view, R.id.index_Layout, "field 'indexableLayout'");
    view = finder.findRequiredView(source, R.id.search_city, "field 'mCityList'");
    target.mCityList = finder.castView(view, R.id.search_city, "field 'mCityList'");
    view = finder.findRequiredView(source, R.id.search, "field 'mSearch'");
    target.mSearch = finder.castView(view, R.id.search, "field 'mSearch'");
    view = finder.findRequiredView(source, R.id.city, "field 'mCity'");
    target.mCity = finder.castView(view, R.id.city, "field 'mCity'");
    view = finder.findRequiredView(source, R.id.location_again, "method 'location'");
    // The debouncing listener ignores further clicks until it re-enables itself, so a rapid double
    // tap runs the target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.location();
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the four view fields are cleared; the two click listeners set in bind stay on their
    // views.
    target.indexableLayout = null;
    target.mCityList = null;
    target.mSearch = null;
    target.mCity = null;
  }
}
