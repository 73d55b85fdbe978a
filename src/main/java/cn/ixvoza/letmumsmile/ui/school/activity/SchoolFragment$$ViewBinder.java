/*
 * Binds the school fragment's views from its layout into the fragment's fields. For each view,
 * findRequiredView looks it up by id in the source, and castView stores it in the matching field.
 * The "more" container also gets a debounced click listener that calls the fragment's onClick().
 * unbind clears all four fields.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class SchoolFragment$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.school.activity.SchoolFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'");
    target.tabTitle = finder.castView(view, R.id.tab_title, "field 'tabTitle'");
    // The description string names both the field and the click method, so a failed lookup names
    // everything that depends on this view.
    view = finder.findRequiredView(source, R.id.class_more, "field 'classMore' and method 'onClick'");
    target.classMore = finder.castView(view, R.id.class_more, "field 'classMore'");
    // DebouncingOnClickListener passes on a click only through doClick, so rapid repeated taps do
    // not run onClick() more than once at a time.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.class_more_round, "field 'classMoreRound'");
    target.classMoreRound = finder.castView(view, R.id.class_more_round, "field 'classMoreRound'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener stays attached to the view itself.
    target.viewPager = null;
    target.tabTitle = null;
    target.classMore = null;
    target.classMoreRound = null;
  }
}
