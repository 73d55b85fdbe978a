/*
 * Looks up each bound view of a SelectStautsActivity in the given source, casts it to the field's
 * type and stores it on the target. It also wires the three stage rows to the activity's single
 * onViewClicked handler. bind must run before the activity reads any of these fields, and unbind
 * sets them all back to null. The description string passed with each lookup names the field, and
 * the method where there is one, so a missing or wrongly typed view can be reported by name.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SwitchImageView;

public class SelectStautsActivity$$ViewBinder<T extends SelectStautsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails when the id is absent from the source instead of handing back
   * null, so every field is set once bind returns normally.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.<CommenTitleBar>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.toPrepareForPregnancy, "field 'toPrepareForPregnancy' and method 'onViewClicked'");
    target.toPrepareForPregnancy = finder.<RelativeLayout>castView(view, R.id.toPrepareForPregnancy, "field 'toPrepareForPregnancy'");
    // All three rows share one handler that tells them apart by view id; the debouncing listener
    // collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toPregnancy, "field 'toPregnancy' and method 'onViewClicked'");
    target.toPregnancy = finder.<RelativeLayout>castView(view, R.id.toPregnancy, "field 'toPregnancy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toRaisingChild, "field 'toRaisingChild' and method 'onViewClicked'");
    target.toRaisingChild = finder.<RelativeLayout>castView(view, R.id.toRaisingChild, "field 'toRaisingChild'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The switch images get no listener here; their selected state changes only through the
    // activity's onViewClicked.
    view = finder.findRequiredView(source, R.id.switch_item0, "field 'switchItem0'");
    target.switchItem0 = finder.<SwitchImageView>castView(view, R.id.switch_item0, "field 'switchItem0'");
    view = finder.findRequiredView(source, R.id.switch_item1, "field 'switchItem1'");
    target.switchItem1 = finder.<SwitchImageView>castView(view, R.id.switch_item1, "field 'switchItem1'");
    view = finder.findRequiredView(source, R.id.switch_item2, "field 'switchItem2'");
    target.switchItem2 = finder.<SwitchImageView>castView(view, R.id.switch_item2, "field 'switchItem2'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.<EditText>castView(view, R.id.et_name, "field 'etName'");
  }

  /**
   * Clears exactly the eight fields that bind set; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.toPrepareForPregnancy = null;
    target.toPregnancy = null;
    target.toRaisingChild = null;
    target.switchItem0 = null;
    target.switchItem1 = null;
    target.switchItem2 = null;
    target.etName = null;
  }
}
