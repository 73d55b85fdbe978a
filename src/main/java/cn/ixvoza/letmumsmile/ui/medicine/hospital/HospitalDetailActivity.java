/*
 * Shows one hospital's details for the hosId passed in the launching Intent, with three sub-tabs,
 * a map entry, a phone dialog and sharing. initView asks for coarse location and then starts the
 * detail request. Its callback fills the header views, builds the tabs, collects phone numbers
 * into callList and stores the destination coordinates. Separately, positionResult stores the
 * user's own position and sets locGet. The map click opens MapActivity only once locGet is true,
 * and the phone dialog lists whatever callList holds at tap time, so both depend on those
 * callbacks having run.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.base.WeiMaBaseActivity;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailModel;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.HospitalDcotorFragment;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.HospitalIntroduceFragment;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.HospitalServiceFragment;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.FragmentsViewPagerAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;
import cn.ixvoza.letmumsmile.ui.view.dialog.ShowDialog;
import cn.ixvoza.letmumsmile.ui.view.dialog.shareDialog;
import cn.ixvoza.letmumsmile.utils.BottomDialogUtil;
import cn.ixvoza.letmumsmile.utils.ShareUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.alrovo.library.StickyNavLayout;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.DisplayUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HospitalDetailActivity extends WeiMaBaseActivity implements PlatformActionListener {

    /**
     * Every field bound here is filled by HospitalDetailActivity$$ViewBinder before initView can
     * use it.
     */
    @Bind(R.id.iv_hospital)
    ImageView ivHospital; //图片

    @Bind(R.id.tv_name)
    TextView tvName;//名称
    @Bind(R.id.tv_level)
    TextView tvLevel; //等级
    @Bind(R.id.tv_num)
    TextView tvNum; //分娩量
    @Bind(R.id.iv_location)
    ImageView ivLocation;//位置信息
    @Bind(R.id.rv_location)
    RelativeLayout rvLocation;
    @Bind(R.id.iv_tel)
    ImageView ivTel;//电话
    @Bind(R.id.rv_tel)
    RelativeLayout rvTel;
    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @Bind(R.id.id_stickynavlayout_indicator)
    TabLayout idStickynavlayoutIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_tel)
    TextView tvTel;
    @Bind(R.id.salf_flag)
    View salfFlag;

    /**
     * This is read from the Intent in initView and is used by the request, the share link and
     * getHospitalId.
     */
    public String hosId;
    public String intro;//简介
    private shareDialog sharedialog;

    /**
     * This holds the three tab fragments in tab order. initPage adds them and hands the list to
     * the pager adapter.
     */
    List<StickTabBaseFragment> viewLists = new ArrayList<>();
    List<HospitalDetailModel.HosServiceVosBean> hosServiceVosBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_detail_medicine;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Requests coarse location with the hint_loc text. getLoc runs only inside the granted
     * callback, and positionResult is where the received BDLocation is stored.
     */
    public void checkLocPermiss() {
        //检测定位权限
        String[] perms = {"android.permission.ACCESS_COARSE_LOCATION"};
        nativeCheckPermission(getString(R.string.hint_loc), perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                getLoc();
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // The permission request only starts here; the detail request below does not wait for its
        // outcome.
        checkLocPermiss();

        // getStringExtra returns null when the Intent has no "hosId" extra. This read has to come
        // before getHospitalDetail, which sends hosId.
        hosId = getIntent().getStringExtra("hosId");

        getHospitalDetail();
    }

    /**
     * phone is final so that the anonymous callback can use it. ACTION_CALL dials at once rather
     * than opening the dialer, which is why the CALL_PHONE permission is requested first.
     */
    public void checkCallPermiss(final String phone) {
        //电话权限
        String[] Perms = {"android.permission.CALL_PHONE"};
        nativeCheckPermission(getString(R.string.hint_call), Perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
    }

    /*获取服务项目集合作为二级tab*/
    public List<HospitalDetailModel.HosServiceVosBean> getServiceVo() {
         // This stays null until _onNext has stored the list from the response.
         return hosServiceVosBeanList;
    }

    /*获取此次选择医院id*/
    public String getHospitalId() {
        return hosId;
    }

    /*获取此医院孕妇学校id*/
    public String getSchoolId() {
        // schoolId is assigned inside _onNext at the same moment it is posted, so it is null
        // before the request returns.
        return schoolId;
    }

    /**
     * This is called only from _onNext, so the tabs are built after the data has arrived and the
     * getters above can return it.
     */
    private void initPage() {
        //二级tab设置
        viewLists.add(new HospitalServiceFragment());
        viewLists.add(new HospitalIntroduceFragment());
        viewLists.add(new HospitalDcotorFragment());
        idStickynavlayoutViewpager.setAdapter(new FragmentsViewPagerAdapter(getSupportFragmentManager(), viewLists));
        // The offscreen limit equals the page count, 3, so the pager keeps every fragment alive
        // instead of recreating it when the user swipes away.
        idStickynavlayoutViewpager.setOffscreenPageLimit(viewLists.size());
        idStickynavlayoutIndicator.setupWithViewPager(idStickynavlayoutViewpager);
        // setupWithViewPager creates one tab per adapter page. Tabs 0 to 2 therefore exist only
        // after that call, in the order the fragments were added: service, introduction, doctors.
        idStickynavlayoutIndicator.getTabAt(0).setText("医院服务");
        idStickynavlayoutIndicator.getTabAt(1).setText("医院简介");
        idStickynavlayoutIndicator.getTabAt(2).setText("科室医生");
        // The TabLayout's first child is cast to the LinearLayout holding the tabs. Dividers are
        // drawn only between tabs, with 12dp converted to pixels as padding.
        LinearLayout linearLayout = (LinearLayout) idStickynavlayoutIndicator.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.layout_divider_vertical));
        linearLayout.setDividerPadding(DisplayUtil.dip2px(12));
        salfFlag.setVisibility(View.GONE);
    }


    public void getHospitalDetail() {
        // io_main runs the request off the main thread and delivers results on it, so views can be
        // touched in _onNext. The subscription sits in mRxManager. On error a toast shows the
        // message: the tabs are never built and callList stays empty.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getHospitalDetail(hosId)
                .compose(RxSchedulers.<HttpResult<HospitalDetailModel>>io_main())
                .subscribe(new RxSubscriber<HttpResult<HospitalDetailModel>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<HospitalDetailModel> hospitalDetailModelHttpResult) {
                          HospitalDetailModel data = hospitalDetailModelHttpResult.getData();
                          // The service list and the intro are kept so that getServiceVo and the
                          // intro field hold them before initPage creates the tab fragments.
                          hosServiceVosBeanList = data.getHosServiceVos();
                          intro = hospitalDetailModelHttpResult.getData().getIntro();
                          initPage();
                          Glide.with((Context) mContext).load(data.getPhoto()).into(ivHospital);
                        tvLevel.setText(data.getLevel());
                        tvName.setText(data.getHosName());
                        name = data.getHosName();
                        tvNum.setText("年分娩量：" + data.getBirthNum());
                        // The province, city, county and street parts are joined without a
                        // separator, so parts A, B, C and D show as ABCD. Only the street part is
                        // kept in addr for the map.
                        tvAddr.setText(data.getProvinceName() + data.getCityName() + data.getCountyName() + data.getAddr());
                          addr = data.getAddr();
                          String tel = data.getTel();
                          // The numbers arrive comma-separated. For display each comma becomes 、,
                          // so "111,222" shows as 111、222 after the hotline label.
                          String textShowTel = data.getTel().replace(",","、");
                          tvTel.setText("母婴热线"+textShowTel);
                          // The assignment inside the call stores schoolId and posts that same
                          // value through mRxManager under Constants.SCHOOL_ID.
                          mRxManager.post(Constants.SCHOOL_ID,
                                  (schoolId = data.getSchoolId()));
                          // Splitting on commas gives one dial entry per number, so "111,222" adds
                          // 111 and 222, and a tel with no comma is added whole. For "111," only
                          // 111 is added, because split drops trailing empty strings.
                          if (!tel.contains(",")){
                              callList.add(tel);
                          }else {
                              String[] callS = tel.split(",");
                              for (String callNumber : callS) {
                                  callList.add(callNumber);
                              }
                          }
                          // These are the destination coordinates for MapActivity. The start point
                          // comes from positionResult instead.
                          endLongitude = data.getLongitude();
                          endLatitude = data.getLatitude();

                    }

                    @Override
                    protected void _onError(String message) {
                        Toast.makeText(HospitalDetailActivity.this, message, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    List<String> callList = new ArrayList<>();
    Handler handler = new Handler();

    /**
     * This one handler serves four views and branches on the view id.
     */
    @OnClick({R.id.btn_back, R.id.iv_share ,R.id.rv_location, R.id.rv_tel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                // The share dialog is built on the first tap and reused afterwards. The isShowing
                // check avoids calling show again while it is already open.
                if (sharedialog == null) {
                    sharedialog = new shareDialog(this) {
                        @Override
                        public void sharePlatform(int platformIndex) {
                            Map mapParams = new HashMap<>();
                            // The title and text are copied from whatever the name and level views
                            // show at tap time. The link opens this hosId's page on the H5 front
                            // end with isShare=true.
                            mapParams.put("title", tvName.getText().toString());
                            mapParams.put("text", tvLevel.getText().toString());
                            mapParams.put("inviteurl", Constants.SERVER_H5_FRONT+"#/hospital/details?id="+hosId+"&isShare=true");
                            mapParams.put("imageUrl", "https://ws1.sinaimg.cn/large/006tNc79gy1fll7uk6lbyj305c05c742.jpg");

                            Platform plat = null;
                            ShareSDK.initSDK(HospitalDetailActivity.this);
                            switch (platformIndex) {
                                case 0:
                                    plat = ShareSDK.getPlatform(Wechat.NAME);
                                    ShareUtil.showShare(HospitalDetailActivity.this, plat.getName(), mapParams);
                                    break;
                                case 1:
                                    Platform platFav = ShareSDK.getPlatform(WechatMoments.NAME);
                                    ShareUtil.showShare(HospitalDetailActivity.this, platFav.getName(), mapParams);
                                    break;
                                case 2:
                                    Platform platQQ = ShareSDK.getPlatform(QQ.NAME);
                                    ShareUtil.showShare(HospitalDetailActivity.this, platQQ.getName(), mapParams);
                                    break;
                            }
                        }};

                }
                if(!sharedialog.isShowing()){
                    sharedialog.show();
                }

                break;
            //地理位置
            case R.id.rv_location:// 定位
            // Until positionResult has delivered a location, the tap does nothing and shows no
            // message. The end coordinates are 0.0, the double default, if the detail request has
            // not returned.
            if(locGet){
                Intent intent = new Intent(mContext, MapActivity.class);
                intent.putExtra("startLatitude",startLatitude);
                intent.putExtra("startLongitude",startLongitude);
                intent.putExtra("endLatitude",endLatitude);
                intent.putExtra("endLongitude",endLongitude);
                intent.putExtra("addr",addr);
                intent.putExtra("name",name);
                startActivity(intent);
            }
                break;
            //电话
            case R.id.rv_tel:
                // A new bottom dialog and adapter are built on every tap, all over the shared
                // callList. If the request failed, the list is empty and the dialog shows no
                // numbers.
                final View dialogView = View.inflate(mContext, R.layout.dialog_call, null);
                final Dialog dialog = BottomDialogUtil.showBottomDialog(mContext,dialogView);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                CallDialogAdapter adapter = new CallDialogAdapter(callList);
                recyclerView.setAdapter(adapter);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // position indexes callList directly, because the adapter was given that
                        // same list. The dialog closes at once, while the permission request may
                        // still be pending.
                        checkCallPermiss(callList.get(position));
                        dialog.dismiss();
                    }
                });
                dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;
        }

    }

    @Override
    protected void positionResult(BDLocation location) {
        startLatitude = location.getLatitude();
        startLongitude = location.getLongitude();
        locGet = true;
    }

    /**
     * locGet starts false and only positionResult sets it. The start coordinates come from
     * positionResult, while the end ones, addr and name come from the detail response, and all of
     * them are sent to MapActivity as extras.
     */
    boolean locGet = false;
    double startLatitude;
    double startLongitude;
    double endLongitude;
    double endLatitude;
    String addr;
    private String schoolId;
    String name;

    //分享回调
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.success_right, getString(R.string.success_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        },1000);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        },1000);
    }

    @Override
    public void onCancel(Platform platform, int i) {
        // Same as onError: the fail icon and message, dismissed after 1000 ms.
        final ShowDialog showDialog = new ShowDialog(this, R.drawable.fail_cancel, getString(R.string.fail_share));
        showDialog.show();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showDialog.dismiss();
            }
        },1000);
    }
}
