/*
 * Shows each string of the given list as one item_patient row, setting it into the desc text view.
 * The activity passes in its callList of phone numbers.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CallDialogAdapter extends BaseQuickAdapter<String,BaseViewHolder>{

    public CallDialogAdapter(@Nullable List<String> data) {
        super(R.layout.item_patient,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.desc,item);
    }
}
