/*
 * Wires the screening form's layout views into the activity's fields and hooks up their clicks.
 * bind looks up each id under source, casts it to the field's declared type and assigns it. The
 * eight result radio buttons get listeners that call onViewClicked, which saves the whole form,
 * and the description text calls showDesc. unbind sets the same sixteen fields back to null. bind
 * must run after the layout is inflated, because every lookup is required.
 */
package cn.ixvoza.letmumsmile.ui.me.tangshi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * T is bounded by TangshiActivity so that fields and callbacks can be set directly on the target.
 * That is why those fields are package-visible in the activity.
 */
public class TangshiActivity$$ViewBinder<T extends TangshiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches. findRequiredView fails with the quoted description
   * when an id is missing, so a layout that drops any of these ids stops the whole screen from
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.normal_layout, "field 'mNormalLayout'");
    target.mNormalLayout = finder.castView(view, R.id.normal_layout, "field 'mNormalLayout'");
    // The description names both the field and the method, so a missing-id error shows every
    // binding that depends on this view.
    view = finder.findRequiredView(source, R.id.normal, "field 'mNormal' and method 'onViewClicked'");
    target.mNormal = finder.castView(view, R.id.normal, "field 'mNormal'");
    // DebouncingOnClickListener drops clicks that arrive before its reset runs, so a fast double
    // tap on a result button causes one save rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unnormal, "field 'mUnnormal' and method 'onViewClicked'");
    target.mUnnormal = finder.castView(view, R.id.unnormal, "field 'mUnnormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unnormal_layout, "field 'mUnnormalLayout'");
    // mUnnormalLayout is declared as a plain View, so the found view is assigned without castView.
    target.mUnnormalLayout = view;
    view = finder.findRequiredView(source, R.id.group_18, "field 'group18'");
    target.group18 = finder.castView(view, R.id.group_18, "field 'group18'");
    view = finder.findRequiredView(source, R.id.high_18, "field 'mHigh18' and method 'onViewClicked'");
    target.mHigh18 = finder.castView(view, R.id.high_18, "field 'mHigh18'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.low_18, "field 'mLow18' and method 'onViewClicked'");
    target.mLow18 = finder.castView(view, R.id.low_18, "field 'mLow18'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_21, "field 'group21'");
    target.group21 = finder.castView(view, R.id.group_21, "field 'group21'");
    view = finder.findRequiredView(source, R.id.high_21, "field 'mHigh21' and method 'onViewClicked'");
    target.mHigh21 = finder.castView(view, R.id.high_21, "field 'mHigh21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.low_21, "field 'mLow21' and method 'onViewClicked'");
    target.mLow21 = finder.castView(view, R.id.low_21, "field 'mLow21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_ontd, "field 'groupONTD'");
    target.groupONTD = finder.castView(view, R.id.group_ontd, "field 'groupONTD'");
    view = finder.findRequiredView(source, R.id.high_ontd, "field 'mHighONTD' and method 'onViewClicked'");
    target.mHighONTD = finder.castView(view, R.id.high_ontd, "field 'mHighONTD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.low_ontd, "field 'mLowONTD' and method 'onViewClicked'");
    target.mLowONTD = finder.castView(view, R.id.low_ontd, "field 'mLowONTD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_layout, "field 'mPicLayout'");
    target.mPicLayout = finder.castView(view, R.id.pic_layout, "field 'mPicLayout'");
    // This listener ignores the clicked view and opens the explanation dialog instead of saving.
    view = finder.findRequiredView(source, R.id.desc, "field 'desc' and method 'showDesc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showDesc();
      }
    });
  }

  /**
   * Clears the same fields bind filled. The click listeners stay attached to the views and still
   * reference the target.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.mNormalLayout = null;
    target.mNormal = null;
    target.mUnnormal = null;
    target.mUnnormalLayout = null;
    target.group18 = null;
    target.mHigh18 = null;
    target.mLow18 = null;
    target.group21 = null;
    target.mHigh21 = null;
    target.mLow21 = null;
    target.groupONTD = null;
    target.mHighONTD = null;
    target.mLowONTD = null;
    target.mPicLayout = null;
    target.desc = null;
  }
}
