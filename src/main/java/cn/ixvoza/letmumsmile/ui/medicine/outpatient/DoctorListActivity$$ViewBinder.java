/*
 * Binds DoctorListActivity's two view fields: bind finds each required view by id in the source,
 * casts it to the field's type and assigns it, and unbind sets both fields back to null so the
 * activity no longer holds those views.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class DoctorListActivity$$ViewBinder<T extends DoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_doctor_list, "field 'flDoctorList'");
    target.flDoctorList = (FrameLayout) finder.castView(view, R.id.fl_doctor_list, "field 'flDoctorList'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommenTitleBar) finder.castView(view, R.id.title, "field 'title'");
  }

  @Override
  public void unbind(T target) {
    target.flDoctorList = null;
    target.title = null;
  }
}
