/*
 * Shows a paged list of inquiry reminder messages grouped under day headers, with pull-to-refresh,
 * load-more and a "mark all read" button. initView sets up the title bar, adapter and listeners,
 * then fetches the first page. getDataFromNet requests the current page; on success it marks
 * header rows, replaces or appends the adapter data and advances page. page and flagTime are
 * shared by the refresh, load-more and response handlers. Refresh resets both before fetching,
 * each non-null response moves page forward, and a failure leaves both unchanged.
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
import cn.ixvoza.letmumsmile.data.network.model.message.MessageInquaryBean;
import cn.ixvoza.letmumsmile.ui.message.adapter.InquaryTipAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

/**
 * 消息-问诊提醒
 */

public class MessageInquaryTipActiyity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_message_inquary)
    RecyclerView rcvMessageInquary;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    InquaryTipAdapter adapter;
    /**
     * Holds the formatted day of the last item processed, and keeps it across pages. A page whose
     * first item falls on the same day as the previous page's last item therefore gets no new
     * header.
     */
    String flagTime = "";//中间变量，作为判断时间是否相同的标识
    int page = 1;//当前页码
    int size = 10;//每页条数

    @Override
    public int getLayoutId() {
        return R.layout.activity_inquiry_tip;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title.setTitle("问诊提醒");
        title.setRightText("全部已读");

        //没有未读消息时，右侧按钮文字颜色置灰并禁用
        if (!getIntent().getBooleanExtra("hasUnread", false)) {
            title.getRightTextView().setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));
            title.getRightTextView().setEnabled(false);
        }

        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //全部已读
                MsgReadUtil.makeMessageRead(mContext, "", "INQUIRY");

                title.getRightTextView().setTextColor(ContextCompat.getColor(mContext, R.color.gray_999));

                title.getRightTextView().setClickable(false);

                // Only items already loaded are set to status 1 here. Pages loaded later take
                // their status from the server response.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setStatus(1);

                }
                adapter.notifyDataSetChanged();
            }
        });

        rcvMessageInquary.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new InquaryTipAdapter(null);
        rcvMessageInquary.setAdapter(adapter);
        // Binding ties the adapter to this RecyclerView, which setEmptyView by layout id and the
        // load-more listener below rely on.
        adapter.bindToRecyclerView(rcvMessageInquary);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromNet();
            }
        }, rcvMessageInquary);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both are reset so the request fetches page 1 and header grouping starts over,
                // instead of continuing from the last loaded page.
                flagTime = "";
                page = 1;
                getDataFromNet();
            }
        });

        getDataFromNet();

    }

    /**
     * 获取问诊提醒数据
     */
    private void getDataFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(MessageApiService.class)
                .getMessageInquaryList(WeiMaAppCatche.getInstance().getToken(), page, size)
                .compose(RxSchedulers.<HttpResult<MessageInquaryBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<MessageInquaryBean>>(mContext, false) {

                    @Override
                    protected void _onNext(HttpResult<MessageInquaryBean> listHttpResult) {
                        MessageInquaryBean bean = listHttpResult.getData();

                        swipeRefreshLayout.setRefreshing(false);

                        // A null list changes nothing, not even page, so the next load-more or
                        // refresh asks for the same page again.
                        if (bean.getData() != null) {
                            //循环判断是否需要显示头部标题
                            for (MessageInquaryBean.DataBean mBean : bean.getData()) {

                                String ti = TimeUtil.formatData(TimeUtil.dateFormatYMD, mBean.getSendTime() / 1000);

                                // Example: items sent on days D1, D1, D2 get headers on the first
                                // and third only, because the second's day string equals flagTime.
                                if (!ti.equals(flagTime)) {
                                    mBean.setTitle(true);//头部标题显示
                                }

                                flagTime = ti;
                            }

                            // Page 1, meaning the first load or a refresh, replaces all adapter
                            // data; later pages are appended.
                            if (page == 1) {

                                //设置空视图
                                adapter.setEmptyView(R.layout.message_empty);

                                adapter.setNewData(bean.getData());

                            } else {
                                //判断是否是最后一页，首先判断当前页和每一页的个数的和是否小于总条数，大于总条数说明是最后一页
                                if ((((bean.getCurrentPage() - 1) * size) + (bean.getData().size())) <= bean.getTotalCount()) {
                                    adapter.addData(bean.getData());
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.loadMoreEnd();
                                }
                            }

                            // page advances after every non-null response, whether the page
                            // replaced the list, was appended, or ended loading.
                            page++;
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Stops the spinner and marks a later page as failed. page and flagTime
                        // are left as they were, so the next request repeats the same page.
                        swipeRefreshLayout.setRefreshing(false);
                        if (page > 1) {
                            adapter.loadMoreFail();
                        }
                    }
                })
        );
    }

}
