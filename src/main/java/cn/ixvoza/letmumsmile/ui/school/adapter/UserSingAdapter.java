/*
 * Shows each user's avatar and a signed-in label in a row.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.UserSingBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserSingAdapter extends BaseQuickAdapter<UserSingBean.DataBean, BaseViewHolder> {
    public UserSingAdapter(@LayoutRes int layoutResId, @Nullable List<UserSingBean.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, UserSingBean.DataBean item) {
        Glide.with(mContext).load(item.getAvatar())
                .into((CircleImageView)helper.getView(R.id.usersing_rounded));
        // A signFlag of 0 clears the label and any other value shows the signed-in text. Writing
        // the empty string matters because a recycled row may still hold the label.
        helper.setText(R.id.usersing_tv,item.getSignFlag()==0?"":"已签到");
    }
}
