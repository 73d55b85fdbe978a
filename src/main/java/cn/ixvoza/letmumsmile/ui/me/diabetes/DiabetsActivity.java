/*
 * Runs a four-question form in which each question has a pair of selectable rows: a first option
 * and an "other" option with a free-text EditText. setLastData loads requestBean and the selection
 * icons from a DiabetesInforBean. From then on, row clicks, text changes and focus changes write
 * into that same bean, coding each choice as "0" or "1" and keeping the text in the matching Other
 * property. On back, onBackPressed refuses to leave while a selected "other" row has empty text;
 * otherwise it has the presenter post the data, for which getInputData turns requestBean into a
 * JSON request body. The click, text and focus handlers write to requestBean without creating it,
 * so it must already be set when the user interacts.
 */
package cn.ixvoza.letmumsmile.ui.me.diabetes;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.DiabetesInforBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.DiabetsRequestBady;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.DescriptionDialog;
import cn.ixvoza.letmumsmile.ui.view.SwitchImageView;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.base.BaseActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DiabetsActivity extends BaseActivity<DiabetsPresenter, DiabetsModel> implements DiabetsContract.View {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.root_view)
    LinearLayout rootView;
    @Bind(R.id.tv_diabets_1)
    TextView tvDiabets1;
    @Bind(R.id.tv_dialog)
    TextView tvDialog;
    @Bind(R.id.iv_diabets_1)
    SwitchImageView ivDiabets1;
    @Bind(R.id.rv_diabets_1)
    RelativeLayout rvDiabets1;
    @Bind(R.id.tv_diabets_2)
    TextView tvDiabets2;
    @Bind(R.id.et_diabets_1)
    EditText etDiabets1;
    @Bind(R.id.iv_diabets_2)
    SwitchImageView ivDiabets2;
    @Bind(R.id.rv_diabets_2)
    RelativeLayout rvDiabets2;
    @Bind(R.id.tv_diabets_3)
    TextView tvDiabets3;
    @Bind(R.id.iv_diabets_3)
    SwitchImageView ivDiabets3;
    @Bind(R.id.rv_diabets_3)
    RelativeLayout rvDiabets3;
    @Bind(R.id.tv_diabets_4)
    TextView tvDiabets4;
    @Bind(R.id.et_diabets_2)
    EditText etDiabets2;
    @Bind(R.id.iv_diabets_4)
    SwitchImageView ivDiabets4;
    @Bind(R.id.rv_diabets_4)
    RelativeLayout rvDiabets4;
    @Bind(R.id.tv_diabets_5)
    TextView tvDiabets5;
    @Bind(R.id.iv_diabets_5)
    SwitchImageView ivDiabets5;
    @Bind(R.id.rv_diabets_5)
    RelativeLayout rvDiabets5;
    @Bind(R.id.tv_diabets_6)
    TextView tvDiabets6;
    @Bind(R.id.et_diabets_3)
    EditText etDiabets3;
    @Bind(R.id.iv_diabets_6)
    SwitchImageView ivDiabets6;
    @Bind(R.id.rv_diabets_6)
    RelativeLayout rvDiabets6;
    @Bind(R.id.tv_diabets_7)
    TextView tvDiabets7;
    @Bind(R.id.iv_diabets_7)
    SwitchImageView ivDiabets7;
    @Bind(R.id.rv_diabets_7)
    RelativeLayout rvDiabets7;
    @Bind(R.id.tv_diabets_8)
    TextView tvDiabets8;
    @Bind(R.id.et_diabets_4)
    EditText etDiabets4;
    @Bind(R.id.iv_diabets_8)
    SwitchImageView ivDiabets8;
    @Bind(R.id.rv_diabets_8)
    RelativeLayout rvDiabets8;
    boolean isEdit = false;
    /**
     * Holds the current answers. The object passed to setLastData is kept by reference, so every
     * later edit changes that same instance; getInputData creates a fresh one only if none was
     * ever set.
     */
    DiabetesInforBean requestBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_diabets;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited from BaseActivity; this links the presenter to this
        // view and the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Sets the title first, then calls the presenter's getLastData, then attaches the
        // listeners; the listeners only read requestBean when they fire, not when they are
        // attached.
        initTitleBar();
        mPresenter.getLastData();
        setETFocusListener();
        setTextChangeListener();
        tvDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the tvDialog label builds and shows a new DescriptionDialog.
                DescriptionDialog dialog = new DescriptionDialog(mContext, 0);
                dialog.show();

            }
        });
    }


    /**
     * 监听Edit文本的改变事件
     */
    private void setTextChangeListener() {
        // Each watcher copies the whole box text into its Other property on every change, so the
        // bean mirrors the box. This also fires when setLastData calls setText, writing back the
        // value it has just loaded.
        etDiabets1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                requestBean.setFastingOther(etDiabets1.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDiabets2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                requestBean.setOneHourOther(etDiabets2.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDiabets3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // etDiabets3 feeds TwoHourOther, the third question: the boxes are numbered one
                // per question, while the rows are numbered two per question.
                requestBean.setTwoHourOther(etDiabets3.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etDiabets4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                requestBean.setThreeHourOther(etDiabets4.getText().toString());

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Gaining focus in a box selects that question's even "other" icon and clears the odd one.
     * This changes the icons only; unlike onViewClicked, it leaves the Fasting, OneHour, TwoHour
     * and ThreeHour codes in requestBean as they were.
     */
    private void setETFocusListener() {
        etDiabets1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDiabets1.setIsSelected(false);
                    ivDiabets2.setIsSelected(true);
                    // Only the first box also sets the tvDialog label, to the same text
                    // initTitleBar uses for the title.
                    tvDialog.setText("糖尿病筛查");
                }
            }
        });
        etDiabets2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDiabets3.setIsSelected(false);
                    ivDiabets4.setIsSelected(true);
                }
            }
        });
        etDiabets3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDiabets5.setIsSelected(false);
                    ivDiabets6.setIsSelected(true);

                }
            }
        });
        etDiabets4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ivDiabets7.setIsSelected(false);
                    ivDiabets8.setIsSelected(true);
                    // The fourth box also copies its text into ThreeHourOther on focus, as its
                    // text watcher does on each edit.
                    requestBean.setThreeHourOther(etDiabets4.getText().toString());

                }
            }
        });
    }

    @Override
    public RequestBody getInputData() {
        if (!TextUtils.isEmpty(etDiabets3.getText().toString()) && !TextUtils.isEmpty(etDiabets3.getText().toString()) && !TextUtils.isEmpty(etDiabets3.getText().toString()) && TextUtils.isEmpty(etDiabets3.getText().toString())) {
        }
        if (requestBean == null) {
            requestBean = new DiabetesInforBean();
        }
        DiabetsRequestBady requestBady = new DiabetsRequestBady();
        requestBady.setFasting(requestBean.getFasting());
        requestBady.setFastingOther(requestBean.getFastingOther());
        requestBady.setOneHour(requestBean.getOneHour());
        requestBady.setOneHourOther(requestBean.getOneHourOther());
        requestBady.setTwoHour(requestBean.getTwoHour());
        requestBady.setTwoHourOther(requestBean.getTwoHourOther());
        requestBady.setThreeHour(requestBean.getThreeHour());
        requestBady.setThreeHourOther(requestBean.getThreeHourOther());
        Gson gson = new Gson();
        // Gson leaves out null fields by default, so any property that was never set produces no
        // key in the JSON.
        String postData = gson.toJson(requestBady);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        return body;
    }

    @Override
    public void initTitleBar() {
        titleBar.setTitle("糖尿病筛查");
    }

    /**
     * The loading and error callbacks are empty, so this screen shows nothing for those states.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void setLastData(DiabetesInforBean diabetesInforBean) {
        // requestBean must be assigned before any setText below, because setText triggers the text
        // watchers, which write into requestBean.
        requestBean = diabetesInforBean;
        // All four boxes start hidden, including for questions coded "1"; only a click on an
        // "other" row makes its box visible.
        etDiabets1.setVisibility(View.GONE);
        etDiabets2.setVisibility(View.GONE);
        etDiabets3.setVisibility(View.GONE);
        etDiabets4.setVisibility(View.GONE);
        if (diabetesInforBean.getFasting().equals("0")) {
            ivDiabets1.setIsSelected(true);
            ivDiabets2.setIsSelected(false);
        } else if (diabetesInforBean.getFasting().equals("1")) {
            ivDiabets1.setIsSelected(false);
            ivDiabets2.setIsSelected(true);
            tvDiabets2.setText("其他（" + diabetesInforBean.getFastingOther() + ")");
            etDiabets1.setText(diabetesInforBean.getFastingOther());
        } else {
            ivDiabets1.setIsSelected(false);
            ivDiabets2.setIsSelected(false);
        }

        if (diabetesInforBean.getOneHour().equals("0")) {
            ivDiabets3.setIsSelected(true);
            ivDiabets4.setIsSelected(false);
        } else if (diabetesInforBean.getOneHour().equals("1")) {
            ivDiabets3.setIsSelected(false);
            ivDiabets4.setIsSelected(true);
            tvDiabets4.setText("其他（" + diabetesInforBean.getOneHourOther() + ")");
            etDiabets2.setText(diabetesInforBean.getOneHourOther());
        } else {
            ivDiabets3.setIsSelected(false);
            ivDiabets4.setIsSelected(false);
        }

        if (diabetesInforBean.getTwoHour().equals("0")) {
            ivDiabets5.setIsSelected(true);
            ivDiabets6.setIsSelected(false);
        } else if (diabetesInforBean.getTwoHour().equals("1")) {
            ivDiabets5.setIsSelected(false);
            ivDiabets6.setIsSelected(true);
            tvDiabets6.setText("其他（" + diabetesInforBean.getTwoHourOther() + ")");
            etDiabets3.setText(diabetesInforBean.getTwoHourOther());
        } else {
            ivDiabets5.setIsSelected(false);
            ivDiabets6.setIsSelected(false);
        }

        if (diabetesInforBean.getThreeHour().equals("0")) {
            ivDiabets7.setIsSelected(true);
            ivDiabets8.setIsSelected(false);
        } else if (diabetesInforBean.getThreeHour().equals("1")) {
            ivDiabets7.setIsSelected(false);
            ivDiabets8.setIsSelected(true);
            tvDiabets8.setText("其他（" + diabetesInforBean.getThreeHourOther() + ")");
            etDiabets4.setText(diabetesInforBean.getThreeHourOther());
        } else {
            ivDiabets7.setIsSelected(false);
            ivDiabets8.setIsSelected(false);
        }
    }

    @OnClick({R.id.rv_diabets_1, R.id.rv_diabets_2, R.id.rv_diabets_3, R.id.rv_diabets_4, R.id.rv_diabets_5, R.id.rv_diabets_6, R.id.rv_diabets_7, R.id.rv_diabets_8})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_diabets_1:
                ivDiabets1.setIsSelected(true);
                ivDiabets2.setIsSelected(false);
                requestBean.setFasting("0");
                // Only the bean's text is cleared, not the box, so switching back to the other row
                // restores the earlier text from etDiabets1.
                requestBean.setFastingOther("");
                etDiabets1.setVisibility(View.GONE);
                break;
            case R.id.rv_diabets_2:
                ivDiabets1.setIsSelected(false);
                ivDiabets2.setIsSelected(true);
                requestBean.setFasting("1");
                requestBean.setFastingOther(etDiabets1.getText().toString());
                etDiabets1.setVisibility(View.VISIBLE);
                break;
            case R.id.rv_diabets_3:
                ivDiabets3.setIsSelected(true);
                ivDiabets4.setIsSelected(false);
                requestBean.setOneHour("0");
                requestBean.setOneHourOther("");
                etDiabets2.setVisibility(View.GONE);
                break;
            case R.id.rv_diabets_4:
                ivDiabets3.setIsSelected(false);
                ivDiabets4.setIsSelected(true);
                requestBean.setOneHour("1");
                requestBean.setOneHourOther(etDiabets2.getText().toString());
                etDiabets2.setVisibility(View.VISIBLE);
                break;
            case R.id.rv_diabets_5:
                ivDiabets5.setIsSelected(true);
                ivDiabets6.setIsSelected(false);
                requestBean.setTwoHour("0");
                requestBean.setTwoHourOther("");
                etDiabets3.setVisibility(View.GONE);
                break;
            case R.id.rv_diabets_6:
                ivDiabets5.setIsSelected(false);
                ivDiabets6.setIsSelected(true);
                requestBean.setTwoHour("1");
                requestBean.setTwoHourOther(etDiabets3.getText().toString());
                etDiabets3.setVisibility(View.VISIBLE);
                break;
            case R.id.rv_diabets_7:
                ivDiabets7.setIsSelected(true);
                ivDiabets8.setIsSelected(false);
                requestBean.setThreeHour("0");
                requestBean.setThreeHourOther("");
                etDiabets4.setVisibility(View.GONE);
                break;
            case R.id.rv_diabets_8:
                ivDiabets7.setIsSelected(false);
                ivDiabets8.setIsSelected(true);
                requestBean.setThreeHour("1");
                requestBean.setThreeHourOther(etDiabets4.getText().toString());
                etDiabets4.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if ((ivDiabets2.isSelected() && TextUtils.isEmpty(requestBean.getFastingOther())) || (ivDiabets4.isSelected() && TextUtils.isEmpty(requestBean.getOneHourOther()))
                || (ivDiabets6.isSelected() && TextUtils.isEmpty(requestBean.getTwoHourOther())) || (ivDiabets8.isSelected() && TextUtils.isEmpty(requestBean.getThreeHourOther()))) {
            ToastUtil.showToast("请在选定的其他项中输入数值");
        } else {
            mPresenter.postData();
            super.onBackPressed();
        }
    }

}
