/*
 * Binds each barrage comment entry to one row of the item_all_comment_type0 layout in a
 * BaseQuickAdapter list, loading the avatar with Glide and filling in the nickname and the body
 * text.
 */
package cn.ixvoza.letmumsmile.ui.chairlive;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class BarrageCommentAdapter extends BaseQuickAdapter<BarrageCommentBean.ListBean,BaseViewHolder> {


    public BarrageCommentAdapter(@Nullable List<BarrageCommentBean.ListBean> data) {
        super(R.layout.item_all_comment_type0,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BarrageCommentBean.ListBean item) {
        ImageView avator = helper.getView(R.id.iv_audience);
        Glide.with(mContext).load(item.getAvatar()).into(avator);
        helper.setText(R.id.tv_audience_name,item.getNickname());
        // An entry whose customer type is user_ask shows its question text. Any other type, null
        // included, shows the plain message.
        if ("user_ask".equals(item.getCustomerType())){
            helper.setText(R.id.tv_content,item.getAskQuestion());
        }else {
            helper.setText(R.id.tv_content,item.getMsg());
        }
    }
}
