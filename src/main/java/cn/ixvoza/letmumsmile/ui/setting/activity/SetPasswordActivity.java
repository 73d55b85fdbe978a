/*
 * Lets a user set an account password after confirming an SMS code sent to their phone number. The
 * number comes from the launching intent and cannot be edited. The three clickable views share
 * onViewClicked, which switches on the view id: the eye icon toggles password visibility,
 * send-code requests a code and starts a 60 second countdown, and save sends the token, password
 * and code. A successful save writes an update flag, posts a notification event through mRxManager
 * and closes the screen. The countdown exists only after a code is sent and is cancelled in
 * onDestroy.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.CountDownTimeUtils;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.netease.nim.uikit.LiveSPUtils;

/**
 * 设置密码
 */
public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_phone_right)
    ImageView ivPhoneRight;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_sendCode)
    Button btnSendCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_pwd_show_or_hide)
    ImageView ivPwdShowOrHide;
    @Bind(R.id.save)
    Button save;
    /**
     * This stays null until the first successful code request, so onDestroy checks it before
     * cancelling.
     */
    private CountDownTimeUtils countDownTimeUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("设置密码");
        // The phone number must be passed in as the phoneNum extra. The field is then made
        // non-focusable, so the code always goes to that number.
        etPhone.setText(getIntent().getStringExtra("phoneNum"));
        etPhone.setFocusable(false);
        // The icon's look is left to this drawable; onViewClicked only flips the view's selected
        // state.
        ivPwdShowOrHide.setImageResource(R.drawable.selector_pwd_image);

    }

    @OnClick({R.id.btn_sendCode, R.id.iv_pwd_show_or_hide, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_show_or_hide:
                // The password counts as visible only when the input type equals exactly the value
                // set in the else branch; any other type, such as the layout's starting one, leads
                // to the else branch, so the first click shows the text.
                if (etPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // Puts the cursor back after the last character once the input type has
                    // changed.
                    etPassword.setSelection(etPassword.getText().length());
                    // Selected is false while the password is hidden and true while it is shown,
                    // so the icon state follows the field.
                    ivPwdShowOrHide.setSelected(false);
                } else {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    etPassword.setSelection(etPassword.getText().length());
                    ivPwdShowOrHide.setSelected(true);
                }
                break;
            // The password and the code are trimmed before sending, so spaces around them are
            // dropped; neither is checked before the request.
            case R.id.save:
                //设置密码
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).setPassword(WeiMaAppCatche.getInstance().getToken(), etPassword.getText().toString().trim(), editCode.getText().toString().trim()).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        ToastUtil.showToast(httpResult.getMessage());
                        // "0000".endsWith(code) is true for any code that is a tail of "0000", for
                        // example "0000", "00" or "0".
                        if ("0000".endsWith(httpResult.getCode())) {
                            // Writes false under the NEED_UPADTA_PASS key through LiveSPUtils
                            // before the event is posted and the screen closes.
                            LiveSPUtils.put(MvpApp.getMainContext(), "NEED_UPADTA_PASS", false);
                            //修改密码
                            mRxManager.post("NOTIFY_CHANGE_PASSWORD_SHOW", "修改密码");
                            // The screen closes only on success; on failure it stays open with the
                            // server's message shown.
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast("网络访问错误");
                    }
                }));

                break;
            case R.id.btn_sendCode:
                // The code goes to the number in etPhone, which the user cannot edit.
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).getVerificationCode(etPhone.getText().toString()).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Any code that parses to zero counts as sent, so both "0" and "0000"
                        // start the countdown.
                        if (Integer.parseInt(httpResult.getCode()) == 0) {
                            ToastUtil.showToast("验证码已发送到您的手机");
                            // 60 000 ms with a 1 000 ms step gives 60 ticks on the send button;
                            // each later successful request puts a new timer in this field.
                            countDownTimeUtils = new CountDownTimeUtils(btnSendCode, 60 * 1000, 1000) {
                                @Override
                                protected void _onFinish() {
                                }
                            };
                            countDownTimeUtils.start();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast("网络访问错误");
                    }
                }));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a countdown that may still be running, so it no longer updates the button after
        // the screen is destroyed.
        if (countDownTimeUtils != null) {
            countDownTimeUtils.cancel();
            countDownTimeUtils = null;
        }
        super.onDestroy();
    }
}
