/*
 * Shows a paged, pull-to-refresh list of outpatient entries for one hospital, whose ID comes from
 * the launching intent. initView wires the list, adapter and listeners and loads the first page;
 * load-more and refresh both adjust the shared page counter and call getDataFromNet, which
 * requests size items for that page. The response handler replaces the list for page 1 and appends
 * or ends paging otherwise, while a failed later page undoes its increment. Tapping an entry opens
 * its detail screen with its code, category code and name.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientListBean;
import cn.ixvoza.letmumsmile.ui.medicine.adapter.MedicineRecyclerViewAdatper;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.OutpatientDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class SpecialIllnessActivity extends BaseActivity {

    /**
     * Hospital ID sent with each request; it is null if the intent lacks the extra.
     */
    String hosId;
    @Bind(R.id.recycle)
    RecyclerView mRecycleView;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * 1-based page to request next; the page size is fixed at 10 items.
     */
    int page = 1;
    int size = 10;
    MedicineRecyclerViewAdatper adapter;

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_special_illness;
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        hosId = getIntent().getStringExtra("hosId");
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MedicineRecyclerViewAdatper(null,null);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter moves before the request so getDataFromNet asks for the next page;
                // _onError rolls it back on failure.
                page++;
                getDataFromNet();
            }
        }, mRecycleView);
        adapter.setEmptyView(R.layout.orpatient_empty);
        mRecycleView.setAdapter(adapter);
        getDataFromNet();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SpecialIllnessActivity.this, OutpatientDetailActivity.class);
                // Position indexes the adapter's current data, which holds only the beans this
                // screen loaded.
                OutpatitientListBean hileListBean = (OutpatitientListBean) adapter.getData().get(position);
                intent.putExtra("OutpatientCode", hileListBean.getCode());
                intent.putExtra("parentSourceId",hileListBean.getCategoryCode());
                intent.putExtra("OutpatientName", hileListBean.getName());
                startActivity(intent);
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the response replace the whole list instead of appending.
                page = 1;
                getDataFromNet();
            }
        });
    }

    private void getDataFromNet() {
        // Snapshot of the page this request is for, since page may change (for example via
        // refresh) before the response arrives.
        final int requestPage = page;
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getOutpatitientListInHospital(hosId, page, size)
                .compose(RxSchedulers.<HttpResult<List<OutpatitientListBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<OutpatitientListBean>>>(this, false) {
                    @Override
                    protected void _onNext(HttpResult<List<OutpatitientListBean>> listHttpResult) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (requestPage == 1) {
                            adapter.setNewData(listHttpResult.getData());
                        } else {
                            // Example: with pageCount 2, a request for page 3 returns currentPage
                            // 3 > 2, so paging ends instead of appending.
                            if (listHttpResult.getCurrentPage() <= listHttpResult.getPageCount()) {
                                adapter.addData(listHttpResult.getData());
                                adapter.loadMoreComplete();
                            } else {
                                if (adapter.getData().size() < size) {
                                    //第一页如果不够一页就不显示没有更多数据布局
                                    adapter.loadMoreEnd(true);
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (requestPage > 1) {
                            // Only undo the increment if no refresh or newer request moved page
                            // meanwhile; e.g. a failed page 3 resets page to 2 so the next
                            // load-more asks for 3 again.
                            if (page == requestPage) {
                                page--;
                            }
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }
}
