/*
 * Binds one doctor record per row of a list: the doctor's name, photo, level, hospital,
 * department, answered-consultation count and star rating. The row layout is passed to the base
 * adapter, which calls convert for each visible item and supplies the holder. The photo is loaded
 * asynchronously, so convert only starts the load and returns.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.HospitalDoctorBean;
import cn.ixvoza.letmumsmile.ui.view.StarLevelViewSmall;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 描述: 医生列表适配器
 */
public class HospitalDoctorListAdapter extends BaseQuickAdapter<HospitalDoctorBean.ListBean, BaseViewHolder> {

    public HospitalDoctorListAdapter(@Nullable List<HospitalDoctorBean.ListBean> data) {
        super(R.layout.item_hospital_doctor, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalDoctorBean.ListBean item) {

        // Each text field is filled straight from the item's getter, with no null or empty
        // fallback.
        helper.setText(R.id.tv_doctor_name, item.getDoctorName());
        ImageView iconIV = helper.getView(R.id.iv_doctor_icon);
        // A default portrait is shown while the photo loads, and also if it never arrives;
        // center-crop fills the square icon.
        RequestOptions myOptions = new RequestOptions()
                .placeholder(R.drawable.defult_portrait)
                .centerCrop();
        // mContext is the context held by the base adapter, so the image request follows that
        // context's lifecycle.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPhoto())
                .apply(myOptions)
                .into(iconIV);
        helper.setText(R.id.tv_doctor_level, item.getLevelName());
        helper.setText(R.id.tv_doctor_hospital, item.getHosName());
        helper.setText(R.id.tv_doctor_outpital_name, item.getDeptName());
        // The count is placed between the two fixed phrases, so a count of 12 reads "已解答12次".
        helper.setText(R.id.tv_have_what_num_visit, "已解答"+item.getDiagnosisNum()+"次");

        StarLevelViewSmall starLevelViewSmall = helper.getView(R.id.star_view);
        // The star value is passed to the custom view unchanged; the view decides how to draw it.
        starLevelViewSmall.setStar(item.getStar());
    }
}
