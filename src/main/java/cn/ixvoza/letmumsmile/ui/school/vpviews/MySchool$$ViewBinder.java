/*
 * Connects a MySchool fragment's views to its fields after its layout is inflated, and clears them
 * again. bind looks up each required view by id and casts it into the matching field. It also
 * gives the two clickable views debounced listeners that both route to the fragment's single
 * onClick. unbind is meant to follow bind and nulls the same six fields.
 */
package cn.ixvoza.letmumsmile.ui.school.vpviews;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class MySchool$$ViewBinder<T extends MySchool> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so if the layout lacks any of these ids, binding stops here with a
   * message naming the field instead of leaving a null field behind.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.course_recycler, "field 'courseRecycler'");
    target.courseRecycler = finder.castView(view, R.id.course_recycler, "field 'courseRecycler'");
    view = finder.findRequiredView(source, R.id.change_hospital, "field 'changeHospital' and method 'onClick'");
    target.changeHospital = finder.castView(view, R.id.change_hospital, "field 'changeHospital'");
    // DebouncingOnClickListener collapses rapid repeated taps before they reach target.onClick,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.classroom_hospitalname, "field 'classroomHospitalname'");
    target.classroomHospitalname = finder.castView(view, R.id.classroom_hospitalname, "field 'classroomHospitalname'");
    view = finder.findRequiredView(source, R.id.hospital_level, "field 'hospitalLevel'");
    target.hospitalLevel = finder.castView(view, R.id.hospital_level, "field 'hospitalLevel'");
    view = finder.findRequiredView(source, R.id.relative_hospitaldetail, "field 'relativeHospitaldetail' and method 'onClick'");
    target.relativeHospitaldetail = finder.castView(view, R.id.relative_hospitaldetail, "field 'relativeHospitaldetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myschool_spring, "field 'mySchoolSpring'");
    target.mySchoolSpring = finder.castView(view, R.id.myschool_spring, "field 'mySchoolSpring'");
  }

  /**
   * Nulls every field that bind set, so the fragment holds no views after its view is gone; the
   * click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.courseRecycler = null;
    target.changeHospital = null;
    target.classroomHospitalname = null;
    target.hospitalLevel = null;
    target.relativeHospitaldetail = null;
    target.mySchoolSpring = null;
  }
}
