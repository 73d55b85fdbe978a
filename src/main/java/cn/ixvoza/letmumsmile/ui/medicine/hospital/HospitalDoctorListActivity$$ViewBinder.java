/*
 * Looks up the title bar, recycler view and refresh layout of the doctor-list activity by id in
 * the given source and stores them, cast to their declared types, on the target's fields; unbind
 * clears the same three fields. bind has to run before the activity touches those fields, and
 * after unbind they are null.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class HospitalDoctorListActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDoctorListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // renamed view id breaks here rather than at first use.
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (CommenTitleBar) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.rcv, "field 'rcv'");
    target.rcv = (RecyclerView) finder.castView(view, R.id.rcv, "field 'rcv'");
    view = (View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views go with the activity's layout.
    target.title = null;
    target.rcv = null;
    target.swipeRefreshLayout = null;
  }
}
