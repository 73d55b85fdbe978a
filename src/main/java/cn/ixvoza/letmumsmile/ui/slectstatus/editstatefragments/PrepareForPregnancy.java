/*
 * Collects three answers for the pregnancy-preparation status: when the last period started, how
 * long it lasts, and the cycle length. Each answer comes from a pop-up picker. onViewClicked picks
 * a date dialog or a list dialog by the id of the clicked row, and that dialog's OK callback
 * writes the choice into the matching text view. getPostMap later reads those same text views
 * back. The text views are therefore the only state shared between picking and submitting.
 * getPostMap hands the caller null, after showing a toast, while a required answer is still
 * unpicked.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;

import java.util.HashMap;

public class PrepareForPregnancy extends BaseFragment implements StatusFragment{


    @Bind(R.id.tv_question_when_last_menstrual)
    TextView tvQuestionWhenLastMenstrual;
    @Bind(R.id.tv_when_last_menstrual)
    TextView tvWhenLastMenstrual;
    @Bind(R.id.tv_question_menstrual_last)
    TextView tvQuestionMenstrualLast;
    @Bind(R.id.tv_menstrual_last)
    TextView tvMenstrualLast;
    @Bind(R.id.tv_question_menstrual_cycle)
    TextView tvQuestionMenstrualCycle;
    @Bind(R.id.tv_menstrual_cycle)
    TextView tvMenstrualCycle;
    /**
     * These hold the most recently built dialogs. Each click replaces them.
     */
    ChangeDateDialog dateDialog;
    ListDialog listDialog;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_state_select_preper_for_pregnancy;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        Utils.setRedStarFont(tvQuestionWhenLastMenstrual);
        Utils.setRedStarFont(tvQuestionMenstrualLast);
        Utils.setRedStarFont(tvQuestionMenstrualCycle);
    }


    @OnClick({R.id.rv_when_last_menstrual, R.id.rv_menstrual_last, R.id.rv_menstrual_cycle})
    public void onViewClicked(View view) {
        // Only the references are dropped here. Every click then builds a new dialog, so a choice
        // is never remembered inside a dialog.
        if (listDialog != null) {
            listDialog = null;
        }
        if (dateDialog != null) {
            dateDialog = null;
        }
        switch (view.getId()) {
            case R.id.rv_when_last_menstrual:
                dateDialog = new ChangeDateDialog(getActivity(), "最近一次月经开始日期", 3, -20, new ChangeDateDialog.OnClickListener() {
                    @Override
                    public void onOkClick(int mYear, int mMonth, int mDay) {
                        // The date text is built by joining three ints with hyphens, so it has no
                        // zero padding. getPostMap sends this text unchanged as lastTime.
                        tvWhenLastMenstrual.setText(mYear + "-" + mMonth + "-" + mDay);
                    }
                });
                dateDialog.show();
                break;
            case R.id.rv_menstrual_last:
                // The options come from DialogData.MENSTRUAL_LAST. The chosen string is shown
                // exactly as given and is only cleaned up in getPostMap.
                listDialog = new ListDialog(getActivity(), "您的月经持续天数", DialogData.MENSTRUAL_LAST, new ListDialog.OnClickListener() {
                    @Override
                    public void onOkClick(String data) {
                        tvMenstrualLast.setText(data);
                    }
                });
                listDialog.show();
                break;
            case R.id.rv_menstrual_cycle:
                listDialog = new ListDialog(getActivity(), "两次月经开始日间隔为", DialogData.MENSTRUAL_CYCLE, new ListDialog.OnClickListener() {
                    @Override
                    public void onOkClick(String data) {
                        tvMenstrualCycle.setText(data);
                    }
                });
                listDialog.show();
                break;
        }
    }

    @Override
    public HashMap<String, String> getPostMap() {
        HashMap<String, String> map = null;
        // An answer counts as missing while its text still equals the placeholder "请选择". Only the
        // first two answers are checked this way; the cycle text is sent in whatever state it is.
        if ("请选择".equals(tvWhenLastMenstrual.getText().toString().trim())) {
            ToastUtil.showToast("请选择最近一次月经开始日期");
        } else if ("请选择".equals(tvMenstrualLast.getText().toString().trim())) {
            ToastUtil.showToast("请选择您的月经大概持续天数");
        } else {
            map = new HashMap<>();
            map.put("lastTime", tvWhenLastMenstrual.getText().toString().trim());
            // Stripping the 天 unit sends a bare number, so a choice of "5天" is posted as
            // mensesLength "5".
            String menstrualLast = tvMenstrualLast.getText().toString().trim().replace("天", "");
            map.put("mensesLength", menstrualLast);
            //几天才开始月经
            String menstrualCycle = tvMenstrualCycle.getText().toString().trim().replace("天", "");
            map.put("cycleLength", menstrualCycle);
        }
        // The result is null when a check fails and a fully filled three-key map otherwise.
        return map;
    }
}
