/*
 * Shows the message category overview and keeps it current by reloading the whole list on
 * pull-to-refresh and on three event-bus notifications. getDataFromNet fetches the list in one
 * request, with no paging, drops entries whose title is empty and replaces the adapter data.
 * MsgReadUtil posts two of these events after a mark-read request succeeds, so the event name
 * strings here must match the ones it posts.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.MessageApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;
import cn.ixvoza.letmumsmile.ui.message.adapter.MessageMainAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;

import java.util.List;

import rx.functions.Action1;

/**
 * 消息-主界面
 */

public class MessageMainActivity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_message_main)
    RecyclerView rcvMessageMain;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    MessageMainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_main;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        title.setTitle("消息");

        rcvMessageMain.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MessageMainAdapter(null);
        rcvMessageMain.setAdapter(adapter);
        adapter.bindToRecyclerView(rcvMessageMain);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataFromNet();
            }
        });
        getDataFromNet();

        //接收未读消息数增加的通知，用以刷新主界面消息状态
        mRxManager.on("MESSAGE_UNREAD_NUM_ADD", new Action1<String>() {
            @Override
            public void call(String s) {
                getDataFromNet();
            }
        });

        //接收单条消息已读的通知，用以刷新主界面消息状态
        mRxManager.on("MESSAGE_UNREAD_NUM_SUBTRACT", new Action1<String>() {
            @Override
            public void call(String s) {
                getDataFromNet();
            }
        });

        //接收全部已读的通知，用以刷新主界面消息状态
        mRxManager.on("MESSAGE_UNREAD_NUM_All_SUBTRACT", new Action1<String>() {
            @Override
            public void call(String s) {
                getDataFromNet();
            }
        });
    }

    /**
     * 获取消息-主界面列表数据
     */
    private void getDataFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(MessageApiService.class)
                .getMessageMainList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<List<MessageMainBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<MessageMainBean>>>(mContext, false) {

                    @Override
                    protected void _onNext(HttpResult<List<MessageMainBean>> listHttpResult) {

                        // Logs the whole response as JSON before it is checked.
                        Logger.json(new Gson().toJson(listHttpResult));

                        swipeRefreshLayout.setRefreshing(false);

                        // Only code "0000" updates the list. Any other code leaves the current
                        // items on screen, although the spinner has already been stopped above.
                        if ("0000".equals(listHttpResult.getCode())) {
                            //设置空视图
                            adapter.setEmptyView(R.layout.message_empty);

                            //去掉没有标题的条目
                            List<MessageMainBean> list = listHttpResult.getData();
                            // Walking from the end keeps the indices valid while removing. For
                            // titles [a, "", b], i=2 keeps b, i=1 removes the empty one and i=0
                            // keeps a, leaving [a, b]. TextUtils.isEmpty also treats a null title
                            // as empty, so those entries are removed too.
                            for (int i = list.size() - 1; i >= 0; i--) {
                                if (TextUtils.isEmpty(list.get(i).getTitle())) {
                                    list.remove(i);
                                }
                            }
                            // The response's own list is filtered in place and handed over. If
                            // nothing remains, the empty view set above is shown.
                            adapter.setNewData(list);
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure the list shown before the request stays unchanged.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                })
        );
    }

}
