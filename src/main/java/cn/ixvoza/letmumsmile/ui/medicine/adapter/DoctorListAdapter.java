/*
 * Binds each outpatient doctor record to one item_doctor row: name, level, hospital, department
 * and answered count go into text views, the photo loads through Glide, and the price chooses
 * between a fixed free label and the price text plus a flag view.
 */
package cn.ixvoza.letmumsmile.ui.medicine.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class DoctorListAdapter extends BaseQuickAdapter<OutpatitientDoctorListBean, BaseViewHolder> {

    public DoctorListAdapter(@Nullable List<OutpatitientDoctorListBean> data) {
        super(R.layout.item_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OutpatitientDoctorListBean item) {
        helper.setText(R.id.tv_doctor_name, item.getDoctorName());


        ImageView iconIV = helper.getView(R.id.iv_doctor_icon);
        // While the photo loads, the default portrait is shown; centerCrop scales the bitmap to
        // fill the icon view and crops the overflow.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.defult_portrait)
                .centerCrop();

        // The request is tied to the adapter's context. Because the ImageView belongs to a
        // recycled row, into() replaces any earlier request on that view, so an old photo does not
        // land in a reused row.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPhoto())
                .apply(myOptions)
                .into(iconIV);


        helper.setText(R.id.tv_doctor_level, item.getName());
        helper.setText(R.id.tv_doctor_hospital, item.getHosName());
        helper.setText(R.id.tv_doctor_outpital_name, item.getDepName());
        helper.setText(R.id.tv_have_what_num_visit, "已解答" + item.getDiagnosisNum() + "次");

        // Only an exact zero price shows the free label and hides tv_flag; any other value, even a
        // negative one, shows getPriceText() with the flag. Both branches set the visibility so
        // that a recycled row never keeps the previous item's flag.
        if (item.getPrice() == 0) {
            helper.setText(R.id.tv_how_much_money, "免费");
            helper.getView(R.id.tv_flag).setVisibility(View.GONE);
        } else {
            helper.setText(R.id.tv_how_much_money, item.getPriceText());
            helper.getView(R.id.tv_flag).setVisibility(View.VISIBLE);
        }

    }
}
