/*
 * Lists the users enrolled for one schedule as an avatar grid and lets the current user enrol or
 * cancel. initView reads the schedule id and status from the intent and sets the button label from
 * the status. initData fetches the enrolment list with the cached token. The button's current text
 * decides whether a tap enrols or cancels. Success posts "yuyuesuccess" or "quxiaoSuccess" on the
 * Rx bus. After enrolling, the list reloads; after cancelling, the activity closes.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.SubsribeResultBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.UserSingBean;
import cn.ixvoza.letmumsmile.ui.school.adapter.UserSingAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户签到
 */

public class UserSignActivity extends BaseActivity {
    @Bind(R.id.usersign_recycler)
    RecyclerView userSingRecycler;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.usersing_button)
    TextView usersingButton;

    private UserSingAdapter userSingAdapter;
    /**
     * Both come from intent extras in initView. scheduleId is sent with all three requests: list,
     * enrol and cancel.
     */
    private String scheduleId;
    private String status;

    @Override
    public int getLayoutId() {
        return R.layout.activity_usersign;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("预约列表");
        scheduleId = getIntent().getStringExtra("scheduleId");
        status = getIntent().getStringExtra("status");
        // The grid shows five avatars per row.
        userSingRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        // The adapter starts with no data, so the empty-text view shows until a successful
        // response supplies items.
        userSingAdapter = new UserSingAdapter(R.layout.item_usersign, null);
        userSingAdapter.setEmptyView(R.layout.view_empty_text, userSingRecycler);
        userSingRecycler.setAdapter(userSingAdapter);
        Logger.e("isFaverisFaver"+status);
        // "0" shows the enrol label, and "7" or "1" shows the cancel label. Any other value,
        // including a missing extra (null), hides the button.
        if ("0".equals(status)){
            usersingButton.setText("立即预约");
        }else if ("7".equals(status)||"1".equals(status)){
            usersingButton.setText("取消预约");
        }else {
            usersingButton.setVisibility(View.GONE);
        }
        initData(scheduleId);
    }

    /**
     * Requests the list with the "getUserEnterFor" action. Only code 0 replaces the adapter data;
     * other codes and _onError leave the grid as it was.
     */
    private void initData(String scheduleId) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .getUserSingList(WeiMaAppCatche.getInstance().getToken(), "getUserEnterFor", scheduleId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom httpResultInoculationClassroom) {
                        Logger.e("gson" + new Gson().toJson(httpResultInoculationClassroom));
                        if (httpResultInoculationClassroom.getCode() == 0) {
                            // The response type is raw, so its data is turned back into JSON with
                            // Gson and read by key through org.json.
                            String json = new Gson().toJson(httpResultInoculationClassroom.getData());
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                JSONArray dataArr = jsonObject.getJSONArray("data");
                                ArrayList<UserSingBean.DataBean> dataBeanlist = new ArrayList<>();
                                // Only "avatar" and "signFlag" are copied per entry. A missing key
                                // throws, is caught and logged, and setNewData is skipped, so one
                                // bad entry leaves the whole list unchanged.
                                for (int i = 0; i < dataArr.length(); i++) {
                                    JSONObject jsonObject1 = dataArr.getJSONObject(i);
                                    UserSingBean.DataBean dataBean = new UserSingBean.DataBean();
                                    dataBean.setAvatar(jsonObject1.getString("avatar"));
                                    dataBean.setSignFlag(jsonObject1.getInt("signFlag"));
                                    dataBeanlist.add(dataBean);
                                }
                                userSingAdapter.setNewData(dataBeanlist);
                                Logger.e("dataBe" + dataBeanlist.toString());
                            } catch (Exception e) {
                                Logger.e("Exception" + e.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @OnClick(R.id.usersing_button)
    public void onViewClicked() {
        // The label itself is the state, so these strings must match those set in initView and in
        // both success handlers exactly.
        if ("取消预约".equals(usersingButton.getText().toString())){
            new AlertDialog.Builder(mContext)
                    .setMessage("确定取消吗?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancelling happens only after the user confirms; the negative button
                            // just closes the dialog.
                            quXiaoYuyue();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }else {
            // Enrols with the "UserEnterFor" action. On code 0 it posts the bus event, switches
            // the label to cancel and reloads the list. Failures change nothing.
            mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                    .getSubsribeResult(WeiMaAppCatche.getInstance().getToken(), "UserEnterFor", scheduleId)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<HttpResultInoculationClassroom<SubsribeResultBean>>(this) {

                        @Override
                        protected void _onNext(HttpResultInoculationClassroom<SubsribeResultBean> result) {
                            if (result.getCode() == 0) {
                                mRxManager.post("yuyuesuccess", "");
                                usersingButton.setText("取消预约");
                                ToastUitl.showShort("预约成功");
                                initData(scheduleId);
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    }));
        }

    }

    /**
     * Cancels with the "CancelUserEnterFor" action. Only code 0 posts the event, resets the label
     * and closes the screen; otherwise the label stays on cancel.
     */
    private void quXiaoYuyue() {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .quxiaoYuyue(WeiMaAppCatche.getInstance().getToken(), "CancelUserEnterFor", scheduleId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom httpResultInoculationClassroom) {
                        if (httpResultInoculationClassroom.getCode() == 0) {
                            mRxManager.post("quxiaoSuccess","");
                            usersingButton.setText("立即预约");
                            ToastUitl.showShort("取消成功");
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
}
