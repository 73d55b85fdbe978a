/*
 * Attaches the views of the menstruation-settings screen to the activity's fields and routes their
 * clicks to its methods. bind looks up each view in source, casts it into the matching target
 * field, and gives the three pickers and the save view a click listener that calls duration,
 * distance, last or save on target. unbind clears those fields again.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.menstruation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class MenstruationSettingActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error built from the description string if the layout has no
    // view with this id, so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.duration_select, "field 'mDuration' and method 'duration'");
    target.mDuration = finder.castView(view, R.id.duration_select, "field 'mDuration'");
    // The debouncing listener ignores a click that comes right after another one, so a quick
    // double tap does not open a dialog twice or send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.duration();
      }
    });
    view = finder.findRequiredView(source, R.id.distance_select, "field 'mDistance' and method 'distance'");
    target.mDistance = finder.castView(view, R.id.distance_select, "field 'mDistance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.distance();
      }
    });
    view = finder.findRequiredView(source, R.id.last_select, "field 'mLast' and method 'last'");
    target.mLast = finder.castView(view, R.id.last_select, "field 'mLast'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.last();
      }
    });
    view = finder.findRequiredView(source, R.id.save, "field 'mSave' and method 'save'");
    target.mSave = finder.castView(view, R.id.save, "field 'mSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save();
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still hold
   * target.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mDuration = null;
    target.mDistance = null;
    target.mLast = null;
    target.mSave = null;
  }
}
