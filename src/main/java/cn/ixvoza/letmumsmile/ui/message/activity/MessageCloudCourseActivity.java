/*
 * Lists the cloud-course reminder messages in pages, with pull-to-refresh, load-more and a
 * mark-all-read button in the title bar. initView prepares the button, the list and the adapter,
 * fetches page 1 and then attaches the listeners. getDataFromNet handles every fetch: it marks the
 * first message of each day, replaces rows for page 1 or appends them for later pages, and
 * advances page. Refresh resets page and flagTime before fetching.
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
import cn.ixvoza.letmumsmile.data.network.model.message.CloudCourseMessageBean;
import cn.ixvoza.letmumsmile.ui.message.adapter.CloudCourseAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

public class MessageCloudCourseActivity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_message_activity)
    RecyclerView rcvMessageActivity;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    CloudCourseAdapter adapter;
    /**
     * Day of the last processed message. It is kept across pages so a day continuing onto the next
     * page gets one header.
     */
    String flagTime = "";
    /**
     * Next page to request, starting at 1. It moves only after a reply with a non-null list, so a
     * failed load retries the same page.
     */
    int page = 1;
    int size = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_tool;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        title.setTitle("云课堂提醒");
        title.setRightText("全部已读");
        // Without a true hasUnread extra, the button starts greyed and disabled.
        if (!getIntent().getBooleanExtra("hasUnread", false)) {
            title.getRightTextView().setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
            // Disabling is used because the setOnClickListener call below makes the view clickable
            // again.
            title.getRightTextView().setEnabled(false);
        }
        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the CLOUDCOURSE category read through MsgReadUtil and updates the loaded
                // rows locally instead of refetching.
                MsgReadUtil.makeMessageRead(mContext,"","CLOUDCOURSE");
                title.getRightTextView().setTextColor(ContextCompat.getColor(mContext,R.color.gray_999));
                title.getRightTextView().setClickable(false);
                // Only rows loaded so far become status 1; later pages keep the server's status.
                for(int i=0;i<adapter.getData().size();i++)
                {
                    adapter.getData().get(i).setStatus(1);
                }
                adapter.notifyDataSetChanged();
            }
        });
        rcvMessageActivity.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new CloudCourseAdapter(null);
        rcvMessageActivity.setAdapter(adapter);
        adapter.bindToRecyclerView(rcvMessageActivity);
        // The reply is handled later on the main thread, so attaching the listeners after this
        // call still works.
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
                .getCloudCourseList(WeiMaAppCatche.getInstance().getToken(), page, size)
                .compose(RxSchedulers.<HttpResult<CloudCourseMessageBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<CloudCourseMessageBean>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<CloudCourseMessageBean> messageToolBeanHttpResult) {
                        CloudCourseMessageBean bean = messageToolBeanHttpResult.getData();
                        swipeRefreshLayout.setRefreshing(false);
                        // This reply keeps its rows in getList; a null list leaves page and the
                        // adapter unchanged.
                        if (bean.getList() != null) {
                            // the first message of each day shows the date header
                            for (CloudCourseMessageBean.ListBean dataBean : bean.getList()) {
                                // Messages from the same day give equal strings: for days A, B, B,
                                // the first and second messages get headers.
                                String time = TimeUtil.formatData(TimeUtil.dateFormatYMD, dataBean.getSendTime() / 1000);
                                if (!time.equals(flagTime))
                                    dataBean.setTitle(true);
                                flagTime = time;
                            }
                            if (page == 1) {
                                adapter.setEmptyView(R.layout.message_empty);
                                adapter.setNewData(bean.getList());
                            } else {
                                // With currentPage 2, size 10, 10 items and totalCount 15, 10 + 10
                                // = 20 > 15, so load-more ends without appending. With totalCount
                                // 20, the items are appended.
                                if (((bean.getCurrentPage() - 1) * size + bean.getList().size()) <= bean.getTotalCount()) {
                                    adapter.addData(bean.getList());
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
                        // Only load-more failures set the footer to its failure state; a failed
                        // first page just stops the spinner.
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }
}
