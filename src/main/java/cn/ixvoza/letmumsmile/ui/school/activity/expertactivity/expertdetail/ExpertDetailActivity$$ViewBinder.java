/*
 * Copies the views of the expert detail layout into the activity's fields and routes its clickable
 * views to the activity. bind looks up each id through the Finder, casts it to the field's type,
 * and for four ids also installs a debouncing listener that forwards the click to onViewClicked.
 * unbind sets every view field back to null. bind has to run before the activity touches any of
 * these fields, and after unbind they are all null again.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.netease.nim.uikit.view.PeriscopeLayout;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.youth.banner.Banner;

/**
 * T is bounded by ExpertDetailActivity so bind and unbind can write the activity's package-private
 * view fields and call onViewClicked directly, without reflection.
 */
public class ExpertDetailActivity$$ViewBinder<T extends ExpertDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each found view is only needed until it is
    // stored or has its listener attached.
    View view;
    // findRequiredView fails when the id is absent from the source hierarchy. The quoted text
    // names the field, so the error says which binding broke. castView likewise reports a view
    // whose class does not match the field type.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.item_video, "field 'itemVideo'");
    target.itemVideo = finder.castView(view, R.id.item_video, "field 'itemVideo'");
    view = finder.findRequiredView(source, R.id.course_header, "field 'courseHeader'");
    target.courseHeader = finder.castView(view, R.id.course_header, "field 'courseHeader'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'courseName'");
    target.courseName = finder.castView(view, R.id.course_name, "field 'courseName'");
    view = finder.findRequiredView(source, R.id.nowprice, "field 'nowprice'");
    target.nowprice = finder.castView(view, R.id.nowprice, "field 'nowprice'");
    view = finder.findRequiredView(source, R.id.oldprice, "field 'oldprice'");
    target.oldprice = finder.castView(view, R.id.oldprice, "field 'oldprice'");
    view = finder.findRequiredView(source, R.id.course_summary, "field 'courseSummary'");
    target.courseSummary = finder.castView(view, R.id.course_summary, "field 'courseSummary'");
    view = finder.findRequiredView(source, R.id.course_info, "field 'courseInfo'");
    target.courseInfo = finder.castView(view, R.id.course_info, "field 'courseInfo'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // add_learn is both stored in a field and made clickable, so its description mentions the
    // field and the method. The activity reads this view's text and visibility to decide what a
    // click does.
    view = finder.findRequiredView(source, R.id.add_learn, "field 'addLearn' and method 'onViewClicked'");
    target.addLearn = finder.castView(view, R.id.add_learn, "field 'addLearn'");
    // The debouncing listener drops rapid repeated taps before they reach onViewClicked. This
    // keeps a double tap from firing two join, pay or live-state requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, and onViewClicked switches on its id to pick the
        // branch.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_coupon, "field 'courseCoupon'");
    target.courseCoupon = finder.castView(view, R.id.course_coupon, "field 'courseCoupon'");
    view = finder.findRequiredView(source, R.id.course_type, "field 'courseType' and method 'onViewClicked'");
    target.courseType = finder.castView(view, R.id.course_type, "field 'courseType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.live_time, "field 'liveTime'");
    target.liveTime = finder.castView(view, R.id.live_time, "field 'liveTime'");
    view = finder.findRequiredView(source, R.id.course_type_bg, "field 'courseTypebg'");
    target.courseTypebg = finder.castView(view, R.id.course_type_bg, "field 'courseTypebg'");
    // The layout id expert_item fills the field expertRecycler, so a search by id will not find
    // the field name.
    view = finder.findRequiredView(source, R.id.expert_item, "field 'expertRecycler'");
    target.expertRecycler = finder.castView(view, R.id.expert_item, "field 'expertRecycler'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.course_banner, "field 'courseBanner'");
    target.courseBanner = finder.castView(view, R.id.course_banner, "field 'courseBanner'");
    view = finder.findRequiredView(source, R.id.price_left, "field 'priceLeft'");
    target.priceLeft = finder.castView(view, R.id.price_left, "field 'priceLeft'");
    view = finder.findRequiredView(source, R.id.course_server, "field 'courseServer'");
    target.courseServer = finder.castView(view, R.id.course_server, "field 'courseServer'");
    view = finder.findRequiredView(source, R.id.know, "field 'know'");
    target.know = finder.castView(view, R.id.know, "field 'know'");
    view = finder.findRequiredView(source, R.id.teach, "field 'teach'");
    target.teach = finder.castView(view, R.id.teach, "field 'teach'");
    view = finder.findRequiredView(source, R.id.info, "field 'info'");
    target.info = finder.castView(view, R.id.info, "field 'info'");
    view = finder.findRequiredView(source, R.id.tv_form, "field 'tvForm'");
    target.tvForm = finder.castView(view, R.id.tv_form, "field 'tvForm'");
    view = finder.findRequiredView(source, R.id.tv_nature, "field 'tvNature'");
    target.tvNature = finder.castView(view, R.id.tv_nature, "field 'tvNature'");
    view = finder.findRequiredView(source, R.id.tv_stage, "field 'tvStage'");
    target.tvStage = finder.castView(view, R.id.tv_stage, "field 'tvStage'");
    view = finder.findRequiredView(source, R.id.teach_title, "field 'teachTitle'");
    target.teachTitle = finder.castView(view, R.id.teach_title, "field 'teachTitle'");
    // teachLine, infoLine, formRight and natureRight are declared as plain View, so the found view
    // is assigned without a cast.
    view = finder.findRequiredView(source, R.id.teach_line, "field 'teachLine'");
    target.teachLine = view;
    view = finder.findRequiredView(source, R.id.info_title, "field 'infoTitle'");
    target.infoTitle = finder.castView(view, R.id.info_title, "field 'infoTitle'");
    view = finder.findRequiredView(source, R.id.info_line, "field 'infoLine'");
    target.infoLine = view;
    view = finder.findRequiredView(source, R.id.form_right, "field 'formRight'");
    target.formRight = view;
    view = finder.findRequiredView(source, R.id.nature_right, "field 'natureRight'");
    target.natureRight = view;
    // The layout id size fills the field tvSize.
    view = finder.findRequiredView(source, R.id.size, "field 'tvSize'");
    target.tvSize = finder.castView(view, R.id.size, "field 'tvSize'");
    view = finder.findRequiredView(source, R.id.send_flower, "field 'sendFlower'");
    target.sendFlower = finder.castView(view, R.id.send_flower, "field 'sendFlower'");
    view = finder.findRequiredView(source, R.id.iv_flower, "field 'ivFlower'");
    target.ivFlower = finder.castView(view, R.id.iv_flower, "field 'ivFlower'");
    // iv_collection and iv_share only get click listeners here and are not stored. The activity
    // keeps its own references to these icons, which it gets from the title bar.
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

  /**
   * Clears each stored view reference so the activity no longer holds the layout. The click
   * listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.itemVideo = null;
    target.courseHeader = null;
    target.courseName = null;
    target.nowprice = null;
    target.oldprice = null;
    target.courseSummary = null;
    target.courseInfo = null;
    target.scrollView = null;
    target.addLearn = null;
    target.courseCoupon = null;
    target.courseType = null;
    target.liveTime = null;
    target.courseTypebg = null;
    target.expertRecycler = null;
    target.swipeRefresh = null;
    target.courseBanner = null;
    target.priceLeft = null;
    target.courseServer = null;
    target.know = null;
    target.teach = null;
    target.info = null;
    target.tvForm = null;
    target.tvNature = null;
    target.tvStage = null;
    target.teachTitle = null;
    target.teachLine = null;
    target.infoTitle = null;
    target.infoLine = null;
    target.formRight = null;
    target.natureRight = null;
    target.tvSize = null;
    target.sendFlower = null;
    target.ivFlower = null;
  }
}
