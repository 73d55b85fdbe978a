/*
 * Shows the user's coupons in a list and hands a tapped coupon back to the screen that opened this
 * one. The base class supplies the presenter and model; initPresenter links them to this view,
 * then initView asks the presenter for coupons of type 0. The presenter replies through
 * showMyCoupon, which builds a new adapter on each call. Tapping a row returns that coupon's
 * redirect URL as the result and closes the screen. The title bar's right text and the howuse view
 * both open the usage-rules screen, and the list footer links to the history screen.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;
import cn.ixvoza.letmumsmile.ui.coupon.historyCoupon.HistoryCouponActivity;
import cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon.InstructionCouponActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.CouponLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;
import com.orhanobut.logger.Logger;

import java.util.List;

public class CouponActivity extends BaseActivity<CouponPresenter, CouponModel> implements CouponContract.View {


    /**
     * Equals Android's Activity.RESULT_OK (-1), so the caller sees an ordinary success result.
     */
    private static final int RESULT_COUPON_OK=-1;


    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.howuse)
    TextView howuse;
    @Bind(R.id.coupon_recyclerview)
    RecyclerView couponRecyclerview;
    private CouponMyAdapter couponMyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {
        // Must run before initView, because initView calls mPresenter and the presenter then
        // reports back to this view.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The layout manager is set first, so the list can lay out the adapter that arrives
        // asynchronously in showMyCoupon.
        mPresenter.MyCoupon(0);
        titleBar.setTitle("我的优惠券");
        titleBar.setRightText("使用规则");
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(CouponActivity.this, InstructionCouponActivity.class));

            }
        });

    }

    @Override
    public void showLoading(String title) {


    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void showMyCoupon(final int type, List<MyCouponBean> couponList) {
        // Logs the received list as JSON at error level.
        Logger.e(new Gson().toJson(couponList));
        // A fresh adapter replaces any earlier one, so a second reply rebuilds the list instead of
        // appending to it.
        couponMyAdapter = new CouponMyAdapter(R.layout.item_my_coupon, couponList);
        // The footer's history link opens the history screen; the listener is attached when the
        // footer view is bound.
        couponMyAdapter.setLoadMoreView(new CouponLoadMoreView() {
            @Override
            protected void onHistoryClick(BaseViewHolder holder) {

                holder.getView(R.id.loadmore_cankan).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //查看历史优惠券
                        startActivity(new Intent(CouponActivity.this, HistoryCouponActivity.class));

                    }
                });

            }
        });
        // Shows the message_empty layout when the reply has no coupons.
        couponMyAdapter.setEmptyView(R.layout.message_empty, couponRecyclerview);
        couponRecyclerview.setAdapter(couponMyAdapter);
        // Any load-more request is ended at once, so the footer moves straight to its end state.
        // No further pages are fetched; the list holds only the first reply.
        couponMyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override


            public void onLoadMoreRequested() {
                couponMyAdapter.loadMoreEnd();
            }
        }, couponRecyclerview);

        couponMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {


            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, and the tapped coupon's getAppRedirectUrl
                // value goes into the "couponUrl" extra. For example, a tap on the second row
                // returns that row's URL.
                MyCouponBean myCouponBean = couponMyAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("couponUrl", myCouponBean.getAppRedirectUrl());
                // The result is set before finish, so the caller receives it together with
                // RESULT_COUPON_OK.
                setResult(RESULT_COUPON_OK, intent);
                finish();

            }
        });


    }


    /**
     * The annotated ids match the two views wired in the view binder, and the switch picks the
     * action by the id of the tapped view.
     */
    @OnClick({R.id.howuse, R.id.complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.howuse:
                startActivity(new Intent(this, InstructionCouponActivity.class));
                break;
            case R.id.complete:

                break;
        }
    }


}
