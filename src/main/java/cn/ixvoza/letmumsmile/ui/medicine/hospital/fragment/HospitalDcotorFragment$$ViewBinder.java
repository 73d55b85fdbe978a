/*
 * ButterKnife view binder for HospitalDcotorFragment: bind looks up the two RecyclerViews by id in
 * the source view, casts them and stores them in the fragment's fields. findRequiredView fails
 * when an id is absent, and the quoted field name goes into that error message.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class HospitalDcotorFragment$$ViewBinder<T extends HospitalDcotorFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcv_docotr1, "field 'rcvDocotr1'");
    target.rcvDocotr1 = finder.castView(view, R.id.rcv_docotr1, "field 'rcvDocotr1'");
    view = finder.findRequiredView(source, R.id.rcv_docotr2, "field 'rcvDocotr2'");
    target.rcvDocotr2 = finder.castView(view, R.id.rcv_docotr2, "field 'rcvDocotr2'");
  }

  /**
   * Clearing both fields stops the fragment from holding views after they are destroyed.
   */
  @Override public void unbind(T target) {
    target.rcvDocotr1 = null;
    target.rcvDocotr2 = null;
  }
}
