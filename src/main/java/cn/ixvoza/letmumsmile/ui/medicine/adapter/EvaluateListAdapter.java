/*
 * Binds one review row of item_evaluate: nickname, content, a formatted creation time, a star
 * rating, and an avatar drawn at random from two drawables on every bind. The isDoctorPage flag
 * fixed at construction caps the content at two lines.
 */
package cn.ixvoza.letmumsmile.ui.medicine.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.medicine.EvaluateBean;
import cn.ixvoza.letmumsmile.ui.view.StarLevelViewSmall;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.List;
import java.util.Random;

public class EvaluateListAdapter extends BaseQuickAdapter<EvaluateBean.ListBean, BaseViewHolder> {
    /**
     * One generator is shared by every bind of this adapter.
     */
    Random random = new Random();
    boolean isDoctorPage;

    /**
     * The raw List parameter accepts null, which EvaluateListActivity passes to start empty.
     */
    public EvaluateListAdapter(@Nullable List data, boolean isDoctorPage) {
        super(R.layout.item_evaluate, data);
        this.isDoctorPage = isDoctorPage;

    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluateBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getNickName());
        helper.setText(R.id.content, item.getContent());

        TextView tvContent = helper.getView(R.id.content);
        // Only the true case sets maxLines. Since the flag never changes per adapter, recycled
        // rows stay consistent.
        if (isDoctorPage) {
            tvContent.setMaxLines(2);
        }

        // Integer division by 1000 drops the remainder, e.g. 1500000000999 becomes 1500000000, and
        // that value is what formatData receives with dateFormatYMD3.
        helper.setText(R.id.time, TimeUtil.formatData(TimeUtil.dateFormatYMD3, item.getCreateTime() / 1000L));

        StarLevelViewSmall starLevelViewSmall = helper.getView(R.id.star_view);
        starLevelViewSmall.setStar(item.getStar());

        // nextInt(2) yields only 0 or 1, so the default branch is never reached. The avatar is
        // picked again each time a row binds, not once per reviewer.
        switch (random.nextInt(2)) {
            case 0:
                helper.setImageResource(R.id.iv_icon, R.drawable.img_girl01);
                break;
            case 1:
                helper.setImageResource(R.id.iv_icon, R.drawable.img_girl02);
                break;
            default:
                helper.setImageResource(R.id.iv_icon, R.drawable.img_girl01);
                break;
        }
    }
}
