/*
 * Shows one course schedule, identified by the scheduleId intent extra, on a two-page pager that
 * holds a detail page and a quiz page. initNetWorkCourseDetail loads the schedule, lecturers,
 * enrolled users and course wares, and initView2Data loads the quiz. changeButtonText then
 * rebuilds the bottom action area from the course status, the start time and the quiz answers. The
 * current text of tvButton decides what a tap does: subscribe, set reminders, or scan a QR code
 * that leads through a location permission and a location fix to a sign-in request. Messages on
 * mRxManager reload the detail or the quiz after a subscription, like, sign-in or answer
 * submission. The first ware is shown either as a PDF, paged through a vertical pager of image
 * fragments, or as an inline GSY video whose playback follows the activity lifecycle.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.base.WeiMaBaseActivity;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseSelect;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostCommitBody;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostCommitResultBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.QueAnsesBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SetingRemindResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.SubsribeResultBean;
import cn.ixvoza.letmumsmile.ui.school.adapter.ControusTeachItemAdapter;
import cn.ixvoza.letmumsmile.ui.school.adapter.LayoutAdapter;
import cn.ixvoza.letmumsmile.ui.school.adapter.MultipleItemQuickAdapter;
import cn.ixvoza.letmumsmile.ui.school.adapter.MyLocationListener;
import cn.ixvoza.letmumsmile.ui.school.adapter.UserRecyclerAdapter;
import cn.ixvoza.letmumsmile.ui.view.CheckOutDialog;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.CustomViewPager;
import cn.ixvoza.letmumsmile.ui.view.QianDaoFail;
import cn.ixvoza.letmumsmile.ui.view.QianDaoSuccessDialog;
import cn.ixvoza.letmumsmile.ui.view.SelectSuccessDialog;
import cn.ixvoza.letmumsmile.ui.view.SetingRemindDialog;
import cn.ixvoza.letmumsmile.ui.view.SubscribeSuccess;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.DisplayUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.ListVideoUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Members this class uses but does not declare, such as mRxManager, mContext, startActivity(Class,
 * Bundle), nativeCheckPermission, getLoc and positionResult, are inherited from its base activity
 * classes.
 */
public class CourseDetailActivity extends WeiMaBaseActivity {

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.course_detail_viewpager)
    CustomViewPager courseDetailViewpager;
    @Bind(R.id.relative_image)
    RelativeLayout relativeImage;
    @Bind(R.id.linear_down)
    LinearLayout linearDown;
    @Bind(R.id.recycler_viewpager)
    VerticalViewPager recyclerViewPager;
    @Bind(R.id.pdf)
    RelativeLayout pdfRelative;
    @Bind(R.id.course_detail_image)
    ImageView courseDetailImage;
    @Bind(R.id.course_state)
    TextView courseState;
    @Bind(R.id.tv_button)
    TextView tvButton;
    @Bind(R.id.yiqiandao)
    TextView tvYiqiandao;
    @Bind(R.id.linear_zan)
    LinearLayout linearZan;
    @Bind(R.id.commit_select)
    TextView commitSelect;
    @Bind(R.id.select_ai)
    LinearLayout selectAi;
    @Bind(R.id.iscommit)
    TextView isCommit;
    @Bind(R.id.viewpager_tab)
    TabLayout viewpagerTab;
    @Bind(R.id.pdf_button)
    LinearLayout pdfButton;
    @Bind(R.id.pdf_num)
    TextView pdfNum;
    @Bind(R.id.pdf_count)
    TextView pdfCount;
    @Bind(R.id.pdf_linear)
    LinearLayout pdfLiear;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.pdf_type)
    ImageView pdfType;
    @Bind(R.id.pdf_text)
    TextView pdfText;
    @Bind(R.id.item_video)
    StandardGSYVideoPlayer itemVideo;
    private boolean isSuccess = false;
    /**
     * Becomes true once an answer submission returns code 0, and false again on a submission
     * error. onDestroy calls multipleItemQuickAdapter.putsp only while this is false.
     */
    private boolean isCommitSuccess = false;
    /**
     * Lowest scale an adjacent PDF page shrinks to. MIN_ALPHA has the same value, so the alpha
     * formula reduces to alpha = scale. For example, scale 0.9 gives 0.75 + 0.15/0.25*0.25 = 0.9.
     */
    private static final float MIN_SCALE = 0.75f;
    private static final float MIN_ALPHA = 0.75f;
    /**
     * Read once from the intent in initView and sent with every course request. It is null if the
     * extra is absent.
     */
    private String scheduleId;
    /**
     * Starts true and becomes false when a detail load finds no wares; nothing sets it back to
     * true. A tap on the cover opens the PDF view only while this is true and type is "PDF".
     */
    private boolean isClick = true;
    private RecyclerView userRecycler;
    private RelativeLayout userRelative;
    private TextView tv_course_title;
    private TextView tv_course_time;
    private TextView tv_course_address;
    private TextView tv_course_info;
    private ImageView image_course_info;
    private TextView tv_course_renshu;
    private UserRecyclerAdapter userRecyclerAdapter;
    /**
     * tabs and views are parallel lists. Position 0 is the detail page (view1) and position 1 is
     * the quiz page (view2), and the pager adapter takes each page's title from tabs.
     */
    private List<String> tabs;
    private List<View> views;
    private View view1;
    private View view2;
    private ImageView imgGo;
    /**
     * Links the QR scanner started in doScanTask to its result in onActivityResult.
     */
    private static final int REQUEST_CODE = 60;
    private ControusTeachItemAdapter controusTeachItemAdapter;
    private LayoutAdapter layoutAdapter;
    private ListVideoUtil listVideoUtil;
    /**
     * Currently selected pager page (0 detail, 1 quiz), updated in onPageSelected. initView2Data
     * and the close-PDF animation read it to redraw the matching actions. The local variable of
     * the same name in initNetWorkCourseDetail is a different value.
     */
    private int index;
    /**
     * Latest quiz from initView2Data. It stays null until a quiz response carries data, and while
     * it is null changeButtonText(1) leaves the controls unchanged.
     */
    private CourseSelect commitAi;
    private PdfRecyclerAdapter pdfRecyclerAdapter;
    /**
     * This screen's wares; its PlaceholderFragments read the page image URLs through their
     * activity. Every detail reload replaces it.
     */
    private List<CourseDetailBean.WareListBean> wareList;
    /**
     * Type of the first ware. "PDF" selects the image pager and any other value selects the video
     * player. It stays null when the course has no wares.
     */
    private String type;
    private int width;
    private MultipleItemQuickAdapter multipleItemQuickAdapter;
    private MyLocationListener myListener;
    /**
     * Taken from the scanned QR text in qiandaNetWork and kept until positionResult supplies
     * coordinates for the sign-in request.
     */
    private String schoolId;
    /**
     * Created on the first failed sign-in and reused for later failures, so only one instance and
     * one restart listener exist.
     */
    private QianDaoFail qianDaoFail;
    /**
     * userEnterForRsp and courseScheduleVo come from the last detail response. changeButtonText,
     * the enrolled-users tap and the like tap all read them, so they must be loaded before those
     * run.
     */
    private CourseDetailBean.UserEnterForRspBean userEnterForRsp;
    private CourseDetailBean.CourseScheduleVoBean courseScheduleVo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coursedetail;
    }

    @Override
    public void initPresenter() {

    }


    /**
     * The order of steps matters. The two pages are inflated and attached to the pager first.
     * initView1 and initView2 then look up views and create adapters inside those pages. Only
     * after that do the network loads start, because their callbacks write into those views and
     * adapters.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("课程详情");
        scheduleId = getIntent().getStringExtra("scheduleId");
        Logger.e("courseId" + scheduleId);
        views = new ArrayList<>();
        tabs = new ArrayList<>();
        LayoutInflater infater = getLayoutInflater();
        view1 = infater.inflate(R.layout.layout1, null);
        view2 = infater.inflate(R.layout.layout2, null);
        views.add(view1);
        views.add(view2);
        tabs.add("详情");
        tabs.add("随堂测试");
        courseDetailViewpager.setAdapter(getPagerAdapter(views));
        // Registers each page view with its position in CustomViewPager. The page listener below
        // calls resetHeight with the selected position.
        courseDetailViewpager.setObjectForPosition(view1, 0);
        courseDetailViewpager.setObjectForPosition(view2, 1);
        courseDetailViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page logs its own analytics event and redraws the bottom actions for that
                // page. Positions other than 0 and 1 do not occur, because the adapter has two
                // pages.
                switch (position) {
                    case 0:
                        MobclickAgent.onEvent(mContext, "School_ClassOffLine_Class_Detail_Click");
                        changeButtonText(0);
                        break;

                    case 1:
                        MobclickAgent.onEvent(mContext, "School_ClassOffLine_Class_Exam_Click");
                        changeButtonText(1);
                        break;
                }
                courseDetailViewpager.resetHeight(position);
                // Storing the position lets later quiz reloads and the close-PDF animation redraw
                // the actions for the page now showing.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initView1();
        initView2();
        initView2Data();
        initNetWorkCourseDetail();
        // Reloads the whole detail page on "yuyuesuccess" and on "quxiaoSuccess". In this class
        // "yuyuesuccess" is posted after a successful like and from the sign-in success dialog.
        mRxManager.on("yuyuesuccess", new Action1<Object>() {
            @Override
            public void call(Object o) {
                 initNetWorkCourseDetail();
            }
        });
        mRxManager.on("quxiaoSuccess", new Action1<Object>() {
            @Override
            public void call(Object o) {
                initNetWorkCourseDetail();
            }
        });
        // After a submission, the result dialog's update posts "postCommitSuccess". Only the quiz
        // is reloaded, and initView2Data then redraws the quiz actions if the quiz page is
        // showing.
        mRxManager.on("postCommitSuccess", new Action1<Object>() {
            @Override
            public void call(Object o) {
            initView2Data();
            }
        });

    }

    /**
     * Uses reflection to read TabLayout's private mTabStrip field and gives every tab no padding,
     * an equal share of the width and 50dp margins on both sides. If the field is not found or not
     * accessible, the exception is printed and the tabs keep their default layout. It runs only
     * after setupWithViewPager has created the tabs.
     */
    private void setInctor() {
        try {
            Field tabStrip = viewpagerTab.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(viewpagerTab);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 splits the strip evenly, so the two tabs each take half of
                // the width left after margins.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(DisplayUtil.dip2px(50));
                params.setMarginEnd(DisplayUtil.dip2px(50));
                child.setLayoutParams(params);
                child.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

    }

    //初始化pdf的viewPager
    private void initPdfRecycler() {
        // Does nothing unless the first ware is a PDF. The counter starts at "1/" and pdfCount
        // shows the size of the URL list. With 8 page URLs, for example, the two views read 1/ and
        // 8.
        if (type.equals("PDF")) {
            pdfCount.setText(wareList.get(0).getWareUrl().size() + "");
            pdfNum.setText("1/");
            // A new DummyAdapter is set on every detail reload. Its fragments read wareList from
            // this activity when they build their views, so wareList must be assigned before this
            // runs.
            recyclerViewPager.setAdapter(new DummyAdapter(getSupportFragmentManager()));
            recyclerViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
            recyclerViewPager.setPageMarginDrawable(new ColorDrawable(getResources().getColor(R.color.red)));
            recyclerViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    Logger.e("positionpostion" + position);
                    // Pages are zero-based, so position 0 shows "1/" and position 7 shows "8/".
                    pdfNum.setText((position + 1) + "/");
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // position is the page's offset from the current page, in pages. Pages at least one
            // full page away become invisible, and pages in between shrink, shift vertically and
            // fade.
            recyclerViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View view, float position) {
                    int pageWidth = view.getWidth();
                    int pageHeight = view.getHeight();

                    if (position < -1) { // [-Infinity,-1)
                        // This page is way off-screen.
                        view.setAlpha(0);

                    } else if (position <= 1) { // [-1,1]
                        // Modify the default slide transition to shrink the page as well
                        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
                        // Worked example for a page 1000px high and 600px wide at position 0.1:
                        // scaleFactor is max(0.75, 0.9) = 0.9, vertMargin is 1000*0.1/2 = 50 and
                        // horzMargin is 600*0.1/2 = 30. The translation is -50 + 15 = -35, and the
                        // alpha is 0.9. At position 0.5 the scale stops at its 0.75 floor.
                        float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                        float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                        // A page above the current one (negative position) moves down and a page
                        // below moves up, which pulls the shrunken neighbour toward the centre.
                        if (position < 0) {
                            view.setTranslationY(vertMargin - horzMargin / 2);
                        } else {
                            view.setTranslationY(-vertMargin + horzMargin / 2);
                        }

                        // Scale the page down (between MIN_SCALE and 1)
                        view.setScaleX(scaleFactor);
                        view.setScaleY(scaleFactor);

                        // Fade the page relative to its size.
                        view.setAlpha(MIN_ALPHA +
                                (scaleFactor - MIN_SCALE) /
                                        (1 - MIN_SCALE) * (1 - MIN_ALPHA));

                    } else { // (1,+Infinity]
                        // This page is way off-screen.
                        view.setAlpha(0);

                    }
                }
            });
        }

    }

    @NonNull
    private PagerAdapter getPagerAdapter(final List<View> views) {
        return new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView(views.get(position));
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs.get(position);
            }
        };
    }

    /**
     * The quiz adapter starts with null data and shows the empty-text view until initView2Data
     * supplies topics.
     */
    private void initView2() {
        RecyclerView courseCheckoutRecycler = (RecyclerView) view2.findViewById(R.id.course_checkout_recycler);
        courseCheckoutRecycler.setLayoutManager(new LinearLayoutManager(this));
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(null);
        multipleItemQuickAdapter.setEmptyView(R.layout.view_empty_text, courseCheckoutRecycler);
        courseCheckoutRecycler.setAdapter(multipleItemQuickAdapter);

    }

    /**
     * Fetches the quiz for scheduleId. A payload counts as present if it is not a String or is a
     * non-empty String, so an empty string means there is no quiz. The payload is serialised back
     * to JSON and parsed into CourseSelect, because the response data is untyped.
     */
    private void initView2Data() {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .getCourseSelect(WeiMaAppCatche.getInstance().getToken(), "getCourseTest", scheduleId)
                .compose(RxSchedulers.<HttpResultInoculationClassroom>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this, false) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom courseSelectHttpResultInoculationClassroom) {
                        Logger.e("initView2Data" + new Gson().toJson(courseSelectHttpResultInoculationClassroom));
                        if (courseSelectHttpResultInoculationClassroom.getCode() == 0) {
                            Object data = courseSelectHttpResultInoculationClassroom.getData();
                            if (!(data instanceof String) || !TextUtils.isEmpty((String) data)) {
                                commitAi = new Gson().fromJson(new Gson().toJson(courseSelectHttpResultInoculationClassroom.getData()), CourseSelect.class);
                                List<CourseSelect.TopicsBean> topics = commitAi.getTopics();
                                multipleItemQuickAdapter.setNewData(topics);
                                // The actions are redrawn only while the quiz page shows and
                                // hasAnswer is "Y". A reload after a submission therefore switches
                                // the bar to the result view without touching the detail page's
                                // actions.
                                if (index == 1 && "Y".equals(commitAi.getHasAnswer())) {
                                    changeButtonText(1);
                                }
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // The toast text starts with getClass() of this anonymous subscriber,
                        // followed by the error message.
                        ToastUitl.showShort(getClass() + message);
                    }
                }));
    }

    /**
     * Looks up the detail page's subviews once. Every later detail load only sets content on them.
     */
    private void initView1() {
        userRecycler = (RecyclerView) view1.findViewById(R.id.user_header_recycler);
        RecyclerView teachRecycler = (RecyclerView) view1.findViewById(R.id.teach_recycler);
        userRelative = (RelativeLayout) view1.findViewById(R.id.user_relative);
        tv_course_title = (TextView) view1.findViewById(R.id.course_detail_title);
        tv_course_time = (TextView) view1.findViewById(R.id.coursre_time);
        tv_course_address = (TextView) view1.findViewById(R.id.course_addaress);
        tv_course_info = (TextView) view1.findViewById(R.id.course_info);
        image_course_info = (ImageView) view1.findViewById(R.id.course_info_image);
        tv_course_renshu = (TextView) view1.findViewById(R.id.course_renshu);
        imgGo = (ImageView) view1.findViewById(R.id.go);
        userRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        teachRecycler.setLayoutManager(new LinearLayoutManager(this));
        controusTeachItemAdapter = new ControusTeachItemAdapter(R.layout.item_teachitem, null);
        controusTeachItemAdapter.setEmptyView(R.layout.view_empty_text, teachRecycler);
        teachRecycler.setAdapter(controusTeachItemAdapter);
        controusTeachItemAdapter.setOnItemClickListener(getControusListener());
        // Opens UserSignActivity only when at least one user is enrolled, passing scheduleId and
        // the schedule status. This relies on a detail load having already set userEnterForRsp and
        // courseScheduleVo.
        userRelative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.e("controusTeachItemAdapter.getData().size()" + controusTeachItemAdapter.getData().size());
                if (userEnterForRsp.getEnterforNum()> 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", scheduleId);
                    bundle.putString("status", courseScheduleVo.getStatus());
                    startActivity(UserSignActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Loads the schedule detail and rebuilds the detail page. It runs at start and on every reload
     * message, and each run overwrites wareList, the user adapter, the lecturer list, the media
     * area and the tabs.
     */
    private void initNetWorkCourseDetail() {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .getCourseDetail(WeiMaAppCatche.getInstance().getToken(), "getScheduleInfoWeApp", scheduleId)
                .compose(RxSchedulers.<HttpResultInoculationClassroom>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this, false) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom courseDetailBeanHttpResultInoculationClassroom) {
                        Logger.e("courseDetailBeanHttpResultInoculationClassroom" + new Gson().toJson(courseDetailBeanHttpResultInoculationClassroom));
                        if (courseDetailBeanHttpResultInoculationClassroom.getCode() == 0) {
                            Object data = courseDetailBeanHttpResultInoculationClassroom.getData();
                            if (!(data instanceof String) || !TextUtils.isEmpty((String) data)) {
                                CourseDetailBean courseDetailBean = new Gson().fromJson(new Gson().toJson(courseDetailBeanHttpResultInoculationClassroom.getData()), CourseDetailBean.class);
                                List<CourseDetailBean.LecturerListBean> lecturerList = courseDetailBean.getLecturerList();
                                userEnterForRsp = courseDetailBean.getUserEnterForRsp();
                                courseScheduleVo = courseDetailBean.getCourseScheduleVo();
                                wareList = courseDetailBean.getWareList();
                                // The enrolled-users row, with a new avatar adapter, is shown only
                                // when the enrolled count is above 0. Otherwise the row is hidden,
                                // which also removes its tap target.
                                if (userEnterForRsp.getEnterforNum()> 0) {
                                    userRelative.setVisibility(View.VISIBLE);
                                    userRecyclerAdapter = new UserRecyclerAdapter(R.layout.item_user_header, userEnterForRsp.getData());
                                    userRecycler.setAdapter(userRecyclerAdapter);
                                    Logger.e("userEnterForRsp.getData()" + new Gson().toJson(userEnterForRsp.getData()));
                                } else {
                                    userRelative.setVisibility(View.GONE);
                                }
                                controusTeachItemAdapter.setNewData(lecturerList);
                                // Only the first ware is used. Its hasFenmian flag chooses between
                                // loading its photo and showing the default cover image.
                                if (wareList.size() > 0) {
                                    type = wareList.get(0).getType();
                                    if (wareList.get(0).isHasFenmian()) {
                                        Glide.with(CourseDetailActivity.this).load(wareList.get(0).getPhoto()).into(courseDetailImage);
                                    } else {
                                        courseDetailImage.setImageResource(R.drawable.course_image_defult);
                                    }
                                    // A PDF shows its page count and builds the vertical pager.
                                    // Any other type hides the cover and prepares the inline
                                    // video, using a thumbnail built by the same photo rule.
                                    if (type.equals("PDF")) {
                                        pdfType.setImageResource(R.drawable.pdf_type_write);
                                        pdfText.setText("共" + wareList.get(0).getWareUrl().size() + "页");
                                        initPdfRecycler();
                                    } else {
                                        courseDetailImage.setVisibility(View.GONE);
                                        itemVideo.setVisibility(View.VISIBLE);
                                        // In GSY's setUp(url, cacheWithPlay, cachePath, title),
                                        // true asks the player to cache while it plays, null
                                        // leaves the cache location to the library, and the course
                                        // name becomes the title.
                                        itemVideo.setUp(wareList.get(0).getSrcUrl(), true, null, courseScheduleVo.getCourseName());
                                        ImageView imageView = new ImageView(CourseDetailActivity.this);
                                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                                        if (wareList.get(0).isHasFenmian()) {
                                            Glide.with(CourseDetailActivity.this).load(wareList.get(0).getPhoto()).into(imageView);
                                        } else {
                                            imageView.setImageResource(R.drawable.course_image_defult);
                                        }
                                        itemVideo.setThumbImageView(imageView);
                                        setingVideo();
                                    }

                                } else {
                                    courseDetailImage.setImageResource(R.drawable.course_image_defult);
                                    // Without wares, the cover keeps the default image and isClick
                                    // turns false, so tapping the cover does nothing from then on.
                                    isClick = false;
                                }
                                courseState.setText(courseScheduleVo.getGestationalType());
                                // Once the start time has passed, the label shows signed-in over
                                // enrolled, for example 5/12人已签到. Before that it shows only the
                                // enrolled count, for example 12人已预约.
                                if (System.currentTimeMillis() > courseScheduleVo.getStartTime()) {
                                    tv_course_renshu.setText(userEnterForRsp.getSigninNum() + "/" + userEnterForRsp.getEnterforNum() + "人已签到");
                                } else {
                                    tv_course_renshu.setText(userEnterForRsp.getEnterforNum() + "人已预约");
                                }
                                view1SetDataCourse(courseScheduleVo);
                                // When isTest is "Y", tabs are linked to the pager and laid out by
                                // setInctor. Otherwise the tabs are hidden and swiping is turned
                                // off, so only the detail page can be reached.
                                if ("Y".equals(courseScheduleVo.getIsTest())) {
                                    viewpagerTab.setupWithViewPager(courseDetailViewpager, true);
                                    setInctor();
                                } else {
                                    viewpagerTab.setVisibility(View.GONE);
                                    courseDetailViewpager.setScrollble(false);
                                }
                                // A positive "index" extra opens the quiz page once. Removing the
                                // extra stops later reloads from jumping again. The page change is
                                // posted so it runs after the pager is laid out, and
                                // onPageSelected then calls changeButtonText(1).
                                int index = getIntent().getIntExtra("index", 0);
                                if (index > 0) {
                                    getIntent().removeExtra("index");
                                    courseDetailViewpager.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            courseDetailViewpager.setCurrentItem(1);
                                        }
                                    });
                                } else {
                                    changeButtonText(0);
                                }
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
     * Hides the player's title and back button, sends the fullscreen button through
     * resolveFullBtn, and turns mute off in the prepared, enter-fullscreen and quit-fullscreen
     * callbacks.
     */
    private void setingVideo() {
        itemVideo.getTitleTextView().setVisibility(View.GONE);
        itemVideo.getBackButton().setVisibility(View.GONE);
        itemVideo.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resolveFullBtn(itemVideo);
            }
        });

//是否开启自动旋转
        itemVideo.setRotateViewAuto(true);
//全屏时锁定横屏
        itemVideo.setLockLand(true);
//是否有全屏动画
        itemVideo.setShowFullAnimation(true);
//全屏时显示锁屏按钮
        itemVideo.setNeedLockFull(true);
//播放回调
        itemVideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                // Each override calls super first and only then changes mute, so the listener's
                // base handling still runs.
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");
                if (!itemVideo.isIfCurrentIsFullscreen()) {
                    //非全屏不静音
                    GSYVideoManager.instance().setNeedMute(false);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //退出全屏不静音
                GSYVideoManager.instance().setNeedMute(false);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                //全屏播放带声音
                GSYVideoManager.instance().setNeedMute(false);
            }
        });
    }

    /**
     * Opens the player in a fullscreen window with the action bar left alone and the status bar
     * hidden, then sets isFullVideo. onBackPressed leaves this window through backFromWindowFull.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
//进入全屏
        standardGSYVideoPlayer.startWindowFullscreen(this, false, true);
        isFullVideo = true;
    }

    private boolean isFullVideo;

    /**
     * 改变当前按钮显示字段
     * 根据页面位置和课程状态显示
     */
    private void changeButtonText(int position) {
        // Shows exactly one set of bottom controls. On page 0 getStatus must be numeric text,
        // because Integer.valueOf parses it in the over branch. The precedence is: over course
        // first, then start time, then status. Page 1 draws nothing until the quiz has loaded.
        switch (position) {
            case 0:

                if (courseScheduleVo.isOver()) {
                    // An over course with status above 2 and not 7, for example 3, shows
                    // tvYiqiandao and the like control. Status 7, 1 or 2 instead shows a grey,
                    // inactive-looking 已结束 button, which judgeButtonText ignores.
                    if (Integer.valueOf(courseScheduleVo.getStatus()) > 2 && Integer.valueOf(courseScheduleVo.getStatus()) != 7) {
                        tvYiqiandao.setVisibility(View.VISIBLE);
                        tvButton.setVisibility(View.GONE);
                        commitSelect.setVisibility(View.GONE);
                        selectAi.setVisibility(View.GONE);
                        isCommit.setVisibility(View.GONE);
                        // "N" draws the like control grey with the close_zan icon. Any other
                        // value, including null, draws it in the red open_zan style. The like
                        // count is shown in both cases.
                        if ("N".equals(courseScheduleVo.getIsFaver())) {
                            TextView zan_image = (TextView) linearZan.findViewById(R.id.zan_image);
                            zan_image.setTextColor(Color.parseColor("#888888"));
                            ((ImageView) linearZan.findViewById(R.id.zan_left)).setImageResource(R.drawable.close_zan);
                            TextView zan_number = (TextView) linearZan.findViewById(R.id.zan_number);
                            zan_number.setText("" + courseScheduleVo.getFaverNum());
                            zan_number.setTextColor(Color.parseColor("#888888"));
                            linearZan.setVisibility(View.VISIBLE);
                        } else {
                            TextView zan_image = (TextView) linearZan.findViewById(R.id.zan_image);
                            zan_image.setTextColor(Color.parseColor("#ff7070"));
                            ((ImageView) linearZan.findViewById(R.id.zan_left)).setImageResource(R.drawable.open_zan);
                            TextView zan_number = (TextView) linearZan.findViewById(R.id.zan_number);
                            zan_number.setText("" + courseScheduleVo.getFaverNum());
                            zan_number.setTextColor(Color.parseColor("#ff7070"));
                            linearZan.setVisibility(View.VISIBLE);
                        }
                    } else {
                        tvButton.setVisibility(View.VISIBLE);
                        linearZan.setVisibility(View.GONE);
                        tvYiqiandao.setVisibility(View.GONE);
                        commitSelect.setVisibility(View.GONE);
                        selectAi.setVisibility(View.GONE);
                        isCommit.setVisibility(View.GONE);
                        tvButton.setText("已结束");
                        tvButton.setTextColor(Color.parseColor("#999999"));
                        tvButton.setBackgroundColor(Color.parseColor("#dfdfdf"));
                    }
                } else {
                    // A course counts as started when the current time in epoch milliseconds is at
                    // or after getStartTime. At that point status "2" shows the 扫码签到 button, and
                    // any other status shows tvYiqiandao with the like control.
                    if (System.currentTimeMillis() >= courseScheduleVo.getStartTime()) {
                        if ("2".equals(courseScheduleVo.getStatus())) {
                            tvButton.setVisibility(View.VISIBLE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.GONE);
                            selectAi.setVisibility(View.GONE);
                            isCommit.setVisibility(View.GONE);
                            tvButton.setText("扫码签到");
                            tvButton.setTextColor(Color.parseColor("#ffffff"));
                            tvButton.setBackgroundColor(Color.parseColor("#ff7070"));
                        } else {
                            tvYiqiandao.setVisibility(View.VISIBLE);
                            tvButton.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.GONE);
                            selectAi.setVisibility(View.GONE);
                            isCommit.setVisibility(View.GONE);
                            if ("N".equals(courseScheduleVo.getIsFaver())) {
                                TextView zan_image = (TextView) linearZan.findViewById(R.id.zan_image);
                                zan_image.setTextColor(Color.parseColor("#888888"));
                                ((ImageView) linearZan.findViewById(R.id.zan_left)).setImageResource(R.drawable.close_zan);
                                TextView zan_number = (TextView) linearZan.findViewById(R.id.zan_number);
                                zan_number.setText("" + courseScheduleVo.getFaverNum());
                                zan_number.setTextColor(Color.parseColor("#888888"));
                                linearZan.setVisibility(View.VISIBLE);
                            } else {
                                TextView zan_image = (TextView) linearZan.findViewById(R.id.zan_image);
                                zan_image.setTextColor(Color.parseColor("#ff7070"));
                                ((ImageView) linearZan.findViewById(R.id.zan_left)).setImageResource(R.drawable.open_zan);
                                TextView zan_number = (TextView) linearZan.findViewById(R.id.zan_number);
                                zan_number.setText("" + courseScheduleVo.getFaverNum());
                                zan_number.setTextColor(Color.parseColor("#ff7070"));
                                linearZan.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // Before the start, status "0" shows 立即预约 and every other status shows
                        // 上课提醒. Both are red buttons whose text judgeButtonText turns into an
                        // action.
                        if ("0".equals(courseScheduleVo.getStatus())) {
                            tvButton.setVisibility(View.VISIBLE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.GONE);
                            selectAi.setVisibility(View.GONE);
                            isCommit.setVisibility(View.GONE);
                            tvButton.setText("立即预约");
                            tvButton.setTextColor(Color.parseColor("#ffffff"));
                            tvButton.setBackgroundColor(Color.parseColor("#ff7070"));
                        } else {
                            tvButton.setVisibility(View.VISIBLE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.GONE);
                            selectAi.setVisibility(View.GONE);
                            isCommit.setVisibility(View.GONE);
                            tvButton.setText("上课提醒");
                            tvButton.setTextColor(Color.parseColor("#ffffff"));
                            tvButton.setBackgroundColor(Color.parseColor("#ff7070"));
                        }
                    }
                }

                break;
            case 1:

                // Runs only when isTest is not "N" and a quiz has loaded. A null or "Y" hasAnswer
                // counts as answered: selectAi shows the mistakes in red, for example 答错2题, or
                // shows 全部正确 in green when there are 0 mistakes.
                if (!"N".equals(courseScheduleVo.getIsTest()) && commitAi != null) {
                    if (commitAi.getHasAnswer() == null || "Y".equals(commitAi.getHasAnswer())) {
                        if (commitAi.getMistakeCount() > 0) {
                            tvButton.setVisibility(View.GONE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.GONE);
                            selectAi.setVisibility(View.VISIBLE);
                            isCommit.setVisibility(View.VISIBLE);
                            ((ImageView) selectAi.findViewById(R.id.ai_image)).setImageResource(R.drawable.haswrong);
                            TextView ai_text = (TextView) selectAi.findViewById(R.id.ai_text);
                            ai_text.setText("答错" + commitAi.getMistakeCount() + "题");
                            ai_text.setTextColor(getResources().getColor(R.color.red));
                        } else {
                            tvButton.setVisibility(View.GONE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.GONE);
                            selectAi.setVisibility(View.VISIBLE);
                            isCommit.setVisibility(View.VISIBLE);
                            ((ImageView) selectAi.findViewById(R.id.ai_image)).setImageResource(R.drawable.all_right);
                            TextView ai_text = (TextView) selectAi.findViewById(R.id.ai_text);
                            ai_text.setText("全部正确");
                            ai_text.setTextColor(Color.parseColor("#70b066"));

                        }
                    } else {
                        // When the quiz is unanswered, status 3, 4 or 5 shows commitSelect in red,
                        // which onClick will accept. Any other status greys it out and shows a
                        // toast each time this branch runs.
                        if ("3".equals(courseScheduleVo.getStatus()) || "4".equals(courseScheduleVo.getStatus()) || "5".equals(courseScheduleVo.getStatus())) {
                            tvButton.setVisibility(View.GONE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.VISIBLE);
                            selectAi.setVisibility(View.GONE);
                            isCommit.setVisibility(View.GONE);
                            commitSelect.setTextColor(getResources().getColor(R.color.weima_white));
                            commitSelect.setBackgroundColor(getResources().getColor(R.color.red));
                        } else {
                            tvButton.setVisibility(View.GONE);
                            linearZan.setVisibility(View.GONE);
                            tvYiqiandao.setVisibility(View.GONE);
                            commitSelect.setVisibility(View.VISIBLE);
                            selectAi.setVisibility(View.GONE);
                            isCommit.setVisibility(View.GONE);
                            commitSelect.setTextColor(Color.parseColor("#999999"));
                            commitSelect.setBackgroundColor(Color.parseColor("#d8d8d8"));
                            ToastUitl.showShort("签到后才可以参加随堂测试哦~");

                        }
                    }
                }
                break;
        }
    }

    /**
     * Fills the detail page's title, time, address and introduction text, and loads the school
     * photo with Glide.
     */
    private void view1SetDataCourse(CourseDetailBean.CourseScheduleVoBean courseScheduleVo) {
        tv_course_title.setText(courseScheduleVo.getCourseName());
        tv_course_time.setText("时间:" + courseScheduleVo.getServiceTime());
        tv_course_address.setText("地点:" + courseScheduleVo.getServiceAddr());
        tv_course_info.setText(courseScheduleVo.getCourseIntro());
        Glide.with(this).load(courseScheduleVo.getSchoolPhoto()).into(image_course_info);

    }

    /**
     * Single handler for the five bound views, chosen by view id. Ids not listed are ignored.
     */
    @OnClick({R.id.relative_image, R.id.tv_button, R.id.linear_zan, R.id.commit_select, R.id.pdf_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_image:
                // The cover opens the PDF view only while wares exist (isClick) and the first ware
                // is a PDF. "PDF".equals avoids a null type.
                if (isClick && "PDF".equals(type)) {
                    startAnimationView();
                }

                break;
            case R.id.tv_button:
                judgeButtonText();
                break;
            case R.id.linear_zan:
                // Sends true when the course is currently not liked ("N"), otherwise false.
                // Success posts "yuyuesuccess", which reloads the detail and redraws the like
                // control.
                DianZanApi(courseScheduleVo.getCourseId(), "N".equals(courseScheduleVo.getIsFaver()) ? true : false);
                break;
            case R.id.commit_select:
                // Statuses 3 to 5 allow submission only when the adapter holds at least as many
                // answers as the quiz has topics; for example, 4 answers for 5 topics only shows a
                // toast. This path uses commitAi, so a quiz must have loaded.
                if ("3".equals(courseScheduleVo.getStatus()) || "4".equals(courseScheduleVo.getStatus()) || "5".equals(courseScheduleVo.getStatus())) {
                    List<QueAnsesBean> list = multipleItemQuickAdapter.getList();
                    if (list.size() < commitAi.getTopics().size()) {
                        ToastUitl.showShort("你还有问题没有答完..");
                    } else {
                        PostCommitBody postCommitBody = new PostCommitBody();
                        postCommitBody.setQueId(commitAi.getQueId());
                        postCommitBody.setQueAnses(list);
                        String json = new Gson().toJson(postCommitBody);
                        Logger.e("postCommitBody" + json);
                        commitCeSiAi(json, scheduleId);
                    }
                } else if ("0".equals(courseScheduleVo.getStatus()) || "1".equals(courseScheduleVo.getStatus()) || "2".equals(courseScheduleVo.getStatus())) {
                    ToastUitl.showShort("签到后才可以参加随堂测试哦~");
                }
                break;
            case R.id.pdf_button:
                startAnimationResert();
                break;
        }
    }

    /**
     * Reverses startAnimationView. Both halves are made invisible, then the reset animations
     * start, and each start callback shows its view again and hides the PDF counter and close
     * button. At each end the PDF area hides and the actions for the current page are drawn again.
     */
    private void startAnimationResert() {
        relativeImage.setVisibility(View.INVISIBLE);
        linearDown.setVisibility(View.INVISIBLE);
        Animation animationup;
        animationup = AnimationUtils.loadAnimation(this, R.anim.course_springview_down_resert);
        relativeImage.startAnimation(animationup);
        // Setting the listener right after startAnimation still catches onAnimationStart, because
        // the animation begins on the view's next draw.
        animationup.setAnimationListener(getAnimationListener(relativeImage, false));
        Animation animationDown;
        animationDown = AnimationUtils.loadAnimation(this, R.anim.course_springview_up_resert);
        linearDown.startAnimation(animationDown);
        animationDown.setAnimationListener(getAnimationListener(linearDown, false));
    }

    /**
     * Posts the answers JSON for scheduleId. On code 0 it records success, so onDestroy skips
     * putsp, and shows a right or wrong dialog; that dialog's update posts "postCommitSuccess" to
     * reload the quiz. Non-zero codes change nothing on screen.
     */
    private void commitCeSiAi(String json, String scheduleId) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .postCommit(WeiMaAppCatche.getInstance().getToken(), "submitAnswer",
                        json, scheduleId)
                .compose(RxSchedulers.<HttpResultInoculationClassroom<PostCommitResultBean>>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<PostCommitResultBean>>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<PostCommitResultBean> httpResultInoculationClassroom) {
                        Logger.e("httpResultInoculationClassroom" + new Gson().toJson(httpResultInoculationClassroom));
                        if (httpResultInoculationClassroom.getCode() == 0) {
                            isCommitSuccess = true;
                            if (httpResultInoculationClassroom.getData().getMistakeCount() > 0) {
                                new CheckOutDialog(mContext, R.drawable.checkout_wrong, "很遗憾错了" + httpResultInoculationClassroom.getData().getMistakeCount() + "题") {
                                    @Override
                                    public void update() {
                                        mRxManager.post("postCommitSuccess", "");
                                    }
                                }.show();
                            } else {
                                new CheckOutDialog(mContext, R.drawable.checkout_right, "恭喜你,全部答对了") {
                                    @Override
                                    public void update() {
                                        mRxManager.post("postCommitSuccess", "");
                                    }
                                }.show();
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        isCommitSuccess = false;
                        ToastUitl.showShort(message);

                    }
                }));
    }

    /**
     * isZan is the requested new state, and "course" is passed as the liked item's kind. A
     * non-zero code shows the server's message, and a failed request shows the error.
     */
    private void DianZanApi(String courseId, boolean isZan) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .dianzan(WeiMaAppCatche.getInstance().getToken(), courseId, "course", isZan)
                .compose(RxSchedulers.<HttpResultInoculationClassroom>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom httpResultInoculationClassroom) {
                        Logger.e("favor" + new Gson().toJson(httpResultInoculationClassroom));
                        if (httpResultInoculationClassroom.getCode() == 0) {
                            mRxManager.post("yuyuesuccess", "");
                        } else {
                            ToastUitl.showShort(httpResultInoculationClassroom.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    //根据现在button上面的文字判断接下来操作
    private void judgeButtonText() {
        // Chooses the action from the exact text that changeButtonText last set, so the labels
        // here and there must stay identical. 已结束 and any other text do nothing.
        if ("立即预约".equals(tvButton.getText().toString())) {
            MobclickAgent.onEvent(mContext, "School_ClassOffLine_Class_Detail_Book_Click");
            getSubsribeResult();
        } else if ("上课提醒".equals(tvButton.getText().toString())) {
            getRemind();
        } else if ("扫码签到".equals(tvButton.getText().toString())) {
            doScanTask();
        }
    }

    /*扫码签到*/
    private void doScanTask() {
        // The scanner starts only after the camera permission is granted. Its decoded text comes
        // back through onActivityResult with REQUEST_CODE.
        String perms[] = {Manifest.permission.CAMERA};
        nativeCheckPermission(getString(R.string.hint_camera), perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                Intent intent = new Intent(CourseDetailActivity.this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }
        });
    }

    /*设置上课提醒*/
    private void setRemind(List<String> list) {
        // Turns each chosen label into its index in SetingRemindDialog.remindString, followed by a
        // URL-encoded bar (%7C). Choosing the labels at indexes 0 and 2 sends 0%7C2%7C. Labels not
        // found are skipped, and an empty selection sends an empty string.
        StringBuffer stringBuffer = new StringBuffer();
        String remind = "";
        for (String str : list) {
            for (int i = 0; i < SetingRemindDialog.remindString.length; i++) {
                if (str.equals(SetingRemindDialog.remindString[i])) {
                    try {
                        remind += i + URLEncoder.encode("|", "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // This call goes to SERVER_HOST, whose responses use the string code "0000" rather than
        // the integer 0. On success, a confirmation dialog appears and closes itself after 3000
        // ms.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .postRemind(WeiMaAppCatche.getInstance().getToken(), scheduleId, remind)
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(this) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        Logger.e("httpResult" + new Gson().toJson(httpResult));
                        if ("0000".equals(httpResult.getCode())) {
                            final SelectSuccessDialog selectSuccessDialog = new SelectSuccessDialog(CourseDetailActivity.this);
                            selectSuccessDialog.show();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    selectSuccessDialog.dismiss();
                                }
                            }, 3000);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    /**
     * Starts the two opening animations. At the start both listeners show pdfRelative and hide
     * every bottom action. At the end each hides its own animated view and shows the page counter
     * and close button.
     */
    private void startAnimationView() {
        Animation animationup;
        animationup = AnimationUtils.loadAnimation(this, R.anim.course_springview_up);
        relativeImage.startAnimation(animationup);
        animationup.setAnimationListener(getAnimationListener(relativeImage, true));
        Animation animationDown;
        animationDown = AnimationUtils.loadAnimation(this, R.anim.course_springview_down);
        linearDown.startAnimation(animationDown);
        animationDown.setAnimationListener(getAnimationListener(linearDown, true));
    }

    @NonNull
    private Animation.AnimationListener getAnimationListener(final View view, boolean flag) {
        return new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (flag) {
                    pdfRelative.setVisibility(View.VISIBLE);
                    tvButton.setVisibility(View.GONE);
                    linearZan.setVisibility(View.GONE);
                    tvYiqiandao.setVisibility(View.GONE);
                    commitSelect.setVisibility(View.GONE);
                    selectAi.setVisibility(View.GONE);
                    isCommit.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                    pdfLiear.setVisibility(View.GONE);
                    pdfButton.setVisibility(View.GONE);
                }

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (flag) {
                    view.setVisibility(View.GONE);
                    pdfLiear.setVisibility(View.VISIBLE);
                    pdfButton.setVisibility(View.VISIBLE);
                } else {
                    pdfRelative.setVisibility(View.GONE);
                    // On close, the actions for whichever page is selected come back. Any index
                    // other than 0 redraws the quiz page.
                    if (index == 0) {
                        changeButtonText(0);
                    } else {
                        changeButtonText(1);
                    }
                }


            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        };
    }

    /**
     * Static nested fragment with a public no-argument constructor, which fragment recreation
     * requires. It reads the wareList of the course screen that hosts it.
     */
    public static class PlaceholderFragment extends Fragment {


        /**
         * The value stored under this key is the zero-based page index. It selects which URL from
         * the first ware's list the fragment loads.
         */
        private static final String ARG_SECTION_NUMBER = "section_number";


        public PlaceholderFragment() {
        }

        /**
         * The index travels in the arguments Bundle rather than a field, so it is still there when
         * the system recreates the fragment with the no-argument constructor.
         */
        public static PlaceholderFragment newInstance(int sectionNumber) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_SECTION_NUMBER, sectionNumber);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_layout, container, false);
            ImageView textview = (ImageView) rootView.findViewById(R.id.textview);
            // Loads the URL at this fragment's index from the first ware of the host activity.
            // This requires the host to be a CourseDetailActivity whose wareList is already set.
            Glide.with(getContext()).load(((CourseDetailActivity) getActivity()).wareList.get(0).getWareUrl().get(getArguments().getInt(ARG_SECTION_NUMBER))).into(textview);
            return rootView;
        }
    }

    /**
     * Non-static so that getCount can read the activity's wareList. It makes one
     * PlaceholderFragment per URL of the first ware; for example, 8 URLs give pages 0 to 7.
     */
    public class DummyAdapter extends FragmentPagerAdapter {

        public DummyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PlaceholderFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return wareList.get(0).getWareUrl().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            Locale l = Locale.getDefault();
            // Returns null for every position, so the pager has no page titles; the Locale value
            // is not used in the result.
            return null;
        }
    }

    /**
     * Toggles a lecturer's brief in place. With more than 3 laid-out lines, it collapses the text
     * to 3 lines with an ellipsis and clears the arrow's selected state. Otherwise it allows
     * multiple lines and selects the arrow. A brief of 2 lines therefore always takes the expand
     * branch. A 5-line brief alternates, because after collapsing, getLineCount returns 3.
     */
    public BaseQuickAdapter.OnItemClickListener getControusListener() {
        return new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TextView tv = (TextView) view.findViewById(R.id.teach_brief);
                final ImageView showImage = (ImageView) view.findViewById(R.id.show_image);
                if (tv.getLineCount() > 3) {
                    showImage.setSelected(false);
                    tv.setLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                } else {
                    showImage.setSelected(true);
                    tv.setEllipsize(null);
                    tv.setSingleLine(false);
                }
            }
        };
    }


    /*立即预约，成功后通知后台*/
    public void getSubsribeResult() {
        // Subscribes to scheduleId through the "UserEnterFor" call. Only code 0 goes on to the
        // second notification, and errors are ignored without any message.
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .getSubsribeResult(WeiMaAppCatche.getInstance().getToken(), "UserEnterFor", scheduleId)
                .compose(RxSchedulers.<HttpResultInoculationClassroom<SubsribeResultBean>>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<SubsribeResultBean>>(CourseDetailActivity.this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<SubsribeResultBean> subsribeResultBeanHttpResult) {
                        if (subsribeResultBeanHttpResult.getCode() == 0)
                            sendYunyueSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    private void sendYunyueSuccess() {
        // Any response from SERVER_HOST, whatever its code, reloads the detail and shows the
        // SubscribeSuccess dialog. Errors are ignored.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .sendYuyueSuccess(WeiMaAppCatche.getInstance().getToken(), scheduleId)
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(CourseDetailActivity.this) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        Logger.e("httpResultYuyue" + new Gson().toJson(httpResult));
                        initNetWorkCourseDetail();
                        new SubscribeSuccess(CourseDetailActivity.this).show();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 扫描二维码/条码回传
        if (requestCode == REQUEST_CODE && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    qiandaNetWork(result);
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    private void qiandaNetWork(String result) {
        Logger.e("result" + result);
        // Accepts only text that contains "schoolId" and keeps everything after the first "=". For
        // example, text ending in ?schoolId=42 yields 42.
        if (result.contains("schoolId")) {
            schoolId = result.substring(result.indexOf("=")+1, result.length());
            // Sign-in needs coordinates, so the flow continues through the location permission and
            // getLoc, and the fix arrives in positionResult.
            checkLocPermiss();
        } else {
            ToastUitl.showShort("请扫描正确的二维码");
        }

    }

    private void checkLocPermiss() {
        String perms[] = {Manifest.permission.ACCESS_COARSE_LOCATION};
        nativeCheckPermission(getString(R.string.hint_loc), perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {

                // getLoc does not return a location here; the result comes back asynchronously
                // through positionResult.
                getLoc();
            }
        });
    }

    private void qiandao(String schoolId, String lot, String lat) {
        // The parameters arrive as longitude (lot) then latitude (lat), but the API call passes
        // lat before lot.
        Logger.e("=====-----" + schoolId + "---" + lot + "........" + lat);
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .qiandao(WeiMaAppCatche.getInstance().getToken(), "pregnantSigninWeApp", schoolId, lat, lot)
                .compose(RxSchedulers.<HttpResultInoculationClassroom>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(CourseDetailActivity.this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom httpResultInoculationClassroom) {
                        Logger.e("httpResultInoculationClassroom" + new Gson().toJson(httpResultInoculationClassroom));
                        if (httpResultInoculationClassroom.getCode() == 0) {
                            try {
                                // The untyped data is turned back into JSON to read its "type".
                                // "0" means success and notifies SERVER_HOST, and any other value
                                // shows the reused failure dialog, whose restart scans again. A
                                // missing "type" throws JSONException, which is printed.
                                String type = new JSONObject(new Gson().toJson(httpResultInoculationClassroom.getData())).getString("type");
                                if ("0".equals(type)) {
                                    sendQianDaoSuccess();
                                } else {
                                    if (qianDaoFail==null) {
                                        qianDaoFail = new QianDaoFail(CourseDetailActivity.this, new QianDaoFail.RestartListener() {
                                            @Override
                                            public void restart() {
                                                doScanTask();
                                                qianDaoFail.dismiss();
                                            }
                                        });
                                    }
                                    qianDaoFail.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    private void sendQianDaoSuccess() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .sendQianDaoSuccess(WeiMaAppCatche.getInstance().getToken(), scheduleId)
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(CourseDetailActivity.this, false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        Logger.e("httpResultQiandao" + new Gson().toJson(httpResult));
                        // The dialog cannot be closed by tapping outside. Its update posts
                        // "yuyuesuccess", which reloads the detail so the actions reflect the
                        // sign-in. This happens for any SERVER_HOST response.
                        QianDaoSuccessDialog yuyuesuccess = new QianDaoSuccessDialog(CourseDetailActivity.this) {
                            @Override
                            public void update() {
                                mRxManager.post("yuyuesuccess", "");
                            }
                        };
                        yuyuesuccess.setCanceledOnTouchOutside(false);
                        yuyuesuccess.show();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * Reads the stored reminder settings, then opens SetingRemindDialog, whose save calls
     * setRemind. getStartTime must be numeric text, because Long.valueOf parses it.
     */
    public void getRemind() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getSetingRemind(WeiMaAppCatche.getInstance().getToken(), scheduleId)
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(this) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if ("0000".equals(httpResult.getCode())) {
                            String json = new Gson().toJson(httpResult.getData());
                            Logger.e("getRemind" + json);
                            final SetingRemindResult setingRemindResult = new Gson().fromJson(json, SetingRemindResult.class);
                            // noticeType that contains the character 9 uses the constructor
                            // without it. Any other value is passed on to the dialog as well. A
                            // null noticeType would throw here.
                            if (setingRemindResult.getNoticeType().contains("9")) {
                                new SetingRemindDialog(CourseDetailActivity.this, new SetingRemindDialog.onSaveListener() {
                                    @Override
                                    public void save(List<String> list) {
                                        setRemind(list);
                                    }
                                }, Long.valueOf(setingRemindResult.getStartTime())).show();
                            } else {
                                new SetingRemindDialog(CourseDetailActivity.this, new SetingRemindDialog.onSaveListener() {
                                    @Override
                                    public void save(List<String> list) {
                                        setRemind(list);
                                    }
                                }, Long.valueOf(setingRemindResult.getStartTime()), setingRemindResult.getNoticeType()).show();
                            }


                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    //位置信息
    @Override
    protected void positionResult(BDLocation location) {
        // Coordinates are sent as decimal strings, together with the schoolId stored by
        // qiandaNetWork.
        qiandao(schoolId, location.getLongitude() + "", location.getLatitude() + "");
    }

    @Override
    public void onBackPressed() {
        // backFromWindowFull returns true when it has closed a fullscreen player window, and in
        // that case the back press is used up.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing and resuming go to GSYVideoManager, so the inline video stops while the activity
        // is hidden.
        GSYVideoManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        // putsp runs before super.onDestroy, while the adapter still holds the unsubmitted
        // answers. It is skipped once a submission has succeeded.
        if (!isCommitSuccess) {
            multipleItemQuickAdapter.putsp();
        }
        super.onDestroy();
        // Releases every GSY player after the activity's own teardown.
        GSYVideoPlayer.releaseAllVideos();
    }
}
