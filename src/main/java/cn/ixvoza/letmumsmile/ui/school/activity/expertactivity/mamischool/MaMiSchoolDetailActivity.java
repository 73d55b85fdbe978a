/*
 * Shows one series course: the selected section sits in a banner or inline video header with a
 * status badge, and two fragments (course details and section list) are switched by two tabs.
 * Course detail is requested through getMomCourseDetail on resume, on swipe refresh, on a
 * section-click event, after joining and after payment. showMomData renders it: it picks the
 * section index, then redraws the header, banner, join button and favourite icon. Tapping the
 * header plays an MP4, downloads and opens a PDF, or asks for live state, which startNext turns
 * into a live room, PPT room or playback screen. The fields data, index, isBuy, isStudy and
 * isCollect are filled in showMomData and read by the click handlers, so those handlers need a
 * detail response to have arrived first.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;
import cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity;
import cn.ixvoza.letmumsmile.ui.live.LiveRoomActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.classpay.ClassPayActivity;
import cn.ixvoza.letmumsmile.ui.playback.PlayBackActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.SampleListener;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment.CourseCheckoutFragment;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.fragment.CourseDetailFragment;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.dialog.AddSuccessDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.ShowDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.shareDialog;
import cn.ixvoza.letmumsmile.utils.DownloadTask;
import cn.ixvoza.letmumsmile.utils.ShareUtil;
import cn.ixvoza.letmumsmile.utils.SystemUtil;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nim.uikit.view.PeriscopeLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.functions.Action1;

/**
 * Serves as the presenter's view and as the ShareSDK result listener. mPresenter is tied to this
 * view and to mModel in initPresenter.
 */
public class MaMiSchoolDetailActivity extends BaseActivity<MaMiSchoolPresenter, MaMiSchoolModel>
        implements MaMiSchoolContract.View, PlatformActionListener{

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.course_image)
    Banner courseBanner;
    @Bind(R.id.item_video)
    StandardGSYVideoPlayer itemVideo;
    @Bind(R.id.course_type)
    TextView courseType;
    @Bind(R.id.course_header)
    RelativeLayout courseHeader;
    @Bind(R.id.course_content)
    FrameLayout courseContent;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.add_learn)
    TextView addLearn;
    @Bind(R.id.course_detail)
    TextView courseDetail;
    @Bind(R.id.course_list)
    TextView courseList;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.size)
    TextView tvSize;
    @Bind(R.id.course_type_bg)
    LinearLayout courseTypebg;
    @Bind(R.id.live_time)
    TextView liveTime;
    @Bind(R.id.send_flower)
    PeriscopeLayout sendFlower;
    @Bind(R.id.iv_flower)
    ImageView ivFlower;
    /**
     * Course id taken from the launching Intent. Every detail request, join call, collect call and
     * share link uses it.
     */
    private String courseId;
    private int type;
    /**
     * Favourite flag as the server last reported it, where 1 means collected. showCollection flips
     * it locally, and the collect click sends the opposite status.
     */
    private int isCollect;
    private int isBuy;
    private int isStudy;
    /**
     * Latest course detail. Click handlers dereference it, so they depend on showMomData having
     * run at least once.
     */
    private MaMiCourseDetailBean data;
    private ImageView ivCollection;
    /**
     * Slot 0 holds the detail fragment and slot 1 the section list fragment. The course_detail and
     * course_list tabs each show one of them and hide the other.
     */
    private BaseFragment[] fragments;
    /**
     * Once a section is picked from the list, this stays true for the activity's lifetime. Later
     * refreshes then keep index instead of reselecting the section from the server or from
     * courseDesId.
     */
    private boolean isClick;//是否点击节
    /**
     * Used to close short-lived dialogs after a delay. It is created with the activity on the main
     * thread, so its runnables run there.
     */
    Handler handler = new Handler();
    private static final int REQUEST_PAY = 2;
    private String coursePic;
    private shareDialog sharedialog;
    /**
     * Position of the shown section in data.getDeslist(), starting at 0. It is shared by the
     * section-click event, showMomData, the header click and the section list fragment.
     */
    private Integer index = 0;
    private ShowDialog warnDialog;
    private AddSuccessDialog addSuccess;
    /**
     * Repeats the heart animation while a section is live. It is cancelled and recreated on each
     * live redraw, and cancelled in onPause.
     */
    private Timer timer;
    /**
     * Section type codes matched against getType(): 1 takes the recorded-file branch and 2 takes
     * the live branch.
     */
    private final static int LIVEVIDEO = 1;
    private final static int LIVEPPT = 2;
    private final static int LIVEAUDIO = 3;

    /**
     * Zero, which is also the default when the extra is missing, means no section is preselected.
     * A positive value opens the list tab and selects the section whose id matches.
     */
    private int courseDesId;//播放该视频的视频id

    @Override
    public int getLayoutId() {
        return R.layout.activity_mamischool;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Reads the launch extras, shows the collect and share icons, attaches the two fragments, and
     * wires up refresh, section-click events and the banner image loader. It then asks for storage
     * permission. No detail request is made here; onResume issues the first one.
     */
    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("主题系列课");
        courseId = getIntent().getStringExtra("courseId");
        courseDesId = getIntent().getIntExtra("courseDesId", 0);

        // The collect icon is kept in a field because showMomData and showCollection toggle its
        // selected state. The share icon is only made visible.
        ivCollection = titleBar.getIvCollection();
        ivCollection.setVisibility(View.VISIBLE);
        ImageView ivShare = titleBar.getIvShare();
        ivShare.setVisibility(View.VISIBLE);
        // Fresh instances are created first. The loop below replaces each with the instance the
        // fragment manager already holds, if there is one, so the array refers to the fragments
        // actually attached.
        fragments = new BaseFragment[2];
        fragments[0] = new CourseDetailFragment();
        fragments[1] = new CourseCheckoutFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is tagged with its class name and added only once. Both stay added,
            // and the tabs only show or hide them.
            BaseFragment restored = (BaseFragment) getSupportFragmentManager().findFragmentByTag(fragments[i].getClass().getName());
            if (restored != null) {
                fragments[i] = restored;
            } else {
                fragmentTransaction.add(R.id.course_content, fragments[i],
                        fragments[i].getClass().getName());
            }
        }
        // The detail tab starts visible. showMomData switches to the list tab when a section id
        // was passed in.
        fragmentTransaction.show(fragments[0]).hide(fragments[1])
                .commit();
        courseDetail.setSelected(true);
         /*
             * 刷新
             */
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden as soon as the request is issued, without waiting for the
                // response.
                mPresenter.getMomCourseDetail(courseId);
                swipeRefresh.setRefreshing(false);
            }
        });
        /*
         * 点击课程详情中的节调用
         */
        mRxManager.on("chick_item", new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                // Refetches only when a different section is chosen. The new position is stored in
                // index, and isClick stops showMomData from overriding it with the server default
                // or courseDesId.
                if (index != i){
                    isClick = true;//刷新页面
                    index = i;
                    mPresenter.getMomCourseDetail(courseId);
                }
            }
        });
        //banner初始化
        courseBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Banner entries load through Glide with a placeholder. The object may be the
                // cover URL string, a ware URL string, or a drawable resource id.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.banner_load_error)
                        .centerCrop();
                Glide.with(context).load(path).apply(myOptions).into(imageView);
            }
        });
        // Requests external storage write access when the screen opens, using the hint_storage
        // text as the explanation.
        checkSDPermission();
    }

    @Override
    public void showErrorTip(String msg) {
    }

    //初始化数据
    @Override
    public void showMomData(MaMiCourseDetailBean data) {
        // A null response is ignored and leaves the screen as it was. Otherwise this picks the
        // section index, feeds both fragments, redraws the header for that section's type and
        // status, rebuilds the banner, and updates the join button and the collect icon.
        if (null != data){
            this.data = data;
            // Until the user picks a section, every refresh works out index again. It comes from
            // the server when no courseDesId was passed, and from a search of the section list
            // otherwise.
            if (!isClick){
                //未传入节id时用接口返回的节，传入时显示课程表并选中该节
                if (courseDesId <= 0){
                    index = data.getIndex();
                }else {
                    // onResume refreshes every time, so while isClick is false this switch to the
                    // list tab repeats on each refresh.
                    getSupportFragmentManager().beginTransaction()
                            .hide(fragments[0]).show(fragments[1]).commit();
                    courseList.setSelected(true);
                    courseDetail.setSelected(false);
                    if (data.getDeslist() != null && data.getDeslist().size() > 0){
                        for (int i = 0; i < data.getDeslist().size(); i++) {
                            // If several sections share the id, the last one wins. If none match,
                            // index keeps its previous value, which is 0 on the first load.
                            if (data.getDeslist().get(i).getId() == courseDesId){
                                index = i;
                            }
                        }
                    }
                }
            }
            ((CourseDetailFragment)fragments[0]).setData(data);

            ((CourseCheckoutFragment)fragments[1]).setData(data,index);
            //对课程内容分类。直播 or 录播
            courseBanner.setVisibility(View.VISIBLE);
            // The header layout depends on the selected section's type. Types other than LIVEVIDEO
            // and LIVEPPT leave the badge, live time and hearts as they were.
            switch (data.getDeslist().get(index).getType()) {
                case LIVEVIDEO:
                    /*
                    录播文件（资源类型 视频录播（mp4） 录播文档（pdf） ）

                     */
                    liveTime.setVisibility(View.GONE);
                    sendFlower.setVisibility(View.GONE);
                    ivFlower.setVisibility(View.GONE);
                    //视频的录播
                    if ("MP4".equals(data.getDeslist().get(index).getWareType())){
                        // A visible inline player is reset and hidden, so the banner made visible
                        // above shows in its place for the newly selected section.
                        if (itemVideo.getVisibility() == View.VISIBLE) {
                            itemVideo.onVideoReset();
                            itemVideo.setVisibility(View.GONE);
                        }
                        courseType.setVisibility(View.VISIBLE);
                        courseTypebg.setVisibility(View.VISIBLE);
                        courseType.setCompoundDrawablesWithIntrinsicBounds
                                (null, getResources().getDrawable(R.drawable.video_type_write), null, null);
                        // The badge text is the first ware's attr value, with the video icon drawn
                        // above it.
                        courseType.setText(data.getDeslist().get(index).getWareDtoList().get(0).getAttr());
                        // pdf录播
                    }else if ("PDF".equals(data.getDeslist().get(index).getWareType())){
                        if (itemVideo.getVisibility() == View.VISIBLE) {
                            itemVideo.onVideoReset();
                            itemVideo.setVisibility(View.GONE);
                        }
                        tvSize.setVisibility(View.GONE);
                        courseType.setVisibility(View.VISIBLE);
                        courseTypebg.setVisibility(View.VISIBLE);
                        // The page-count text changes only when wareAttr is non-empty; otherwise
                        // the previous badge text stays.
                        if (!TextUtils.isEmpty(data.getDeslist().get(index).getWareDtoList().get(0).getWareAttr())){
                            courseType.setText("共" + data.getDeslist().get(index).getWareDtoList().get(0).getWareAttr() + "页");
                        }
                        courseType.setCompoundDrawablesWithIntrinsicBounds
                                (null, getResources().getDrawable(R.drawable.pdf_type_write), null, null);
                    }else {
                        //直接课程显示banner和课程描述
                        if (itemVideo.getVisibility() == View.VISIBLE) {
                            itemVideo.onVideoReset();
                            itemVideo.setVisibility(View.GONE);
                        }
                        // Recorded sections that are neither MP4 nor PDF show only the banner,
                        // with the type badge hidden.
                        tvSize.setVisibility(View.GONE);
                        courseType.setVisibility(View.GONE);//直接课程不显示
                        courseTypebg.setVisibility(View.GONE);
                    }
                    break;
                case LIVEPPT:
                    /*
                    直播 （状态 未开播 观看直播回放 直播中 直播即将开始）

                     */
                    courseType.setVisibility(View.VISIBLE);
                    courseTypebg.setVisibility(View.VISIBLE);
                    courseType.setCompoundDrawablesWithIntrinsicBounds
                            (null, getResources().getDrawable(R.drawable.icon_live), null, null);
                    // Status 1 shows a start-time or countdown label. Statuses 3 and 5 show the
                    // replay label with a duration. Statuses 2, 6 and 7 show the live label with
                    // hearts. Any other code keeps the live icon but leaves the texts untouched.
                    switch (data.getDeslist().get(index).getLiveStatus()) {
                        case 1:
                            long time = (data.getDeslist().get(index).getTime());
                            // getTime() is treated as milliseconds until the start. More than
                            // 7200000 (two hours) shows the scheduled time, more than 60000 (one
                            // minute) shows a red countdown, and anything less only says the live
                            // is about to start.
                            if (data.getDeslist().get(index).getTime() > 7200000){
                                courseType.setText("未开播");
                                liveTime.setVisibility(View.VISIBLE);
                                liveTime.setText("直播时间: " + data.getDeslist().get(index).getLastingTime());
                            }else if (data.getDeslist().get(index).getTime() > 60000){
                                courseType.setText("直播即将开始");
                                liveTime.setVisibility(View.VISIBLE);
                                String content = "距离开课还有: ";
                                // Worked example: time 5400000 gives 5400 s, hour 1 and minute
                                // (5400 - 3600) / 60 = 30, so the text reads 距离开课还有: 1小时30分钟. With
                                // 90000 ms the hour is 0, its part is dropped, and the text ends
                                // in 1分钟.
                                time = time / 1000;
                                long hour =time/3600;
                                String strHour = "";
                                if (hour < 1){
                                    strHour = "";
                                }else {
                                    strHour = hour + "小时";
                                }
                                long minute = (time - hour * 3600) / 60;
                                String strMinute = "";

                                // Both branches format the minutes the same way. A negative minute
                                // value is clamped to 0 first.
                                if (minute < 10){
                                    if (minute < 0){
                                        minute = 0;
                                    }
                                    strMinute = minute + "分钟";
                                }else {
                                    strMinute = minute + "分钟";
                                }
                                content += strHour + strMinute;
                                SpannableString spannableString = new SpannableString(content);
                                // Only the hour and minute part is coloured red. The span starts
                                // at the length of the fixed prefix and runs to the end of the
                                // text.
                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff7070)),
                                        "距离开课还有: ".length(), content.length(),
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                liveTime.setText(spannableString);
                            }else {
                                liveTime.setVisibility(View.GONE);
                                courseType.setText("直播即将开始");
                            }
                            sendFlower.setVisibility(View.GONE);
                            ivFlower.setVisibility(View.GONE);
                            break;
                        // Statuses 3 and 5 look identical here. They behave differently only when
                        // the header is tapped, in startNext.
                        case 3:
                            courseType.setText("观看直播回放");
                            liveTime.setVisibility(View.VISIBLE);
                            sendFlower.setVisibility(View.GONE);
                            ivFlower.setVisibility(View.GONE);
                            liveTime.setText(data.getDeslist().get(index).getLiveLong());
                            break;
                        case 5:
                            courseType.setText("观看直播回放");
                            liveTime.setVisibility(View.VISIBLE);
                            sendFlower.setVisibility(View.GONE);
                            ivFlower.setVisibility(View.GONE);
                            liveTime.setText(data.getDeslist().get(index).getLiveLong());
                            break;
                        case 2:
                        case 6:
                        case 7:
                            courseType.setText("直播中");
                            liveTime.setVisibility(View.GONE);
                            sendFlower.setVisibility(View.VISIBLE);
                            ivFlower.setVisibility(View.VISIBLE);
                            //点赞效果
                            if (timer != null){
                                timer.cancel();
                                timer = null;
                            }
                            timer = new Timer();
                            // The first heart is added after 500 ms, then one more every 500 ms.
                            timer.schedule(new TimerTask() {
                                @Override
                                public void run() {
                                    // TimerTask runs on the timer's own thread, so the view call
                                    // is posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendFlower.addHeart();
                                        }
                                    });
                                }
                            },500,500);
                            break;
                    }
                    break;
            }
            // The course cover is always the first banner image. For JPG or PNG sections each ware
            // URL follows it, while MP4 and PDF sections show only the cover.
            coursePic = data.getCloudCourseVo().getPicUrl();//封面图片
            //banner列表
            List<Object> images = new ArrayList<>();
            images.add(coursePic);
            data.getDeslist();
            switch (data.getDeslist().get(index).getWareType()) {
                case "JPG":
                case "PNG":
                    for (MaMiCourseDetailBean.DeslistBean.WareDtoListBean dataInfo : data.getDeslist().get(index).getWareDtoList()) {
                        images.add(dataInfo.getUrl());
                    }
                    break;
                case "MP4":

                    break;
                case "PDF":
                    break;
            }
            if (images.size() == 0) {
                images.add(R.drawable.banner_load_error);
                courseBanner.setImages(images);
            } else {
                courseBanner.setImages(images);
            }
            courseBanner.start();
            // isBuy and isStudy must both be 1 before the header click plays or opens anything.
            // They also drive the join button below.
            isBuy = data.getCloudCourseVo().getIsBuy();//是否购买
            type = data.getCloudCourseVo().getType();//课程类型
            isStudy = data.getCloudCourseVo().getIsStudy();//是否已添加到我的学习
            // Bought but not yet added shows a paid label, which onViewClicked treats as a direct
            // add. Bought and added hides the button. Not bought resets the label to 加入学习 without
            // changing its visibility.
            if (1 == isBuy){
                if (1 != isStudy){
                    //用户已经购买了该课程但还未添加到我的学习下
                    addLearn.setVisibility(View.VISIBLE);
                    addLearn.setText("已支付，添加到我的课程");
                }else {
                    addLearn.setVisibility(View.GONE);
                }
            }else {
                addLearn.setText("加入学习");
            }

            // The collect icon's selected state mirrors the server flag on every refresh.
            isCollect = data.getCloudCourseVo().getIsCollect();//是否收藏
            if (1 == isCollect){
                ivCollection.setSelected(true);
            }else {
                ivCollection.setSelected(false);
            }

        }
    }

    /**
     * Called through the download task's completion hook with the saved PDF. It hands the file to
     * the chooser built by getPdfFileIntent.
     */
    @Override
    public void openDownLoad(File pdfFile) {
        startActivity(getPdfFileIntent(pdfFile));
    }

    //收藏
    @Override
    public void showCollection() {
        // Flips the local favourite flag once the collect request returns. Only a new collect
        // shows the success dialog, which closes after 1000 ms; removing a favourite just clears
        // the icon.
        if (1 == isCollect){
            isCollect = 0;
            ivCollection.setSelected(false);
        }else {
            isCollect = 1;
            ivCollection.setSelected(true);
            final ShowDialog dialog = new ShowDialog(this, R.drawable.success_right, getString(R.string.success_collection));
            dialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    dialog.cancel();
                }
            },1000);
        }
    }

    //加入学习
    @Override
    public void showAddLearnSuc(boolean isSuc) {
        // On success the page is reloaded so isStudy and the join button update, and a success
        // dialog closes itself after 1500 ms. On failure a failure dialog closes after 1000 ms.
        if (isSuc){
            //刷新页面
            mPresenter.getMomCourseDetail(courseId);
            // Each success creates a new dialog, and its refresh action only closes it.
            addSuccess = new AddSuccessDialog(this) {
                @Override
                public void pageRefresh() {
                    this.dismiss();
                }
            };
            addSuccess.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addSuccess.dismiss();
                    addSuccess.cancel();
                }
            },1500);
        }else {
            final ShowDialog dialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.add_failure));
            dialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    dialog.cancel();
                }
            },1000);
        }
    }

    //跳转直播、语音直播、播课、语音播课
    @Override
    public void startNext(LiveStateBean liveStateBean) {
        // Handles the live-state answer to a LIVEPPT header tap. The ware URLs are gathered into
        // one list that is passed to whichever screen opens. liveMode chooses video (1), PPT (2)
        // or audio (3) handling, and status chooses between not started, live, generating and
        // playback. Unlisted modes or statuses do nothing.
        ArrayList<String> images = new ArrayList<>();
        List<LiveStateBean.CloudWareVosBean> picList = liveStateBean.getCloudWareVos();
        if (picList != null && picList.size() > 0){
            for (LiveStateBean.CloudWareVosBean cloudWareVosBean : picList) {
                images.add(cloudWareVosBean.getUrl());
            }
        }
        switch (liveStateBean.getLiveMode()){
            //视频直播、播课
            case 1:
                switch (liveStateBean.getStatus()){
                    //未开始
                    case 1:
                        ToastUtil.showToast("直播未开始，请稍后...");
                        break;
                    //直播进行中
                    case 2:
                    case 6:
                    case 7:
                        // Video mode passes 0 as the offset argument, while audio mode below
                        // passes getOffset(). The status value is passed twice.
                        LiveRoomActivity.startAudience(this,liveStateBean.getRoomId()+"",liveStateBean.getRtmppullurl(),
                                true,liveStateBean.getStatus(),liveStateBean.getStudyCount()
                                ,liveStateBean.getFlower(),0,liveStateBean.getTitle(),images
                                ,liveStateBean.getName(),liveStateBean.getAvatar(),liveStateBean.getStatus()
                                ,liveStateBean.getLectureId());
                        break;
                        //视频正在生成中
                    case 3:
                        ToastUtil.showToast("视频正在生成,请稍后...");
                        break;
                        //5  播放回看
                    case 5:
                        PlayBackActivity.startPlayBackActivity(this,true,liveStateBean.getPlayUrl(),liveStateBean.getName(),liveStateBean.getTitle(),liveStateBean.getFlower(),
                                liveStateBean.getAvatar(),liveStateBean.getStudyCount(),liveStateBean.getLiveLong(),images,liveStateBean.getRoomId()+"",liveStateBean.getLectureId());
                        break;
                }
                break;
            //PPT直播、播课
            case 2:
                switch (liveStateBean.getStatus()){
                    case 1:
                        ToastUtil.showToast("直播未开始，请稍后...");
                        break;
                    case 2:
                    case 6:
                    case 7:
                        // PPT mode opens the same room screen for live statuses and for status 3.
                        // The live case passes an empty string where status 3 passes
                        // getLiveLong().
                        ChairLiveActivity.startChair(liveStateBean.getStatus(),this,liveStateBean.getRoomId()+"",liveStateBean.getOffset(),"",images
                                ,liveStateBean.getName(),liveStateBean.getTitle(),liveStateBean.getAvatar(),liveStateBean.getFlower(),liveStateBean.getLectureId());
                        break;
                    case 3:
                        ChairLiveActivity.startChair(liveStateBean.getStatus(),this,liveStateBean.getRoomId()+"",liveStateBean.getOffset(),liveStateBean.getLiveLong(),images
                                ,liveStateBean.getName(),liveStateBean.getTitle(),liveStateBean.getAvatar(),liveStateBean.getFlower(),liveStateBean.getLectureId());
                        break;
                }
                break;
            //音频直播、播课
            case 3:
                switch (liveStateBean.getStatus()){
                    case 1:
                        ToastUtil.showToast("直播未开始，请稍后...");
                        break;
                    case 2:
                    case 6:
                    case 7:
                        LiveRoomActivity.startAudience(this,liveStateBean.getRoomId()+"",liveStateBean.getRtmppullurl(),true
                                ,liveStateBean.getStatus(),liveStateBean.getStudyCount()
                                ,liveStateBean.getFlower(),liveStateBean.getOffset(),liveStateBean.getTitle(),images
                                ,liveStateBean.getName(),liveStateBean.getAvatar(),liveStateBean.getStatus()
                                ,liveStateBean.getLectureId());
                        break;
                    case 3:
                        ToastUtil.showToast("音频正在生成,请稍后...");
                        break;
                    case 5:
                        PlayBackActivity.startPlayBackActivity(this, false, liveStateBean.getPlayUrl(), liveStateBean.getName(),liveStateBean.getTitle(),liveStateBean.getFlower(),
                                liveStateBean.getAvatar(),liveStateBean.getStudyCount(),liveStateBean.getLiveLong(),images,liveStateBean.getRoomId()+"",liveStateBean.getLectureId());
                        break;
                }
                break;
        }
    }

    //点击加入学习回调
    @Override
    public void addLearnCountSuccess() {
        // Success callback of addLearnCount. It opens the pay screen with this course id and type
        // 2, and the result comes back in onActivityResult under REQUEST_PAY.
        Bundle bundle=new  Bundle();
        bundle.putString("courseId",courseId);
        bundle.putInt("type",2);
        startActivityForResult(ClassPayActivity.class, bundle, REQUEST_PAY);
    }

    /**
     * Handles six views. Most branches read data, index, isBuy, isStudy and isCollect as left by
     * the last showMomData.
     */
    @OnClick({R.id.course_image, R.id.add_learn,R.id.course_detail,
            R.id.course_list,R.id.iv_collection, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.course_image:
                // Playing or opening a section requires the course to be both bought and added to
                // study. Otherwise a shared warning dialog appears and is dismissed 1000 ms later.
                if (isBuy == 1 && isStudy == 1) {
                    switch (data.getDeslist().get(index).getType()) {
                        case LIVEVIDEO:
                            // PDF wares: after confirmation and read/write storage permission, the
                            // first ware is downloaded with a progress dialog titled by its name.
                            // The task then calls openDownLoadFile with the saved file.
                            if ("PDF".equals(data.getDeslist().get(index).getWareType())) {
                                new AlertDialog.Builder(MaMiSchoolDetailActivity.this).setTitle("文件下载")
                                        .setMessage("\n是否下载？\n")
                                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                nativeCheckPermission("打开数据库", perms, new PermissionsGranted() {
                                                    @Override
                                                    public void onPermissionsGranted() {
                                                        ProgressDialog mProgressDialog = new ProgressDialog(MaMiSchoolDetailActivity.this);
                                                        mProgressDialog.setMessage(data.getDeslist().get(index).getWareDtoList().get(0).getName());
                                                        mProgressDialog.setIndeterminate(true);
                                                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                        mProgressDialog.setCancelable(true);
                                                        final DownloadTask downloadTask = new DownloadTask(MaMiSchoolDetailActivity.this, mProgressDialog,data.getDeslist().get(index).getWareDtoList().get(0).getName()) {
                                                            @Override
                                                            public void openDownLoadFile(File pdfFile) {
                                                                openDownLoad(pdfFile);
                                                            }
                                                        };
                                                        downloadTask.execute(data.getDeslist().get(index).getWareDtoList().get(0).getUrl());
                                                        // The cancel listener is attached after execute
                                                        // starts. Cancelling the progress dialog calls
                                                        // cancel(true) on the running task.
                                                        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                                                            @Override
                                                            public void onCancel(DialogInterface dialog) {
                                                                downloadTask.cancel(true);
                                                            }
                                                        });
                                                    }
                                                });

                                            }

                                        })
                                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create().show();
                            } else if ("MP4".equals(data.getDeslist().get(index).getWareType())) {
                                // The ONLYWIFI preference defaults to true. On Wi-Fi the video
                                // plays at once, on any other network a dialog asks first, and
                                // with the preference off it plays on any network.
                                boolean onlyWifi = LiveSPUtils.getBoolean(this, Constants.ONLYWIFI, true);
                                if (onlyWifi) {
                                    if (SystemUtil.getConnectedType(MaMiSchoolDetailActivity.this) == ConnectivityManager.TYPE_WIFI) {
                                        courseBanner.setVisibility(View.GONE);
                                        courseType.setVisibility(View.GONE);
                                        courseTypebg.setVisibility(View.GONE);
                                        itemVideo.setVisibility(View.VISIBLE);
                                        // Starting playback swaps the header: the banner and type
                                        // badge are hidden, the player is shown, the first ware's
                                        // URL is loaded, the player options are set, and playback
                                        // starts.
                                        itemVideo.setUp(data.getDeslist().get(index).getWareDtoList().get(0).getUrl(), true, null, data.getDeslist().get(index).getWareDtoList().get(0).getWareName());
                                        setingVideo();
                                        itemVideo.startPlayLogic();
                                    } else {
                                        new AlertDialog.Builder(MaMiSchoolDetailActivity.this).setTitle("当前非WIFI网络")
                                                .setMessage("是否允许本次播放")
                                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        courseBanner.setVisibility(View.GONE);
                                                        courseType.setVisibility(View.GONE);
                                                        courseTypebg.setVisibility(View.GONE);
                                                        itemVideo.setVisibility(View.VISIBLE);
                                                        itemVideo.setUp(data.getDeslist().get(index).getWareDtoList().get(0).getUrl(), true, null, data.getDeslist().get(index).getWareDtoList().get(0).getName());
                                                        setingVideo();
                                                        itemVideo.startPlayLogic();
                                                    }

                                                })
                                                .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create().show();
                                    }
                                } else {
                                    courseBanner.setVisibility(View.GONE);
                                    courseType.setVisibility(View.GONE);
                                    courseTypebg.setVisibility(View.GONE);
                                    itemVideo.setVisibility(View.VISIBLE);
                                    itemVideo.setUp(data.getDeslist().get(index).getWareDtoList().get(0).getUrl(), true, null, data.getDeslist().get(index).getWareDtoList().get(0).getName());
                                    setingVideo();
                                    itemVideo.startPlayLogic();
                                }
                            }
                            break;
                        case LIVEPPT:
                            // Live sections ask the presenter for the current live state using the
                            // section id as a string. The answer arrives in startNext.
                            mPresenter.getLiveStae("" + data.getDeslist().get(index).getId());
                            break;
                    }
                } else {
                    // The warning dialog is created once and reused. The showing check stops it
                    // from being shown twice, but every tap still schedules another dismiss.
                    if (warnDialog == null) {
                        warnDialog = new ShowDialog(this, R.drawable.icon_warning, "加入学习才能观看");
                    }
                    if (!warnDialog.isShowing()) {
                        warnDialog.show();
                    }
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            warnDialog.dismiss();
                        }
                    }, 1000);

                }
                break;
            case R.id.iv_share:
                // The share dialog is built on the first tap. Each time a platform is chosen,
                // sharePlatform builds the parameters from the current data, and the invite link
                // carries this course id. Positions 0, 1 and 2 map to Wechat, WechatMoments and
                // QQ; other positions share nothing.
                if (null == sharedialog) {
                    sharedialog = new shareDialog(this) {
                        @Override
                        public void sharePlatform(int potision) {
                            HashMap<String, String> mapParams = new HashMap<String, String>();
                            mapParams.put("title", data.getCloudCourseVo().getName());
                            mapParams.put("text", data.getCloudCourseVo().getSummary());
                            mapParams.put("imageUrl", "https://ws1.sinaimg.cn/large/006tNc79gy1fll7uk6lbyj305c05c742.jpg");
                            mapParams.put("inviteurl",  Constants.SERVER_H5_FRONT + "#/school/share/academy-detail?courseId=" + courseId);

                            // ShareSDK is initialised on each share tap, before the platform is
                            // looked up.
                            ShareSDK.initSDK(MaMiSchoolDetailActivity.this);
                            switch (potision) {
                                case 0:
                                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                                    ShareUtil.showShare(MaMiSchoolDetailActivity.this, plat.getName(),mapParams);
                                    break;
                                case 1:
                                    Platform platFav = ShareSDK.getPlatform(WechatMoments.NAME);
                                    ShareUtil.showShare(MaMiSchoolDetailActivity.this, platFav.getName(),mapParams);
                                    break;
                                case 2:
                                    Platform platQQ = ShareSDK.getPlatform(QQ.NAME);
                                    ShareUtil.showShare(MaMiSchoolDetailActivity.this, platQQ.getName(),mapParams);
                                    break;
                            }
                        }
                    };
                }
                if (!sharedialog.isShowing()) {
                    sharedialog.show();
                }
                break;
            case R.id.add_learn:
                // An empty token string means the user is not logged in. Both join and collect
                // then open the login screen and set Constants.isNeedToSelectState to false.
                if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
                    startActivity(LoginActivity.class);
                    Constants.isNeedToSelectState = false;
                } else {
                    // An empty price means the course is free, and it joins directly. A paid
                    // course also joins directly when the button is visible with a label other
                    // than 加入学习, the paid-but-not-added state set in showMomData. Otherwise
                    // addLearnCount is called, which leads to the pay screen.
                    if (TextUtils.isEmpty(data.getCloudCourseVo().getNowPrice())) {
                        /*免费直接加入学习*/
                        mPresenter.addLearn(courseId);
                    } else {
                        if (addLearn.getVisibility() == View.VISIBLE && !addLearn.getText().equals("加入学习")) {
                            mPresenter.addLearn(courseId);
                        } else {
                            mPresenter.addLearnCount(courseId);
                        }
                    }
                }
                break;
            case R.id.course_detail:
                // Tab switching only shows and hides the fragments already attached, and moves the
                // selected state between the two tab labels.
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments[1]).show(fragments[0]).commit();
                courseDetail.setSelected(true);
                courseList.setSelected(false);
                break;
            case R.id.course_list:
                getSupportFragmentManager().beginTransaction()
                        .hide(fragments[0]).show(fragments[1]).commit();
                courseList.setSelected(true);
                courseDetail.setSelected(false);
                break;
            //收藏设置
            case R.id.iv_collection:
                if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
                    startActivity(LoginActivity.class);
                    Constants.isNeedToSelectState = false;
                } else {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("subjectType", "course");
                    map.put("subjectId", courseId);
                    // The requested status is the opposite of the current isCollect, so each tap
                    // toggles the favourite.
                    if (1 == isCollect) {
                        map.put("status", "noAttention");
                    } else {
                        map.put("status", "attention");
                    }
                    ((MaMiSchoolPresenter) mPresenter).CourseCollection(map);
                }
                break;
        }
    }

    /**
     * Prepares the inline player before playback. It hides the title and back controls, routes the
     * fullscreen button to resolveFullBtn, enables auto-rotation and the landscape lock, and turns
     * mute off whenever the player prepares, enters fullscreen or leaves it.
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
        itemVideo.setRotateViewAuto(true);
        itemVideo.setLockLand(true);
        itemVideo.setShowFullAnimation(true);
        itemVideo.setNeedLockFull(true);
        itemVideo.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                Debuger.printfLog("onPrepared");
                // On prepare, mute is turned off only outside fullscreen; the fullscreen callbacks
                // below handle the other case.
                if (!itemVideo.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.instance().setNeedMute(false);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                //全屏不静音
                GSYVideoManager.instance().setNeedMute(false);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }
        });
    }

    /**
     * Opens the player's fullscreen window using the player's own context.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        standardGSYVideoPlayer.startWindowFullscreen(standardGSYVideoPlayer.getContext(), false, true);
    }

    //打开pdf文件
    public Intent getPdfFileIntent(File file) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        intent.setDataAndType(uri, "application/pdf");
        return Intent.createChooser(intent, "Open File");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pay result reloads the page, using the courseId extra from the
        // returned intent, and shows the success dialog. That dialog is created once and dismissed
        // after 1500 ms. Every other combination of result and request code shows the failure
        // dialog.
        if (resultCode == RESULT_OK && requestCode == REQUEST_PAY){
            mPresenter.getMomCourseDetail(data.getStringExtra("courseId"));//刷新页面
            if (null == addSuccess){
                addSuccess = new AddSuccessDialog(this) {
                    @Override
                    public void pageRefresh() {
                        this.dismiss();
                    }
                };
            }
            if (!addSuccess.isShowing()){
                addSuccess.show();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    addSuccess.dismiss();
                    addSuccess.cancel();
                }
            },1500);
        }else {
            final ShowDialog dialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.add_failure));
            dialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    dialog.cancel();
                }
            },1000);
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // ShareSDK completion callback: shows a success dialog for 1000 ms.
        final ShowDialog dialog = new ShowDialog(this, R.drawable.success_right, getString(R.string.success_share));
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },1000);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // Share errors and cancellations show the same failure dialog for 1000 ms.
        final ShowDialog dialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },1000);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        final ShowDialog dialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        dialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        },1000);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the shared video player and stops the heart timer. The refresh in onResume
        // recreates the timer if the section is still live.
        GSYVideoManager.onPause();
        if (timer != null){
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads the course detail, which redraws the header and may
        // restart the hearts.
        mPresenter.getMomCourseDetail(courseId);//刷新页面
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player when the activity is destroyed.
        GSYVideoPlayer.releaseAllVideos();
    }

    private void checkSDPermission() {
        // Only write access to external storage is requested here. The PDF download path asks for
        // read and write access again before it starts.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        nativeCheckPermission(getString(R.string.hint_storage), perms, new PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {

            }
        });
    }

}
