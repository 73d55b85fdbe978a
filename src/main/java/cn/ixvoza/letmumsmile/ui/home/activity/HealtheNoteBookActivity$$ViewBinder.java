/*
 * Looks up the view pager, title bar and tab layout by id in a HealtheNoteBookActivity's view tree
 * and stores them in its fields; unbind sets those same three fields back to null.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class HealtheNoteBookActivity$$ViewBinder<T extends HealtheNoteBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // failure; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.titleBar = null;
    target.tabLayout = null;
  }
}
