/*
 * Binds the two views of the doctor list layout into the fragment's fields by resource id, and
 * clears them again on unbind. findRequiredView fails with an exception naming the field if the
 * layout lacks that id.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class OutpatientDoctorListFragment$$ViewBinder<T extends OutpatientDoctorListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so a layout without either id stops binding at that view.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'idStickynavlayoutInnerscrollview'");
    target.idStickynavlayoutInnerscrollview = finder.<RecyclerView>castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'idStickynavlayoutInnerscrollview'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the fields drops the fragment's references to views of a destroyed layout.
    target.idStickynavlayoutInnerscrollview = null;
    target.swipeRefreshLayout = null;
  }
}
