/*
 * Shows one outpatient clinic's detail page and lets the user share it or open its doctors.
 * initView reads the clinic and category codes from the Intent and asks the presenter for the
 * clinic details, which come back through setHallInfor; when the bean's flag is set, that method
 * requests the doctor banner, which arrives in initDoctorBanner. A scroll listener fades in the
 * top bar as the page scrolls. The share button opens a dialog that is built once, and its
 * platform choice hands a title, text and invite link to ShareUtil, while the three
 * PlatformActionListener callbacks each show a result dialog for one second.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;
import cn.ixvoza.letmumsmile.ui.medicine.doctor.DoctorDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.fragment.OutpatientHallFragment;
import cn.ixvoza.letmumsmile.ui.view.RecyclerViewBanner;
import cn.ixvoza.letmumsmile.ui.view.ScrollViewWithScrollListener;
import cn.ixvoza.letmumsmile.ui.view.dialog.ShowDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.shareDialog;
import cn.ixvoza.letmumsmile.utils.ShareUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 门诊详情
 */

public class OutpatientDetailActivity extends BaseActivity<OutpatientDetailPresenter, OutpatientDetailModel> implements OutpatientDetailContract.View, View.OnClickListener, PlatformActionListener {

    @Bind(R.id.tv_ouptatient_name)
    TextView tvOuptatientName;
    @Bind(R.id.tv_ouptatient_desc)
    TextView tvOuptatientDesc;
    @Bind(R.id.iv_duihao1)
    ImageView ivDuihao1;
    @Bind(R.id.iv_duihao2)
    ImageView ivDuihao2;
    @Bind(R.id.iv_duihao3)
    ImageView ivDuihao3;
    @Bind(R.id.tv_what_num_wenzhen)
    TextView tvWhatNumWenzhen;
    @Bind(R.id.cardView)
    LinearLayout cardView;
    @Bind(R.id.id_stickynavlayout_topview)
    RelativeLayout idStickynavlayoutTopview;
    @Bind(R.id.tv_more_doctor)
    TextView tvMoreDoctor;
    @Bind(R.id.fl_hall)
    FrameLayout flHall;
    @Bind(R.id.iv_top)
    ImageView ivTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.rcv_banner)
    RecyclerViewBanner rcvBanner;
    @Bind(R.id.ll_dictor_list)
    LinearLayout llDictorList;
    @Bind(R.id.scroll_view)
    ScrollViewWithScrollListener scrollView;
    @Bind(R.id.v_top)
    View vTop;
    @Bind(R.id.tv_outpatient_title)
    TextView tvOutpatientTitle;
    @Bind(R.id.rv_top)
    RelativeLayout rvTop;

    /**
     * Both codes are read once in initView and reused by the banner request, the doctor-list
     * launch, the doctor-detail launch and the share link.
     */
    String outpatientCode;
    String parentSourceId;
    /**
     * Built on the first share tap and kept afterwards, so later taps reuse the same dialog and
     * its platform handler.
     */
    private shareDialog sharedialog;

    /**
     * The loading and error callbacks of the view contract are empty, so this screen shows nothing
     * for them while the presenter's requests run.
     */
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
    public int getLayoutId() {
        return R.layout.outpatient_detail;
    }

    /**
     * initView's request goes through mPresenter, which needs this view and model attached first.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        // This key is capitalized, while this activity sends a lowercase key to
        // DoctorListActivity; callers must use this exact spelling, or the code is null.
        outpatientCode = getIntent().getStringExtra("OutpatientCode");
        parentSourceId = getIntent().getStringExtra("parentSourceId");
        ivBack.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        // Starts the chain that ends in setHallInfor; the doctor banner is requested only later,
        // from there.
        mPresenter.initHallInfor(outpatientCode);
        initTopAnimator();
    }

    private void initTopAnimator() {
        // The top bar and its backdrop start fully transparent, so the header image shows through
        // until the page scrolls.
        vTop.setAlpha(0);
        rvTop.setAlpha(0);
        scrollView.setScrollViewListener(new ScrollViewWithScrollListener.ScrollViewListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldx, int oldy) {
                // Alpha rises linearly over the first 480 of scroll offset y: y = 120 gives 0.25
                // and y = 360 gives 0.75. The icons switch from white to black at 240, where alpha
                // is 0.5, and past 480 everything stays opaque with black icons.
                if (y <= 480) {
                    // The float cast matters, because integer division would give 0 for every y
                    // below 480.
                    float alpha = (float) y / 480;
                    vTop.setAlpha(alpha);
                    rvTop.setAlpha(alpha);
                    if (y < 240) {
                        ivShare.setImageResource(R.drawable.icon_share);
                        ivBack.setImageResource(R.drawable.icon_back_white);
                    } else {
                        ivShare.setImageResource(R.drawable.icon_share_black);
                        ivBack.setImageResource(R.drawable.icon_back_black);
                    }
                } else {
                    vTop.setAlpha(1);
                    rvTop.setAlpha(1);
                    ivShare.setImageResource(R.drawable.icon_share_black);
                    ivBack.setImageResource(R.drawable.icon_back_black);
                }
            }
        });
    }

    /**
     * Fills the header from the bean and shows or hides the doctor section by its flag. It also
     * adds a new OutpatientHallFragment holding the introduction text each time it runs.
     */
    @Override
    public void setHallInfor(final OutpatitientDetailBean outpatitientDetailBean) {
        // The name fills both the fading top-bar title and the header name; the top-bar title is
        // read again later as the share title.
        tvOutpatientTitle.setText(outpatitientDetailBean.getName());
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.bg_menzheng);
        // The placeholder drawable is shown in the header image until the logo has loaded.
        Glide.with(this).load(outpatitientDetailBean.getLogo()).apply(myOptions).into(ivTop);
        tvWhatNumWenzhen.setText("已接诊" + outpatitientDetailBean.getAllNum() + "人");
        tvOuptatientName.setText(outpatitientDetailBean.getName());
        // Comma-separated keywords are shown with bar separators, so "a,b,c" becomes "a | b | c";
        // a null keyword throws here, before the doctor section and introduction are set up.
        tvOuptatientDesc.setText(outpatitientDetailBean.getKeyword().replace(",", " | "));
        // The flag decides both whether the doctor section is visible and whether its banner is
        // requested from the presenter.
        if (outpatitientDetailBean.isFlag()) {
            llDictorList.setVisibility(View.VISIBLE);
            // 初始化医生
            mPresenter.initDoctorBanner(outpatientCode, parentSourceId);
        } else {
            llDictorList.setVisibility(View.GONE);
        }

        // 介绍
        getSupportFragmentManager().beginTransaction().add(R.id.fl_hall, OutpatientHallFragment.getInstance(outpatitientDetailBean.getIntroduction())).commit();

        // The listener captures this bean: with a false flag a tap does nothing, otherwise it
        // opens DoctorListActivity with the lowercase extras that screen reads.
        tvMoreDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (outpatitientDetailBean.isFlag()) {
                    Intent intent = new Intent(OutpatientDetailActivity.this, DoctorListActivity.class);
                    intent.putExtra("outpatientCode", outpatientCode);
                    intent.putExtra("parentSourceId", parentSourceId);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void initDoctorBanner(final List<OutpatitientDoctorListBean> list, int doctorNum) {
        // doctorNum is the total shown in the label, independent of how many doctors the banner
        // itself shows.
        tvMoreDoctor.setText("全部" + doctorNum + "名专家");
        // A separate list is built so the click handler indexes exactly the doctors the banner
        // shows; it is final so the listener can capture it.
        final List<OutpatitientDoctorListBean> dataList = new ArrayList<>();
        // 最多5个；
        if (list.size() > 5) {
            // Keeps only the first five doctors: 8 in gives indices 0 to 4, 3 in gives all three
            // through addAll, and an empty list gives an empty banner.
            for (int i = 0; i < 5; i++) {
                dataList.add(list.get(i));
            }
        } else {
            dataList.addAll(list);
        }

        rcvBanner.setIndicatorInterval(3000);
        rcvBanner.setRvBannerData(dataList);
        rcvBanner.setOnRvBannerClickListener(new RecyclerViewBanner.OnRvBannerClickListener() {
            @Override
            public void onClick(int position) {
                // 医生详情
                Intent intent = new Intent(mContext, DoctorDetailActivity.class);
                // position indexes the capped dataList, so it maps to the doctor actually
                // displayed.
                OutpatitientDoctorListBean bean = dataList.get(position);
                intent.putExtra("doctorCode", bean.getDoctorCode());
                // The clinic code travels as SourceId, with Source set to "1" and the category
                // code alongside.
                intent.putExtra("SourceId", outpatientCode);
                intent.putExtra("Source", "1");
                intent.putExtra("parentSourceId", parentSourceId);
                startActivity(intent);

                // Records the selection in analytics under the "doctor" key, with the doctor's
                // name, after the detail screen has been started.
                HashMap<String, String> map = new HashMap<>();
                map.put("doctor", bean.getDoctorName());
                MobclickAgent.onEvent(mContext, "Medicine_Department_Doctor_List_Select", map);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only back and share get this listener in initView, so any other id falls through the
        // switch.
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // sharePlatform reads the title and description views at the moment of sharing, so
                // it reflects whatever setHallInfor last wrote.
                if (sharedialog == null) {
                    sharedialog = new shareDialog(this) {
                        @Override
                        public void sharePlatform(int platformIndex) {
                            // 初始化分享数据
                            Map<String, String> mapParams = new HashMap<>();
                            mapParams.put("title", tvOutpatientTitle.getText().toString());
                            mapParams.put("text", tvOuptatientDesc.getText().toString());
                            // The invite link is the H5 base constant plus a query carrying the
                            // clinic code as outpatientId, the category code as categoryCode, and
                            // isShare=true; a null code becomes the text "null".
                            String url = Constants.SERVER_H5_FRONT + "#/find-doctor/door-detail?outpatientId=" + outpatientCode + "&categoryCode=" + parentSourceId + "&isShare=true";
                            mapParams.put("inviteurl", url);
                            mapParams.put("imageUrl", "https://ws1.sinaimg.cn/large/006tNc79gy1fll7uk6lbyj305c05c742.jpg");
                            // ShareSDK is initialized on every share, before a platform is looked
                            // up.
                            ShareSDK.initSDK(OutpatientDetailActivity.this);
                            // Index 0 shares to WeChat friends, 1 to WeChat Moments and 2 to QQ;
                            // any other index does nothing.
                            switch (platformIndex) {
                                case 0:
                                    Platform plat = ShareSDK.getPlatform(Wechat.NAME);
                                    ShareUtil.showShare(OutpatientDetailActivity.this, plat.getName(), mapParams);
                                    break;
                                case 1:
                                    Platform platFav = ShareSDK.getPlatform(WechatMoments.NAME);
                                    ShareUtil.showShare(OutpatientDetailActivity.this, platFav.getName(), mapParams);
                                    break;
                                case 2:
                                    Platform platQQ = ShareSDK.getPlatform(QQ.NAME);
                                    ShareUtil.showShare(OutpatientDetailActivity.this, platQQ.getName(), mapParams);
                                    break;
                            }
                        }
                    };
                }
                // This check keeps a second tap from calling show on a dialog that is already up.
                if (!sharedialog.isShowing()) {
                    sharedialog.show();
                }
                break;
        }
    }

    /**
     * Created along with the activity on the main thread, so the delayed dismissals below run on
     * that thread's looper.
     */
    Handler handler = new Handler();

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        // Shows a success dialog and dismisses it 1000 ms later through the shared handler.
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.success_right, getString(R.string.success_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // An error shows the failure dialog, which is dismissed after 1000 ms.
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        }, 1000);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // A cancellation uses the same failure image and text as an error, so the user sees no
        // difference between the two.
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        }, 1000);
    }
}
