/*
 * Lists the signed-in user's course subscriptions, fetched from the classroom server with the
 * cached token. The list reloads on opening, on pull-to-refresh and whenever a "yuyuesuccess" or
 * "quxiaoSuccess" event arrives through mRxManager. Row taps and the sign-in route both open
 * CourseDetailActivity with the row's scheduleId. Cancelling posts "quxiaoSuccess" after a success
 * reply, which feeds back into that same reload, so rows are never removed locally.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.MySubscribeCourse;
import cn.ixvoza.letmumsmile.ui.school.adapter.MySubscribeAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.List;

import rx.functions.Action1;

/**
 * My subscribed offline courses (getMySubsribeCourse): a row opens the course; its button cancels
 * the subscription or, once the course has started, leads to signing in on the course page.
 */
public class MySubscribeActivity extends BaseActivity {
    /**
     * Created in initView with no data; every successful load replaces its whole contents.
     */
    private MySubscribeAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.scr_my_subscribe;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((CommenTitleBar) findViewById(R.id.titleBar)).setTitle("我的预约");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.scr_subscribe_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.scr_subscribe_refresh);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starting with null data means the empty view below shows until a load brings rows, and
        // again whenever the server returns none.
        adapter = new MySubscribeAdapter(this, R.layout.item_mycourse, null);
        TextView empty = new TextView(this);
        empty.setGravity(Gravity.CENTER);
        empty.setPadding(0, 200, 0, 0);
        empty.setText("暂无预约课程");
        adapter.setEmptyView(empty);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // The row's own bean, looked up by position in the adapter, supplies the
                // scheduleId.
                openCourse(adapter.getItem(position).getScheduleId());
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        // Subscribing, cancelling or signing in on the course page changes this list.
        mRxManager.on("yuyuesuccess", new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadData();
            }
        });
        // Posted by quxiaoYuyue below after a successful cancel, so cancelling refreshes the list
        // by the same path as a pull.
        mRxManager.on("quxiaoSuccess", new Action1<Object>() {
            @Override
            public void call(Object o) {
                loadData();
            }
        });
        // First load on opening the screen.
        loadData();
    }

    /**
     * Requests the list with the action name "getUserEnterForList". A reply with code 0 replaces
     * the adapter data; any other code shows the server's message and keeps the old rows.
     */
    private void loadData() {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .getMySubsribeCourse(WeiMaAppCatche.getInstance().getToken(), "getUserEnterForList")
                .compose(RxSchedulers.<HttpResultInoculationClassroom<List<MySubscribeCourse>>>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<List<MySubscribeCourse>>>(this, false) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<List<MySubscribeCourse>> result) {
                        // Stopped before the code check, and again in _onError, so the spinner
                        // stops whether the pull succeeds, fails on the server or fails in
                        // transport.
                        refreshLayout.setRefreshing(false);
                        if (result.getCode() == 0) {
                            adapter.setNewData(result.getData());
                        } else {
                            ToastUitl.showShort(result.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        refreshLayout.setRefreshing(false);
                        ToastUitl.showShort(message);
                    }
                }));
    }

    /**
     * Shared by row taps and startSaoyiSao; the id travels as the "scheduleId" extra.
     */
    private void openCourse(String scheduleId) {
        Intent intent = new Intent(this, CourseDetailActivity.class);
        intent.putExtra("scheduleId", scheduleId);
        startActivity(intent);
    }

    /** Signing in is done by scanning on the course's page, so that page is opened. */
    public void startSaoyiSao(String scheduleId) {
        openCourse(scheduleId);
    }

    /**
     * Sends "CancelUserEnterFor" for one schedule. On code 0 it shows a toast and posts
     * "quxiaoSuccess" instead of editing the adapter, so the list is reloaded from the server. Any
     * other code, or an error, only shows a toast and leaves the list as it was.
     */
    public void quxiaoYuyue(String scheduleId) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .quxiaoYuyue(WeiMaAppCatche.getInstance().getToken(), "CancelUserEnterFor", scheduleId)
                .compose(RxSchedulers.<HttpResultInoculationClassroom>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom result) {
                        if (result.getCode() == 0) {
                            ToastUitl.showShort("取消成功");
                            mRxManager.post("quxiaoSuccess", "");
                        } else {
                            ToastUitl.showShort(result.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }
}
