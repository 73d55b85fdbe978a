/*
 * Connects an AboutUsActivity to its layout. bind looks up three views by id and stores them in
 * the activity's fields. It also routes clicks on the latest-function row and the user-agreement
 * row to the activity's onViewClicked, and unbind clears the fields again.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * Auto-generated class. Do not modify.
 */
public class AboutUsActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.setting.activity.AboutUsActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // Each lookup is required, so a missing id fails with the quoted description instead of
    // leaving the field null; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");

    view = finder.findRequiredView(source, R.id.version_code, "field 'mVersion'");
    target.mVersion = finder.castView(view, R.id.version_code, "field 'mVersion'");

    view = finder.findRequiredView(source, R.id.rv_latest_function, "method 'onViewClicked'");
    // Both rows share one handler, and onViewClicked tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.rv_user_greement, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  public void unbind(T target) {
    target.titleBar = null;
    target.cardView = null;
    target.mVersion = null;
  }
}
