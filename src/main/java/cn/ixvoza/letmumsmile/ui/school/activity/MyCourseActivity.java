/*
 * Lists the user's class records page by page and opens a course's detail screen when one is
 * tapped. initView builds the adapter and starts initData for page 1. Load-more and
 * pull-to-refresh change the shared pageNo field and call initData again, which reads that field
 * when it builds the request. Responses are re-parsed into MyCourseListBean, then appended for
 * later pages or replace the list for page 1. failLoadMore rolls pageNo back when a later page
 * fails. startToCesi and startToDetail are public entry points that open the same detail screen by
 * schedule id.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCourseListBean;
import cn.ixvoza.letmumsmile.ui.school.adapter.MyCoureseAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;

import java.util.List;

public class MyCourseActivity extends BaseActivity {
    @Bind(R.id.mycourse_recycler)
    RecyclerView myCourseRecycler;
    @Bind(R.id.mycourse_swipefresh)
    SwipeRefreshLayout myCourseSwipefresh;
    private MyCoureseAdapter myCoureseAdapter;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;    private int totalPage;
    private int  pagesize= 10;
    /**
     * Page number starting at 1, read by initData when the request is built, so it must be set
     * before each call.
     */
    private int pageNo = 1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_mycourse;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("上课记录");
        myCourseRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; the empty_mycourse layout shows until data arrives.
        myCoureseAdapter = new MyCoureseAdapter(this,R.layout.item_mycourse, null);
        myCoureseAdapter.setEmptyView(R.layout.empty_mycourse,myCourseRecycler);
        myCourseRecycler.setAdapter(myCoureseAdapter);
        initData();
        myCoureseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data. Only the schedule id goes to
                // CourseDetailActivity, in the bundle.
                List<MyCourseListBean.ListBean> listBeans = myCoureseAdapter.getData();
                Bundle bundle = new Bundle();
                bundle.putString("scheduleId",listBeans.get(position).getScheduleId());
                startActivity(CourseDetailActivity.class,bundle);
            }
        });
        myCoureseAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With totalPage 2, pageNo 2 ends loading, while pageNo 1 becomes 2 and initData
                // requests that page.
                if (pageNo>=totalPage){
                    myCourseRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            myCoureseAdapter.loadMoreEnd();
                        }
                    });
                }else {
                    pageNo++;
                    initData();
                }
            }
        });
        myCourseSwipefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the next response replace the list instead of
                // appending to it.
                pageNo = 1;
                initData();
                myCourseSwipefresh.setRefreshing(false);

            }
        });

    }

    /**
     * 调用网络接口去查询上课记录
     */
    private void initData() {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM).retrofit.create(SchoolApiService.class)
                .getMyCourseList(WeiMaAppCatche.getInstance().getToken(), "getCourseRecords",pageNo,pagesize)
                .compose(RxSchedulers.<HttpResultInoculationClassroom>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(this) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom httpResultInoculationClassroom) {
                        Logger.e("httpResultInoculationClassroom"+new Gson().toJson(httpResultInoculationClassroom));

                        if (httpResultInoculationClassroom.getCode()==0){
                            // Data arrives untyped. A String is treated as a failure; anything
                            // else is turned back into JSON with Gson and parsed as
                            // MyCourseListBean.
                            Object listBeans = httpResultInoculationClassroom.getData();
                            if (!(listBeans instanceof String)) {
                                MyCourseListBean myCourseListBean = new Gson().fromJson(new Gson().toJson(listBeans), MyCourseListBean.class);
                                // totalPage is taken from each successful page and drives the
                                // load-more check.
                                totalPage = myCourseListBean.getTotalPage();
                                if (pageNo>1){
                                    myCoureseAdapter.addData(myCourseListBean.getList());
                                    myCoureseAdapter.loadMoreComplete();
                                }else {
                                    myCoureseAdapter.setNewData(myCourseListBean.getList());
                                }
                            } else {
                                failLoadMore();
                            }
                        } else {
                            failLoadMore();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                        failLoadMore();
                    }
                })
        );
    }
    /**
     * Only later pages are affected. pageNo steps back to the last page that loaded, for example
     * from 3 to 2, so the next load-more asks for page 3 again, and the load is marked failed. On
     * page 1 nothing happens.
     */
    private void failLoadMore() {
        if (pageNo > 1) {
            pageNo--;
            myCoureseAdapter.loadMoreFail();
        }
    }
    /**
     * Opens the detail screen with index 1 as well as the schedule id; startToDetail below sends
     * only the id.
     */
    public void startToCesi(String id){
        Intent intent=new Intent(this, CourseDetailActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("scheduleId",id);
        startActivity(intent);
    }
    public void startToDetail(String id){
        Intent intent=new Intent(this, CourseDetailActivity.class);
        intent.putExtra("scheduleId",id);
        startActivity(intent);
    }
}
