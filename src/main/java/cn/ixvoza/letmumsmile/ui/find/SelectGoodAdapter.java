/*
 * List adapter that shows each recommended good as a thumbnail loaded with Glide, its name and its
 * price string, using the item_select_good layout.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class SelectGoodAdapter extends BaseQuickAdapter<Recommendation, BaseViewHolder> {
    public SelectGoodAdapter(int layoutResId, @Nullable List<Recommendation> data) {
        super(R.layout.item_select_good, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Recommendation item) {
        // Glide is tied to the adapter's mContext, and the image goes into the view with ID
        // iv_selcet_good.
        Glide.with(mContext).load(item.getThumbnail()).into((ImageView) helper.getView(R.id.iv_selcet_good));
        // The price appears exactly as getPriceStr returns it, with no currency sign and no
        // special case for zero.
        helper.setText(R.id.tv_select_good_name, item.getName()).setText(R.id.tv_select_good_price, item.getPriceStr());


    }
}
