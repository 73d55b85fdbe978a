/*
 * Connects ShitActivity to its inflated layout. bind looks up each required view in source by
 * resource id and casts it into the matching activity field. It also attaches click listeners that
 * call the activity's handler methods. The activity's view fields hold views only between bind and
 * unbind, and unbind nulls the same eight fields again.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.view.View;

import cn.ixvoza.letmumsmile.R;

public class ShitActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.home.activity.shit.ShitActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The quoted description names the
    // field or method in that error, so a missing view fails at bind time instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.rv_select_baby, "field 'rvSelectBaby'");
    target.rvSelectBaby = finder.castView(view, R.id.rv_select_baby, "field 'rvSelectBaby'");
    view = finder.findRequiredView(source, R.id.select_baby, "field 'selectBaby'");
    target.selectBaby = finder.castView(view, R.id.select_baby, "field 'selectBaby'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'imageDelete'");
    target.imageDelete = finder.castView(view, R.id.image_delete, "field 'imageDelete'");
    view = finder.findRequiredView(source, R.id.select_hardness, "field 'mHardness'");
    target.mHardness = finder.castView(view, R.id.select_hardness, "field 'mHardness'");
    view = finder.findRequiredView(source, R.id.select_color, "field 'mColor'");
    target.mColor = finder.castView(view, R.id.select_color, "field 'mColor'");
    // This one view serves as both the mTime field and the click target for selectTime, so a
    // single lookup feeds the cast and the listener.
    view = finder.findRequiredView(source, R.id.select_time, "field 'mTime' and method 'selectTime'");
    target.mTime = finder.castView(view, R.id.select_time, "field 'mTime'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // selectTime twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectTime();
        }
      });
    view = finder.findRequiredView(source, R.id.add_image, "field 'mImage' and method 'selectImg'");
    target.mImage = finder.castView(view, R.id.add_image, "field 'mImage'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.selectImg();
        }
      });
    // The save, see-a-doctor and complete views are looked up only to attach listeners. No field
    // keeps them, which is why unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.save();
        }
      });
    view = finder.findRequiredView(source, R.id.see_a_doctor, "method 'seeADotor'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.seeADotor();
        }
      });
    view = finder.findRequiredView(source, R.id.complete, "method 'toHistory'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.toHistory();
        }
      });
  }

  /**
   * Clears exactly the eight fields that bind assigned, in the same order.
   */
  @Override public void unbind(T target) {
    target.rvSelectBaby = null;
    target.selectBaby = null;
    target.etDesc = null;
    target.imageDelete = null;
    target.mHardness = null;
    target.mColor = null;
    target.mTime = null;
    target.mImage = null;
  }
}
