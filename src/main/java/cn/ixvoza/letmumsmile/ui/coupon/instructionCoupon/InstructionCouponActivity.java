/*
 * Shows coupon usage instructions as a paged list whose rows can expand. initView requests page 1,
 * and each page arrives through showInstructionList. The first response builds the adapter and its
 * load-more handling, and later responses are appended to it. The page counter is shared: the
 * load-more listener advances it before each request, and showErrorTip steps it back when a later
 * page fails.
 */
package cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.InstructionCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBaseBean;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.CouponLoadMoreView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;

public class InstructionCouponActivity extends BaseActivity<InstructionPresenter, InstructionModel> implements InstructionContract.View {

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.instruction_recycler)
    RecyclerView instructionRecycler;

    /**
     * Holds the number of the page last requested. It starts at 1 to match the first load in
     * initView.
     */
    private int page = 1;
    private int pagesize = 20;
    private boolean isShow = false;
    private int pos = -1;

    private InstructionCouponAdapter instructionCouponAdapter;

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Only a failed later page rolls back. If page 2 fails, page returns to 1 and loadMoreFail
        // lets the next load-more ask for page 2 again. A failed first page leaves page at 1 and
        // only shows the toast, so the adapter is never touched before it exists.
        if (page > 1) {
            page--;
            instructionCouponAdapter.loadMoreFail();
        }
        showShortToast(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_instructioncoupon;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("使用说明");
        instructionRecycler.setLayoutManager(new LinearLayoutManager(this));
        mPresenter.instructionList(page, pagesize);
    }

    @Override
    public void showInstructionList(final PageBaseBean<InstructionCouponBean> data) {
        // A null adapter marks the first response, so the data and listeners are set up only once.
        if (instructionCouponAdapter == null) {
            instructionCouponAdapter = new InstructionCouponAdapter(R.layout.item_instructioncoupon, data.getList());
            instructionCouponAdapter.setLoadMoreView(new CouponLoadMoreView() {
                @Override
                protected void onHistoryClick(BaseViewHolder holder) {
                    holder.setVisible(R.id.loadmore_cankan, false);
                }
            });
            instructionCouponAdapter.setEmptyView(R.layout.message_empty, instructionRecycler);
            instructionRecycler.setAdapter(instructionCouponAdapter);
            instructionCouponAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    InstructionCouponBean instructionCouponBean = instructionCouponAdapter.getItem(position);
                    if (instructionCouponBean.isSelect()) {
                        instructionCouponBean.setSelect(false);
                    } else {
                        instructionCouponBean.setSelect(true);
                    }
                    instructionCouponAdapter.notifyDataSetChanged();
                }
            });
            // data here is the first response, so its page count is the value compared on every
            // later request. With 3 pages, page 1 requests page 2, page 2 requests page 3, and at
            // page 3 loadMoreEnd stops the footer. If page ever exceeds the count, neither branch
            // runs.
            instructionCouponAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (page == data.getPageCount()) {
                        instructionCouponAdapter.loadMoreEnd();

                    }
                    if (page < data.getPageCount()) {
                        page++;
                        mPresenter.instructionList(page, pagesize);

                    }
                }
            }, instructionRecycler);
        } else {
            // addData appends page results in arrival order; the next page is asked for only now.
            instructionCouponAdapter.addData(data.getList());
            // loadMoreComplete resets the footer, so the next scroll to the end can trigger
            // another load-more request.
            instructionCouponAdapter.notifyDataSetChanged();
            instructionCouponAdapter.loadMoreComplete();

        }
    }
}
