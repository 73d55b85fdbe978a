/*
 * Shows one course's detail screen and drives everything a user can do from it: join, pay,
 * download a PDF, play an MP4, enter or replay a live session, collect and share. onResume and
 * pull-to-refresh ask the presenter for the detail. showGetExpertCourseDetail copies the result
 * into fields (type, wareType, wareUrl, desPid, isBuy, isStudy, isCollect) and sets up the banner,
 * prices, labels and the join button's text. onViewClicked later reads those fields, plus the
 * button's current text, to pick a presenter call. The presenter answers through showAddLearnSuc,
 * addLearnCountSuccess, startNext and showCollection, and a payment result comes back through
 * onActivityResult to finish joining.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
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
import cn.ixvoza.letmumsmile.data.network.model.bean.WareDto;
import cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity;
import cn.ixvoza.letmumsmile.ui.live.LiveRoomActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.classpay.ClassPayActivity;
import cn.ixvoza.letmumsmile.ui.playback.PlayBackActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.SampleListener;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.dialog.AddSuccessDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.ShowDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.shareDialog;
import cn.ixvoza.letmumsmile.utils.DownloadTask;
import cn.ixvoza.letmumsmile.utils.HtmlImageGetter;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Works as both the contract view the presenter calls back into and the listener ShareSDK reports
 * share results to.
 */
public class ExpertDetailActivity extends BaseActivity<ExpertDetailPresenter, ExpertDetailModel> implements ExpertDetailContract.View, PlatformActionListener {
    /**
     * These three codes match the liveMode cases handled in startNext: 1 is video, 2 is PPT and 3
     * is audio.
     */
    private static final int LIVEAUDIO = 3;
    private static final int LIVEPPT = 2;
    private static final int LIVEVIDEO = 1;
    /**
     * Request code for the payment screen. It is the same 2 passed in addLearnCountSuccess and
     * checked in onActivityResult.
     */
    private static final int REQUEST_PAY = 2;
    /**
     * Every field annotated with Bind is filled by the view binder before initView runs, and is
     * null again after unbind.
     */
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.item_video)
    StandardGSYVideoPlayer itemVideo;
    @Bind(R.id.course_header)
    RelativeLayout courseHeader;
    @Bind(R.id.course_name)
    TextView courseName;
    @Bind(R.id.nowprice)
    TextView nowprice;
    @Bind(R.id.oldprice)
    TextView oldprice;
    @Bind(R.id.course_summary)
    TextView courseSummary;
    @Bind(R.id.course_info)
    TextView courseInfo;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.add_learn)
    TextView addLearn;
    @Bind(R.id.course_coupon)
    LinearLayout courseCoupon;
    @Bind(R.id.course_type)
    TextView courseType;
    @Bind(R.id.live_time)
    TextView liveTime;
    @Bind(R.id.course_type_bg)
    LinearLayout courseTypebg;
    @Bind(R.id.expert_item)
    RecyclerView expertRecycler;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @Bind(R.id.course_banner)
    Banner courseBanner;
    @Bind(R.id.price_left)
    TextView priceLeft;
    @Bind(R.id.course_server)
    LinearLayout courseServer;
    @Bind(R.id.know)
    RelativeLayout know;
    @Bind(R.id.teach)
    RelativeLayout teach;
    @Bind(R.id.info)
    RelativeLayout info;
    @Bind(R.id.tv_form)
    TextView tvForm;
    @Bind(R.id.tv_nature)
    TextView tvNature;
    @Bind(R.id.tv_stage)
    TextView tvStage;
    @Bind(R.id.teach_title)
    LinearLayout teachTitle;
    @Bind(R.id.teach_line)
    View teachLine;
    @Bind(R.id.info_title)
    LinearLayout infoTitle;
    @Bind(R.id.info_line)
    View infoLine;
    @Bind(R.id.form_right)
    View formRight;
    @Bind(R.id.nature_right)
    View natureRight;
    @Bind(R.id.size)
    TextView tvSize;
    @Bind(R.id.send_flower)
    PeriscopeLayout sendFlower;
    @Bind(R.id.iv_flower)
    ImageView ivFlower;

    /**
     * The value -1 means no detail has loaded yet. The server sends 0 or 1, so before the first
     * load the course_type click always falls through to the "join first" warning.
     */
    private int isStudy = -1;       //当前资源是否被学习
    private int isBuy = -1;       //当前资源是否被购买
    private int isCollect = -1;   //当前资源是否被收藏
    private int liveStatus;
    private String coursePic;
    /**
     * Created with the activity on the main thread, so its delayed runnables, which dismiss
     * dialogs, run on the UI thread.
     */
    Handler handler = new Handler();
    private int courseOldPrice;
    private String htmlIntroduction;
    private ShowDialog warnDialog;
    /**
     * Course type from the last detail: 1 is a non-live course and 2 is a live course. While it is
     * still 0, a tap on add_learn or course_type does nothing.
     */
    private int type;
    /**
     * Ware type string from the detail. The code reacts to "PDF", "MP4", "JPG" and "PNG".
     */
    private String wareType;
    /**
     * wareUrl and pdfName come from the first ware entry only, and keep their old values when a
     * reload returns no wares.
     */
    private String wareUrl;
    private String pdfName;
    private String summary;
    private String name;
    private String courseId;
    /**
     * Collection icon taken from the title bar. Its selected state mirrors isCollect.
     */
    private ImageView ivCollection;
    /**
     * 加入学习成功后是否显示成功弹框，为 false 时直接进入直播间
     **/
    boolean isShowAddSuccess = true;
    /**
     * Drives the heart animation while a session is live. It is rebuilt on each detail load and
     * cancelled in onPause.
     */
    private Timer timer;
    /**
     * Live session id, sent to getLiveStae as a string.
     */
    private int desPid;
    private boolean isPause;
    private boolean isPlay;

    private shareDialog sharedialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertdetail;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this view and the model. It must happen before initView and onResume
        // issue any presenter calls.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("精选好课");
        // The collection and share icons belong to the title bar and are hidden by default. Their
        // clicks come through onViewClicked because the view binder attached listeners to them.
        ivCollection = titleBar.getIvCollection();
        ivCollection.setVisibility(View.VISIBLE);
        ImageView ivShare = titleBar.getIvShare();
        ivShare.setVisibility(View.VISIBLE);

        // Initial id from the launching intent. initView sends no request itself; the first fetch
        // happens in onResume, and showGetExpertCourseDetail may replace this id with the
        // server's.
        courseId = getIntent().getStringExtra("courseId");
        expertRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The refresh indicator is cleared right after the request is issued, not when the
        // response arrives.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getExpertCourseDetail(courseId);
                swipeRefresh.setRefreshing(false);
            }
        });

        // Banner entries are either a URL string or a drawable resource id, and Glide accepts both
        // as path. The placeholder appears while loading and when loading fails.
        courseBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions myOptions = new RequestOptions().placeholder(R.drawable.banner_load_error).centerCrop();
                Glide.with(context).load(path).apply(myOptions).into(imageView);
            }
        });

        /*添加缓存权限*/
        checkSDPermission();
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

    @OnClick({R.id.iv_share, R.id.add_learn, R.id.course_type, R.id.iv_collection})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:                         //分享
                // The share dialog is built once and reused, and the check below keeps a second
                // tap from showing it twice.
                if (sharedialog == null){
                    sharedialog = new shareDialog(this) {
                        @Override
                        public void sharePlatform(int sharePlatform) {
                            // Title and text come from the last loaded detail, so they are null if
                            // share is tapped before the detail arrives.
                            Map<String, String> mapParams = new HashMap<>();
                            mapParams.put("title", name);
                            mapParams.put("text", summary);
                            // The invite link is the H5 front-end base plus the course share route
                            // and the current courseId.
                            mapParams.put("inviteurl", Constants.SERVER_H5_FRONT+"#/school/share/expert-detail?courseId="+courseId);
                            mapParams.put("imageUrl", "https://ws1.sinaimg.cn/large/006tNc79gy1fll7uk6lbyj305c05c742.jpg");
                            // ShareSDK is initialised before getPlatform looks up the platform by
                            // name.
                            ShareSDK.initSDK(ExpertDetailActivity.this);
                            // Platform index 0 is WeChat friends, 1 is WeChat Moments and 2 is QQ.
                            // Any other index shares nothing.
                            switch (sharePlatform) {
                                case 0:     //微信好友
                                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                                    ShareUtil.showShare(ExpertDetailActivity.this, plat.getName(), mapParams);
                                    break;
                                case 1:     //微信朋友圈
                                    Platform platFav = ShareSDK.getPlatform(WechatMoments.NAME);
                                    ShareUtil.showShare(ExpertDetailActivity.this, platFav.getName(), mapParams);
                                    break;
                                case 2:     //qq
                                    Platform platQQ = ShareSDK.getPlatform(QQ.NAME);
                                    ShareUtil.showShare(ExpertDetailActivity.this, platQQ.getName(), mapParams);
                                    break;
                            }
                        }
                    };
                }
                if (!sharedialog.isShowing()) {
                    sharedialog.show();
                }

                break;
            case R.id.add_learn:                        //添加学习
                // With no cached token the user goes to login, and the select-state flag is
                // cleared first. With a token the action depends on type.
                if ("".equals(WeiMaAppCatche.getInstance().getToken())){
                    startActivity(LoginActivity.class);
                    Constants.isNeedToSelectState = false;
                }else {
                    switch (type) {
                        case 1:
                            // 非直播课程
                            if ("免费".equals(nowprice.getText())){
                                mPresenter.addLearn(courseId);
                            }else if (addLearn.getVisibility() == View.VISIBLE && !addLearn.getText().toString().equals("加入学习")){
                                mPresenter.addLearn(courseId);
                            }else {
                                mPresenter.addLearnCount(courseId);
                            }
                            break;
                        case 2:         // 直播课程
                            // "加入直播课程" is shown only for unbought live courses. As above, free
                            // ones join at once and paid ones go through payment.
                            if (addLearn.getText().toString().equals("加入直播课程")){
                                if ("免费".equals(nowprice.getText())){
                                    mPresenter.addLearn(courseId);
                                }else {
                                    mPresenter.addLearnCount(courseId);
                                }
                            }else if (addLearn.getText().toString().equals("进入直播间")){
                                // Bought but not studied: join first. The flag set here makes
                                // showAddLearnSuc skip the success dialog and fetch the live
                                // state.
                                if (isStudy == 0){      //未学习时先加入，成功后再进入直播间
                                    mPresenter.addLearn(courseId);
                                    isShowAddSuccess = false;
                                }else {                  //已学习，直接获取直播状态
                                    mPresenter.getLiveStae(desPid+"");
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case R.id.course_type:
                // Viewing needs both bought and studied. Otherwise the warning dialog asks the
                // user to join.
                if (isBuy == 1 && isStudy == 1) {
                    switch (type) {
                        case 1:
                            // PDF wares: confirm, request storage permission, then download with a
                            // progress dialog. When the download finishes, the file opens through
                            // openDownLoad.
                            if ("PDF".equals(wareType)) {   //下载pdf
                                AlertDialog mDialog = new AlertDialog.Builder(this).setTitle("文件下载").setMessage("\n是否下载？\n")
                                        .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                // nativeCheckPermission runs the callback only once
                                                // both read and write storage are granted.
                                                nativeCheckPermission("打开数据库", perms, new PermissionsGranted() {
                                                    @Override
                                                    public void onPermissionsGranted() {
                                                        final ProgressDialog mProgressDialog = new ProgressDialog(ExpertDetailActivity.this);
                                                        mProgressDialog.setMessage(pdfName);
                                                        mProgressDialog.setIndeterminate(true);
                                                        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                                        mProgressDialog.setCancelable(true);

                                                        // The download task hands the finished file back to
                                                        // openDownLoad, which opens a PDF viewer chooser.
                                                        final DownloadTask downloadTask = new DownloadTask(ExpertDetailActivity.this, mProgressDialog, pdfName) {
                                                            @Override
                                                            public void openDownLoadFile(File wareNameFile) {
                                                                openDownLoad(wareNameFile);
                                                            }
                                                        };
                                                        downloadTask.execute(wareUrl);
                                                        // Cancelling the progress dialog, e.g. with back,
                                                        // since it is cancelable, cancels the running
                                                        // download.
                                                        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                                            @Override
                                                            public void onCancel(DialogInterface dialog) {
                                                                downloadTask.cancel(true);
                                                            }
                                                        });
                                                    }
                                                });
                                            }
                                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).create();
                                mDialog.show();

                            } else if ("MP4".equals(wareType)) {    //播放MP4
                                // The Wi-Fi-only preference defaults to true. Unless the user
                                // turned it off, playing on any other connection needs a
                                // confirmation first.
                                boolean onlyWifi = LiveSPUtils.getBoolean(this, Constants.ONLYWIFI, true);
                                if (onlyWifi){
                                    if (SystemUtil.getConnectedType(this) == ConnectivityManager.TYPE_WIFI) {
                                        // Playing swaps the banner and the type overlay for the
                                        // video player. setingVideo runs before startPlayLogic so
                                        // the callbacks and fullscreen button are in place before
                                        // preparation.
                                        courseBanner.setVisibility(View.GONE);
                                        courseType.setVisibility(View.GONE);
                                        courseTypebg.setVisibility(View.GONE);
                                        itemVideo.setVisibility(View.VISIBLE);
                                        itemVideo.setUp(wareUrl, true, null, name);
                                        setingVideo();
                                        itemVideo.startPlayLogic();
                                        itemVideo.startPlayLogic();
                                    } else {//不是wifi，提示是否播放
                                        // Not on Wi-Fi: "允许" plays this once, with the same steps
                                        // as above, and "下次再说" just closes the dialog.
                                        AlertDialog mNetDialog = new AlertDialog.Builder(this).setTitle("当前非WIFI网络").setMessage("是否允许本次播放")
                                                .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        courseBanner.setVisibility(View.GONE);
                                                        courseType.setVisibility(View.GONE);
                                                        courseTypebg.setVisibility(View.GONE);
                                                        itemVideo.setVisibility(View.VISIBLE);
                                                        itemVideo.setUp(wareUrl, true, null, name);
                                                        setingVideo();
                                                        itemVideo.startPlayLogic();
                                                        itemVideo.startPlayLogic();
                                                    }
                                                })
                                                .setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create();
                                        mNetDialog.show();
                                    }
                                }else {
                                    // With the Wi-Fi-only preference off, playback starts on any
                                    // connection without asking.
                                    courseBanner.setVisibility(View.GONE);
                                    courseType.setVisibility(View.GONE);
                                    courseTypebg.setVisibility(View.GONE);
                                    itemVideo.setVisibility(View.VISIBLE);
                                    itemVideo.setUp(wareUrl, true, null, name);
                                    setingVideo();
                                    itemVideo.startPlayLogic();
                                }
                            }
                            break;
                        case 2:
                            // A bought and studied live course fetches the live state, and
                            // startNext picks the live room, playback or a toast.
                            mPresenter.getLiveStae(desPid+"");
                            break;
                        default:
                            break;
                    }
                } else {
                    // The warning dialog is built once and reused. Each tap schedules a dismissal
                    // 1000 ms later.
                    if (warnDialog == null){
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
                    }, 1 * 1000);
                }
                break;
            case R.id.iv_collection:
                // 收藏
                if ("".equals(WeiMaAppCatche.getInstance().getToken())){
                    startActivity(LoginActivity.class);
                    Constants.isNeedToSelectState = false;
                }else {
                    // Toggle request: the status is "noAttention" when currently collected and
                    // "attention" otherwise. isCollect itself flips only in showCollection, after
                    // the presenter reports success.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("subjectType", "course");
                    map.put("subjectId", courseId);
                    if (1 == isCollect){
                        map.put("status", "noAttention");
                    }else {
                        map.put("status", "attention");
                    }
                    mPresenter.CourseCollection(map);
                }
                break;
        }
    }

    /**
     * Renders a freshly loaded detail and stores the fields that the click handlers and presenter
     * callbacks read. It runs on every resume and refresh, so each step has to reset its view
     * state.
     */
    @Override
    public void showGetExpertCourseDetail(ExpertCourseDetaiBean data) {
        courseId = data.getCloudCourseDto().getCourseId();
        desPid = data.getCloudCourseDto().getDesPid();
        // Only the first ware supplies the download or play URL and the PDF name.
        if (data.getWareDtoList() != null && data.getWareDtoList().size() > 0) {
            wareUrl = data.getWareDtoList().get(0).getUrl();
            pdfName = data.getWareDtoList().get(0).getName();
        }
        name = data.getCloudCourseDto().getName();
        summary = data.getCloudCourseDto().getSummary();
        wareType = data.getCloudCourseDto().getWareType();
        type = data.getCloudCourseDto().getType();
        liveStatus = data.getCloudCourseDto().getLiveStatus();
        coursePic = data.getCloudCourseDto().getCoursePic();

        // The banner always starts with the cover image, and for JPG or PNG wares every ware URL
        // is appended. Example: a cover plus two JPG wares gives three banner pages.
        List<Object> imgurl = new ArrayList<>();
        imgurl.add(coursePic);
        List<WareDto> wareDtoList = data.getWareDtoList();
        // wareType must be non-null here, because a switch on a null String throws
        // NullPointerException.
        switch (wareType) {
            case "JPG":
            case "PNG":
                for (WareDto wareDto : wareDtoList) {
                    imgurl.add(wareDto.getUrl());
                }
                break;
            case "MP4":
                break;
        }
        if (imgurl.size() == 0) {
            imgurl.add(R.drawable.course_image_defult);
            courseBanner.setImages(imgurl);
        } else {
            courseBanner.setImages(imgurl);
        }
        courseBanner.start();

        // For non-live courses the first ware's attr is the caption: the video length for MP4, or
        // a page count for PDF, e.g. attr "12" shows "共12页". Both branches need a non-empty ware
        // list.
        switch (data.getCloudCourseDto().getType()) {
            case 1:
                if ("MP4".equals(wareType)) {
                    courseType.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.drawable.video_type_write), null, null);
                    courseType.setText(data.getWareDtoList().get(0).getAttr());
                } else if ("PDF".equals(wareType)) {
                    if (!TextUtils.isEmpty(data.getWareDtoList().get(0).getAttr())) {
                        courseType.setText("共" + data.getWareDtoList().get(0).getAttr() + "页");

                    }
                    courseType.setCompoundDrawablesWithIntrinsicBounds(null,
                            getResources().getDrawable(R.drawable.pdf_type_write), null, null);
                } else {
                    courseTypebg.setVisibility(View.GONE);
                    itemVideo.setVisibility(View.GONE);
                    courseBanner.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                courseType.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.icon_live), null, null);
                switch (data.getCloudCourseDto().getLiveStatus()) {
                    case 1:
                        //还未开播,时间>2小时,显示直播时间
                        if (data.getCloudCourseDto().getTime() > 2 * 60 * 60 * 1000) {
                            courseType.setText("未开播");
                            liveTime.setVisibility(View.VISIBLE);
                            liveTime.setText("直播时间: " + data.getCloudCourseDto().getLastingTime());
                            //还未开播,大于一分钟小于两小时，显示距离开课
                        } else if (data.getCloudCourseDto().getTime() > 60 * 1000) {
                            liveTime.setVisibility(View.VISIBLE);
                            courseType.setText("直播即将开始");
                            // 拼接时间
                            String head = "距离开课还有: ";
                            // Despite its name, ms holds whole seconds after dividing by 1000.
                            // Example: time 5,400,000 gives ms=5400, hour=1,
                            // minutes=(5400-3600)/60=30, text "距离开课还有: 1小时30分钟". time 1,500,000
                            // gives ms=1500, hour 0 (empty hour part), minutes 25.
                            long ms = data.getCloudCourseDto().getTime() / 1000;

                            long hour = ms / 3600;
                            String shour = "";
                            if (hour < 1) {
                                shour = "";
                            } else {
                                shour = hour + "小时";
                            }
                            String sminute = "";
                            long minutes = (ms - hour * 3600) / 60;

                            if (minutes < 10) {
                                if (minutes < 0) {
                                    minutes = 0;
                                }
                                sminute = minutes + "分钟";
                            } else {
                                sminute = minutes + "分钟";
                            }

                            String time = head + shour + sminute;
                            SpannableString spannableString = new SpannableString(time);
                            // Only the part after the fixed prefix, the hours and minutes, is
                            // colored red.
                            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ff7070)),
                                    head.length(), time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            liveTime.setText(spannableString);

                        } else {
                            // Within one minute of the start, the countdown line is hidden.
                            liveTime.setVisibility(View.GONE);
                            courseType.setText("直播即将开始");
                        }
                        sendFlower.setVisibility(View.GONE);
                        ivFlower.setVisibility(View.GONE);
                        break;
                    case 2:
                    // Statuses 2, 6 and 7 are all treated as live, the same grouping startNext
                    // uses.
                    case 6:
                    case 7:
                        //正在直播
                        courseType.setText("直播中");
                        liveTime.setVisibility(View.GONE);
                        sendFlower.setVisibility(View.VISIBLE);
                        ivFlower.setVisibility(View.VISIBLE);
                        // This method runs on every resume and refresh, so any earlier timer is
                        // cancelled first. Otherwise several timers would add hearts at the same
                        // time.
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        timer = new Timer();
                        // The TimerTask runs on the timer's own thread, so addHeart is posted to
                        // the UI thread. It fires every 500 ms after a 500 ms delay.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        sendFlower.addHeart();
                                    }
                                });
                            }
                        }, 500, 500);
                        break;
                    // Status 3 shows replay without a duration, and status 5 shows replay with the
                    // recorded length in liveTime.
                    case 3:
                        //直播回放
                        courseType.setText("观看直播回放");
                        liveTime.setVisibility(View.GONE);
                        sendFlower.setVisibility(View.GONE);
                        ivFlower.setVisibility(View.GONE);
                        break;
                    case 5:
                        //直播回放，显示直播时长
                        courseType.setText("观看直播回放");
                        liveTime.setVisibility(View.VISIBLE);
                        liveTime.setText(data.getCloudCourseDto().getLiveLong());
                        sendFlower.setVisibility(View.GONE);
                        ivFlower.setVisibility(View.GONE);
                        break;
                }
                break;
        }
        courseName.setText(name);
        // An empty nowPrice is shown as "免费" at 15 and hides priceLeft. A set price is shown at
        // 18.
        if (TextUtils.isEmpty(data.getCloudCourseDto().getNowPrice())) {
            nowprice.setText("免费");
            nowprice.setTextSize(15);
        } else {
            nowprice.setText(data.getCloudCourseDto().getNowPrice());
            nowprice.setTextSize(18);
        }
        if (TextUtils.isEmpty(data.getCloudCourseDto().getNowPrice())) {
            priceLeft.setVisibility(View.GONE);
        }
        oldprice.setText(data.getCloudCourseDto().getOldPrice());
        tvForm.setText(data.getCloudCourseDto().getForm());
        tvNature.setText(data.getCloudCourseDto().getNature());
        tvStage.setText(data.getCloudCourseDto().getStage());
        // formRight appears only when form is set and nature or stage is set too. natureRight,
        // after its branches, appears only when both nature and stage are set. Example: form "A",
        // nature empty, stage "C" shows formRight and hides natureRight.
        if (TextUtils.isEmpty(data.getCloudCourseDto().getForm())) {
            formRight.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(data.getCloudCourseDto().getNature()) && TextUtils.isEmpty(data.getCloudCourseDto().getStage())) {
            formRight.setVisibility(View.GONE);
        } else {
            formRight.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(data.getCloudCourseDto().getNature())) {
            natureRight.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(data.getCloudCourseDto().getForm()) && !TextUtils.isEmpty(data.getCloudCourseDto().getStage())) {
            natureRight.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(data.getCloudCourseDto().getStage())) {
            natureRight.setVisibility(View.GONE);
        } else {
            natureRight.setVisibility(View.VISIBLE);
        }

        //知否小专栏
        if (!TextUtils.isEmpty(summary)) {
            know.setVisibility(View.VISIBLE);
            courseSummary.setText(summary);
        } else {
            know.setVisibility(View.GONE);
        }
        //是否有主讲介绍
        if (data.getCloudCourseLectureDtoList() != null && data.getCloudCourseLectureDtoList().size() > 0) {
            teach.setVisibility(View.VISIBLE);
            ExpertDetailAdapter expertDetailAdapter = new ExpertDetailAdapter(R.layout.item_expertdetail_expert, data.getCloudCourseLectureDtoList());
            expertRecycler.setAdapter(expertDetailAdapter);
        } else {
            teach.setVisibility(View.GONE);

        }
        //是否有课程信息

        htmlIntroduction = data.getCloudCourseDto().getIntro();
        if (!TextUtils.isEmpty(htmlIntroduction)) {
            courseInfo.setVisibility(View.VISIBLE);
            // The intro is HTML. HtmlImageGetter loads its inline images for courseInfo, and no
            // tag handler is used.
            courseInfo.setText(Html.fromHtml(htmlIntroduction, new HtmlImageGetter(this, courseInfo), null));
        } else {
            courseInfo.setVisibility(View.GONE);
        }

        //是否购买。0-未购买，1-已购买
        isBuy = data.getCloudCourseDto().getIsBuy();
        //是否学习。0-未学习，1-已学习
        isStudy = data.getCloudCourseDto().getIsStudy();
        // Join button states: bought non-live shows "已支付，添加到我的课程" until studied, then hides;
        // bought live always shows "进入直播间"; unbought shows "加入学习" or "加入直播课程". onViewClicked
        // branches on exactly these texts, and in the unbought branch the visibility is left as it
        // was.
        if (1 == isBuy) {
            switch (data.getCloudCourseDto().getType()) {
                case 1:
                    if (1 != isStudy) {
                        addLearn.setVisibility(View.VISIBLE);
                        addLearn.setText("已支付，添加到我的课程");
                    } else {
                        addLearn.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    addLearn.setText("进入直播间");
                    addLearn.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (data.getCloudCourseDto().getType()) {
                case 1:
                    addLearn.setText("加入学习");
                    break;
                case 2:
                    addLearn.setText("加入直播课程");
                    break;
            }
        }

        //是否收藏。0-未收藏，1-已收藏
        isCollect = data.getCloudCourseDto().getIsCollect();
        // The selected state switches the collection icon to match isCollect.
        if (1 == isCollect) {
            ivCollection.setSelected(true);
        } else {
            ivCollection.setSelected(false);
        }
    }

    @Override
    public void showCollection() {
        // Posts the collection event so other subscribers can refresh. The local state then flips:
        // 1 becomes 0 with a "取消收藏" toast, 0 becomes 1 with a success dialog dismissed after 1000
        // ms.
        mRxManager.post(Constants.Collection, "");
        if (1 == isCollect) {
            isCollect = 0;
            ivCollection.setSelected(false);
            ToastUtil.showToast("取消收藏");
        } else {
            isCollect = 1;
            ivCollection.setSelected(true);
            final ShowDialog collectionDialog = new ShowDialog(this, R.drawable.success_right, getString(R.string.success_collection));
            collectionDialog.show();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    collectionDialog.dismiss();
                    collectionDialog.cancel();
                }
            }, 1 * 1000);
        }
    }

    @Override
    public void openDownLoad(File futureStudioIconFile) {
        startActivity(getPdfFileIntent(futureStudioIconFile));
    }

    @Override
    public void showAddLearnSuc(boolean isSuc) {
        if (!isShowAddSuccess) {    //直接加入的，进入直播间

            mPresenter.getLiveStae(desPid+"");

            isShowAddSuccess = true;
        } else {
            if (isSuc) {  //加入成功
                mPresenter.getExpertCourseDetail(courseId);
                final AddSuccessDialog addSuccess = new AddSuccessDialog(this) {
                    @Override
                    public void pageRefresh() {
                        dismiss();
                    }
                };
                addSuccess.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addSuccess.dismiss();
                        addSuccess.cancel();
                    }
                }, 1500);
            } else {
                final ShowDialog addFaild = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.add_failure));
                addFaild.show();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        addFaild.dismiss();
                        addFaild.cancel();
                    }
                }, 1 * 1000);
            }
        }
    }

    @Override
    public void startNext(LiveStateBean liveStateBean) {

        //课件的地址
        final ArrayList<String> files = new ArrayList<>();
        List<LiveStateBean.CloudWareVosBean> cloudWareVos = liveStateBean.getCloudWareVos();
        if (cloudWareVos != null && cloudWareVos.size() > 0) {
            for (LiveStateBean.CloudWareVosBean bean : cloudWareVos) {
                files.add(bean.getUrl());
            }
        }

        switch (liveStateBean.getLiveMode()) {
            case 1: //视频直播
                switch (liveStateBean.getStatus()) {
                    case 1:        //未开始：1
                        ToastUtil.showToast("直播未开始，请稍后...");
                        break;
                    case 2:         //直播中：2、6、7
                    case 6:
                    case 7:
                        // Video and audio live both open LiveRoomActivity, and the liveMode passed
                        // in tells that screen which one it is.
                        LiveRoomActivity.startAudience(this, "" + liveStateBean.getRoomId(), liveStateBean.getRtmppullurl(), true, liveStateBean.getStatus(),
                                liveStateBean.getStudyCount(), liveStateBean.getFlower(), liveStateBean.getOffset(), liveStateBean.getTitle(), files,
                                liveStateBean.getName(), liveStateBean.getAvatar(), liveStateBean.getLiveMode(), liveStateBean.getLectureId());
                        break;
                    case 3:        // 生成中: 3
                        ToastUtil.showToast("视频正在生成,请稍后...");
                        break;
                    case 5:       // 已结束回放: 5
                        // Finished video replays open PlayBackActivity with true, and audio
                        // replays (mode 3) use false.
                        PlayBackActivity.startPlayBackActivity(this, true, liveStateBean.getPlayUrl(), liveStateBean.getName(), liveStateBean.getTitle(),
                                liveStateBean.getFlower(), liveStateBean.getAvatar(), liveStateBean.getStudyCount(), liveStateBean.getLiveLong(),
                                files, "" + liveStateBean.getRoomId(), liveStateBean.getLectureId());
                        break;
                }
                break;

            case 2: // PPT直播
                switch (liveStateBean.getStatus()) {
                    case 1:
                        ToastUtil.showToast("直播未开始，请稍后...");
                        break;
                    case 2:  // 直播中
                    case 6:
                    case 7:
                        // PPT live passes an empty string where the PPT replay (status 3) passes
                        // the recorded length. For video and audio modes, status 3 means the
                        // recording is still being generated.
                        ChairLiveActivity.startChair(liveStateBean.getStatus(), this, "" + liveStateBean.getRoomId(), liveStateBean.getOffset(), "",
                                files, liveStateBean.getName(), liveStateBean.getTitle(), liveStateBean.getAvatar(), liveStateBean.getFlower(),liveStateBean.getLectureId());
                        break;
                    case 3: //回放
                        ChairLiveActivity.startChair(liveStateBean.getStatus(), this, "" + liveStateBean.getRoomId(), liveStateBean.getOffset(), liveStateBean.getLiveLong(),
                                files, liveStateBean.getName(), liveStateBean.getTitle(), liveStateBean.getAvatar(), liveStateBean.getFlower(),liveStateBean.getLectureId());
                        break;
                }
                break;
            case 3:     //语音直播
                switch (liveStateBean.getStatus()) {
                    case 1:        //未开始
                        ToastUtil.showToast("直播未开始，请稍后...");
                        break;
                    case 2:        //直播中
                    case 6:
                    case 7:
                        LiveRoomActivity.startAudience(this, "" + liveStateBean.getRoomId(), liveStateBean.getRtmppullurl(), true, liveStateBean.getStatus(),
                                liveStateBean.getStudyCount(), liveStateBean.getFlower(), liveStateBean.getOffset(), liveStateBean.getTitle(), files,
                                liveStateBean.getName(), liveStateBean.getAvatar(), liveStateBean.getLiveMode(), liveStateBean.getLectureId());
                        break;
                    case 3:        // 生成中
                        ToastUtil.showToast("音频正在生成,请稍后...");
                        break;
                    case 5:           // 已结束回放
                        PlayBackActivity.startPlayBackActivity(this, false, liveStateBean.getPlayUrl(), liveStateBean.getName(), liveStateBean.getTitle(),
                                liveStateBean.getFlower(), liveStateBean.getAvatar(), liveStateBean.getStudyCount(), liveStateBean.getLiveLong(),
                                files, "" + liveStateBean.getRoomId(), liveStateBean.getLectureId());
                        break;
                }
        }
    }

    @Override
    public void addLearnCountSuccess() {
        Bundle bundle = new Bundle();
        bundle.putString("courseId",courseId);
        bundle.putInt("type",1);
        startActivityForResult(ClassPayActivity.class,bundle,2);
    }

    /**
     * Configures the player before playback: it hides the title and back button, uses the
     * fullscreen button for window fullscreen, and enables auto-rotation and landscape locking.
     * The callbacks make sure sound is on.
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
                isPlay = true;
                // Playback is unmuted on prepare only when not in fullscreen. Entering or leaving
                // fullscreen unmutes in the callbacks below.
                if (!itemVideo.isIfCurrentIsFullscreen()) {
                    //取消静音
                    GSYVideoManager.instance().setNeedMute(false);
                }
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);
            }
        });
    }

    private void resolveFullBtn(final StandardGSYVideoPlayer itemVideo) {
        // Opens the player's fullscreen window from its own context, so playback goes on in the
        // fullscreen view.
        itemVideo.startWindowFullscreen(itemVideo.getContext(), false, true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 2 is the pay screen. On RESULT_OK the course id it returns is joined, and
        // showAddLearnSuc then reloads the detail.
        if (resultCode == RESULT_OK && requestCode  == 2){
            mPresenter.addLearn(data.getStringExtra("courseId"));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing stops video playback and the heart timer. onResume reloads the detail, which
        // starts a new timer if the session is still live.
        GSYVideoManager.onPause();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is fetched on every resume, which also covers the first display and returning
        // from login, payment or a live room.
        mPresenter.getExpertCourseDetail(courseId);
        GSYVideoManager.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases all video players when the screen is destroyed.
        GSYVideoPlayer.releaseAllVideos();
    }

    /**
     * Builds a view intent for the file's file URI with the PDF type and wraps it in a chooser.
     * The new-task flag goes on the inner intent.
     */
    public Intent getPdfFileIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri fileUri = Uri.fromFile(file);
        intent.setDataAndType(fileUri, "application/pdf");
        return Intent.createChooser(intent, "Open File");
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        //分享成功
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.success_right, getString(R.string.success_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        }, 1 * 1000);

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        //分享错误
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        }, 1 * 1000);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        //分享取消
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        }, 1 * 1000);
    }

    /**
     * Asks for write storage when the screen opens. The grant callback is empty, so nothing
     * follows the grant here, and the PDF download asks again before saving.
     */
    private void checkSDPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        nativeCheckPermission(getString(R.string.hint_storage), perms, new PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
            }
        });
    }
}
