/*
 * Shows the user's activity messages as a paged list with pull-to-refresh and load-more. initView
 * sets up the list and adapter, attaches both listeners and requests the first page. Every fetch
 * goes through getDataFromNet, which sends the token, page and size and handles the reply on the
 * main thread. Two fields carry state between fetches: page is the next page to ask for, and
 * flagTime is the day of the last message seen. A refresh resets both before it fetches.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.MessageApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageActivityBean;
import cn.ixvoza.letmumsmile.ui.message.adapter.MessageAcitiyityAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

public class MessageActivityActivity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_message_activity)
    RecyclerView rcvMessageActivity;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    MessageAcitiyityAdapter adapter;
    /**
     * Next page to request, starting at 1. It only moves forward after a reply with non-null data,
     * so a failed load asks for the same page again.
     */
    int page = 1;
    int size = 10;
    /**
     * Day string of the last message processed. It is kept across pages so that a page starting on
     * the same day the previous page ended gets no second header.
     */
    String flagTime = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_activity;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title.setTitle("活动消息");
        rcvMessageActivity.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter starts with no items and is filled by the first reply.
        adapter=new MessageAcitiyityAdapter(null);
        rcvMessageActivity.setAdapter(adapter);
        adapter.bindToRecyclerView(rcvMessageActivity);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both resets are needed so that the fresh first page replaces the list and its
                // first message gets a header again.
                flagTime="";
                page=1;
                getDataFromNet();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromNet();
            }
        },rcvMessageActivity);
        getDataFromNet();
    }

    private void getDataFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(MessageApiService.class)
                .getMessageActivityList(WeiMaAppCatche.getInstance().getToken(),page,size)
                .compose(RxSchedulers.<HttpResult<MessageActivityBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<MessageActivityBean>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<MessageActivityBean> messageActivityBeanHttpResult) {
                        MessageActivityBean bean=messageActivityBeanHttpResult.getData();
                        // Stops the refresh spinner whether or not the reply holds data.
                        swipeRefreshLayout.setRefreshing(false);
                        if(bean.getData()!=null)
                        {
                            // the first message of each day shows the date header
                            for(MessageActivityBean.DataBean dataBean:bean.getData()){
                                // Messages from the same day give equal strings. For days A, A, B,
                                // only the first and third messages get setTitle(true).
                                String time= TimeUtil.formatData(TimeUtil.dateFormatYMD,dataBean.getSendTime()/1000);
                                if(!time.equals(flagTime))
                                    dataBean.setTitle(true);
                                flagTime=time;
                            }
                            if(page==1){
                                // Page 1, from the first load or a refresh, sets the empty view
                                // and replaces all rows.
                                adapter.setEmptyView(R.layout.message_empty);
                                adapter.setNewData(bean.getData());
                            }
                            else{
                                // With currentPage 2, size 10, 10 items and totalCount 25, 10 + 10
                                // = 20 ≤ 25, so the items are appended. With totalCount 18, 20
                                // exceeds it, so load-more is ended instead and this page is not
                                // appended.
                                if(((bean.getCurrentPage()-1)*size+bean.getData().size())<=bean.getTotalCount())
                                {
                                    adapter.addData(bean.getData());
                                    adapter.loadMoreComplete();
                                }
                                else
                                {
                                    adapter.loadMoreEnd();
                                }
                            }
                            page++;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed first page only stops the spinner; the footer shows a failure
                        // only for later pages.
                        if(page>1)
                            adapter.loadMoreFail();
                    }
                }));
    }
}
