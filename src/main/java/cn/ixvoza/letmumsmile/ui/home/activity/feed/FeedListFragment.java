/*
 * Shows a paged list of feed history records for one baby, loaded from the network into a
 * RecyclerView with pull-to-refresh and load-more. initView reads the baby id, wires the adapter
 * and listeners, then fetches the first page. Every fetch goes through getDataFromNet and shares
 * the page and flagTime fields, which a refresh resets. On success, items get a date header
 * wherever the day changes. Page 1 replaces the list and tells the host activity whether to hide
 * its tab, later pages append, and page then moves on by one.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.feed;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.adapter.FeedHistoryAdapter;
import cn.ixvoza.letmumsmile.ui.home.model.FeedHistoryItem;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

public class FeedListFragment extends StickTabBaseFragment{
    @Bind(R.id.recycler)
    RecyclerView recycleView;
    @Bind(R.id.refresh)
   SwipeRefreshLayout swipeRefreshLayout;

    /**
     * page is the next page to request, starting at 1 and raised after each response that has a
     * list; size is the page size sent with every request.
     */
    int page = 1;
    int size = 10;
    /**
     * flagTime holds the formatted day of the last item processed, so header marking carries
     * across pages; when empty, the next item always gets a header.
     */
    String flagTime = "";

    FeedHistoryAdapter adapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_wiht_refreshlayout;
    }

    @Override
    public void initPresenter() {
        
    }

    @Override
    protected void initView() {
        // The argument wins over the field set in getInstance; the field value is only the
        // fallback when the key is missing.
        if(getArguments() != null){
            babyPid = getArguments().getInt("babyPid", babyPid);
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FeedHistoryAdapter(null);
        adapter.bindToRecyclerView(recycleView);
        adapter.setEmptyView(R.layout.message_empty);

        recycleView.setAdapter(adapter);

        initRefreshAndLoadMore();
        getDataFromNet();
    }

    private void initRefreshAndLoadMore(){
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting flagTime along with page makes the first item of the reloaded first
                // page get a header again.
                flagTime = "";
                page = 1;
                getDataFromNet();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more needs no page change here, because the last successful response
                // already advanced page.
                getDataFromNet();
            }
        } , recycleView);
    }

    int babyPid;
    /**
     * babyPid goes into both the field and the arguments bundle; the bundle survives fragment
     * re-creation and initView reads it back.
     */
    public static FeedListFragment getInstance(int babyPid) {
        FeedListFragment shitListFragment = new FeedListFragment();
        shitListFragment.babyPid = babyPid;
        Bundle args = new Bundle();
        args.putInt("babyPid", babyPid);
        shitListFragment.setArguments(args);
        return shitListFragment;
    }

    /**
     * Set only through setHidTab; it lets an empty first page hide the host activity's tab.
     */
    boolean justOneBaby = false;
    public void setHidTab(){
        justOneBaby = true;
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Requests the current page for babyPid with the cached token, runs it through io_main, and
     * registers the subscription with mRxManager.
     */
    void getDataFromNet(){
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getFeedHistory(WeiMaAppCatche.getInstance().getToken(), babyPid, page, size)
                .compose(RxSchedulers.<HttpResult<FeedHistoryItem>>io_main())
                .subscribe(new RxSubscriber<HttpResult<FeedHistoryItem>>(getActivity()) {
                    @Override
                    protected void _onNext(HttpResult<FeedHistoryItem> httpResult) {
                        swipeRefreshLayout.setRefreshing(false);
                        if(httpResult.getData() != null && httpResult.getData().getList() != null){
                            for(FeedHistoryItem.ListBean item : httpResult.getData().getList()){
                                // beginTime is in milliseconds and is divided by 1000 before
                                // formatting as a day. For items at 09:00 and 18:00 on one day and
                                // then one on the next day, the first and third get headers and
                                // the second does not.
                                String time = TimeUtil.formatData(TimeUtil.dateFormatYMD , item.getBeginTime() / 1000L);
                                if(!time.equals(flagTime)){
                                    item.setTitle(true);
                                }
                                flagTime = time;
                            }

                            // The host activity is cast to FeedHistoryActivity, so this fragment
                            // must live in one.
                            if(page == 1){
                                adapter.setNewData(httpResult.getData().getList());
                                FeedHistoryActivity activity = (FeedHistoryActivity) getActivity();
                                // The tab is hidden only when setHidTab was called and the first
                                // page came back empty; otherwise it is shown.
                                if(justOneBaby && httpResult.getData().getList().size() == 0){
                                    activity.hidTab(true);
                                }else{
                                    activity.hidTab(false);
                                }
                            }else{
                                // Data is appended while currentPage is at most pageCount. For
                                // example, currentPage 3 with pageCount 2 ends load-more instead.
                                if(httpResult.getData().getCurrentPage() <= httpResult.getData().getPageCount()){
                                    adapter.addData(httpResult.getData().getList());
                                    adapter.loadMoreComplete();
                                }else{
                                    if(adapter.getData().size() < size){
                                        adapter.loadMoreEnd();
                                    }else{
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }

                            // page advances after any non-null list, including the case that ended
                            // load-more.
                            page ++;
                        }else if(page > 1){
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On error the spinner stops and a pending load-more is marked failed.
                        // page and flagTime are left as they were.
                        swipeRefreshLayout.setRefreshing(false);
                        if(page > 1){
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }
}
