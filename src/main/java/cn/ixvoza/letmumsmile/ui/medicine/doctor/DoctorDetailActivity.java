/*
 * Shows one doctor's or nurse's profile with a preview of their reviews, and lets the user share
 * the profile or start a consultation. initView reads the ids from the launching Intent and then
 * starts two independent requests. initBaseInfor fills the header and replaces doctorCode, isFree
 * and type with the server's values, while initEvaluateList fills the review preview. The consult
 * button checks the login state and the stage flag before getPreliminaryOrder posts a JSON request
 * and, on code 0000, hands the shared fields to PreliminaryVisitActivity. The scroll listener
 * fades in the top bar, and the share dialog builds its message from whatever the header views
 * show when it is used.
 */
package cn.ixvoza.letmumsmile.ui.medicine.doctor;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.DoctorDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.EvaluateBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.PreLiminartVisitRequest;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.medicine.adapter.EvaluateListAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits.PreliminaryVisitActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.ui.view.LookMoreView;
import cn.ixvoza.letmumsmile.ui.view.ScrollViewWithScrollListener;
import cn.ixvoza.letmumsmile.ui.view.StarLevelViewBig;
import cn.ixvoza.letmumsmile.ui.view.dialog.ShowDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.shareDialog;
import cn.ixvoza.letmumsmile.utils.ShareUtil;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.netease.nim.uikit.LiveSPUtils;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * As the PlatformActionListener, it shows a short status dialog in onComplete, onError and
 * onCancel, which closes after one second.
 */
public class DoctorDetailActivity extends BaseActivity implements PlatformActionListener {

    @Bind(R.id.iv_doctor_icon)
    CircleImageView ivDoctorIcon;
    @Bind(R.id.rv_doctor_icon)
    RelativeLayout rvDoctorIcon;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_level)
    TextView tvDoctorLevel;
    @Bind(R.id.tv_doctor_outpital_name)
    TextView tvDoctorOutpitalName;
    @Bind(R.id.tv_evaluate_num)
    TextView tvEvaluatenNum;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.tv_doctor_hospital_long_and_below)
    TextView tvDoctorHospitalLongAndBelow;
    @Bind(R.id.starLevel)
    StarLevelViewBig starLevel;
    @Bind(R.id.tv_have_what_num_visit)
    TextView tvHaveWhatNumVisit;
    @Bind(R.id.lmv_doctor_be_good_at)
    LookMoreView lmvDoctorBeGoodAt;
    @Bind(R.id.lmv_doctor_introduce)
    LookMoreView lmvDoctorIntroduce;
    @Bind(R.id.look_more_evaluate)
    TextView lookMoreEvaluate;
    @Bind(R.id.rv_more_evaluate)
    RelativeLayout rvMoreEvaluate;
    @Bind(R.id.rv_evaluate)
    RecyclerView rvEvaluate;
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.v_line)
    View vLine;
    @Bind(R.id.tv_doctor_title)
    TextView tvDoctorTitle;
    @Bind(R.id.rv_top)
    RelativeLayout rvTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.btn_goto_visit)
    TextView btnGotoVisit;
    @Bind(R.id.scroll_view)
    ScrollViewWithScrollListener scrollView;
    /**
     * Starts as the Intent's doctorCode extra, and initBaseInfor overwrites it with the server's
     * code. The share link, the review taps and the preliminary order each read it at the moment
     * they run.
     */
    String doctorCode;
    String doctorId;
    /**
     * Becomes true only when the detail's price is 0, and it is forwarded to
     * PreliminaryVisitActivity as isFree. Nothing here sets it back to false.
     */
    boolean isFree = false;
    /**
     * Read from the SourceId extra. It is sent with the detail request, put into the share link as
     * outpatientId and forwarded with the preliminary order.
     */
    String sourceId;
    String source;
    /**
     * Sent in the preliminary request body and placed in the share link as categoryCode.
     */
    String parentSourceId;
    /**
     * Stays 1 (doctor section titles) until the detail response sets it. A value of 2 switches the
     * titles to nurse wording, and the value is forwarded as the type extra.
     */
    int type=1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The extras are read before initBaseInfor and initEvaluateList, because both requests use
        // doctorCode and the detail request also sends sourceId. A missing extra leaves its field
        // null.
        doctorCode = getIntent().getStringExtra("doctorCode");
        sourceId = getIntent().getStringExtra("SourceId");
        source = getIntent().getStringExtra("Source");
        parentSourceId = getIntent().getStringExtra("parentSourceId");
        //状态栏透明
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // These are the default titles for the two expandable sections; initBaseInfor replaces
        // them when the response's type is 2.
        lmvDoctorBeGoodAt.setTitle("医生擅长");
        lmvDoctorIntroduce.setTitle("医生简介");


        // Both requests start here and complete independently, so the header and the review list
        // may fill in either order.
        initBaseInfor();
        initEvaluateList();
        btnGotoVisit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token means the user is not logged in. The user is sent to
                // LoginActivity, Constants.isNeedToSelectState is set, and this tap requests no
                // order.
                if ("".equals(WeiMaAppCatche.getInstance().getToken())){
                    //登录
                    startActivity(LoginActivity.class);
                    //标记状态（用户此时未登录）
                    Constants.isNeedToSelectState=true;
                }else {
                    //未保存时默认为未选择阶段
                    if (LiveSPUtils.getBoolean(DoctorDetailActivity.this,"SELECT_STATUS",true)){
                        // The SELECT_STATUS flag is true, or has no saved value, so the stage has
                        // not been chosen yet. The dialog offers SelectStautsActivity or staying
                        // on this page, and the return below keeps the order request from running.
                        AlertDialog.Builder builder  = new AlertDialog.Builder(DoctorDetailActivity.this);
                        builder.setTitle("提醒")
                                .setMessage("为了提供更好的服务，请先完善您的阶段信息哦~")
                                .setCancelable(true)
                                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        startActivity(SelectStautsActivity.class);
                                    }
                                })
                                .setNegativeButton("留在本页", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        AlertDialog dialog = builder.create();
                        dialog.show();
                        return;
                    }
                    //已登录，检查 初诊单是否存在
                    MobclickAgent.onEvent(mContext,"Medicine_Department_Doctor_Ask");
                    // Reached only when the user is logged in and the stage flag is false. The
                    // analytics event is recorded before the request is sent.
                    getPreliminaryOrder();

                }
            }
        });
        // Runs after the views are set up, so the top bar is transparent before the first scroll
        // event arrives.
        initScrollListener();
        initShare();
    }
    /**
     * Created on the first share tap and kept afterwards, so later taps reopen the same dialog
     * instance.
     */
    private shareDialog sharedialog;
    /**
     * Created with the activity and tied to that thread's Looper. It delays the dismissal of the
     * share result dialogs by 1000 ms.
     */
    Handler handler = new Handler();
    /**
     * Wires the share icon. The dialog calls sharePlatform with the chosen index, and the message
     * is built only then.
     */
    private void initShare() {
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sharedialog==null){
                    sharedialog = new shareDialog(DoctorDetailActivity.this) {
                        @Override
                        public void sharePlatform(int index) {
                            // Title and text are read from the header views at share time. For
                            // example, the title becomes the name + "--" + level, so sharing
                            // before the detail arrives sends whatever the views hold at that
                            // moment.
                            Map map = new HashMap();
                            map.put("title",tvDoctorName.getText().toString()+"--"+tvDoctorLevel.getText().toString());
                            map.put("text",tvDoctorHospital.getText().toString()+"--"+tvDoctorOutpitalName.getText().toString());
                            // Web link to the same profile, carrying doctorCode, sourceId as
                            // outpatientId, parentSourceId as categoryCode, and isShare=true. A
                            // null id is concatenated as the text "null".
                            String inviteurl = Constants.SERVER_H5_FRONT + "#/find-doctor/doctor-detail?doctorCode="+doctorCode+"&outpatientId="+sourceId+"&categoryCode="+parentSourceId+"&isShare=true";
                            map.put("inviteurl", inviteurl);
                            map.put("imageUrl", "https://ws1.sinaimg.cn/large/006tNc79gy1fll7uk6lbyj305c05c742.jpg");
                            // ShareSDK is initialised on every share, before any platform is
                            // looked up.
                            ShareSDK.initSDK(DoctorDetailActivity.this);
                            // Index 0 is WeChat friends, 1 is WeChat Moments and 2 is QQ. Any
                            // other index shares nothing.
                            switch (index){
                                case 0:
                                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                                    ShareUtil.showShare(DoctorDetailActivity.this,plat.getName(),map);
                                    break;
                                case 1:
                                    Platform platFav = ShareSDK.getPlatform(WechatMoments.NAME);
                                    ShareUtil.showShare(DoctorDetailActivity.this,platFav.getName(),map);
                                    break;
                                case 2:
                                    Platform platQQ = ShareSDK.getPlatform(QQ.NAME);
                                    ShareUtil.showShare(DoctorDetailActivity.this,platQQ.getName(),map);
                                    break;
                                default:
                                    break;
                            }
                        }
                    };
                }
                // The isShowing check stops a repeated tap from showing a dialog that is already
                // visible.
                if (!sharedialog.isShowing()){
                    sharedialog.show();
                }

            }
        });
    }

    /**
     * Fades in the top bar over the first 320 px of vertical scroll and switches the back and
     * share icons to dark versions from 160 px on.
     */
    private void initScrollListener() {
        // All three views start fully transparent, so the header image shows through before any
        // scroll.
        vLine.setAlpha(0);
        vTop.setAlpha(0);
        rvTop.setAlpha(0);
        scrollView.setScrollViewListener(new ScrollViewWithScrollListener.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                if (y <= 320){
                    // The fade is linear: y = 80 gives 0.25, y = 160 gives 0.5 and y = 320 gives
                    // 1.
                    float alpha =(float) y /320;
                    vTop.setAlpha(alpha);
                    rvTop.setAlpha(alpha);
                    vLine.setAlpha(alpha);
                    // Below 160, where alpha is under 0.5, the white icons stay over the image.
                    // From 160 up to 320 the dark icons are used.
                    if (y<160){
                        ivShare.setImageResource(R.drawable.icon_share);
                        ivBack.setImageResource(R.drawable.icon_back_white);
                    }else {
                        ivShare.setImageResource(R.drawable.icon_share_black);
                        ivBack.setImageResource(R.drawable.icon_back_black);
                    }

                }else {
                    // Past 320 px the alpha stays at 1 and the icons stay black.
                    vTop.setAlpha(1);
                    rvTop.setAlpha(1);
                    vLine.setAlpha(1);
                    ivShare.setImageResource(R.drawable.icon_share_black);
                    ivBack.setImageResource(R.drawable.icon_back_black);
                }
            }


        });
    }

    /**
     * Requests page 1 with a page size of 5, using doctorCode as it is when this runs, and fills
     * the review preview.
     */
    private void initEvaluateList() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getEvaluateList(doctorCode,1,5)
                .compose(RxSchedulers.<HttpResult<EvaluateBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<EvaluateBean>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<EvaluateBean> evaluateBeanHttpResult) {
                        // An empty list takes the else branch, which hides the count and shows the
                        // no-reviews text without the arrow icon.
                        List<EvaluateBean.ListBean> list = evaluateBeanHttpResult.getData().getList();
                        if (list.size()>0){
                            tvEvaluatenNum.setVisibility(View.VISIBLE);
                            // Shows the server's total count rather than the list size, inside
                            // full-width brackets, e.g. （12）.
                            tvEvaluatenNum.setText("（"+evaluateBeanHttpResult.getData().getTotalCount()+"）");
                            Drawable drawable = getDrawable(R.drawable.common_go);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
                            lookMoreEvaluate.setCompoundDrawables( null, null,drawable,null);
                            // Turning off the list's own vertical scrolling lets the whole page
                            // scroll as one inside the outer scroll view.
                            rvEvaluate.setLayoutManager(new LinearLayoutManager(mContext) {
                                @Override
                                public boolean canScrollVertically() {
                                    //禁止列表自身滑动
                                    return false;
                                }
                            });
                            List<EvaluateBean.ListBean> newList = new ArrayList<>();
                            // Caps the preview at 5 items even when the server returns more. For
                            // example, 7 items keep indices 0 to 4.
                            if (list.size() > 5) {
                                for (int i = 0; i < 5; i++) {
                                    newList.add(list.get(i));
                                }
                            } else {
                                newList.addAll(list);
                            }
                            EvaluateListAdapter adapter = new EvaluateListAdapter(newList,true);
                            // A tap on any review opens EvaluateListActivity for the same
                            // doctorCode, not the tapped review.
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent  = new Intent(mContext, EvaluateListActivity.class);
                                    intent.putExtra("doctorCode",doctorCode);
                                    startActivity(intent);
                                }
                            });
                            rvEvaluate.setAdapter(adapter);
                            lookMoreEvaluate.setText("查看全部");
                            // "查看全部" (view all) and its arrow open the same full list as a tap on
                            // a review.
                            lookMoreEvaluate.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent  = new Intent(mContext, EvaluateListActivity.class);
                                    intent.putExtra("doctorCode",doctorCode);
                                    startActivity(intent);
                                }
                            });
                        }else {
                            tvEvaluatenNum.setVisibility(View.GONE);
                            lookMoreEvaluate.setText("暂无评价");
                            lookMoreEvaluate.setCompoundDrawables( null,null,null,null);
                        }

                    }

                    // Errors are ignored here, so a failed request leaves the review section as
                    // the layout defines it.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * Loads the detail with the user's token, doctorCode and sourceId and fills the header. A null
     * data object leaves every view unchanged.
     */
    private void initBaseInfor() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getDoctorDetail(WeiMaAppCatche.getInstance().getToken(),doctorCode,sourceId)
                .compose(RxSchedulers.<HttpResult<DoctorDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<DoctorDetailBean>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<DoctorDetailBean> doctorDetailBeanHttpResult) {
                        final DoctorDetailBean bean  = doctorDetailBeanHttpResult.getData();
                        if (bean!=null){
                            tvDoctorName.setText(bean.getDoctorName());
                            //医生默认头像
                            RequestOptions myOptions = new RequestOptions()
                                    .placeholder(R.drawable.defult_portrait_doctor)
                                    .centerCrop();
                            Glide.with(DoctorDetailActivity.this).load(bean.getPhoto()).apply(myOptions).into(ivDoctorIcon);
                            // The top bar title joins the doctor's name and the level text, the
                            // same value tvDoctorLevel shows, with a single space.
                            tvDoctorTitle.setText(bean.getDoctorName()+" "+bean.getName());
                            tvDoctorLevel.setText(bean.getName());
                            // INVISIBLE keeps the view in the layout so its text can be measured
                            // without being seen. The posted Runnable runs after layout, when
                            // getLineCount is known. A hospital name longer than one line moves to
                            // tvDoctorHospitalLongAndBelow; otherwise the inline view is shown.
                            tvDoctorHospital.setVisibility(View.INVISIBLE);
                            tvDoctorHospital.setText(bean.getHosName());
                            tvDoctorHospital.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (tvDoctorHospital.getLineCount()>1){
                                        tvDoctorHospital.setVisibility(View.GONE);
                                        tvDoctorHospitalLongAndBelow.setText(bean.getHosName());
                                        tvDoctorHospitalLongAndBelow.setVisibility(View.VISIBLE);
                                    }else {
                                        tvDoctorHospital.setVisibility(View.VISIBLE);
                                        tvDoctorHospitalLongAndBelow.setVisibility(View.GONE);
                                    }
                                }
                            });

                            tvDoctorOutpitalName.setText(bean.getDepName());
                            tvHaveWhatNumVisit.setText(String.valueOf(bean.getDiagnosisNum()));
                            lmvDoctorBeGoodAt.setContentText(bean.getFeature());
                            lmvDoctorIntroduce.setContentText(bean.getIntro());
                            // The paid label is set first. A price of 0 then replaces it with the
                            // free label and sets isFree.
                            btnGotoVisit.setText("立即问诊 ¥"+bean.getPriceText());
                            starLevel.setStar(bean.getStar());
                            if (bean.getPrice()==0){
                                isFree=true;
                                btnGotoVisit.setText("立即问诊(免费)");

                            }
                            // From here on, the server's doctorCode is what sharing, the review
                            // taps and the preliminary order use.
                            doctorCode=bean.getDoctorCode();
                            type = bean.getType();
                            // Only types 1 and 2 change the titles; any other value keeps the
                            // titles that were already set.
                            switch (type){
                                case 1:
                                    lmvDoctorBeGoodAt.setTitle("医生擅长");
                                    lmvDoctorIntroduce.setTitle("医生简介");
                                    break;
                                case 2:
                                    lmvDoctorBeGoodAt.setTitle("护士擅长");
                                    lmvDoctorIntroduce.setTitle("护士简介");
                                    break;
                            }

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }
    /**
     * 生成初诊单并跳转到 初诊单详情页
     */
    public void getPreliminaryOrder() {
        // The four ids are serialised by Gson and sent as a UTF-8 JSON body together with the
        // user's token.
        PreLiminartVisitRequest request = new PreLiminartVisitRequest();
        request.setDoctorCode(doctorCode);
        request.setSourceId(sourceId);
        request.setSource(source);
        request.setParentSourceId(parentSourceId);
        String requestString = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestString);
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getPreliminaryOrder(WeiMaAppCatche.getInstance().getToken(), "application/json",body).compose(RxSchedulers.<HttpResult<String>>io_main())
                .subscribe(new RxSubscriber<HttpResult<String>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<String> stringHttpResult) {
                        System.out.println(stringHttpResult.toString());
                        // Only two codes are handled. 4001 means an unfinished consultation with
                        // this doctor already exists and shows a toast, and 0000 opens the form.
                        // Any other code changes nothing on screen.
                        if (stringHttpResult.getCode().equals("4001")) {
                            //与该医生存在未完成的问诊
                            ToastUtil.showToast("您与该医生有一条未完成的问诊，请至个人中心查看详情。");
                        } else if (stringHttpResult.getCode().equals("0000")){
                            // The response data is taken as the order identifier and passed on
                            // with the other ids, isFree and type.
                            String preliminartVisitOrder = String.valueOf(stringHttpResult.getData());
                            Intent intent = new Intent(DoctorDetailActivity.this, PreliminaryVisitActivity.class);
                            intent.putExtra("DoctorId",doctorId);
                            intent.putExtra("reCommit",false);
                            intent.putExtra("DoctorCode",doctorCode);
                            intent.putExtra("SourceId",sourceId);
                            intent.putExtra("Source",source);
                            intent.putExtra("parentSourceId",parentSourceId);
                            intent.putExtra("isFree",isFree);
                            intent.putExtra("preliminartVisitOrder",preliminartVisitOrder);
                            intent.putExtra("type",type);
                            startActivity(intent);
                            // This screen closes after starting the form, so Back from the form
                            // does not return here.
                            DoctorDetailActivity.this.finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }
    /**
     * Shows the success image and text, then dismisses them through handler after 1000 ms.
     */
    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> resultData) {
        final ShowDialog showDialog = new ShowDialog(DoctorDetailActivity.this, R.drawable.success_right, getString(R.string.success_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        },1000);
    }

    /**
     * Shows the failure image and text for 1000 ms; the throwable itself is not shown to the user.
     */
    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        final ShowDialog showDialog = new ShowDialog(DoctorDetailActivity.this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        },1000);
    }

    /**
     * Cancelling shows the same failure image and text as onError, so the user sees no difference
     * between the two.
     */
    @Override
    public void onCancel(Platform platform, int action) {
        final ShowDialog showDialog = new ShowDialog(DoctorDetailActivity.this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        },1000);
    }
}
