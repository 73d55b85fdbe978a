/*
 * Lists the user's inquiry orders in a RecyclerView, ten per request, using the token from
 * WeiMaAppCatche, and picks the title and request variant from the "status" intent extra.
 * getDataFromNet is the only loader: pull-to-refresh, every resume after the first and a confirmed
 * cancel reset page to 1 before calling it, while the adapter's load-more callback calls it with
 * the current page. The shared page counter selects the next page to fetch and also lets callbacks
 * throw away answers that are no longer current. The inner adapter renders each order, uses its
 * status to decide which buttons and swipe menu apply, and sends confirmed deletes and cancels
 * back to deleteOrder and cancleOrder.
 */
package cn.ixvoza.letmumsmile.ui.me.inquiry;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.me.MyInquaryOrderBean;
import cn.ixvoza.letmumsmile.ui.medicine.im.MedicineP2PMessageActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.PayActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.List;

public class MyInquiryAcitivity extends BaseActivity {


    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv_my_inquiry)
    RecyclerView rcvMyInquiry;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * 宝妈问诊档案 =15
     * 其他值为我的问诊
     */
    private int status=0;
    /**
     * Written only by the row click handler just before it decides whether to clear chat history,
     * so it carries nothing from one click to the next.
     */
    private boolean isNeedDelete = true;
    InquiryListAdapter adapter;
    /**
     * False until the first onResume, so the resume right after creation does not repeat the load
     * started in initView; every later resume reloads from page 1.
     */
    boolean shouldRefreshListOnResume = false;
    /**
     * Next page to request, starting at 1; it advances only after a response for the current page
     * is handled, and refresh, resume and cancel reset it to 1.
     */
    int page = 1;
    int size = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_inquiry;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // A missing extra defaults to 0, which gives the own-inquiry title and the request without
        // status.
        status = getIntent().getIntExtra("status", 0);
        if (status == 15) {
            title.setTitle("宝妈问诊档案");
        } else {
            title.setTitle("我的问诊");
        }
        rcvMyInquiry.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first successful page-1 response fills it through setNewData.
        adapter = new InquiryListAdapter(null);
        rcvMyInquiry.setAdapter(adapter);
        // setEmptyView with a layout id, called in getDataFromNet, inflates that layout into the
        // RecyclerView the adapter is bound to.
        adapter.bindToRecyclerView(rcvMyInquiry);
        adapter.openLoadAnimation();
        getDataFromNet();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page makes the next response replace the list, and any load-more
                // answer still in flight becomes stale.
                page = 1;
                getDataFromNet();
            }
        });
        // Load-more asks for whatever page holds at that moment, for example 2 after the first
        // successful load.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataFromNet();
            }
        }, rcvMyInquiry);
    }

    /**
     * layoutPosition is the position stored when the row's delete area was tapped. The row is
     * removed locally only when the server answers "0000", and the list is not reloaded.
     */
    private void deleteOrder(String code, int layoutPosition) {
        mRxManager.add(
                Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).deleteOrder(
                        WeiMaAppCatche.getInstance().getToken(),
                        "application/x-www-form-urlencoded",
                        code)
                        .compose(RxSchedulers.<HttpResult<Object>>io_main())
                        .subscribe(new RxSubscriber<HttpResult<Object>>(mContext, false) {
                            @Override
                            protected void _onNext(HttpResult<Object> objectHttpResult) {
                                // Any other code leaves the row in place and shows no message.
                                if ("0000".equals(objectHttpResult.getCode())) {
                                    adapter.remove(layoutPosition);
                                    ToastUtil.showToast("删除订单成功");
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        })

        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (shouldRefreshListOnResume) {
            page = 1;
            getDataFromNet();
        }
        shouldRefreshListOnResume = true;
    }

    /**
     * 获取我的问诊的列表数据
     */
    void getDataFromNet() {

        // Captured so each callback can tell whether page has changed since this request was sent.
        final int requestedPage = page;
        RxSubscriber<HttpResult<List<MyInquaryOrderBean>>> subscriber = new RxSubscriber<HttpResult<List<MyInquaryOrderBean>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<List<MyInquaryOrderBean>> listHttpResult) {
                // Discards stale answers. Example: a load-more for page 3 is in flight, the user
                // pulls to refresh so page becomes 1, and the late page-3 result is dropped
                // instead of being appended to the fresh list.
                if (requestedPage != page) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // Page 1 replaces all rows. The empty-view layout is set here, so it appears only
                // after a first response has arrived.
                if (requestedPage == 1) {
                    adapter.setEmptyView(R.layout.message_empty);
                    adapter.setNewData(listHttpResult.getData());
                } else {
                    // Data is appended only while the server's current page is within its page
                    // count. Once currentPage exceeds pageCount, the footer switches to its end
                    // state and the data in that response is not added.
                    if (listHttpResult.getCurrentPage() <= listHttpResult.getPageCount()) {
                        adapter.addData(listHttpResult.getData());
                        adapter.loadMoreComplete();
                    } else {
                        adapter.loadMoreEnd();
                    }
                }
                // Advances after every branch, loadMoreEnd included, so the next load-more asks
                // for the following page.
                page++;
            }

            @Override
            protected void _onError(String message) {
                if (requestedPage != page) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                // A failed first page only stops the refresh spinner; a failed later page also
                // marks the footer as failed. Page is left unchanged, so a retry asks for the same
                // page again.
                if (requestedPage > 1) {
                    adapter.loadMoreFail();
                }
                ToastUtil.showToast(message);
            }
        };

        // Both branches send the current page and size and share one subscriber; only status 15
        // uses the overload that also sends status.
        if (status == 15) {
//            宝妈获取自己的问诊档案列表
            mRxManager.add(
                    Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).getMyInquaryOrder(
                            WeiMaAppCatche.getInstance().getToken(),
                            page,
                            size,
                            status)
                            .compose(RxSchedulers.<HttpResult<List<MyInquaryOrderBean>>>io_main())
                            .subscribe(subscriber)

            );
        } else {
//            问诊人获取自己发起的问题列表
            mRxManager.add(
                    Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).getMyInquaryOrder(
                            WeiMaAppCatche.getInstance().getToken(),
                            page,
                            size)
                            .compose(RxSchedulers.<HttpResult<List<MyInquaryOrderBean>>>io_main())
                            .subscribe(subscriber)

            );
        }


    }

    /**
     * Passes the row's views in so that a successful cancel updates them in place at once; the
     * list is then reloaded so the item data matches.
     */
    private void cancleOrder(String code, TextView btn1, TextView btn2, TextView textView, EasySwipeMenuLayout esMenuLayout) {
        mRxManager.add(
                Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).cancleOrder(
                        WeiMaAppCatche.getInstance().getToken(),
                        "application/x-www-form-urlencoded",
                        code)
                        .compose(RxSchedulers.<HttpResult<Object>>io_main())
                        .subscribe(new RxSubscriber<HttpResult<Object>>(mContext, false) {
                            @Override
                            protected void _onNext(HttpResult<Object> objectHttpResult) {
                                if ("0000".equals(objectHttpResult.getCode())) {
                                    ToastUtil.showToast("取消订单成功");
                                    btn1.setVisibility(View.GONE);
                                    btn2.setVisibility(View.GONE);
                                    textView.setText("已取消");
                                    textView.setTextColor(getResources().getColor(R.color.text_light));
                                    // Left swipe is enabled right away, before the reload runs
                                    // convert again with the status the server now reports.
                                    esMenuLayout.setCanLeftSwipe(true);
                                    page = 1;
                                    getDataFromNet();
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        })
        );
    }


    /**
     * Binds MyInquaryOrderBean items to item_my_inquiry rows. Its dialog fields are shared by all
     * rows: a tap on a row's delete area stores that row's holder and position, and the delete
     * dialog reads them when one of its buttons is pressed.
     */
    class InquiryListAdapter extends BaseQuickAdapter<MyInquaryOrderBean, BaseViewHolder> {
        int layoutPosition = 0;
        AlertDialog.Builder deleteBuilder;
        AlertDialog deleteDialog;
        BaseViewHolder holderHelper;
        AlertDialog.Builder cancleBuilder;
        AlertDialog cancleDialog;
        public InquiryListAdapter(@Nullable List<MyInquaryOrderBean> data) {
            super(R.layout.item_my_inquiry, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MyInquaryOrderBean item) {
            // Only the status-15 screen changes these two views; on the other screen they keep the
            // layout's defaults.
            if (status == 15) {
                helper.setVisible(R.id.tv_to_detail, true).setVisible(R.id.tv_inquiry_state, false);
            }
            ImageView ivPhoto = helper.getView(R.id.iv_doctor_icon);
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.defult_portrait)
                    .centerCrop();
            Glide.with((Context) mContext).asBitmap().load(item.getDoctorPhoto()).apply(myOptions).into(ivPhoto);

            helper.setText(R.id.tv_doctor_name, item.getDoctorName());
            helper.setText(R.id.tv_doctor_level, item.getTitleName());
            helper.setText(R.id.tv_inquiry_state, item.getStatusCh());
            helper.setText(R.id.tv_desc, item.getSymptom());
            //初始化仿微信侧滑菜单
            EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.easy_swipe_menu);
            easySwipeMenuLayout.setCanRightSwipe(false);

            // Drops the first five characters and everything from the last colon on, so a value
            // shaped yyyy-MM-dd HH:mm:ss shows as MM-dd HH:mm. The last colon must be at index 5
            // or later, or substring throws.
            helper.setText(R.id.tv_order_time, item.getCreateTimeFormat().substring(5, item.getCreateTimeFormat().lastIndexOf(":")));
            //        删除按钮是否显示
            boolean canDelete = false;
            //确定取消订单按钮以及付款按钮是否显示
            boolean havebtn1 = false;
            boolean havebtn2 = false;
            int orderStatus = item.getStatus();
            // Statuses 1 to 4 get the #ff7070 state color; every other value gets #999999.
            switch (orderStatus) {
                case 1:
                case 2:
                case 3:
                case 4:
                    helper.setTextColor(R.id.tv_inquiry_state, Color.parseColor("#ff7070"));
                    break;
                default:
                    helper.setTextColor(R.id.tv_inquiry_state, Color.parseColor("#999999"));
                    break;
            }
//                评价按钮
            TextView tvToEvaluate=helper.getView(R.id.btn_to_evaluate);
            // Hidden first because row views are recycled; only statuses 15 and 16 make it visible
            // again below.
            tvToEvaluate.setVisibility(View.GONE);
            // Status 1 shows both cancel and pay, 2 shows only cancel, and 3 and 4 show neither; 5
            // to 16 allow the left-swipe delete menu. Any status not listed keeps all three flags
            // false, so it gets no buttons and no swipe.
            switch (orderStatus) {
                case 1:
                    canDelete = false;
                    havebtn1 = true;
                    havebtn2 = true;
                    break;
                case 2:
                    canDelete = false;
                    havebtn1 = true;
                    havebtn2 = false;
                    break;
                case 3:
                case 4:
                    canDelete = false;
                    break;
                case 5:
                case 6:
                case 7:
                    canDelete = true;
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                    canDelete = true;
                    break;
                case 15:
                case 16:
//                    评论就诊
                    tvToEvaluate.setVisibility(View.VISIBLE);
                    canDelete = true;
                    // isFlag only picks the label; this adapter sets no click listener on the
                    // button.
                    if(item.isFlag()){
//                        已经评论过了
                        tvToEvaluate.setText("已点评医生");
                    }else {
                        tvToEvaluate.setText("评价医生");
                    }

                    break;
            }
            TextView btn1 = helper.getView(R.id.btn_cancel_inquiry);
            TextView btn2 = helper.getView(R.id.btn_goto_pay);
            if (havebtn1) {
//                取消问诊按钮
                btn1.setVisibility(View.VISIBLE);
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showCancleOrderDialog(item.getCode(), btn1, btn2, (TextView) helper.getView(R.id.tv_inquiry_state), easySwipeMenuLayout);
                    }
                });
            } else {
                btn1.setVisibility(View.GONE);
            }
            if (havebtn2) {
//                去付款
                btn2.setVisibility(View.VISIBLE);
                btn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MyInquiryAcitivity.this, PayActivity.class);
                        intent.putExtra("ORDER_CODE", item.getCode());
                        intent.putExtra("DOCTOR_CODE", item.getDoctorCode());
                        startActivity(intent);
                    }
                });
            } else {
                btn2.setVisibility(View.GONE);
            }
            if (canDelete) {
                easySwipeMenuLayout.setCanLeftSwipe(true);
            } else {
                easySwipeMenuLayout.setCanLeftSwipe(false);
            }

            // The swipe menu's right-hand panel. Tapping it records which row to delete, because
            // the dialog callbacks read holderHelper and layoutPosition instead of receiving them
            // as arguments.
            helper.getView(R.id.right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holderHelper = helper;
                    layoutPosition = helper.getLayoutPosition();
                    showDeleteDialog(item.getCode());

                }
            });
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shadows the activity's status field; this is the order's own status.
                    int status = item.getStatus();
                    // 待付款的订单不进入聊天
                    if (status != 1) {
                        // Status 1 never opens the chat. Statuses 3 and 4 keep the doctor's P2P
                        // history; every other status clears the NIM chat history and the
                        // recent-contact entry for the doctor's account before the chat opens.
                        switch (status) {
                            case 3:
                            case 4:
                                isNeedDelete = false;
                                break;
                            default:
                                isNeedDelete = true;
                                break;
                        }
                        if (isNeedDelete) {
//            清理云信聊天记录
                            NIMClient.getService(MsgService.class).clearChattingHistory(item.getDoctorCode(), SessionTypeEnum.P2P);
//            从会话列表中删除
                            NIMClient.getService(MsgService.class).deleteRecentContact2(item.getDoctorCode(), SessionTypeEnum.P2P);
                        }
                        // Opens the chat with the order code and doctor code, whether or not
                        // history was just cleared.
                        MedicineP2PMessageActivity.start(mContext, item.getCode(), item.getDoctorCode());
                    }
                }
            });

        }


        private void showDeleteDialog(String code) {
            // Builder and dialog are rebuilt on every call, so each dialog holds the code passed
            // in this time.
            deleteBuilder = null;

            deleteDialog = null;
            deleteBuilder = new AlertDialog.Builder(MyInquiryAcitivity.this);
            deleteBuilder.setCancelable(true)
                    .setMessage("\n确认删除本次问诊记录吗？\n")
                    .setTitle("删除记录")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // layoutPosition is read when Confirm is pressed, so it is the
                            // position of the row whose delete area was tapped most recently.
                            deleteOrder(code, layoutPosition);//删除问诊记录
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Only Cancel closes the stored row's swipe menu; Confirm does not
                            // reset it.
                            EasySwipeMenuLayout easySwipeMenuLayout = holderHelper.getView(R.id.easy_swipe_menu);
                            easySwipeMenuLayout.resetStatus();
                        }
                    });
            deleteDialog = deleteBuilder.show();
        }

        private void showCancleOrderDialog(String code, TextView btn1, TextView btn2, TextView textView, EasySwipeMenuLayout esMenuLayout) {
            cancleBuilder = null;
            cancleDialog = null;
            // Unlike the delete dialog, the row's views come in as arguments, so no shared adapter
            // field is involved.
            cancleBuilder = new AlertDialog.Builder(MyInquiryAcitivity.this);
            cancleBuilder.setCancelable(true)
                    .setMessage("\n确认取消本次问诊记录吗？\n")
                    .setTitle("取消问诊")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancleOrder(code, btn1, btn2, textView, esMenuLayout);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing leaves the row's buttons and state text unchanged.
                            dialog.dismiss();
                        }
                    });
            cancleDialog = cancleBuilder.show();
        }
    }
}
