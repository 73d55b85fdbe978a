/*
 * A single handbook page that inflates a pull-to-refresh list and pages through the server's
 * entries for one state, ten at a time. The constructor wires the refresh listener and fires the
 * first request. The subscriber in getNetData reads the shared page counter and the haveRefresh
 * flag to decide whether to build the adapter, replace its data or append to it. The first
 * successful load installs the load-more listener, which calls getNetData again.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HealtheNoteBookBean;
import cn.ixvoza.letmumsmile.ui.home.adapter.HealtheNoteBookAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

/**
 * 健康手册每一页显示内容
 */

public class HealtheNoteBookChildrenView{

    public View    view;
    Context context;

    RxManager          mRxManager        = new RxManager();
    HealtheNoteBookAdapter adapter;
    RecyclerView       recyclerView;
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Sent as the third argument of every request; the constructor always overwrites this default.
     */
    int state = 1;

    public HealtheNoteBookChildrenView(Context c , int state) {
        this.context = c;
        this.state = state;
        view = View.inflate(c, R.layout.view_pager_healthe_note_book, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycleView);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(c);
        recyclerView.setLayoutManager(layoutManager);
        initListener();
        getNetData();  //开启网络请求
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {  //刷新后重新获取数据
            @Override
            public void onRefresh() {
                // Resetting page sends the next response down the page-one branch. haveRefresh is
                // set before that asynchronous response can be handled, so the response replaces
                // the adapter's data instead of building a new adapter.
                page = 1;
                getNetData();
                // The spinner is hidden at once, not when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
                haveRefresh =true;
            }
        });
    }

    /**
     * Next page to request; it starts at 1 and rises by one after each successful response, so
     * load-more asks for the page after the last one loaded.
     */
    int page =1;
    boolean haveRefresh = false;
    private void getNetData() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getHealthNoteBookList(page,10,state)
                .compose(RxSchedulers.<HttpResult<List<HealtheNoteBookBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<HealtheNoteBookBean>>>(context,false) {
                    @Override
                    protected void _onNext(HttpResult<List<HealtheNoteBookBean>> listHttpResult) {
                        // A page-one response builds the adapter, attaches it, sets the empty
                        // layout and installs load-more, unless a refresh happened and an adapter
                        // already exists. If the first load failed and the user then refreshes,
                        // this also reaches the building branch.
                        if(page ==1){  //第一页
                            if (haveRefresh && adapter != null){  //下拉刷新
                                adapter.setNewData(listHttpResult.getData());
                            }else{ //首次加载
                                adapter = new HealtheNoteBookAdapter(listHttpResult.getData());
                                adapter.bindToRecyclerView(recyclerView);
                                adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);  //动画
                                adapter.setEmptyView(R.layout.empty_layout);
                                recyclerView.setAdapter(adapter);
                                initLoadMore();
                            }
                        }else{  //page>1加载更多
                            // Example: after pages 1 and 2 have loaded, page is 3. A reply with
                            // currentPage 3 and pageCount 3 is appended; a reply with currentPage
                            // 4 and pageCount 3 shows the no-more footer.
                            if(listHttpResult.getCurrentPage()<= listHttpResult.getPageCount()){ //当前页码不大于总页数
                                //有数据
                                adapter.addData(listHttpResult.getData());
                                adapter.loadMoreComplete();
                            }else{
                                //没有数据
                                adapter.loadMoreEnd();//显示没有更多数据
                            }
                        }
                        // Runs after every successful reply, including the no-more branch.
                        page ++;//加载完成，page++
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only load-more failures are reported here. page stays unchanged, so the
                        // next load-more retries the same page; a failed first load leaves no
                        // adapter at all.
                        if (adapter != null) {
                            adapter.loadMoreFail();
                        }
                    }
                })

        );
    }

    /**
     * 初始化上拉加载
     */
    private void initLoadMore() {
        //BaseQuickAdapter自带的上拉加载
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page counter, which already points past the last loaded page.
                getNetData();  //加载更多
            }
        },recyclerView);
    }
}
