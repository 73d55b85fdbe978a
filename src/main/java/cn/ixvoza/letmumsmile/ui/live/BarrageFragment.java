package cn.ixvoza.letmumsmile.ui.live;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.chairlive.BarrageCommentAdapter;
import cn.ixvoza.letmumsmile.ui.chairlive.BarrageCommentBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

/**
 * Lists barrage comments in pages keyed by a timestamp cursor; an empty cursor means the first
 * page.
 */
public class BarrageFragment extends BaseFragment {


    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvNewMessage;
    private String messageTimeFlag;
    private BarrageCommentAdapter adapter;
    private String roomId;
    private String lectureId;

    private int newMessageCount;
    private RxManager rxManager;
    private View rootView;
    private ImageView ivBack;
    private View vFlag;

    public static BarrageFragment getInstance(String roomId, String lectureId) {
        BarrageFragment barrageFragment = new BarrageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        bundle.putString("lecture_id", lectureId);
        barrageFragment.setArguments(bundle);
        return barrageFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The argument keys must match those written in getInstance.
        Bundle bundle = getArguments();
        roomId = bundle.getString("ROOM_ID");
        lectureId = bundle.getString("lecture_id");
        rootView = inflater.inflate(R.layout.fragment_barrage_comment, container, false);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rxManager = new RxManager();

        initView();
    }

    private void initView() {
        recyclerView = rootView.findViewById(R.id.recyclerView);
        swipeRefreshLayout = rootView.findViewById(R.id.swipeRefreshLayout);
        tvNewMessage = rootView.findViewById(R.id.tv_newmessage);
        ivBack = rootView.findViewById(R.id.back_iv);
        vFlag = rootView.findViewById(R.id.v_flag);
        if (getActivity() instanceof LiveRoomActivity) {
            vFlag.setVisibility(View.GONE);
        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backInterface != null){
                    backInterface.doBack();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no items; getDataFromNet fills it.
        adapter = new BarrageCommentAdapter(null);
        getDataFromNet();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh clears the cursor and the unread counter, so the list reloads
                // from the first page.
                newMessageCount = 0;
                messageTimeFlag = "";
                getDataFromNet();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromNet();
            }
        }, recyclerView);
        adapter.setEmptyView(R.layout.message_empty);
        recyclerView.setAdapter(adapter);
        tvNewMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the cursor makes the next response replace the list instead of
                // appending to it.
                messageTimeFlag = "";
                getDataFromNet();
                tvNewMessage.setVisibility(View.GONE);
                newMessageCount = 0;
            }
        });
    }

    private void getDataFromNet() {
        rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getChairBarrageList(messageTimeFlag, roomId, lectureId, "0,-2")
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<BarrageCommentBean>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<BarrageCommentBean> barrageCommentBeanHttpResult) {
                        swipeRefreshLayout.setRefreshing(false);
                        // An empty or missing list ends paging but leaves the current items and
                        // cursor as they were.
                        if (barrageCommentBeanHttpResult.getData() == null || barrageCommentBeanHttpResult.getData().getList() == null || barrageCommentBeanHttpResult.getData().getList().size() == 0) {
                            adapter.loadMoreEnd();
                        } else {
                            List<BarrageCommentBean.ListBean> datas = barrageCommentBeanHttpResult.getData().getList();
                            // With an empty cursor the response replaces the list; otherwise it is
                            // appended as the next page.
                            if (TextUtils.isEmpty(messageTimeFlag)) {
                                adapter.setNewData(datas);
                                // A page of fewer than 10 items is treated as the last one.
                                if (datas.size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                adapter.addData(datas);
                                if (datas.size() < 10) {
                                    adapter.loadMoreEnd();
                                }
                            }
                            // The last item's timestamp becomes the cursor for the next page, e.g.
                            // after 10 items the next request passes the 10th item's timestamp.
                            messageTimeFlag = datas.get(datas.size() - 1).getMsgTimestamp();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        // After an error, load-more ends until a refresh or the new-message banner
                        // resets the cursor.
                        adapter.loadMoreEnd();
                    }
                }));
    }

    /**
     * Adds one to the unread counter each call, e.g. the third call shows "3条新消息". The counter
     * resets only on refresh or a tap on the banner.
     */
    public void setNewMessageCount() {
        tvNewMessage.setVisibility(View.VISIBLE);
        newMessageCount = newMessageCount + 1;
        tvNewMessage.setText(newMessageCount + "条新消息");
    }

    private BackInterface backInterface;

    public void setBackInterface(BackInterface backInterface) {
        this.backInterface = backInterface;
    }

    public interface BackInterface {
        void doBack();
    }
}
