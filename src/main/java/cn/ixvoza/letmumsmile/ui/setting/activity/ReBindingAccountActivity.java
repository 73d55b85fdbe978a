/*
 * Lets the user replace the phone number bound to their account. The old number arrives in the
 * launching intent's phoneNum extra, and the user types a new number and an SMS code. Both buttons
 * go through onViewClicked, which validates the two numbers and then picks a request by view id.
 * Send-code asks for a code for the new number and starts a 60 second countdown on the button.
 * Rebind sends the token, both numbers and the code, and on success hands the new number back to
 * the caller and closes; requests are held in mRxManager, and the countdown is cancelled in
 * onDestroy.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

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

/**
 * 账户重新绑定
 */
public class ReBindingAccountActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.et_old_phone)
    EditText etOldPhone;
    @Bind(R.id.iv_old_phone_right)
    ImageView ivOldPhoneRight;
    @Bind(R.id.et_new_phone)
    EditText etNewPhone;
    @Bind(R.id.iv_new_phone_right)
    ImageView ivNewPhoneRight;
    @Bind(R.id.text_code)
    TextView textCode;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_sendCode)
    Button btnSendCode;
    @Bind(R.id.linearlayout_code)
    LinearLayout linearlayoutCode;
    @Bind(R.id.btn_rebinding)
    Button btnRebinding;
    /**
     * This field is created only after a code request succeeds and stays null until then, which is
     * why onDestroy checks it before cancelling.
     */
    private CountDownTimeUtils countDownTimeUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rebingding_account;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("更换绑定手机号");
        // Prefills the old number from the caller. If the extra is absent, getStringExtra returns
        // null and the field shows as empty.
        etOldPhone.setText(getIntent().getStringExtra("phoneNum"));
        // Focus starts in the new-number field because the old number is already filled in.
        etNewPhone.requestFocus();
    }

    @OnClick({R.id.btn_sendCode, R.id.btn_rebinding})
    public void onViewClicked(View view) {
        // Only length is checked. Input of 11 or more characters in both fields passes; anything
        // shorter in either field shows a toast and stops both buttons before any request.
        if (etOldPhone.getText().toString().length() < 11 || etNewPhone.getText().toString().length() < 11) {
            ToastUtil.showToast("请输入正确的手机号");
            return;
        }
        // Identical old and new numbers are rejected here, so that case never reaches the server.
        if (etOldPhone.getText().toString().equals(etNewPhone.getText().toString())) {
            ToastUtil.showToast("新老手机号不应该一致");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_sendCode:
                // The code is requested for the new number, not the old one.
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).getVerificationCode(etNewPhone.getText().toString()).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Success means the code parses to zero, so both "0" and "0000" count. Any
                        // other code shows no toast and starts no countdown.
                        if (Integer.parseInt(httpResult.getCode()) == 0) {
                            ToastUtil.showToast("验证码已发送到您的手机");
                            // The timer gets the send button and runs 60 000 ms in 1 000 ms steps,
                            // which makes 60 ticks; its finish hook adds nothing.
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
                        ToastUtil.showToast("网络连接出现错误");
                    }
                }));
                break;
            case R.id.btn_rebinding:
                // Sends the cached login token with the old number, the new number and the typed
                // code; the code field is not checked first, so an empty code is sent as is.
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).rebindingMobile(WeiMaAppCatche.getInstance().getToken(), etOldPhone.getText().toString(), etNewPhone.getText().toString(), editCode.getText().toString()).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // The server's message is shown whatever the result.
                        ToastUtil.showToast(httpResult.getMessage());
                        // Unlike the send-code check, success here needs the exact string "0000";
                        // a code of "0" leaves the screen open.
                        if (httpResult.getCode().equals("0000")) {
                            // Result code 0 carries the new number under the same phoneNum key the
                            // screen was opened with, so the caller can read it with that key.
                            setResult(0,new Intent().putExtra("phoneNum",etNewPhone.getText().toString()));
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast("网络连接出现错误");
                    }
                }));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a countdown that may still be running, so it stops updating the button once the
        // screen is gone.
        if (countDownTimeUtils != null) {
            countDownTimeUtils.cancel();
            countDownTimeUtils = null;
        }
        super.onDestroy();
    }
}
