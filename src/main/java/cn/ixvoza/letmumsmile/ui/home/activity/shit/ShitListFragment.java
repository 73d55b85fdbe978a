/*
 * Shows one baby's stool history as a paged list with pull-to-refresh and load-more. getInstance
 * stores a baby pid and name, initView reads them back from the arguments, builds the adapter,
 * attaches listeners and requests page 1. Each reply marks entries that start a new day as titles,
 * replaces the list on page 1 or appends on later pages, and then advances page. Pull-to-refresh
 * resets page and the day marker to start over. On page 1 it also tells ShitHistoryActivity
 * whether a lone baby has no records.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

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
import cn.ixvoza.letmumsmile.ui.home.adapter.ShitHistoryAdapter;
import cn.ixvoza.letmumsmile.ui.home.model.ShitHostoryItem;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

public class ShitListFragment extends StickTabBaseFragment {
    @Bind(R.id.recycler)
    RecyclerView recycleView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The next page to request, starting at 1; it is advanced only in _onNext after a reply that
     * carries a list.
     */
    int page = 1;
    /**
     * Page size sent with every request.
     */
    int size = 10;
    ShitHistoryAdapter adapter;
    int babyPid;
    String babyName;
    /**
     * Set through setHidTab when ShitHistoryActivity finds exactly one baby; read only when a page
     * 1 reply arrives.
     */
    boolean justOneBaby = false;
    /**
     * Formatted day of the last entry processed, kept across pages so an entry that continues the
     * previous page's day gets no new title.
     */
    String flagTime = "";

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_wiht_refreshlayout;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // The current field values act as defaults, so arguments override them only when present;
        // an instance from getInstance ends up with the same values either way.
        if(getArguments() != null){
            babyPid = getArguments().getInt("babyPid", babyPid);
            babyName = getArguments().getString("babyName", babyName);
        }
        recycleView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Starts with no data and the baby name; the adapter is then bound to recycleView before
        // its empty view and load-more listener are set.
        adapter = new ShitHistoryAdapter(null, babyName);
        adapter.bindToRecyclerView(recycleView);
        adapter.setEmptyView(R.layout.message_empty);
        recycleView.setAdapter(adapter);
        // Listeners are attached before the first request, so refresh and load-more work as soon
        // as data arrives.
        initRefreshAndLoadMore();
        getDataFromNet();
    }

    private void initRefreshAndLoadMore() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets both the page counter and the day marker, so page 1 replaces the
                // list and the day titles are worked out again from the top.
                flagTime = "";
                page = 1;
                getDataFromNet();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current page, which the last successful reply already advanced: after
                // page 1 loads, page is 2, so this requests page 2.
                getDataFromNet();
            }
        }, recycleView);
    }

    /**
     * Sets the fields and keeps them in the arguments, which initView reads back after a
     * recreation.
     */
    public static ShitListFragment getInstance(int pid, String babyName) {
        ShitListFragment shitListFragment = new ShitListFragment();
        shitListFragment.babyPid = pid;
        shitListFragment.babyName = babyName;
        Bundle args = new Bundle();
        args.putInt("babyPid", pid);
        args.putString("babyName", babyName);
        shitListFragment.setArguments(args);
        return shitListFragment;
    }

    /**
     * 屏蔽只有一个宝宝时的tab显示
     */
    public void setHidTab() {
        // Only records the flag; it takes effect when page 1 arrives in getDataFromNet.
        justOneBaby = true;
    }

    @Override
    public String getTitle() {
        // ShitHistoryActivity sets each tab's text itself from the baby names after attaching its
        // adapter.
        return null;
    }

    void getDataFromNet() {
        // Sends the token, baby pid, current page and size; refresh and load-more both come
        // through here and share the page field.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getBabyShitHostory(WeiMaAppCatche.getInstance().getToken(), babyPid, page, size)
                .compose(RxSchedulers.<HttpResult<ShitHostoryItem>>io_main())
                .subscribe(new RxSubscriber<HttpResult<ShitHostoryItem>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<ShitHostoryItem> shitHostoryItemHttpResult) {
                        // The refresh spinner stops on every reply, including the early return
                        // below.
                        swipeRefreshLayout.setRefreshing(false);
                        // A reply without data or without a list leaves page unchanged, so the
                        // next request asks for the same page; past page 1 the load-more footer
                        // shows failure.
                        if (shitHostoryItemHttpResult.getData() == null || shitHostoryItemHttpResult.getData().getList() == null) {
                            if (page > 1) {
                                adapter.loadMoreFail();
                            }
                            return;
                        }
                        // Entries are walked in reply order, and an entry becomes a title when its
                        // day differs from the entry before it. For days 5, 5, 4 the first and
                        // third are marked; if the previous page ended on day 5, the first entry
                        // here is not.
                        for (ShitHostoryItem.ListBean listBean : shitHostoryItemHttpResult.getData().getList()) {
                            // Entries fall on the same day when their dateFormatYMD strings match,
                            // whatever their times within that day.
                            String time = TimeUtil.formatData(TimeUtil.dateFormatYMD, listBean.getBeginTime() / 1000);
                            if (!time.equals(flagTime)) {
                                listBean.setTitle(true);
                            }
                            flagTime = time;
                        }
                        //数据填充
                        if (page == 1) {//清空数据
                            adapter.setNewData(shitHostoryItemHttpResult.getData().getList());
                            ShitHistoryActivity activity = (ShitHistoryActivity) getActivity();
                            // Reports true only when this fragment is the lone baby's and page 1
                            // came back empty; every other page 1 reply reports false.
                            if (justOneBaby && shitHostoryItemHttpResult.getData().getList().size() == 0) {
                                activity.hidTab(true);
                            } else {
                                activity.hidTab(false);
                            }
                        } else {//加载更多
                            // A reply whose currentPage is within pageCount is appended and
                            // loading reopens; with pageCount 3, page 3 is appended, and a reply
                            // reporting page 4 ends loading without adding anything.
                            if (shitHostoryItemHttpResult.getData().getCurrentPage() <= shitHostoryItemHttpResult.getData().getPageCount()) {
                                adapter.addData(shitHostoryItemHttpResult.getData().getList());
                                adapter.loadMoreComplete();
                            } else {
                                if (adapter.getData().size() < size) {
                                    adapter.loadMoreEnd();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                        // Advances after every reply that carries a list, including one that ended
                        // loading.
                        page++;
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors only stop the spinner and, past page 1, mark the load-more as
                        // failed; page is not advanced, so a retry asks for the same page.
                        swipeRefreshLayout.setRefreshing(false);
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                })
        );
    }

}
