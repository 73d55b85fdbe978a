/*
 * Binds a lecturer entry to a row with a photo, name, level and intro. Long intros are then folded
 * to three lines, and an expand indicator appears only when text was cut.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TeachItemAdapter extends BaseQuickAdapter<HospitalDetailBean.LecturerListBean, BaseViewHolder> {
    public TeachItemAdapter(@LayoutRes int layoutResId, @Nullable List<HospitalDetailBean.LecturerListBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, final HospitalDetailBean.LecturerListBean item) {
     Glide.with(mContext).load(item.getPhoto()).into((CircleImageView)helper.getView(R.id.teach_item_heardimage));
        helper.setText(R.id.teachname,item.getLecturerName())
                .setText(R.id.teachlevel,item.getLecturerLevel());
        helper.setText(R.id.teach_brief,item.getLecturerIntro());

        final TextView tv =helper.getView(R.id.teach_brief);
        final ImageView image = helper.getView(R.id.show_image);
        // These reset any clamp left on a recycled row, so the measurement below counts the full
        // text.
        tv.setMinLines(0);
        tv.setMaxLines(Integer.MAX_VALUE);
        tv.setEllipsize(null);
        // Line count is only valid after layout, so the check is posted to run once the view is
        // measured. For example, a five-line intro is cut to three lines with an ending ellipsis
        // and show_image becomes visible. A two-line intro stays whole and the image is gone.
        tv.post(new Runnable() {
            @Override
            public void run() {
                if(tv.getLineCount()>3){
                    tv.setLines(3);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    image.setVisibility(View.VISIBLE);

                }else{
                    tv.setSingleLine(false);
                    tv.setEllipsize(null);
                    image.setVisibility(View.GONE);
                }
            }
        });

    }
}
