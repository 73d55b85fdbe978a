/*
 * ButterKnife view binder for HospitalServiceFragment: bind finds the required RecyclerView by id,
 * casts it and assigns it to idStickynavlayoutInnerscrollview, and unbind sets that field back to
 * null.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class HospitalServiceFragment$$ViewBinder<T extends HospitalServiceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'idStickynavlayoutInnerscrollview'");
    target.idStickynavlayoutInnerscrollview = finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'idStickynavlayoutInnerscrollview'");
  }

  @Override public void unbind(T target) {
    target.idStickynavlayoutInnerscrollview = null;
  }
}
