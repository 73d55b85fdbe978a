/*
 * Renders each profile row. The row named 头像 shows its value as an image loaded by Glide and hides
 * the text value, while every other row shows its name and value as text. Rows are matched by
 * name, not by position.
 */
package cn.ixvoza.letmumsmile.ui.me.info;

import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class MeInfoAdapter extends BaseQuickAdapter<MeInfo, BaseViewHolder> {
    public MeInfoAdapter(@LayoutRes int layoutResId, List<MeInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeInfo item) {
        if (TextUtils.equals(item.getName(), "头像")) {
            helper.setVisible(R.id.header_image, true);
            helper.setVisible(R.id.tv_name, false);
            // A null value skips loading, so no new image is set on the view.
            if (item.getValue() != null) {
                Glide.with(mContext).load(item.getValue())
                        .into((ImageView)helper.getView(R.id.header_image));
            }
            helper.setText(R.id.text_name, item.getName());
        } else {
            // The image view is hidden here as well, so a recycled view from the avatar row does
            // not keep showing it.
            helper.setVisible(R.id.header_image, false)
                    .setVisible(R.id.tv_name, true)
                    .setText(R.id.text_name, item.getName())
                    .setText(R.id.tv_name, item.getValue());

        }
    }
}
