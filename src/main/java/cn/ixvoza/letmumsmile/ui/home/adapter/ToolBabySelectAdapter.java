/*
 * Shows a list of BabyListBean entries as rows of the item_patient layout, writing each baby's
 * name into the row's desc view; BaseQuickAdapter handles inflation and recycling and calls
 * convert once for each bound row.
 */
package cn.ixvoza.letmumsmile.ui.home.adapter;

import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ToolBabySelectAdapter extends BaseQuickAdapter<BabyListBean, BaseViewHolder> {
    public ToolBabySelectAdapter(@Nullable List<BabyListBean> data) {
        super(R.layout.item_patient, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyListBean item) {
        helper.setText(R.id.desc, item.getBabyName());
    }
}
