/*
 * Fills an instruction row with its topic and content. The content is shown, and the look-more
 * toggle marked selected, only while the item's select flag is set. The activity flips that flag
 * on tap and refreshes, so both branches reset these views for recycled rows.
 */
package cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.InstructionCouponBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class InstructionCouponAdapter extends BaseQuickAdapter<InstructionCouponBean, BaseViewHolder> {
    public InstructionCouponAdapter(int layoutResId, List<InstructionCouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstructionCouponBean item) {
        helper
                .setText(R.id.instruciton_topic, item.getTopic())
                .setText(R.id.instruction_content, item.getContent());
        if (item.isSelect()) {
            helper.setVisible(R.id.instruction_content, true);
            helper.getView(R.id.instruction_lookmore).setSelected(true);
        } else {
            helper.setVisible(R.id.instruction_content, false);
            helper.getView(R.id.instruction_lookmore).setSelected(false);

        }
    }
}
