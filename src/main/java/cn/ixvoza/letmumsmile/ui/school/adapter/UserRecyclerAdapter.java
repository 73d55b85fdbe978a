/*
 * Shows each enrolled user of a course as a round avatar; the rows carry no text.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseDetailBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class UserRecyclerAdapter extends BaseQuickAdapter<CourseDetailBean.UserEnterForRspBean.DataBean, BaseViewHolder> {
    public UserRecyclerAdapter(@LayoutRes int layoutResId, @Nullable List<CourseDetailBean.UserEnterForRspBean.DataBean> data) {
        super(layoutResId, data);

    }
    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.UserEnterForRspBean.DataBean item) {

        // A new options object is built on every bind. The placeholder shows while the avatar
        // loads and also covers the previous user's picture in a recycled row.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.header_image_big);
        // asBitmap decodes to a still bitmap, so an animated avatar shows only its first frame.
        Glide.with(mContext).asBitmap().load(item.getAvatar()).apply(myOptions).into((CircleImageView)helper.getView(R.id.user_header));

    }
}
