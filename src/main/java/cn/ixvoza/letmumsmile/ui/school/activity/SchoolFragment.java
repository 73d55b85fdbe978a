/*
 * Shows two pages in a NoPreloadViewPager that is kept in step with a two-segment tab bar. Page 0
 * is the cloud classroom and page 1 is the school page; page 1 needs a non-empty login token,
 * otherwise the login screen opens. Page changes go both ways: a swipe updates the tab, and a tab
 * tap moves the pager. The "more" button is visible only on page 1. It toggles a lazily built
 * popup whose visibility is tracked in isshowing. Bus events "selectSchool" and "updatefailed" can
 * move the pager from outside.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.school.adapter.MyPagerAdapter;
import cn.ixvoza.letmumsmile.ui.school.contract.SchoolContract;
import cn.ixvoza.letmumsmile.ui.school.model.SchoolModel;
import cn.ixvoza.letmumsmile.ui.school.presenter.SchoolPresenter;
import cn.ixvoza.letmumsmile.ui.school.vpviews.CloudClass;
import cn.ixvoza.letmumsmile.ui.school.vpviews.MySchool;
import cn.ixvoza.letmumsmile.ui.school.vpviews.NoPreloadViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * describe :学校fragment
 */

public class SchoolFragment extends BaseFragment<SchoolPresenter, SchoolModel> implements SchoolContract.View {


    /**
     * The generated SchoolFragment$$ViewBinder fills these four package-visible fields, so their
     * names and types must match what it assigns.
     */
    @Bind(R.id.viewPager)
    NoPreloadViewPager viewPager;
    @Bind(R.id.tab_title)
    SegmentTabLayout tabTitle;
    @Bind(R.id.class_more)
    LinearLayout classMore;
    @Bind(R.id.class_more_round)
    TextView classMoreRound;

    /**
     * Created on the first "more" click by showPopuwindow and reused afterwards; null means it has
     * never been shown.
     */
    private PopupWindow popupWindow;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_school;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {

    }


    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void initView() {
        // The listeners and tab data are set up before the adapter is attached.
        relevanceTabAndViewpager();
        ArrayList<Fragment> fragments = new ArrayList<>();
        CloudClass cloudClass = new CloudClass();
        MySchool mySchool = new MySchool();
        fragments.add(cloudClass);
        fragments.add(mySchool);
        // The order of the list defines the page index: cloudClass is 0 and mySchool is 1,
        // matching the tab labels and the switch cases below. The child fragment manager nests
        // these pages under this fragment.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getChildFragmentManager(),fragments);
        viewPager.setAdapter(myPagerAdapter);

        //设置选择学校
        mRxManager.on("selectSchool", new Action1<Object>() {
            @Override
            public void call(Object o) {
                // Any "selectSchool" event jumps straight to the school page; its payload is
                // ignored.
                viewPager.setCurrentItem(1);
            }
        });


        //更新匹配学校失败
        mRxManager.on("updatefailed", new Action1<Object>() {
            @Override
            public void call(Object o) {
                String schoolid = WeiMaAppCatche.getInstance().getSchoolid();
                // The pager goes back to page 0 only when no school id is cached, so a user who
                // already has a school stays on page 1 after a failed update.
                if (TextUtils.isEmpty(schoolid)){
                    viewPager.setCurrentItem(0);
                }
            }
        });

    }


    @Override
    public void switchTabal(int posotion) {
    }

    @Override
    public void relevanceTabAndViewpager() {
        viewPager.setOnPageChangeListener(new NoPreloadViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        classMore.setVisibility(View.GONE);
                        break;
                    case 1:
                        // An empty token means the user is not logged in. The pager returns to
                        // page 0, login opens, and Constants.isNeedToSelectState is set. The
                        // return skips setCurrentTab, so the tab bar is not moved to 1.
                        if ("".equals(WeiMaAppCatche.getInstance().getToken())){
                            viewPager.setCurrentItem(0);
                            startActivity(LoginActivity.class);
                            Constants.isNeedToSelectState = true;
                            return;
                        }else {
                            classMore.setVisibility(View.VISIBLE);
                        }
                        break;
                }
                // Keeps the tab bar in step when the page changes by swiping rather than by a tab
                // tap.
                tabTitle.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Label order must match the page order in initView: index 0 is the cloud classroom and
        // index 1 is the school page.
        tabTitle.setTabData(new String[]{"云课堂", "孕育教室"});
        tabTitle.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(getActivity(),"School_ClassOnLine_Click");
                        classMore.setVisibility(View.GONE);
                        viewPager.setCurrentItem(position);
                        break;
                    case 1:
                        // Without a token the pager is not moved. Login opens, and the tab bar is
                        // reset to 0 so it still matches the visible page.
                        if ("".equals(WeiMaAppCatche.getInstance().getToken())){
                            startActivity(LoginActivity.class);
                            Constants.isNeedToSelectState = true;
                            tabTitle.setCurrentTab(0);
                        }else {
                            MobclickAgent.onEvent(getActivity(),"School_ClassOffLine_Click");
                            classMore.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(position);
                        }
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    //更多点击事件
    @OnClick(R.id.class_more)
    public void onClick() {
        // Every tap is logged. The first tap builds and shows the popup; later taps show or
        // dismiss the same window depending on isshowing.
        MobclickAgent.onEvent(getActivity(),"School_ClassOffLine_More_Click");
        if (popupWindow != null) {
            if (isshowing) {
                isshowing = false;
                popupWindow.dismiss();
            } else {
                isshowing = true;
                popupWindow.showAsDropDown(classMore, 0, 0);
            }
        } else {
            showPopuwindow();
            isshowing = true;
        }
    }

    /**
     * Mirrors whether the popup is on screen. It is package-visible and starts false; the dismiss
     * listener resets it whenever the window closes.
     */
    boolean isshowing;

    private void showPopuwindow() {
        popupWindow = new PopupWindow(getActivity());
        // A fixed 120dp by 120dp window, converted to pixels for the current screen density.
        popupWindow.setWidth(DisplayUtil.dip2px(120));
        popupWindow.setHeight(DisplayUtil.dip2px(120));
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_more, null);
        popupWindow.setContentView(view);
        popupWindow.setOutsideTouchable(true);
        // Focusable, the popup takes every outside touch, also one on the more button, and
        // closes; the flag follows every way it closes.
        popupWindow.setFocusable(true);
        // Covers dismissals that do not go through onClick, such as outside touches or back, so
        // the next tap on "more" shows the popup again instead of calling dismiss.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isshowing = false;
            }
        });
        // The window is shown before the touch interceptor and item listeners are attached; they
        // act on the same view objects, so they still take effect.
        popupWindow.showAsDropDown(classMore, 0, 0);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // An outside touch closes the popup and is consumed; all other events pass through
                // unchanged.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        View myYuyue = view.findViewById(R.id.my_yuyue);
        View myCourse = view.findViewById(R.id.my_course);
        // Each entry logs its own event, opens its activity and closes the popup.
        myYuyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(),"School_ClassOffLine_More_MyBook_Click");
                startActivity(MySubscribeActivity.class);
                popupWindow.dismiss();
                isshowing = false;
            }
        });
        myCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(),"School_ClassOffLine_More_History_Click");
                startActivity(MyCourseActivity.class);
                popupWindow.dismiss();
                isshowing = false;
            }
        });
    }
}
