/*
 * Connects DeepArticleFragment's single list field to the scrolling view with the sticky-nav inner
 * id, and clears it on unbind so the fragment drops its view reference.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class DeepArticleFragment$$ViewBinder<T extends DeepArticleFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'idStickynavlayoutInnerscrollview'");
    target.idStickynavlayoutInnerscrollview = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'idStickynavlayoutInnerscrollview'");
  }

  @Override
  public void unbind(T target) {
    target.idStickynavlayoutInnerscrollview = null;
  }
}
