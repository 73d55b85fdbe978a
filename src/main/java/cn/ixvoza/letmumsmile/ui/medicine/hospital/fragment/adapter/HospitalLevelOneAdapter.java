/*
 * Shows the first-level department list as rows. Exactly one row, the one at flagPosition, shows a
 * flag icon and a white background, and every other row gets the light grey one.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalKeShiLevelOne;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HospitalLevelOneAdapter extends BaseQuickAdapter<HospitalKeShiLevelOne,BaseViewHolder> {

    /**
     * The index of the highlighted row, set by the owner. convert runs only when a row is bound,
     * so after changing this the owner must ask the adapter to redraw the rows.
     */
    public int flagPosition = 0;

    int white = Color.parseColor("#ffffff");
    int dark = Color.parseColor("#f8f8f8");

    public HospitalLevelOneAdapter(@Nullable List<HospitalKeShiLevelOne> data) {
        super(R.layout.item_hospital_keshi_level_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalKeShiLevelOne item) {

        helper.setText(R.id.tv_desc,item.getDeptName());

        // The holder's adapter position is compared rather than the item, so with flagPosition 2
        // only the third row is highlighted, whatever its data.
        if (helper.getAdapterPosition() == flagPosition) {
            helper.setVisible(R.id.iv_flag,true);
            helper.setBackgroundColor(R.id.tv_desc,white);
        }else{
            helper.setVisible(R.id.iv_flag,false);
            helper.setBackgroundColor(R.id.tv_desc,dark);
        }
    }
}
