/*
 * Collects a child's birthday and sex for the child-raising status. The birthday is picked in a
 * date dialog that writes year-month-day into tvBirthday. The sex is read straight from the radio
 * group. getPostMap checks both and converts them into form values, with sex as "1" or "0" and the
 * birthday passed through TimeUtil.dateToTime. It returns null after a toast when either answer is
 * missing.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;

import java.util.HashMap;

public class RaisingChild extends BaseFragment implements StatusFragment {


    @Bind(R.id.tv_question_birthday)
    TextView tvQuestionBirthday;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.rv_birthday)
    RelativeLayout rvBirthday;
    @Bind(R.id.tv_question_sex)
    TextView tvQuestionSex;
    @Bind(R.id.rg_sex)
    RadioGroup rgSex;
    @Bind(R.id.rv_sex)
    RelativeLayout rvSex;


    RelativeLayout rvBabyName;
    ListDialog listDialog;
    /**
     * The birthday dialog is created on the first click and then reused, unlike the list dialogs
     * that are rebuilt on every click.
     */
    private ChangeDateDialog editBirthday;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_state_select_raising_child;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        Utils.setRedStarFont(tvQuestionBirthday);
        Utils.setRedStarFont(tvQuestionSex);
    }

    @OnClick({R.id.rv_sex, R.id.rv_birthday})
    public void onViewClicked(View view) {
        if (listDialog != null) {
            listDialog = null;
        }
        // Only rv_birthday has a case. A click on rv_sex just clears listDialog and then falls
        // through the switch.
        switch (view.getId()) {
            case R.id.rv_birthday:
                if (editBirthday == null) {
                    editBirthday = new ChangeDateDialog(getActivity(), "宝宝出生日期", 1, -100, new ChangeDateDialog.OnClickListener() {
                        @Override
                        public void onOkClick(int mYear, int mMonth, int mDay) {
                            tvBirthday.setText(mYear + "-" + mMonth + "-" + mDay);
                        }
                    });
                }
                // The isShowing check keeps a repeat click from showing the dialog that is already
                // open a second time.
                if (!editBirthday.isShowing())
                    editBirthday.show();
                break;
        }
    }

    @Override
    public HashMap<String, String> getPostMap() {
        HashMap<String, String> map = null;
        int checkedRadioButtonId = rgSex.getCheckedRadioButtonId();
        // RadioGroup returns -1 when no button is checked, so this -1 check tests whether a sex
        // has been chosen.
        if (checkedRadioButtonId == -1) {
            showShortToast("请选择您宝宝的性别");
        } else if ("请选择".equals(tvBirthday.getText().toString())) {
            showShortToast("请选择您宝宝的出生日期");
        } else {
            map = new HashMap<>();
            // The sun button maps to "1" and the daughter button to "0". Any other checked id
            // leaves the map without a sex key.
            if (checkedRadioButtonId == R.id.sun) {
                map.put("sex", "1");
            } else if (checkedRadioButtonId == R.id.daughter) {
                map.put("sex", "0");
            }
            // The displayed year-month-day text goes through TimeUtil.dateToTime, and the result
            // is sent as a string.
            map.put("birthday", TimeUtil.dateToTime(tvBirthday.getText().toString()) + "");
            map.put("refer", 1 + "");
        }
        return map;
    }
}
