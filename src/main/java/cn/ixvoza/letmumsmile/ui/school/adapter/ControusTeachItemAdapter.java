/*
 * Binds each lecturer of a course detail to a row: photo, name, level and introduction.
 * Introductions longer than three lines are cut to three ellipsized lines, and the expand marker
 * image is shown only in that case.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseDetailBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ControusTeachItemAdapter extends BaseQuickAdapter<CourseDetailBean.LecturerListBean,BaseViewHolder>{


    public ControusTeachItemAdapter(@LayoutRes int layoutResId, @Nullable List<CourseDetailBean.LecturerListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseDetailBean.LecturerListBean item) {
        ImageView circleImageView = helper.getView(R.id.teach_item_heardimage);

        // The cast requires the view with this id to be a CircleImageView in the row layout.
        Glide.with(mContext).load(item.getPhoto()).into((CircleImageView) circleImageView);
        helper.setText(R.id.teachname,item.getLecturerName())
                .setText(R.id.teachlevel,item.getLecturerLevel());

        helper.setText(R.id.teach_brief,item.getLecturerIntro());

        final TextView tv = helper.getView(R.id.teach_brief);
        final ImageView image = helper.getView(R.id.show_image);
        // The limits are cleared first so that the line count measured below reflects the full
        // text, not a three-line limit left by an earlier bind of this recycled view.
        tv.setMinLines(0);
        tv.setMaxLines(Integer.MAX_VALUE);
        // Posting delays the check until the view has been laid out, because getLineCount returns
        // 0 before a layout exists.
        tv.post(new Runnable() {
            @Override
            public void run() {
                if (tv.getLineCount() > 3) {
                    tv.setLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    image.setVisibility(View.VISIBLE);
                }else {
                    tv.setSingleLine(false);
                    tv.setEllipsize(null);
                    image.setVisibility(View.GONE);
                }
            }
        });
    }

}
