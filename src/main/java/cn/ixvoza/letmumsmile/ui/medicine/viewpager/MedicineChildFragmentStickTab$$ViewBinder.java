/*
 * Binds the fragment's mRecycleView field to the RecyclerView with id
 * id_stickynavlayout_innerscrollview when bind runs, and clears the field again when unbind runs.
 */
package cn.ixvoza.letmumsmile.ui.medicine.viewpager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class MedicineChildFragmentStickTab$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.medicine.viewpager.MedicineChildFragmentStickTab> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the field label is used
    // in that error message.
    view = (View) finder.findRequiredView(source, R.id.id_stickynavlayout_innerscrollview, "field 'mRecycleView'");
    target.mRecycleView = (RecyclerView) finder.castView(view, R.id.id_stickynavlayout_innerscrollview, "field 'mRecycleView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the field means the fragment keeps no reference to the view after unbinding.
    target.mRecycleView = null;
  }
}
