package cn.ixvoza.letmumsmile.ui.view;

import cn.ixvoza.letmumsmile.R;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * Footer of the coupon lists. Its end state holds the "view history coupons" link (loadmore_cankan),
 * which each list wires or hides in onHistoryClick every time the footer is bound.
 */
public abstract class CouponLoadMoreView extends LoadMoreView {

    @Override
    public int getLayoutId() {
        return R.layout.scr_coupon_load_more;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.scr_load_more_loading;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.scr_load_more_fail;
    }

    @Override
    protected int getLoadEndViewId() {
        return R.id.scr_load_more_end;
    }

    @Override
    public void convert(BaseViewHolder holder) {
        super.convert(holder);
        onHistoryClick(holder);
    }

    protected abstract void onHistoryClick(BaseViewHolder holder);
}
