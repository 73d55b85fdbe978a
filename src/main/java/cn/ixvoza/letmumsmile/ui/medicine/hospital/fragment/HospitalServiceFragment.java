/*
 * Shows a two-column grid of five fixed hospital services, enabling each one only when the host
 * activity's service list names it, and sends taps to the matching screen. initView starts
 * fetching the user's card-building status, reads the service list, hospital id and school id from
 * HospitalDetailActivity, and builds the five entries, all disabled, in a fixed order. It then
 * enables entries by service name and subscribes to SCHOOL_ID events that replace schoolId. The
 * archive entry opens a web page whose path depends on the fetched status. When that page returns
 * result code 2 with a url, the url is passed to Utils.spliteStr.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailModel;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalServiceModel;
import cn.ixvoza.letmumsmile.data.network.model.medicine.PreBuildCardInfor;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter.HospitalServiceAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice.ServiceComboActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice.SpecialIllnessActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.CloudClassActivity;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class HospitalServiceFragment extends StickTabBaseFragment {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView idStickynavlayoutInnerscrollview;
    /**
     * Index order is a contract: the service-name switch and the click handler both address
     * entries 0 to 4 by position.
     */
    List<HospitalServiceModel> list = new ArrayList<>();
    HospitalServiceAdapter adapter;
    /**
     * Null until the status response arrives; startToBigCardH5 does nothing while it is empty.
     */
    String bigCardStatus;
    String orderId;
    List<HospitalDetailModel.HosServiceVosBean> serviceList;
    String hosId;
    private String schoolId;
    /**
     * Matches the request started in startToBigCardH5 to its result in onActivityResult.
     */
    private static final int REQUEST_WEB = 21;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hospital_service;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // The request is asynchronous, so a tap on the archive entry before the response arrives
        // is ignored.
        getBigCardStatus();
        HospitalDetailActivity activity = (HospitalDetailActivity) getActivity();
        serviceList = activity.getServiceVo();
        hosId = activity.getHospitalId();
        schoolId = activity.getSchoolId();
        // Two columns, so the five entries fill three rows.
        idStickynavlayoutInnerscrollview.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // The order of the add calls fixes each entry's index: 0 service package, 1 special
        // clinic, 2 classroom, 3 online archive, 4 cloud course.
        list.add(new HospitalServiceModel(R.drawable.icon_fwtc, R.drawable.icon_fwtc_un_useable,
                "服务套餐", "呵护孕育全周期", false));
        list.add(new HospitalServiceModel(R.drawable.icon_zbmz, R.drawable.icon_zbmz_un_useable,
                "专病门诊", "1对1专业咨询", false));
        list.add(new HospitalServiceModel(R.drawable.icon_yyjs, R.drawable.icon_yyjs_un_useable,
                "孕育教室", "一键收获孕育干货", false));
        list.add(new HospitalServiceModel(R.drawable.icon_zxjd, R.drawable.icon_zxjd_un_useable,
                "在线建档", "省时省力安心产检", false));
        list.add(new HospitalServiceModel(R.drawable.icon_ykt, R.drawable.icon_ykt_un_useable,
                "云课堂", "专业大咖视频授课", false));

        // Names not listed leave every entry unchanged, and a repeated name simply enables the
        // same entry again.
        for (HospitalDetailModel.HosServiceVosBean hosServiceVosBean : serviceList) {
            switch (hosServiceVosBean.getServiceName()) {
                case "SHOP":
                    list.get(0).setUsable(true);
                    break;
                case "INQUIRY":
                    list.get(1).setUsable(true);
                    break;
                case "SCHOOL":
                    list.get(2).setUsable(true);
                    break;
                case "BIGCARD":
                    list.get(3).setUsable(true);
                    break;
                case "CLOUDCOURSE":
                    list.get(4).setUsable(true);
                    break;
            }
        }

        // The adapter gets the final usable flags, because it is built after the loop.
        adapter = new HospitalServiceAdapter(list);
        idStickynavlayoutInnerscrollview.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The hospital id is read again at tap time; this local shadows the field.
                HospitalDetailActivity activity = (HospitalDetailActivity) getActivity();
                String hosId = activity.getHospitalId();
                // A tap on a disabled entry falls through its usable check and does nothing.
                switch (position) {
                    case 0:
                        // 服务套餐
                        if (list.get(0).isUsable()) {
                            ServiceComboActivity.start(getActivity(), hosId);
                        }
                        break;
                    case 1:
                        // 专病门诊
                        if (list.get(1).isUsable()) {
                            // Special clinic screen, given the hospital id under the key hosId.
                            Intent intent = new Intent(activity, SpecialIllnessActivity.class);
                            intent.putExtra("hosId", hosId);
                            startActivity(intent);
                        }
                        break;
                    case 2:
                        // 孕育教室
                        if (list.get(2).isUsable()) {
                            Intent intentcloud = new Intent(getActivity(), CloudClassActivity.class);
                            // The position extra is 2 here and 1 for the cloud course. schoolId
                            // is the activity's, or what a later SCHOOL_ID event gave.
                            intentcloud.putExtra("position", 2);
                            intentcloud.putExtra("schooId", schoolId);
                            intentcloud.putExtra("hosId", hosId);
                            startActivity(intentcloud);
                        }
                        break;
                    case 3:
                        // 在线建档
                        if (list.get(3).isUsable()) {
                            // Opens the archive web page only if the card status has already
                            // arrived.
                            startToBigCardH5();
                        }
                        break;
                    case 4:
                        // 云课堂
                        if (list.get(4).isUsable()) {
                            Intent intentcloud = new Intent(getActivity(), CloudClassActivity.class);
                            // No school id is passed for the cloud course.
                            intentcloud.putExtra("position", 1);
                            intentcloud.putExtra("hosId", hosId);
                            startActivity(intentcloud);
                        }
                        break;
                }
            }
        });
        // Later SCHOOL_ID events overwrite schoolId, and the next classroom tap sends the new
        // value.
        mRxManager.on(Constants.SCHOOL_ID, new Action1<String>() {
            @Override
            public void call(String s) {
                schoolId = s;
            }
        });
    }

    /**
     * Fetches the logged-in user's card-building status with the cached token. A null data payload
     * or a failed request leaves bigCardStatus and orderId as they were.
     */
    public void getBigCardStatus() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getpreBuildBigCardInfor(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<PreBuildCardInfor>>io_main())
                .subscribe(new RxSubscriber<HttpResult<PreBuildCardInfor>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<PreBuildCardInfor> preBuildCardInforHttpResult) {
                        PreBuildCardInfor information = preBuildCardInforHttpResult.getData();
                        if (information != null) {
                            bigCardStatus = information.getStatus();
                            orderId = information.getOrderId();
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    public void startToBigCardH5() {
        // A null or empty status returns without opening anything.
        if (!TextUtils.isEmpty(bigCardStatus)) {
            String h5_bigCard = "";
            boolean needOrderId = false;
            switch (bigCardStatus) {
                case "NEED_BUILD":
                    h5_bigCard = "#/archives/bespeak";
                    break;
                case "NEED_COMPLETE":
                    // an unfinished card opens the results page with its order id
                    needOrderId = true;
                // NEED_COMPLETE reaches here by fall-through. Every status other than NEED_BUILD,
                // including unknown ones, opens the results page.
                default:
                    h5_bigCard = "#/archives/results";
                    break;
            }

            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            // Example with status NEED_BUILD: SERVER_H5_FRONT +
            // "#/archives/bespeak?platform=APP&ixvozaToken=" + token + "&hosId=" + hosId.
            if (needOrderId) {
                // Only NEED_COMPLETE adds orderId. For example, NEED_COMPLETE gives
                // SERVER_H5_FRONT + "#/archives/results?platform=APP&ixvozaToken=" + token +
                // "&orderId=" + orderId + "&hosId=" + hosId.
                intent.putExtra("url", Constants.SERVER_H5_FRONT+h5_bigCard
                        + "?platform=APP&ixvozaToken="
                        + WeiMaAppCatche.getInstance().getToken() + "&orderId=" + orderId + "&hosId=" + hosId);
            } else {
                intent.putExtra("url", Constants.SERVER_H5_FRONT+h5_bigCard
                        + "?platform=APP&ixvozaToken="
                        + WeiMaAppCatche.getInstance().getToken()+"&hosId="+ hosId);
            }
            // The title and the isShopH5 flag are read by WebViewActivity.
            intent.putExtra("title", "预约建大卡");
            intent.putExtra("isShopH5",false);
            // The result returns to onActivityResult under REQUEST_WEB.
            startActivityForResult(intent, REQUEST_WEB);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code together with result code 2 is handled; every other result is
        // ignored.
        if (REQUEST_WEB == requestCode && resultCode == 2) {
            String stringExtra = data.getStringExtra("url");
            if (!TextUtils.isEmpty(stringExtra)) {
                // An empty or absent url extra is skipped, and any other value is handed on
                // together with the activity.
                Utils.spliteStr(getActivity(),stringExtra);
            }
        }
    }
}
