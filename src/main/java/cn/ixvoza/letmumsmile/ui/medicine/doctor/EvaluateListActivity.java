/*
 * Shows a paged, pull-to-refresh list of reviews for the doctor whose code arrives in the
 * doctorCode intent extra. initView sets up the RecyclerView with an EvaluateListAdapter,
 * registers the refresh and load-more listeners, and requests the first page. Every request goes
 * through getDataFromNet, which reads the shared page counter: page 1 replaces the list, later
 * pages append or end loading, and each success advances the counter. Subscriptions are kept in
 * mRxManager.
 */
package cn.ixvoza.letmumsmile.ui.medicine.doctor;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.EvaluateBean;
import cn.ixvoza.letmumsmile.ui.medicine.adapter.EvaluateListAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class EvaluateListActivity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_evaluate)
    RecyclerView rcvEvaluate;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Created in initView before initListener, which registers the load-more listener on it.
     */
    EvaluateListAdapter adapter;
    String doctorCode;
    /**
     * The next page to request, counting from 1. A refresh resets it, and each successful response
     * advances it.
     */
    int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_list;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        title.setTitle("评价列表");
        // Without the extra, doctorCode stays null and is still sent with every request.
        doctorCode = getIntent().getStringExtra("doctorCode");
        rcvEvaluate.setLayoutManager(new LinearLayoutManager(mContext));
        // Starts with no data and isDoctorPage false, so review text is not cut to two lines.
        adapter = new EvaluateListAdapter(null, false);
        rcvEvaluate.setAdapter(adapter);
        initListener();
        getDataFromNet();

    }


    private void initListener() {

        // Resetting page to 1 makes the response replace the list instead of appending to it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getDataFromNet();
            }
        });
        // Load more sends the current page value, which the previous success already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromNet();
            }
        }, rcvEvaluate);

    }

    public void getDataFromNet() {
        // Requests 10 reviews of the current page for doctorCode. io_main is applied before
        // subscribing because the callbacks update views.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getEvaluateList(doctorCode,page,10)
                .compose(RxSchedulers
                        .<HttpResult<EvaluateBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<EvaluateBean>>(mContext, false) {

                    @Override
                    protected void _onNext(HttpResult<EvaluateBean> evaluateBeanHttpResult) {
                        swipeRefreshLayout.setRefreshing(false);
                        List<EvaluateBean.ListBean> list = evaluateBeanHttpResult.getData().getList();
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            // Later pages are appended while the server's current page is not past
                            // pageCount. For example, with pageCount 3, a currentPage of 3
                            // appends, while 4 ends loading with nothing added.
                            if (evaluateBeanHttpResult.getData().getCurrentPage() <= evaluateBeanHttpResult.getData().getPageCount()) {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                        // page advances after every success, even when loading ended, so only a
                        // refresh sets it back to 1.
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // An error stops the refresh spinner, marks a later page as failed and
                        // leaves page unchanged, so the next request asks for the same page again.
                        swipeRefreshLayout.setRefreshing(false);
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }
}
