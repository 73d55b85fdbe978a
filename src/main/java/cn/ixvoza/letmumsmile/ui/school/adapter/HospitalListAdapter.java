/*
 * Binds each classroom list entry to a row showing its name and its school address, keeping no
 * state between rows.
 */
package cn.ixvoza.letmumsmile.ui.school.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyClassroomList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**用来给医院列表设置适配器*/
public class HospitalListAdapter extends BaseQuickAdapter<MyClassroomList.PageBean.ListBean,BaseViewHolder>{

    public HospitalListAdapter(@LayoutRes int layoutResId, @Nullable List<MyClassroomList.PageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyClassroomList.PageBean.ListBean item) {

        // BaseQuickAdapter calls this once per bound position, and both values go straight to text
        // views with no formatting.
        helper.setText(R.id.hospitallist_name,item.getName())
                .setText(R.id.hospitallist_address,item.getSchoolAddr());
    }
}
