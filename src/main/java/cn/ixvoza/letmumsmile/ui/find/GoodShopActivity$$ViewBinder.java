/*
 * Binds the three views GoodShopActivity needs, its title bar, tab layout and view pager, by
 * resource ID into its fields, and clears them again on unbind. findRequiredView fails with the
 * quoted field description if an ID is absent from the layout, and castView converts each view to
 * the field's type.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class GoodShopActivity$$ViewBinder<T extends GoodShopActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.table, "field 'table'");
    target.table = finder.castView(view, R.id.table, "field 'table'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the activity's references to its views after unbinding.
    target.titleBar = null;
    target.table = null;
    target.viewPager = null;
  }
}
