/*
 * Lists area entries for the region picker dialog, inflating item_area for each row and showing
 * only the entry's name in tv_item; the codes stay in the beans for the click handler to read.
 */
package cn.ixvoza.letmumsmile.ui.me.info;

import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.AreaBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AreaAdapter extends BaseQuickAdapter<AreaBean, BaseViewHolder> {
    public AreaAdapter(@Nullable List<AreaBean> data) {
        super(R.layout.item_area, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        helper.setText(R.id.tv_item,item.getName());
    }
}
