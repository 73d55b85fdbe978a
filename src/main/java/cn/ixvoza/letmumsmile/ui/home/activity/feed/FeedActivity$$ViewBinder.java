/*
 * Connects FeedActivity's view fields and click handlers to the inflated layout. bind looks up
 * each required view by id from the source, casts it to the field's type where that type is
 * narrower than View, and stores it on the target. unbind nulls the same fields. Both feeding-type
 * toggles send the clicked view to clickTop, while the complete, save, start and amount rows call
 * handlers that take no arguments and are not kept as fields. Every listener is a
 * DebouncingOnClickListener, so taps that arrive before the debounce resets are dropped.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.feed;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class FeedActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the layout; the string names the field for
    // that error message.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // breast_milk and milk are both stored and wired to the same clickTop handler, which tells
    // them apart by the clicked view's id.
    view = finder.findRequiredView(source, R.id.breast_milk, "field 'mBreastMilk' and method 'clickTop'");
    target.mBreastMilk = finder.castView(view, R.id.breast_milk, "field 'mBreastMilk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTop(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.milk, "field 'mMilk' and method 'clickTop'");
    target.mMilk = finder.castView(view, R.id.milk, "field 'mMilk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTop(p0);
      }
    });
    // The three layout containers are stored as plain View, so no cast is needed; FeedActivity
    // only changes their visibility or their click listener.
    view = finder.findRequiredView(source, R.id.position_layout, "field 'mPositionLayout'");
    target.mPositionLayout = view;
    view = finder.findRequiredView(source, R.id.duration_layout, "field 'mDurationLayout'");
    target.mDurationLayout = view;
    view = finder.findRequiredView(source, R.id.select_baby_layout, "field 'mSelectBabyLayout'");
    target.mSelectBabyLayout = view;
    view = finder.findRequiredView(source, R.id.start_time, "field 'mStartTime'");
    target.mStartTime = finder.castView(view, R.id.start_time, "field 'mStartTime'");
    view = finder.findRequiredView(source, R.id.amount, "field 'mAmount'");
    target.mAmount = finder.castView(view, R.id.amount, "field 'mAmount'");
    view = finder.findRequiredView(source, R.id.feed_time, "field 'mFeedTime'");
    target.mFeedTime = finder.castView(view, R.id.feed_time, "field 'mFeedTime'");
    view = finder.findRequiredView(source, R.id.position_group, "field 'mPositionGroup'");
    target.mPositionGroup = finder.castView(view, R.id.position_group, "field 'mPositionGroup'");
    view = finder.findRequiredView(source, R.id.tv_baby, "field 'tvBaby'");
    target.tvBaby = finder.castView(view, R.id.tv_baby, "field 'tvBaby'");
    // complete, save, start_layout and amount_layout are looked up only to attach listeners; no
    // field keeps them, which is why unbind does not touch them.
    view = finder.findRequiredView(source, R.id.complete, "method 'history'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.history();
      }
    });
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = finder.findRequiredView(source, R.id.start_layout, "method 'selectStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectStart();
      }
    });
    view = finder.findRequiredView(source, R.id.amount_layout, "method 'selectAmount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAmount();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields set in bind are cleared here; the click listeners stay attached to the
    // views.
    target.titleBar = null;
    target.mBreastMilk = null;
    target.mMilk = null;
    target.mPositionLayout = null;
    target.mDurationLayout = null;
    target.mSelectBabyLayout = null;
    target.mStartTime = null;
    target.mAmount = null;
    target.mFeedTime = null;
    target.mPositionGroup = null;
    target.tvBaby = null;
  }
}
