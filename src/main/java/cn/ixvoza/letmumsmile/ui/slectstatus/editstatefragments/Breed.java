/*
 * Collects the pregnancy-stage answers: the expected due date, picked directly or computed from
 * the start of the last period, and the registration hospital chosen on SelectHospitalActivity.
 * Row taps open a ChangeDateDialog or start the hospital screen, and the results land in
 * tvYuchanqi, tvJiandangHospital and pid. getPostMap turns that state into request fields and
 * returns null while the due-date text still equals "请选择", so callers must handle null.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital.SelectHospitalActivity;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;

import java.util.HashMap;

/**
 * 怀孕期选择
 */

public class Breed extends BaseFragment implements StatusFragment {

    @Bind(R.id.tv_question_yuchanqi)
    TextView tvQuestionYuchanqi;
    @Bind(R.id.tv_yuchanqi)
    TextView tvYuchanqi;
    @Bind(R.id.rv_yuchanqi)
    RelativeLayout rvYuchanqi;
    @Bind(R.id.rv_unknow_yuchanqi)
    RelativeLayout rvUnknowYuchanqi;
    @Bind(R.id.tv_question_jiandang_hospital)
    TextView tvQuestionJiandangHospital;
    @Bind(R.id.tv_jiandang_hospital)
    TextView tvJiandangHospital;
    @Bind(R.id.rv_jiandang_hospital)
    RelativeLayout rvJiandangHospital;
    RelativeLayout rvWhatNumHuaiyun;
    ListDialog listDialog;
    ChangeDateDialog dateDialog;
    /**
     * Distinguishes the hospital screen's result in onActivityResult.
     */
    private final int SELECT_HOSPITAL_RESQUEST_CODE = 1;
    /**
     * Holds the "hospid" extra from the hospital screen; it stays null until one returns, and
     * getPostMap puts it as it is under "archivesHos".
     */
    private String pid;


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_state_select_breed;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        Utils.setRedStarFont(tvQuestionYuchanqi);
    }

    @OnClick({R.id.rv_yuchanqi, R.id.rv_unknow_yuchanqi, R.id.rv_jiandang_hospital})
    public void onViewClicked(View view) {
        // Each tap builds a fresh dialog, so any earlier dialog reference is dropped first.
        if (listDialog != null) {
            listDialog = null;
        }
        if (dateDialog != null) {
            dateDialog = null;
        }
        switch (view.getId()) {
            case R.id.rv_yuchanqi:
                dateDialog = new ChangeDateDialog(getActivity(), "预产期", 3, 40,
                        new ChangeDateDialog.OnClickListener() {
                    @Override
                    public void onOkClick(int year, int month, int day) {
                        // Month and day are not zero-padded; for example, month 3 and day 5 give
                        // text ending in "-3-5", which getPostMap later parses with
                        // TimeUtil.dateToTime.
                        tvYuchanqi.setText(year + "-" + month + "-" + day);
                    }
                });
                dateDialog.show();
                break;
            case R.id.rv_unknow_yuchanqi:
                dateDialog = new ChangeDateDialog(getActivity(), "末次月经开始时间", 3, -20,
                        new ChangeDateDialog.OnClickListener() {
                    @Override
                    public void onOkClick(int year, int month, int day) {
                        // due date estimated from the start of the last menstrual period
                        long lastM = Utils.getDueDate(year + "-" + month + "-" + day, 28);
                        // The computed millis are written into the same tvYuchanqi view as
                        // yyyy-MM-dd, so both date paths reach getPostMap the same way; the toast
                        // repeats the date in year-month-day wording.
                        tvYuchanqi.setText(Utils.getDateByMillis(lastM, "yyyy-MM-dd"));
                        showShortToast("根据最后一次月经开始日，推算出您的预产期为" + Utils.getDateByMillis(lastM, "yyyy年MM月dd日"));
                    }
                });
                dateDialog.show();
                break;
            case R.id.rv_jiandang_hospital:
                // The chosen hospital comes back through onActivityResult under
                // SELECT_HOSPITAL_RESQUEST_CODE.
                startActivityForResult(SelectHospitalActivity.class, SELECT_HOSPITAL_RESQUEST_CODE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_HOSPITAL_RESQUEST_CODE:
                // Reads the "hospital" name and "hospid" extras; pid is updated every time, but
                // the label changes only when the name differs from "未选择医院".
                Bundle b = data.getExtras();
                String str = b.getString("hospital");//str即为回传的值
                pid = b.getString("hospid");
                if (!"未选择医院".equals(str))
                    tvJiandangHospital.setText(str);
                break;
            default:
                break;
        }
    }


    @Override
    public HashMap<String, String> getPostMap() {

        // On a match with "请选择", a toast asks for the due date and null is returned with no map
        // built.
        if (tvYuchanqi.getText().toString().equals("请选择")) {
            ToastUtil.showToast("请先选择好您的预产期哦");
            return null;
        } else {
            HashMap<String, String> map = new HashMap<>();
            // The due-date text is converted by TimeUtil.dateToTime and stored as its string form
            // under "userEdc".
            map.put("userEdc", TimeUtil.dateToTime(tvYuchanqi.getText().toString()) + "");
            map.put("archivesHos", pid);
            return map;
        }
    }
}
