/*
 * Shows the coupons that can be applied to one order and returns the coupon the user picks. The
 * order number and module arrive as intent extras and go to the presenter, which loads the list
 * and later checks the chosen coupon against the order. The list arrives in showSelectCouponlist,
 * where the adapter, footer and click handling are built. A click stores the coupon id and starts
 * the check, and showChickResult posts the result on the event bus and closes the screen.
 */
package cn.ixvoza.letmumsmile.ui.coupon.selectCoupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SelectCouponBean;
import cn.ixvoza.letmumsmile.ui.coupon.historyCoupon.HistoryCouponActivity;
import cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon.InstructionCouponActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.CouponLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;

public class SelectCouponActivity extends BaseActivity<SelectCouponPresenter, SelectCouponModel> implements SelectCouponContract.View {


    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.howuse)
    TextView howuse;
    @Bind(R.id.coupon_recyclerview)
    RecyclerView couponRecyclerview;


    /**
     * Created anew each time a list arrives, so it is null until the first successful load.
     */
    private SelectCouponAdapter selectCouponAdapter;
    /**
     * Both come from the launching intent and are sent unchanged with the list request and again
     * with the check of a chosen coupon.
     */
    private String modual,orderNo;
    /**
     * The coupon already applied to the order, or -1 when none was passed; a click on a row
     * overwrites it with the new choice.
     */
    private int couponId;
    public static final int RESULT_OK=1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The extras must be read before the request below, which sends them; a missing extra is
        // sent as null.
        modual = getIntent().getStringExtra("modual");
        orderNo = getIntent().getStringExtra("orderNo");
        couponId=getIntent().getIntExtra("couponId",-1);
        // The list request starts here, and everything else on the screen waits for
        // showSelectCouponlist.
        mPresenter.selectCouponlist(modual, orderNo);
        titleBar.setTitle("选择优惠券");
        titleBar.setRightText("使用规则");
        // The title bar's right-hand text opens the same rules screen as the howuse label.
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SelectCouponActivity.this,InstructionCouponActivity.class));
            }
        });

    }




    /**
     * The loading and error callbacks do nothing, so request failures reach the user only through
     * the presenter's toast.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @OnClick(R.id.howuse)
    public void onViewClicked() {
        startActivity(new Intent(this, InstructionCouponActivity.class));
    }


    @Override
    public void showSelectCouponlist(final List<SelectCouponBean> list) {
        // The separate rules label is shown only when a coupon id above zero came in, so the
        // default -1 and 0 both hide it.
        if (couponId>0){
            howuse.setVisibility(View.VISIBLE);
        }else {
            howuse.setVisibility(View.GONE);
        }
        // Passing couponId lets the adapter highlight the coupon already in use on the first draw.
        selectCouponAdapter = new SelectCouponAdapter(R.layout.item_orderuse_coupon, list, couponId);
        selectCouponAdapter.setEmptyView(R.layout.message_empty, couponRecyclerview);
        selectCouponAdapter.setLoadMoreView(new CouponLoadMoreView() {
            @Override
            protected void onHistoryClick(BaseViewHolder viewholder) {
                viewholder.getView(R.id.loadmore_cankan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(SelectCouponActivity.this, HistoryCouponActivity.class);
                        startActivity(intent);
                    }
                });

            }

        });
        // Every load-more request is ended at once, because the whole list arrives in one response
        // and no further pages are fetched.
        selectCouponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                selectCouponAdapter.loadMoreEnd();
            }
        }, couponRecyclerview);

        couponRecyclerview.setAdapter(selectCouponAdapter);
        selectCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The flag set here makes the adapter highlight this row on the redraw that
                // notifyDataSetChanged triggers.
                SelectCouponBean selectCouponBean = selectCouponAdapter.getItem(position);
                selectCouponBean.setSelect(true);
                couponId = selectCouponBean.getId();
                selectCouponAdapter.notifyDataSetChanged();
                // list is the same list handed to the adapter, so position picks out the same
                // coupon for its user-coupon id.
                mPresenter.chickCouponInfo(couponId, list.get(position).getCouponUserId(), orderNo, modual);
            }
        });

    }

    @Override
    public void showChickResult(ClickCouponBean data) {
        // Listeners subscribed to "select_coupon_success" receive the check result, and finish
        // then returns to the previous screen.
        mRxManager.post("select_coupon_success",data);
        finish();
    }
}
