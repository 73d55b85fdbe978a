/*
 * An adapter whose rows are lists of strings. It passes only the layout id to the base adapter, so
 * it starts with no data.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 可用  or 不可用
 */

class CouponUseAdapter extends BaseQuickAdapter<List<String>, BaseViewHolder>{

    public CouponUseAdapter(int layoutId, ArrayList<String> strings) {
        super(layoutId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, List<String> strings) {

    }
}
