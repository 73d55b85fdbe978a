/*
 * Drives a paged screen of online classes with two course lists, and, when no hosId is set, also a
 * banner, a "today" course row, a user panel that depends on login state, and a title bar that
 * fades in with scrolling. hosId is static and is set through getInstance, which also keeps one
 * shared instance; onDestroy clears both. onResume and pull-to-refresh pick the path by hosId:
 * with one, only the course lists load; without one, getHomeData also loads the banner, the today
 * row and the user data. Each request is built with Retrofit, switched to the main thread by
 * RxSchedulers.io_main, and registered in mRxManager. A response is acted on only when its code
 * equals "0000". The handlers fill adapters made in ininRecyclerView, so initView has to have run
 * first.
 */
package cn.ixvoza.letmumsmile.ui.school.vpviews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.TodaySpeakBean;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.HandbookActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist.ExpertListActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.adapter.CloudClassExpertAdapter;
import cn.ixvoza.letmumsmile.ui.school.adapter.MamiSchoolAdapter;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.ui.view.CouponDialog;
import cn.ixvoza.letmumsmile.ui.view.NestScrollViewWithScrollListener;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.netease.nim.uikit.LiveSPUtils;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mRxManager and the startActivity(Class, Bundle) helpers used below come from BaseFragment, the
 * only superclass.
 */
public class CloudClass extends BaseFragment {

    @Bind(R.id.banner_school_class)
    Banner schoolClassBanner;

    @Bind(R.id.tv_expert)
    TextView tvExpert;
    @Bind(R.id.linear_expert)
    LinearLayout linearExpert;
    @Bind(R.id.recycler_expert)
    RecyclerView recyclerExpert;

    @Bind(R.id.linear_mamiSchool)
    LinearLayout linearMamiSchool;
    @Bind(R.id.recycler_mamiSchool)
    RecyclerView recyclerMamiSchool;

    /**
     * Pull-to-refresh container; its listener is set in initView.
     */
    @Bind(R.id.cloud_spring)
    SwipeRefreshLayout cloudSpring;
    @Bind(R.id.linear_today_speaking)
    LinearLayout linearTodaySpeaking;
    @Bind(R.id.today_speaking_recycler)
    RecyclerView todaySpeakingRecycler;


    /**
     * Static, so it is shared by every instance. getInstance sets it, onDestroy clears it, and
     * null or empty selects the home layout with banner and user panel.
     */
    private static String hosId;
    /**
     * Kept alongside list so a banner click at position i can read the name and jump target of
     * banners.get(i); list is filled in the same order.
     */
    private List<BannerBean> banners;
    private ArrayList<String> list; //提供给banner的集合
    private CloudClassExpertAdapter cloudClassExpertAdapter;//专家讲堂
    private MamiSchoolAdapter mamiSchoolAdapter;
    private TodaySpeakAdapter todaySpeakAdapter;//今日开讲

    /**
     * Created on the first coupon response and reused after that, so later calls show the dialog
     * built from the first list of coupons.
     */
    private CouponDialog couponDialog;

    @Bind(R.id.iv_login_bg)
    ImageView ivLoginBg;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.user_status)
    TextView userStatus;
    @Bind(R.id.tv_title_name)
    TextView tvTitleName;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.tv_today_speaking)
    TextView tvTodaySpeaking;


    @Bind(R.id.tv_yunqi)
    TextView tvYunqi;
    @Bind(R.id.tv_yunqi_content)
    TextView tvYunqiContent;
    @Bind(R.id.iv_logined_bg)
    ImageView ivLoginedBg;
    @Bind(R.id.user_status_content)
    TextView userStatusContent;
    @Bind(R.id.user_header)
    CircleImageView userHeader;
    @Bind(R.id.rl_unlogin_info)
    RelativeLayout rlUnloginInfo;
    @Bind(R.id.rl_login_info)
    RelativeLayout rlLoginInfo;
    @Bind(R.id.nestscrollview)
    NestScrollViewWithScrollListener nestedScrollView;
    @Bind(R.id.topview)
    RelativeLayout topView;


    /**
     * Measured height of topView in pixels; a third of it is the scroll distance over which the
     * title fades in.
     */
    private int height;
    private OverScroller mScroller;

    /**
     * The single instance handed out by getInstance, cleared in onDestroy.
     */
    private static CloudClass cloudClass;

    @Override
    protected int getLayoutResource() {
        return R.layout.viewpager_school_cloudclass;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The title starts transparent; the scroll listener below raises its alpha. In hosId mode
        // it also stays hidden.
        rlTitle.setAlpha(((float) 0));
        ininRecyclerView();
        cloudSpring.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // setRefreshing(false) runs right after the requests are queued, so the spinner
                // stops before the asynchronous results arrive.
                if (TextUtils.isEmpty(hosId)) {
                    getHomeData();
                    cloudSpring.setRefreshing(false);
                } else {
                    ininData();
                    cloudSpring.setRefreshing(false);
                }
            }
        });
        // hosId mode shows only the two course lists. The scroll listener is not installed, so the
        // title never fades in.
        if (!TextUtils.isEmpty(hosId)) {
            schoolClassBanner.setVisibility(View.GONE);
            rlTitle.setVisibility(View.GONE);
            topView.setVisibility(View.GONE);
            linearTodaySpeaking.setVisibility(View.GONE);
            todaySpeakingRecycler.setVisibility(View.GONE);
        } else {

            // Measuring with UNSPECIFIED specs lets topView report its wanted height now, before
            // layout, when getHeight would still be 0.
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            topView.measure(w, h);
            height = topView.getMeasuredHeight();
            // 标题栏随滚动渐显
            nestedScrollView.setScrollViewListener(new NestScrollViewWithScrollListener.ScrollViewListener() {
                @Override
                public void onScrollChanged(int x, int y, int oldx, int oldy) {
                    // Example with height 300: a third is 100. At y=150 the scale is (150-100)/100
                    // = 0.5. At y=250 it is 1.5, which is clamped to 1. At y≤100 the alpha is 0.
                    // height/3 is integer division, so 301 also gives 100.
                    if (y > height / 3) {
                        float scale = (y - height / 3) / (float) (height / 3);
                        if (scale <= 1.0f) {
                            rlTitle.setAlpha(scale);
                        } else {
                            rlTitle.setAlpha(1.0f);
                        }
                    } else {
                        rlTitle.setAlpha(((float) 0));
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the lists and user panel are reloaded after the user comes back
        // from login, status selection or a detail screen.
        if (!TextUtils.isEmpty(hosId)) {
            ininData();
        } else {
            getHomeData();
        }

    }

    /**
     * Loads the course lists, banner and today row first, then picks one of three header states
     * from the saved token and the SELECT_STATUS flag.
     */
    private void getHomeData() {
        ininData();
        initBanner();//轮播
        initTodaySpeaking();// 今日直播
        if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
            //未登录呀！
            rlUnloginInfo.setVisibility(View.VISIBLE);
            rlLoginInfo.setVisibility(View.GONE);
            ivLoginBg.setImageResource(R.drawable.main_login_bg);
            // onClick compares tvLogin's text with this exact string to choose between login and
            // status selection, so the two must change together.
            tvLogin.setText("登录");

        } else {
            //代金券弹框
            getCoupon();
            // The flag defaults to true, so a user with no stored value is treated as not having
            // chosen a status yet and sees the prompt to complete their info.
            if (LiveSPUtils.getBoolean(MvpApp.getMainContext(), "SELECT_STATUS", true)) {
                //登录了显示的视图,但没选择状态
                rlUnloginInfo.setVisibility(View.VISIBLE);
                rlLoginInfo.setVisibility(View.GONE);

                ivLoginBg.setImageResource(R.drawable.main_perfect_bg);
                tvLogin.setText("完善信息");
            } else {
                //登录并且选择了状态
                rlUnloginInfo.setVisibility(View.GONE);
                rlLoginInfo.setVisibility(View.VISIBLE);
                //请求孕期指南
                getGide();

                // Only the logged-in panel with a chosen status needs the guide text and the
                // avatar and phase details, so these two requests run only on this branch.
                getUserStatusInfo();

            }
        }

    }


    /**
     * Fetches a single course for the today row. An empty course name hides the row. Otherwise the
     * one bean is wrapped in a one-element list, because the adapter takes a list. A code other
     * than "0000" leaves the row as it was.
     */
    private void initTodaySpeaking() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getTodaySpeaking()
                .compose(RxSchedulers.<HttpResult<TodaySpeakBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<TodaySpeakBean>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<TodaySpeakBean> todaySpeakBean) {
                        if ("0000".equals(todaySpeakBean.getCode())) {
                            if (TextUtils.isEmpty(todaySpeakBean.getData().getCourseName())) {
                                linearTodaySpeaking.setVisibility(View.GONE);
                                todaySpeakingRecycler.setVisibility(View.GONE);
                            } else {
                                linearTodaySpeaking.setVisibility(View.VISIBLE);
                                todaySpeakingRecycler.setVisibility(View.VISIBLE);
                                ArrayList<TodaySpeakBean> todaySpeakBeans = new ArrayList<>();
                                todaySpeakBeans.add(todaySpeakBean.getData());
                                todaySpeakAdapter.setNewData(todaySpeakBeans);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    /**
     * Creates the three adapters with no data and attaches them. The request handlers later call
     * setNewData on them, so this has to run before any response arrives.
     */
    private void ininRecyclerView() {
        //专家讲堂相关适配器
        recyclerExpert.setLayoutManager(new LinearLayoutManager(getActivity()));
        cloudClassExpertAdapter = new CloudClassExpertAdapter(R.layout.item_cloudclass_expert, null);
        recyclerExpert.setAdapter(cloudClassExpertAdapter);
        // When the adapter has no items, the recycler shows the empty-text layout.
        cloudClassExpertAdapter.setEmptyView(R.layout.view_empty_text, recyclerExpert);
        cloudClassExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", cloudClassExpertAdapter.getItem(position).getCourseId());
                startActivity(ExpertDetailActivity.class, bundle);
            }
        });
        //妈咪课堂相关适配器
        recyclerMamiSchool.setLayoutManager(new LinearLayoutManager(getActivity()));
        mamiSchoolAdapter = new MamiSchoolAdapter(R.layout.item_mamicourse, null);
        recyclerMamiSchool.setAdapter(mamiSchoolAdapter);
        mamiSchoolAdapter.setEmptyView(R.layout.view_empty_text, recyclerMamiSchool);
        mamiSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("courseId", mamiSchoolAdapter.getItem(position).getCourseId());
                startActivity(MaMiSchoolDetailActivity.class, bundle);
            }
        });
        //今日开讲相关适配器
        todaySpeakingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        todaySpeakAdapter = new TodaySpeakAdapter(R.layout.item_cloudclass_expert, null);
        todaySpeakingRecycler.setAdapter(todaySpeakAdapter);
        todaySpeakAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Course type 1 opens the expert detail screen. Any other type opens the mami
                // school screen, which gets the same courseId under both "courseId" and
                // "courseDesId".
                if (todaySpeakAdapter.getData().get(position).getCourseType() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", todaySpeakAdapter.getData().get(position).getCourseId());
                    startActivity(ExpertDetailActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("courseId", todaySpeakAdapter.getData().get(position).getCourseId());
                    bundle.putString("courseDesId", todaySpeakAdapter.getData().get(position).getCourseId());
                    startActivity(MaMiSchoolDetailActivity.class, bundle);
                }

            }
        });

        // Keeps the lists from taking focus, which inside a scrolling parent can make it jump to a
        // list when data is loaded.
        recyclerExpert.setFocusable(false);
        recyclerMamiSchool.setFocusable(false);
        todaySpeakingRecycler.setFocusable(false);
    }


    /**
     * Requests both course lists with the token and hosId; hosId is null or empty in home mode.
     * For each list, an empty result hides the header and its recycler, and a non-empty one shows
     * both and replaces the adapter data.
     */
    private void ininData() {
        //获取课堂列表
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getCloudClassItem(WeiMaAppCatche.getInstance().getToken(), hosId)
                .compose(RxSchedulers.<HttpResult<CloudClassMainBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<CloudClassMainBean>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<CloudClassMainBean> cloudClassMainBeanHttpResult) {
                        if ("0000".equals(cloudClassMainBeanHttpResult.getCode())) {

                            final List<CloudClassMainBean.CloudClassExpertItem> expertCourse = cloudClassMainBeanHttpResult.getData().getExpertList();
                            final List<CloudClassMainBean.CloudClassMomItem> momCourse = cloudClassMainBeanHttpResult.getData().getMomList();
                            //如果列表为空不显示
                            if (expertCourse.size() == 0) {
                                linearExpert.setVisibility(View.GONE);
                                recyclerExpert.setVisibility(View.GONE);
                            } else {
                                linearExpert.setVisibility(View.VISIBLE);
                                recyclerExpert.setVisibility(View.VISIBLE);
                                cloudClassExpertAdapter.setNewData(expertCourse);
                            }
                            if (momCourse.size() == 0) {
                                linearMamiSchool.setVisibility(View.GONE);
                                recyclerMamiSchool.setVisibility(View.GONE);
                            } else {
                                linearMamiSchool.setVisibility(View.VISIBLE);
                                recyclerMamiSchool.setVisibility(View.VISIBLE);
                                mamiSchoolAdapter.setNewData(momCourse);
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);

                    }
                }));
    }


    /**
     * 初始化轮播图
     */
    private void initBanner() { //banner显示
        // The loader is set before any images so the banner can draw them. Glide shows the
        // placeholder drawable until each image loads.
        schoolClassBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.banner_load_error);
                Glide.with(context).load(path).apply(myOptions).into(imageView);
            }
        });
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getBanner(WeiMaAppCatche.getInstance().getToken(), "cloud", 2)
                .compose(RxSchedulers.<HttpResult<List<BannerBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<BannerBean>>>(getActivity()) {
                    @Override
                    protected void _onNext(HttpResult<List<BannerBean>> listHttpResult) {
                        if ("0000".equals(listHttpResult.getCode())) {
                            // list is rebuilt on every response. setImages is called on each loop
                            // pass, and the last call leaves it holding every picture URL in the
                            // order of banners.
                            list = new ArrayList<>();
                            banners = listHttpResult.getData();
                            if (banners != null && !banners.isEmpty()) {
                                for (BannerBean bannerBean : banners) {
                                    list.add(bannerBean.getPicUrl());
                                    schoolClassBanner.setImages(list);
                                }
                            } else {
                                //默认图片
                                ArrayList<Integer> integers = new ArrayList<>();
                                integers.add(R.drawable.banner_load_error);
                                schoolClassBanner.setImages(integers);
                            }
                            schoolClassBanner.setIndicatorGravity(BannerConfig.CENTER);
                            schoolClassBanner.isAutoPlay(true);
                            // Indicator position and autoplay are set before start so the banner
                            // begins with them applied.
                            schoolClassBanner.start();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));

        schoolClassBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only runs when real banners were loaded. Position indexes banners because list
                // was filled in the same order. A jump type of "APP" is handed to Utils.spliteStr
                // with the jump URL; any other type opens the URL in WebViewActivity.
                if (list.size() > 0) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("name", banners.get(position).getName());
                    MobclickAgent.onEvent(getActivity(), "School_ClassOnLine_Banner_Click", map);
                    if ("APP".equals(banners.get(position).getJumpType())) {
                        Utils.spliteStr(getActivity(), banners.get(position).getJumpUrl());
                    } else {//h5的话直接跳转到webview
                        Bundle bundle = new Bundle();
                        bundle.putString("url", banners.get(position).getJumpUrl());
                        startActivity(WebViewActivity.class, bundle);
                    }
                }
            }
        });

        schoolClassBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    //点击事件处理
    @OnClick({R.id.tv_login, R.id.rl_handbook_go, R.id.linear_expert, R.id.linear_mamiSchool})
    public void onClick(View view) {
        // One intent is built up front; only the two "more" cases use it, with type 1 for experts
        // and 2 for the mami school list.
        Intent intent = new Intent(getActivity(), ExpertListActivity.class);
        switch (view.getId()) {
            case R.id.tv_login:
                // The login text is set only in getHomeData's logged-out branch; any other text,
                // such as the complete-info prompt, leads to status selection.
                if (tvLogin.getText().toString().equals("登录")) {
                    startActivity(LoginActivity.class);
                } else {
                    startActivity(SelectStautsActivity.class);
                }
                break;
            case R.id.rl_handbook_go:
                startActivity(HandbookActivity.class);
                break;
            case R.id.linear_expert:
                MobclickAgent.onEvent(getActivity(), "School_ClassOnLine_Doctor_More_Click");
                intent.putExtra("type", 1);
                // hosId is passed only when set, so the list screen gets no hosId extra in home
                // mode.
                if (!TextUtils.isEmpty(hosId)) {
                    intent.putExtra("hosId", hosId);
                }
                startActivity(intent);
                break;
            case R.id.linear_mamiSchool:
                MobclickAgent.onEvent(getActivity(), "School_ClassOnLine_MommySchool_More_Click");
                intent.putExtra("type", 2);
                if (!TextUtils.isEmpty(hosId)) {
                    intent.putExtra("hosId", hosId);
                }
                startActivity(intent);
                break;
        }
    }


    /**
     * Sets the static hosId on every call, even when an existing instance is returned. Example:
     * getInstance("") followed by getInstance("h1") returns the same fragment, which now runs in
     * hosId mode on its next resume.
     */
    public static CloudClass getInstance(String hosId) {
        CloudClass.hosId = hosId;
        if (cloudClass == null) {
            cloudClass = new CloudClass();
        }
        return cloudClass;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing both means the next getInstance builds a new fragment and must supply hosId
        // again.
        hosId = null;
        cloudClass = null;
    }


    /**
     * Fills the logged-in panel. Phase 2 shows whatDay plus a countdown whose day count is
     * colored. Any other phase shows phaseCh and blank content. Example: untilBirth 45 gives the
     * 7-character prefix plus "45天", so the red span covers indexes 7 to 10. The title bar then
     * copies whatever userStatus shows.
     */
    public void getUserStatusInfo() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getUserStatusAndInfo(WeiMaAppCatche.getInstance().getToken(), "")
                .compose(RxSchedulers.<HttpResult<UserStatusAndInfo>>io_main())
                .subscribe(new RxSubscriber<HttpResult<UserStatusAndInfo>>(getActivity(), true) {
                    @Override
                    protected void _onNext(HttpResult<UserStatusAndInfo> userStatusAndInfoHttpResult) {
                        if (userStatusAndInfoHttpResult.getCode().equals("0000")) {
                            //当前是已登录的状态
                            Glide.with(getActivity()).load(userStatusAndInfoHttpResult.getData().getAvatar()).into(userHeader);//头像
                            tvYunqi.setText("今日" + userStatusAndInfoHttpResult.getData().getPhaseCh() + "指南");
                            if (userStatusAndInfoHttpResult.getData().getPhase() != 2) {
                                userStatus.setText(userStatusAndInfoHttpResult.getData().getPhaseCh());//当前状态
                                userStatusContent.setText("");// 当前内容
                            } else {
                                userStatus.setText(userStatusAndInfoHttpResult.getData().getWhatDay());//当前状态
                                String yuQiDays = "距离预产期还有";
                                String days = userStatusAndInfoHttpResult.getData().getUntilBirth() + "天";
                                SpannableString spannableString = new SpannableString(yuQiDays + days);
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff7070)), yuQiDays.length(), (yuQiDays + days).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                userStatusContent.setText(spannableString);// 当前内容
                            }
                            tvTitleName.setText(userStatus.getText().toString());

                        }

                    }

                    @Override
                    protected void _onError(String message) {
                    }
                }));
    }

    /*
    *
    * 调用此接口，获取孕期指南
    *
    * */

    private void getGide() {
        // Guide data arrives untyped, so Gson turns it back into JSON and the HTML in its
        // "documents" field is rendered into tvYunqiContent. The contains check matches that text
        // anywhere in the JSON. If the key is absent or the JSON is not an object, JSONException
        // is logged and the text stays unchanged.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getGuide(WeiMaAppCatche.getInstance().getToken(), WeiMaAppCatche.getInstance().getVersionId())
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if ("0000".equals(httpResult.getCode())) {
                            try {
                                Gson gson = new Gson();
                                String json = gson.toJson(httpResult.getData());
                                if (json.contains("documents")) {
                                    JSONObject cardNumbers = new JSONObject(json);
                                    String documents = cardNumbers.getString("documents");
                                    Spanned spanned = Html.fromHtml(documents);
                                    tvYunqiContent.setText(spanned);
                                } else {
                                    tvYunqiContent.setText("暂无");
                                }
                            } catch (JSONException e) {
                                Logger.e(e.getMessage());
                            }
                        } else {
                            // A non-"0000" code gets the same placeholder text as data without
                            // documents.
                            tvYunqiContent.setText("暂无");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    /*
     *
     * 获取代金券
     *
     * */
    public void getCoupon() {
        // Asks for coupons with the token and "APP", and opens the dialog only when at least one
        // coupon comes back. getHomeData calls this on each logged-in load.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(CouponApiService.class)
                .homeCoupon(WeiMaAppCatche.getInstance().getToken(),"APP")
                .compose(RxSchedulers.<HttpResult<List<HomeCouponBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<HomeCouponBean>>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<List<HomeCouponBean>> listHttpResult) {
                        if ("0000".equals(listHttpResult.getCode()) && listHttpResult.getData().size() > 0) {
                            showCouponDialog(listHttpResult.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    private void showCouponDialog(List<HomeCouponBean> data) {
        // The list is read only when the dialog is first built; later calls show the existing
        // dialog again.
        if (couponDialog == null) {
            couponDialog = new CouponDialog(getActivity(), data);
        }
        couponDialog.show();
    }

}
