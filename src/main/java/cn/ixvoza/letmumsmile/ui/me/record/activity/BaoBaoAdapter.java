/*
 * Renders each baby entry as a name and a circular avatar. An entry whose name is exactly "新增宝宝"
 * is treated as the add-entry cell and shows a bundled drawable. Every other entry loads its
 * avatar from the network through Glide, with a placeholder.
 */
package cn.ixvoza.letmumsmile.ui.me.record.activity;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class BaoBaoAdapter extends BaseQuickAdapter<BabyListBean,BaseViewHolder> {

    public BaoBaoAdapter(@LayoutRes int layoutResId, @Nullable List<BabyListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BabyListBean item) {
        if ("新增宝宝".equals(item.getBabyName())){
            helper.setText(R.id.item_baobao,item.getBabyName());
            // Cancels any Glide load still bound to this reused image view. Without this, a late
            // network result for an earlier baby could overwrite the add icon.
            Glide.with(mContext).clear((CircleImageView) helper.getView(R.id.baobao_avar));
            helper.setImageResource(R.id.baobao_avar,R.drawable.add_baobao);
        }else{
            TextView tv_baobao = helper.getView(R.id.item_baobao);
            tv_baobao.setText(item.getBabyName());
            CircleImageView iv = helper.getView(R.id.baobao_avar);

            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.header_image_big);

            // The placeholder stays visible until the bitmap arrives or the load fails.
            Glide.with(mContext).asBitmap().load(item.getAvatar()).apply(myOptions).into(iv);

        }
    }
}
