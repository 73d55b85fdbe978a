/*
 * Binds each annotated view field of a CourseDetailActivity to its view by resource id, and
 * attaches click listeners to five of those views that all forward to the activity's single
 * onClick. bind looks up every view as required. A layout that lacks any of these ids therefore
 * fails during bind, with a message that names the field. castView converts each found view to the
 * field's declared type. unbind clears the same 23 fields, so the activity stops holding its
 * views. It is meant to run after bind, since both methods cover the same field list.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.CustomViewPager;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

/**
 * T is bounded by CourseDetailActivity, so the binder can assign that activity's package-visible
 * fields directly and call its onClick.
 */
public class CourseDetailActivity$$ViewBinder<T extends CourseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every binding repeats the same two steps and reuses the local view for the next id.
   * findRequiredView's description string (the field and any method) goes into the failure
   * message. castView then gives the field its declared type, such as TabLayout or
   * StandardGSYVideoPlayer.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.course_detail_viewpager, "field 'courseDetailViewpager'");
    target.courseDetailViewpager = finder.castView(view, R.id.course_detail_viewpager, "field 'courseDetailViewpager'");
    // relativeImage gets both a field and a click. Its description mentions the method, so a
    // failed lookup reports that the click binding was affected as well.
    view = finder.findRequiredView(source, R.id.relative_image, "field 'relativeImage' and method 'onClick'");
    target.relativeImage = finder.castView(view, R.id.relative_image, "field 'relativeImage'");
    // DebouncingOnClickListener hands the click to doClick, which passes the clicked view to
    // target.onClick. That method switches on the view id, so all five click bindings share one
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_down, "field 'linearDown'");
    target.linearDown = finder.castView(view, R.id.linear_down, "field 'linearDown'");
    view = finder.findRequiredView(source, R.id.recycler_viewpager, "field 'recyclerViewPager'");
    target.recyclerViewPager = finder.castView(view, R.id.recycler_viewpager, "field 'recyclerViewPager'");
    view = finder.findRequiredView(source, R.id.pdf, "field 'pdfRelative'");
    target.pdfRelative = finder.castView(view, R.id.pdf, "field 'pdfRelative'");
    view = finder.findRequiredView(source, R.id.course_detail_image, "field 'courseDetailImage'");
    target.courseDetailImage = finder.castView(view, R.id.course_detail_image, "field 'courseDetailImage'");
    view = finder.findRequiredView(source, R.id.course_state, "field 'courseState'");
    target.courseState = finder.castView(view, R.id.course_state, "field 'courseState'");
    // tvButton's click does not decide the action here; the activity reads the button's current
    // text to choose what happens.
    view = finder.findRequiredView(source, R.id.tv_button, "field 'tvButton' and method 'onClick'");
    target.tvButton = finder.castView(view, R.id.tv_button, "field 'tvButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiqiandao, "field 'tvYiqiandao'");
    target.tvYiqiandao = finder.castView(view, R.id.yiqiandao, "field 'tvYiqiandao'");
    // Tapping linearZan reaches the same onClick, which sends the like request for the loaded
    // course.
    view = finder.findRequiredView(source, R.id.linear_zan, "field 'linearZan' and method 'onClick'");
    target.linearZan = finder.castView(view, R.id.linear_zan, "field 'linearZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // commitSelect's click submits quiz answers through the shared handler, subject to the course
    // status checks made there.
    view = finder.findRequiredView(source, R.id.commit_select, "field 'commitSelect' and method 'onClick'");
    target.commitSelect = finder.castView(view, R.id.commit_select, "field 'commitSelect'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_ai, "field 'selectAi'");
    target.selectAi = finder.castView(view, R.id.select_ai, "field 'selectAi'");
    view = finder.findRequiredView(source, R.id.iscommit, "field 'isCommit'");
    target.isCommit = finder.castView(view, R.id.iscommit, "field 'isCommit'");
    view = finder.findRequiredView(source, R.id.viewpager_tab, "field 'viewpagerTab'");
    target.viewpagerTab = finder.castView(view, R.id.viewpager_tab, "field 'viewpagerTab'");
    // pdfButton's click runs the animation that closes the PDF view, again through the shared
    // onClick.
    view = finder.findRequiredView(source, R.id.pdf_button, "field 'pdfButton' and method 'onClick'");
    target.pdfButton = finder.castView(view, R.id.pdf_button, "field 'pdfButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pdf_num, "field 'pdfNum'");
    target.pdfNum = finder.castView(view, R.id.pdf_num, "field 'pdfNum'");
    view = finder.findRequiredView(source, R.id.pdf_count, "field 'pdfCount'");
    target.pdfCount = finder.castView(view, R.id.pdf_count, "field 'pdfCount'");
    view = finder.findRequiredView(source, R.id.pdf_linear, "field 'pdfLiear'");
    target.pdfLiear = finder.castView(view, R.id.pdf_linear, "field 'pdfLiear'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.pdf_type, "field 'pdfType'");
    target.pdfType = finder.castView(view, R.id.pdf_type, "field 'pdfType'");
    view = finder.findRequiredView(source, R.id.pdf_text, "field 'pdfText'");
    target.pdfText = finder.castView(view, R.id.pdf_text, "field 'pdfText'");
    // itemVideo is the last field bound. A missing item_video id fails only after all earlier
    // fields have already been assigned.
    view = finder.findRequiredView(source, R.id.item_video, "field 'itemVideo'");
    target.itemVideo = finder.castView(view, R.id.item_video, "field 'itemVideo'");
  }

  /**
   * Sets each of the 23 fields assigned in bind back to null. The click listeners attached in bind
   * stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.titleBar = null;
    target.courseDetailViewpager = null;
    target.relativeImage = null;
    target.linearDown = null;
    target.recyclerViewPager = null;
    target.pdfRelative = null;
    target.courseDetailImage = null;
    target.courseState = null;
    target.tvButton = null;
    target.tvYiqiandao = null;
    target.linearZan = null;
    target.commitSelect = null;
    target.selectAi = null;
    target.isCommit = null;
    target.viewpagerTab = null;
    target.pdfButton = null;
    target.pdfNum = null;
    target.pdfCount = null;
    target.pdfLiear = null;
    target.scrollView = null;
    target.pdfType = null;
    target.pdfText = null;
    target.itemVideo = null;
  }
}
