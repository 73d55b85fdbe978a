/*
 * Binds each CloudCourseLectureDto to one list row: the doctor's name, title and intro text, plus
 * the doctor photo loaded by Glide. The intro TextView can be folded to three lines or opened in
 * full. That choice is kept on the item through isShow/setShow, so a recycled row bound to the
 * same item comes back in the same state. A posted Runnable picks the starting state, and a click
 * listener flips it afterwards.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudCourseLectureDto;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ExpertDetailAdapter extends BaseQuickAdapter<CloudCourseLectureDto, BaseViewHolder> {
    /**
     * Passes the row layout and the initial data, which may be null, straight to BaseQuickAdapter.
     */
    public ExpertDetailAdapter(@LayoutRes int layoutResId, @Nullable List<CloudCourseLectureDto> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CloudCourseLectureDto item) {
        helper.setText(R.id.expert_name, item.getDoctorName())
                .setText(R.id.expert_level, item.getDoctorTitle())
                .setText(R.id.expert_info, item.getDoctorIntro())

        ;
        // The placeholder shows while the photo loads, and centerCrop scales the photo to fill the
        // round image view.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.header_image_big)
                .centerCrop();
        Glide.with(mContext).load(item.getDoctorPhoto()).apply(myOptions).into((CircleImageView) helper.getView(R.id.expert_image));
        final TextView expertInfo = helper.getView(R.id.expert_info);

        // The starting state depends on the line count once the text is laid out, and on the
        // item's toggle state. Over three lines and not shown starts collapsed with the "look more
        // below" drawable; otherwise the text shows in full and the "top" drawable is shown.
        expertInfo.setMaxLines(Integer.MAX_VALUE);
        // Posting defers the check until after layout, because getLineCount returns 0 before the
        // TextView has a layout. The max-lines reset just above lets the count cover the full
        // text, even when a recycled row still had a three-line limit.
        expertInfo.post(new Runnable() {
            @Override
            public void run() {
                if (expertInfo.getLineCount() > 3 && !item.isShow()) {
                    expertInfo.setMaxLines(3);
                    expertInfo.setEllipsize(TextUtils.TruncateAt.END);
                    expertInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.look_more_below), null, null);
                } else {
                    expertInfo.setEllipsize(null);
                    expertInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.look_more_top), null, null);
                }
            }
        });
        // A new listener is set on every bind, so it acts on the item bound last. For example, an
        // open item (isShow true) folds to three lines with an end ellipsis, shows the below
        // drawable and stores false.
        expertInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isShow()) {
                    expertInfo.setMaxLines(3);
                    expertInfo.setEllipsize(TextUtils.TruncateAt.END);
                    expertInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.look_more_below), null, null);
                    item.setShow(false);
                } else {
                    expertInfo.setMaxLines(Integer.MAX_VALUE);
                    expertInfo.setEllipsize(null);
                    expertInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(null, mContext.getResources().getDrawable(R.drawable.look_more_top), null, null);
                    item.setShow(true);
                }
            }
        });

    }
}
