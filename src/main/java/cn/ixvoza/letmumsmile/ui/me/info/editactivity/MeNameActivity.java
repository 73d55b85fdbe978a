/*
 * Shows a one-field editor whose title, label and hint come from the launching intent's extras,
 * and returns the edited text to the caller. At setup, keywords in the title choose the keyboard
 * type, a unit label and a length limit. The same title is kept in a field so that the save
 * listener can choose the matching validation rule. Valid input is put under EDIT_TEXT in a
 * RESULT_OK intent and the screen closes; invalid input shows a toast and leaves the screen open.
 */
package cn.ixvoza.letmumsmile.ui.me.info.editactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.ToastUitl;

public class MeNameActivity extends BaseActivity {


    /**
     * Title taken from the extras; the save listener reads it again to decide which validation
     * branch runs.
     */
    private String string;
    private String hint;
    public static final int RESULT_CODE = 1;//返回值
    public static final int RESULT_CODE_ADDRESS = 2;//返回值
    public static final int RESULT_CODE_WEIGHT = 4;
    public static final String EDIT_TEXT = "editText"; //编辑内容

    @Override
    public int getLayoutId() {
        return R.layout.activity_mename;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // Delegates to the no-argument overload and ignores savedInstanceState, so every field is
        // rebuilt from the intent extras.
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        string = bundle.getString("title");
        // Only the hint has a default: a missing hint becomes an empty string, while a missing
        // title leaves string null.
        hint = bundle.getString("hint", "");
        CommenTitleBar titleBar = (CommenTitleBar) findViewById(R.id.titleBar);
        final TextView complete = (TextView) titleBar.findViewById(R.id.complete);
        complete.setText("保存");//设置 右上角文字
        complete.setTextColor(getResources().getColor(R.color.red));
        final EditText editText = (EditText) findViewById(R.id.et_text);
        TextView tvText = (TextView) findViewById(R.id.tv_text);
        ImageView imageDelete = (ImageView) findViewById(R.id.image_delete);
        TextView etType = (TextView) findViewById(R.id.et_type);

        complete.setVisibility(View.VISIBLE);
        titleBar.setTitle(string);//设置 标题
        tvText.setText(string);
        editText.setHint(hint);

        //判断是否要用 小数点输入框 （体重、身高）具体小数位数在方法 判断
        if (string.contains("体重") || string.contains("身高") || string.contains("身长")) {
            // Weight and height titles get a decimal keyboard and a unit label; a title naming
            // both weight and height ends up showing CM, because that check runs second.
            etType.setVisibility(View.VISIBLE);
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (string.contains("体重")) {
                etType.setText("KG");
            }
            if (string.contains("身高") || string.contains("身长")) {
                etType.setText("CM");
            }
        } else if (string.contains("电话")) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);//输入类型 电话
            // Limits phone input to 11 characters while typing; the save listener checks the
            // format separately.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            editText.setFilters(filters);
        } else if (string.contains("昵称") || string.contains("宝宝小名")) {
            // The nickname regex used on save has no length limit, so this filter alone keeps
            // nicknames to 12 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(12)};//最长输入12位
            editText.setFilters(filters);
        } else if (string.contains("姓名")) {
            // Five characters matches the upper bound of the Chinese-name regex that is checked on
            // save.
            InputFilter[] filters = {new InputFilter.LengthFilter(5)};
            editText.setFilters(filters);
        }


        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Requesting focus and forcing the soft keyboard visible lets the user type as soon as the
        // screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String editContent = editText.getText().toString();

                //非空判断
                if (TextUtils.isEmpty(editContent)) {
                    ToastUitl.showShort("您还什么都没有输入呢");
                    return;
                }

                // 对宝宝出生体重进行筛选（非空+2位小数判断）
                if (MeNameActivity.this.string.contains("出生体重")) {

                    // Birth weight is tested before the general weight branch, because its title
                    // also contains 体重 and would otherwise get the adult range.
                    double b;
                    try {
                        b = Double.valueOf(editContent).doubleValue();
                    } catch (NumberFormatException e) {
                        ToastUitl.showShort("请输入正确的体重");
                        return;
                    }
                    // Accepted range is 1 to 10 inclusive: 0.9 and 10.5 are rejected, and 10
                    // passes.
                    if (b > 10) {
                        ToastUtil.showToast("宝宝出生体重太重啦，系统无法存储");
                        return;
                    }else if (b < 1) {
                        ToastUtil.showToast("宝宝出生体重太轻啦，系统无法存储");
                        return;
                    }
                    // The length cap enforces the two-decimal rule: within the 1–10 range, 3.25
                    // has four characters and passes, while 3.255 has five and is rejected.
                    if (editContent.length() > 4) {
                        ToastUtil.showToast("宝宝体重只允许带有两位小数哦~");
                        return;
                    }
                }
                // 对宝宝出生身长进行筛选（非空+1位小数判断）
                else if (MeNameActivity.this.string.contains("出生身长")) {
                    try {
                        // Any parse failure, such as a lone decimal point, lands in the catch
                        // below and shows the invalid-length toast.
                        double num = Double.parseDouble(editContent);
                        // Birth length must be 20 to 80 inclusive; with the four-character cap,
                        // 50.5 passes but 50.55 is rejected.
                        if (num<20) {
                            ToastUtil.showToast("宝宝出生身长太短啦，系统无法保存");
                            return;
                        } else if (num>80) {
                            ToastUtil.showToast("宝宝出生身长太长啦，系统无法保存");
                            return;
                        }

                        if (editContent.length() > 4) {
                            ToastUtil.showToast("宝宝出生身长只允许带有一位小数哦~");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUitl.showShort("请输入正确的身长");
                        return;
                    }


                }
                // 妈妈体重进行筛选（非空+范围判断）
                else if (MeNameActivity.this.string.contains("体重") && !string.contains("出生")) {

                    // Weight titles without 出生 are checked against a 25 to 200 range, with no
                    // limit on decimal places.
                    try {
                        double num = Double.parseDouble(editContent);
                        if (num<25) {
                            ToastUitl.showShort("您的体重太轻啦，系统无法存储。");
                            return;
                        } else if (num>200) {
                            ToastUitl.showShort("您的体重太重啦，系统无法存储。");
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUitl.showShort("请输入正确的体重");
                        return;
                    }
                }
                //准妈妈身高 判断逻辑
                else if (MeNameActivity.this.string.contains("身高") && !string.contains("出生")) {
                    double height;//转化 double 判断大小
                    try {
                        height = Double.parseDouble(editContent);
                    } catch (NumberFormatException e) {
                        ToastUitl.showShort("请输入正确的身高");
                        return;
                    }

                    // Both bounds are inclusive, so 1.0 and 250.0 are accepted.
                    if (height < 1.0 || height > 250.0) {
                        ToastUitl.showShort("您输入的身高不符合正常生长规律，请重新填写");

                        return;
                    }
                }
                else if (string.contains("电话")) {
                    // The phone format is judged by Utils.checkMobileNum; the 11-character filter
                    // only limits typing.
                    if (!Utils.checkMobileNum(editContent)) {
                        ToastUitl.showShort("请输入正确手机号");
                        return;
                    }
                }else if (string.contains("姓名")) {
                    // Accepts two to five characters, all from the CJK range U+4E00–U+9FA5, so any
                    // letter, digit or space fails.
                    String reg = "^[\\u4E00-\\u9FA5]{2,5}$";
                    if (!editContent.matches(reg)) {
                        ToastUitl.showShort("只能输入2-5个字的中文姓名哦");
                        return;
                    }
                }else if (string.contains("昵称") || string.contains("宝宝小名")) {
                    // Length is tested first, so a one-character name gets the length message
                    // rather than the format one.
                    if (editContent.length() < 2) {
                        ToastUitl.showShort("名称不少于2个字哦");
                        return;
                    }
                    // The lookaheads forbid a leading or trailing underscore; otherwise letters,
                    // digits, underscores and Chinese characters are allowed, so ab_1 passes and
                    // _ab fails.
                    String reg = "^(?!_)(?!.*?_$)[a-zA-Z0-9_\\u4e00-\\u9fa5]+$";
                    if (!editContent.matches(reg)) {
                        ToastUitl.showShort("仅支持中英文、数字和下划线(1～12位)哦");
                        return;
                    }
                }
                // Reached only when no branch returned early; titles that match no branch are
                // saved after the non-empty check alone.
                Intent intent = new Intent();
                intent.putExtra(EDIT_TEXT, editContent);
                MeNameActivity.this.setResult(RESULT_OK, intent);
                MeNameActivity.this.finish();
            }
        });

        imageDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the field; nothing is returned until the user saves again.
                editText.setText(null);
            }
        });
    }
}
