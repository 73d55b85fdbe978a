/*
 * Lists the pregnancy-class reminder messages in pages, with pull-to-refresh, load-more and a
 * mark-all-read button in the title bar. initView sets up the button, the list and the adapter,
 * requests page 1 and then attaches the refresh and load-more listeners. Every fetch goes through
 * getDataFromNet, whose reply marks date headers, replaces or appends rows and advances page. The
 * fields page and flagTime carry state between fetches, and a refresh resets both.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.MessageApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageSchoolBean;
import cn.ixvoza.letmumsmile.ui.message.adapter.BreedClassAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

public class MessageBreedClassActivity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_message_activity)
    RecyclerView rcvMessageActivity;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    BreedClassAdapter adapter;
    /**
     * Day string of the last processed message. It carries across pages so that a day that
     * continues onto the next page gets only one header.
     */
    String flagTime = "";
    /**
     * Next page to request, 1-based. It advances only when a reply holds non-null data.
     */
    int page = 1;
    int size = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_breed_class;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title.setTitle("孕育教室提醒");
        title.setRightText("全部已读");
        // A missing extra counts as false, so the button starts greyed and disabled unless the
        // caller passes hasUnread as true.
        if (!getIntent().getBooleanExtra("hasUnread", false)) {
            title.getRightTextView().setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
            // setOnClickListener below makes the view clickable again, so disable it instead
            title.getRightTextView().setEnabled(false);
        }
        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks MsgReadUtil to mark the SCHOOL category read, then updates the local list
                // without refetching.
                MsgReadUtil.makeMessageRead(mContext,"","SCHOOL");
                title.getRightTextView().setTextColor(ContextCompat.getColor(mContext,R.color.gray_999));
                // Set here, after the listener was attached, so it stays unclickable.
                title.getRightTextView().setClickable(false);
                // Only rows already loaded become status 1; rows fetched later keep the status the
                // server sends.
                for(int i=0;i<adapter.getData().size();i++)
                {
                    adapter.getData().get(i).setStatus(1);
                }
                // A full rebind is needed because every row's status may have changed.
                adapter.notifyDataSetChanged();

            }
        });
        rcvMessageActivity.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new BreedClassAdapter(null);
        rcvMessageActivity.setAdapter(adapter);
        adapter.bindToRecyclerView(rcvMessageActivity);
        // The reply is delivered later on the main thread, so the listeners below are attached
        // before it is handled.
        getDataFromNet();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                flagTime = "";
                page = 1;
                getDataFromNet();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromNet();
            }
        });
    }

    private void getDataFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(MessageApiService.class)
                .getMessageSchoolList(WeiMaAppCatche.getInstance().getToken(), page, size)
                .compose(RxSchedulers.<HttpResult<MessageSchoolBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<MessageSchoolBean>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<MessageSchoolBean> messageSchoolBeanHttpResult) {
                        MessageSchoolBean bean = messageSchoolBeanHttpResult.getData();
                        // The spinner stops whether or not the reply has data.
                        swipeRefreshLayout.setRefreshing(false);
                        if (bean.getData() != null) {
                            // the first message of each day shows the date header
                            for (MessageSchoolBean.DataBean dataBean : bean.getData()) {
                                // Equal day strings mean the same day: for days A, A, B, the first
                                // and third messages get headers.
                                String time = TimeUtil.formatData(TimeUtil.dateFormatYMD, dataBean.getSendTime() / 1000);
                                if (!time.equals(flagTime))
                                    dataBean.setTitle(true);
                                flagTime = time;
                            }
                            if (page == 1) {
                                adapter.setEmptyView(R.layout.message_empty);
                                adapter.setNewData(bean.getData());
                            } else {
                                // For currentPage 3, size 10, 10 items and totalCount 28, 20 + 10
                                // = 30 > 28, so load-more ends and these items are not appended.
                                // With totalCount 30, they are appended.
                                if (((bean.getCurrentPage() - 1) * size + bean.getData().size()) <= bean.getTotalCount()) {
                                    adapter.addData(bean.getData());
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }
                            page++;
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A failed first page only stops the spinner; the load-more footer shows a
                        // failure only after page 1.
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }

                    }
                }));
    }
}
