/*
 * Connects ToolsActivity's four annotated view fields to views in its layout and clears them
 * again. bind looks up each id in source through the finder, which rejects a missing view, and
 * casts the view to the field's type. unbind nulls the same four fields so the activity no longer
 * holds the views.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class ToolsActivity$$ViewBinder<T extends ToolsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.titleBar, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.tools_prepare, "field 'mPrepare'");
    target.mPrepare = finder.castView(view, R.id.tools_prepare, "field 'mPrepare'");
    view = finder.findRequiredView(source, R.id.tools_pregnancy, "field 'mPregnancy'");
    target.mPregnancy = finder.castView(view, R.id.tools_pregnancy, "field 'mPregnancy'");
    view = finder.findRequiredView(source, R.id.tools_baby, "field 'mBaby'");
    target.mBaby = finder.castView(view, R.id.tools_baby, "field 'mBaby'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
    target.mPrepare = null;
    target.mPregnancy = null;
    target.mBaby = null;
  }
}
