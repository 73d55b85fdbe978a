/*
 * Binds the course detail screen's views to the activity's fields by id, and sends six clickable
 * views to its onViewClicked handler. bind looks up each required view in source, casts it to the
 * field's declared type and assigns it to target. unbind later sets those same fields back to
 * null. bind must run once the layout is inflated and before the activity reads any bound field.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class MaMiSchoolDetailActivity$$ViewBinder<T extends MaMiSchoolDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field or method that needed it, for use in that failure message.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    // course_image is both a field and a click target, so the view found once is cast into the
    // field and also gets the listener.
    view = finder.findRequiredView(source, R.id.course_image, "field 'courseBanner' and method 'onViewClicked'");
    target.courseBanner = finder.castView(view, R.id.course_image, "field 'courseBanner'");
    // Each listener here suppresses rapid repeat clicks and passes the clicked view on.
    // onViewClicked therefore tells the six views apart only by their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.item_video, "field 'itemVideo'");
    target.itemVideo = finder.castView(view, R.id.item_video, "field 'itemVideo'");
    view = finder.findRequiredView(source, R.id.course_type, "field 'courseType'");
    target.courseType = finder.castView(view, R.id.course_type, "field 'courseType'");
    view = finder.findRequiredView(source, R.id.course_header, "field 'courseHeader'");
    target.courseHeader = finder.castView(view, R.id.course_header, "field 'courseHeader'");
    view = finder.findRequiredView(source, R.id.course_content, "field 'courseContent'");
    target.courseContent = finder.castView(view, R.id.course_content, "field 'courseContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // add_learn, course_detail and course_list follow the same pattern as course_image: they are
    // assigned to a field and given a click listener.
    view = finder.findRequiredView(source, R.id.add_learn, "field 'addLearn' and method 'onViewClicked'");
    target.addLearn = finder.castView(view, R.id.add_learn, "field 'addLearn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_detail, "field 'courseDetail' and method 'onViewClicked'");
    target.courseDetail = finder.castView(view, R.id.course_detail, "field 'courseDetail'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_list, "field 'courseList' and method 'onViewClicked'");
    target.courseList = finder.castView(view, R.id.course_list, "field 'courseList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.course_type_bg, "field 'courseTypebg'");
    target.courseTypebg = finder.castView(view, R.id.course_type_bg, "field 'courseTypebg'");
    view = finder.findRequiredView(source, R.id.live_time, "field 'liveTime'");
    target.liveTime = finder.castView(view, R.id.live_time, "field 'liveTime'");
    view = finder.findRequiredView(source, R.id.send_flower, "field 'sendFlower'");
    target.sendFlower = finder.castView(view, R.id.send_flower, "field 'sendFlower'");
    view = finder.findRequiredView(source, R.id.iv_flower, "field 'ivFlower'");
    target.ivFlower = finder.castView(view, R.id.iv_flower, "field 'ivFlower'");
    // The collect and share icons get click handling only. No field holds them, so unbind has
    // nothing to clear for these two.
    view = finder.findRequiredView(source, R.id.iv_collection, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the sixteen fields are cleared. The click listeners attached in bind stay on their
    // views.
    target.titleBar = null;
    target.courseBanner = null;
    target.itemVideo = null;
    target.courseType = null;
    target.courseHeader = null;
    target.courseContent = null;
    target.scrollView = null;
    target.addLearn = null;
    target.courseDetail = null;
    target.courseList = null;
    target.swipeRefresh = null;
    target.tvSize = null;
    target.courseTypebg = null;
    target.liveTime = null;
    target.sendFlower = null;
    target.ivFlower = null;
  }
}
