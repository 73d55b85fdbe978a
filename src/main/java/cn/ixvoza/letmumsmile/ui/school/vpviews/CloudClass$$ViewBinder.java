/*
 * Copies the views of a CloudClass layout into the fragment's fields, attaches its click handlers,
 * and clears those fields again on unbind. bind looks up each id with findRequiredView, then casts
 * it with castView to the field's declared type. The text passed with each lookup names the field
 * or method that needs the view, and ButterKnife puts it in the exception thrown when the id is
 * missing from the layout. For the four clickable ids, a DebouncingOnClickListener forwards to
 * target.onClick. unbind nulls every field that bind assigned, so bind must have run before any of
 * those fields are read.
 */
package cn.ixvoza.letmumsmile.ui.school.vpviews;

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
import cn.ixvoza.letmumsmile.ui.view.NestScrollViewWithScrollListener;

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound lets this binder fill a CloudClass or any subclass of it, since it only touches
 * the fields and the onClick method that CloudClass declares.
 */
public class CloudClass$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.school.vpviews.CloudClass> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; each field gets the cast copy, while the
    // raw view is kept only long enough to attach a listener.
    View view;
    view = finder.findRequiredView(source, R.id.banner_school_class, "field 'schoolClassBanner'");
    target.schoolClassBanner = finder.castView(view, R.id.banner_school_class, "field 'schoolClassBanner'");
    view = finder.findRequiredView(source, R.id.tv_expert, "field 'tvExpert'");
    target.tvExpert = finder.castView(view, R.id.tv_expert, "field 'tvExpert'");
    // This id backs both a field and a click target, so the description names both and a missing
    // view reports both uses.
    view = finder.findRequiredView(source, R.id.linear_expert, "field 'linearExpert' and method 'onClick'");
    target.linearExpert = finder.castView(view, R.id.linear_expert, "field 'linearExpert'");
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so CloudClass.onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_expert, "field 'recyclerExpert'");
    target.recyclerExpert = finder.castView(view, R.id.recycler_expert, "field 'recyclerExpert'");
    view = finder.findRequiredView(source, R.id.linear_mamiSchool, "field 'linearMamiSchool' and method 'onClick'");
    target.linearMamiSchool = finder.castView(view, R.id.linear_mamiSchool, "field 'linearMamiSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_mamiSchool, "field 'recyclerMamiSchool'");
    target.recyclerMamiSchool = finder.castView(view, R.id.recycler_mamiSchool, "field 'recyclerMamiSchool'");
    view = finder.findRequiredView(source, R.id.cloud_spring, "field 'cloudSpring'");
    target.cloudSpring = finder.castView(view, R.id.cloud_spring, "field 'cloudSpring'");
    view = finder.findRequiredView(source, R.id.linear_today_speaking, "field 'linearTodaySpeaking'");
    target.linearTodaySpeaking = finder.castView(view, R.id.linear_today_speaking, "field 'linearTodaySpeaking'");
    view = finder.findRequiredView(source, R.id.today_speaking_recycler, "field 'todaySpeakingRecycler'");
    target.todaySpeakingRecycler = finder.castView(view, R.id.today_speaking_recycler, "field 'todaySpeakingRecycler'");
    view = finder.findRequiredView(source, R.id.iv_login_bg, "field 'ivLoginBg'");
    target.ivLoginBg = finder.castView(view, R.id.iv_login_bg, "field 'ivLoginBg'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.user_status, "field 'userStatus'");
    target.userStatus = finder.castView(view, R.id.user_status, "field 'userStatus'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.tv_yunqi, "field 'tvYunqi'");
    target.tvYunqi = finder.castView(view, R.id.tv_yunqi, "field 'tvYunqi'");
    view = finder.findRequiredView(source, R.id.tv_yunqi_content, "field 'tvYunqiContent'");
    target.tvYunqiContent = finder.castView(view, R.id.tv_yunqi_content, "field 'tvYunqiContent'");
    view = finder.findRequiredView(source, R.id.iv_logined_bg, "field 'ivLoginedBg'");
    target.ivLoginedBg = finder.castView(view, R.id.iv_logined_bg, "field 'ivLoginedBg'");
    view = finder.findRequiredView(source, R.id.tv_today_speaking, "field 'tvTodaySpeaking'");
    target.tvTodaySpeaking = finder.castView(view, R.id.tv_today_speaking, "field 'tvTodaySpeaking'");
    view = finder.findRequiredView(source, R.id.user_status_content, "field 'userStatusContent'");
    target.userStatusContent = finder.castView(view, R.id.user_status_content, "field 'userStatusContent'");
    view = finder.findRequiredView(source, R.id.user_header, "field 'userHeader'");
    target.userHeader = finder.castView(view, R.id.user_header, "field 'userHeader'");
    view = finder.findRequiredView(source, R.id.rl_unlogin_info, "field 'rlUnloginInfo'");
    target.rlUnloginInfo = finder.castView(view, R.id.rl_unlogin_info, "field 'rlUnloginInfo'");
    view = finder.findRequiredView(source, R.id.rl_login_info, "field 'rlLoginInfo'");
    target.rlLoginInfo = finder.castView(view, R.id.rl_login_info, "field 'rlLoginInfo'");
    view = finder.findRequiredView(source, R.id.nestscrollview, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestscrollview, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.topview, "field 'topView'");
    target.topView = finder.castView(view, R.id.topview, "field 'topView'");
    // This id is only a click target with no field behind it, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.rl_handbook_go, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the 24 fields set in bind, which drops the fragment's references to the layout's views;
   * the click listeners stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.schoolClassBanner = null;
    target.tvExpert = null;
    target.linearExpert = null;
    target.recyclerExpert = null;
    target.linearMamiSchool = null;
    target.recyclerMamiSchool = null;
    target.cloudSpring = null;
    target.linearTodaySpeaking = null;
    target.todaySpeakingRecycler = null;
    target.ivLoginBg = null;
    target.tvLogin = null;
    target.userStatus = null;
    target.tvTitleName = null;
    target.rlTitle = null;
    target.tvYunqi = null;
    target.tvYunqiContent = null;
    target.ivLoginedBg = null;
    target.tvTodaySpeaking = null;
    target.userStatusContent = null;
    target.userHeader = null;
    target.rlUnloginInfo = null;
    target.rlLoginInfo = null;
    target.nestedScrollView = null;
    target.topView = null;
  }
}
