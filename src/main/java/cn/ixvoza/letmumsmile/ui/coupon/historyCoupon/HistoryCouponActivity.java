/*
 * Shows the user's past coupons in a vertical list whose rows can expand to show details.
 * initPresenter gives the presenter this view and the model. initView sets up the title bar and
 * list and asks the presenter for data. The presenter later calls showList or showErrorTip with
 * the outcome. Each row's expanded state is kept on its MyCouponBean, so toggling that flag and
 * refreshing the adapter is enough to redraw the row.
 */
package cn.ixvoza.letmumsmile.ui.coupon.historyCoupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;
import cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon.InstructionCouponActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.CouponLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;

public class HistoryCouponActivity extends BaseActivity<HistoryCouponPresenter, HistoryCouponModel> implements HistoryCouponContract.View {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.howuse)
    TextView howuse;
    @Bind(R.id.coupon_recyclerview)
    RecyclerView couponRecyclerview;

    private HistoryCouponAdapter couponMyAdapter;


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
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    public void initPresenter() {
        // setVM gives the presenter this activity as its callback target and the model it fetches
        // through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("历史优惠券");
        titleBar.setRightText("使用规则");
        couponRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The fetch is asynchronous, so the list has no adapter until showList runs.
        mPresenter.historyCouponList();
        // The right-hand title text opens the coupon usage instructions screen.
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HistoryCouponActivity.this,InstructionCouponActivity.class));
            }
        });
    }

    @Override
    public void showList(List<MyCouponBean> data) {
        // A fresh adapter is built on every call, replacing any earlier one together with its
        // listeners.
        couponMyAdapter = new HistoryCouponAdapter(R.layout.item_my_coupon_expried, data);
        couponMyAdapter.setEmptyView(R.layout.message_empty, couponRecyclerview);
        couponMyAdapter.setLoadMoreView(new CouponLoadMoreView() {
            @Override
            protected void onHistoryClick(BaseViewHolder holder) {
                holder.setVisible(R.id.loadmore_cankan,false);
            }
        });
        // The whole history arrives in one response, so each load-more request is answered at once
        // with loadMoreEnd, which marks the list finished instead of fetching more.
        couponMyAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            couponMyAdapter.loadMoreEnd();
            }
        }, couponRecyclerview);
        couponRecyclerview.setAdapter(couponMyAdapter);
        // Tapping a row flips its bean's select flag. notifyDataSetChanged then rebinds every row,
        // and the adapter's convert shows or hides the detail sections from that flag.
        couponMyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyCouponBean myCouponBean=couponMyAdapter.getItem(position);
                if (myCouponBean.isSelect()){
                    myCouponBean.setSelect(false);
                }else{
                    myCouponBean.setSelect(true);
                }
                couponMyAdapter.notifyDataSetChanged();
            }
        });
    }
}
