/*
 * Binds the fragment's RecyclerView by resource ID into idStickynavlayoutInnerscrollview and sets
 * it back to null on unbind; a missing ID fails binding with the quoted field description.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class GoodShopFragment$$ViewBinder<T extends GoodShopFragment> implements ButterKnife.ViewBinder<T> {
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
