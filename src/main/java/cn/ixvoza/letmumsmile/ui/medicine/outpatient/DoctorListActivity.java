/*
 * Screen that lists the doctors of one outpatient clinic: it sets the title bar text and places an
 * OutpatientDoctorListFragment, built from the two codes in the launching Intent, into the
 * fl_doctor_list container.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.fragment.OutpatientDoctorListFragment;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;

/**
 * 门诊专家名字
 */

public class DoctorListActivity extends BaseActivity {

    @Bind(R.id.fl_doctor_list)
    FrameLayout flDoctorList;
    @Bind(R.id.title)
    CommenTitleBar title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_doctor_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        title.setTitle(getString(R.string.working_doctor));
        // These lowercase keys match the extras OutpatientDetailActivity puts when it opens this
        // screen; a missing extra gives null, which is passed on to the fragment as is.
        String outpatientCode = getIntent().getStringExtra("outpatientCode");
        String parentSourceId = getIntent().getStringExtra("parentSourceId");
        // On recreation the fragment manager restores the earlier fragment, so adding again would
        // stack a second list in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_doctor_list, OutpatientDoctorListFragment.getInstance(outpatientCode, parentSourceId)).commit();
        }
    }



}
