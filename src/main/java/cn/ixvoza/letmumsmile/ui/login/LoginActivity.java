/*
 * Runs a login screen with two modes, phone plus SMS code and phone plus password, which are
 * toggled by tapping textCode, whose label doubles as the current mode. Button clicks arrive in
 * onClick, which validates the phone number and the second field locally and only then hands off
 * to the presenter through sendCode, telLogin, passwordLogin or ThirdLogin. The presenter answers
 * through the LoginContract.View methods: showCountDown starts the resend timer after a code is
 * sent, and ToActivity or ToIntent leave the screen. countDownTimeUtils is the shared state, and
 * while it is non-null the send-code button stays disabled whatever is typed.
 */
package cn.ixvoza.letmumsmile.ui.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.login.loginSetingPwd.SetingLoginPwdActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.utils.CheckButtonUtils;
import cn.ixvoza.letmumsmile.utils.CountDownTimeUtils;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonutils.FormatUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;

public class LoginActivity extends BaseActivity<LoginCommonPresenter, LoginModle> implements LoginContract.View {
    @Bind(R.id.telnum)
    EditText telnum;
    @Bind(R.id.telcode)
    EditText telcode;
    @Bind(R.id.tellogin)
    TextView tellogin;
    @Bind(R.id.weixinLogin)
    TextView weixinLogin;
    @Bind(R.id.QQlogin)
    TextView QQlogin;
    @Bind(R.id.sendCode)
    TextView sendCode;

    @Bind(R.id.textCode)
    TextView textCode;
    @Bind(R.id.forgetPwd)
    TextView forgetPwd;
    @Bind(R.id.textProtocol)
    LinearLayout textProtocol;
    @Bind(R.id.tv_agreement)
    TextView tvAgreement;

    @Bind(R.id.title_text)
    TextView titleText;

    @Bind(R.id.page)
    LinearLayout page;


    /**
     * Non-null only while a resend countdown exists; the phone-number watcher and onDestroy both
     * test it, and the timer's own finish callback resets it.
     */
    private CountDownTimeUtils countDownTimeUtils;
    private boolean isOldUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        // mPresenter and mModel are inherited; this links the presenter to this view and that
        // model before any click can reach it.
        mPresenter.setVM(this, mModel);
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // The send-code button starts disabled. Throughout this class clickable false is paired
        // with selected true, so selected marks the disabled look.
        sendCode.setClickable(false);
        sendCode.setSelected(true);
        textCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the mode: when it shows the password string, a tap switches to code
                // login, and any other label switches to password mode.
                if (TextUtils.equals(textCode.getText(), getString(R.string.pwd))) changepageToCodeLogin(); else changePageTopwdLogin();
            }
        });
        telnum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A running countdown overrides the length check, so editing the number cannot
                // re-enable sending partway through a countdown.
                if (countDownTimeUtils != null){
                    sendCode.setClickable(false);
                    sendCode.setSelected(true);

                }else {
                    // Enables sending only at exactly 11 characters: typing the eleventh digit
                    // enables it, and deleting one or adding a twelfth disables it again. The
                    // stricter FormatUtil.isMobileNO check waits until the click.
                    if (telnum.getText().length() == 11){
                        sendCode.setClickable(true);
                        sendCode.setSelected(false);
                    }else {
                        sendCode.setClickable(false);
                        sendCode.setSelected(true);

                    }
                }
            }
        });

    }

    @OnClick({R.id.sendCode, R.id.tellogin, R.id.forgetPwd, R.id.weixinLogin, R.id.QQlogin, R.id.tv_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendCode:
                // Checks run in order: empty number, then format, then the double-click guard,
                // which is reached only once the number passes both checks.
                if (TextUtils.isEmpty(telnum.getText().toString().trim())) {
                    ToastUitl.showShort(getString(R.string.telnumErrorEmpty));
                } else if (!FormatUtil.isMobileNO(telnum.getText().toString().trim())) {
                    ToastUitl.showShort(getString(R.string.telnumErrorInvalid));
                } else if (!CheckButtonUtils.isFastDoubleClick(R.id.sendCode)) {
                    // The label shows a sending text before the request; the presenter's later
                    // showCountDown callback starts the timer that drives this button.
                    sendCode.setText("正在发送...");
                    mPresenter.sendCode(telnum.getText().toString().trim());
                }
                break;
            case R.id.tellogin:
                if (TextUtils.isEmpty(telnum.getText().toString().trim())) {
                    ToastUitl.showShort(getString(R.string.telnumErrorEmpty));
                } else if (!FormatUtil.isMobileNO(telnum.getText().toString().trim())) {
                    ToastUitl.showShort(getString(R.string.telnumErrorInvalid));
                } else if (TextUtils.equals(textCode.getText().toString(), getString(R.string.text_code))) {
                    if (TextUtils.isEmpty(telcode.getText().toString().trim())) {
                        ToastUitl.showShort(getString(R.string.telcodeErrorEmpty));
                    } else if (!CheckButtonUtils.isFastDoubleClick(R.id.tellogin)) {
                        String[] perms = {Manifest.permission.READ_PHONE_STATE};
                        // This login sends the device ID, so the request is built inside the grant
                        // callback for READ_PHONE_STATE, after that permission is held.
                        nativeCheckPermission(getString(R.string.hint_call), perms, new PermissionsGranted() {
                            @Override
                            public void onPermissionsGranted() {
                                TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                                String IMEI = tm.getDeviceId();
                                mPresenter.telLogin(telnum.getText().toString().trim(),
                                        telcode.getText().toString().trim(), IMEI, "Android");
                            }
                        });
                    }
                } else if (TextUtils.equals(textCode.getText().toString(), getString(R.string.pwd))) {
                    if (TextUtils.isEmpty(telcode.getText().toString().trim())) {
                        ToastUitl.showShort("密码不能为空");
                    } else if (TextUtils.getTrimmedLength(telcode.getText().toString()) < 6) {
                        ToastUitl.showShort("请输入6位及以上密码");
                    } else if (!CheckButtonUtils.isFastDoubleClick(R.id.tellogin)) {
                        mPresenter.passwordLogin(telnum.getText().toString().trim(), telcode.getText().toString().trim());
                    }
                }
                break;
            case R.id.forgetPwd:
                Intent intent = new Intent(this, SetingLoginPwdActivity.class);
                // The extra tells SetingLoginPwdActivity it was opened from the forgot-password
                // link; this screen does not finish and stays underneath.
                intent.putExtra("forgetPwd", true);
                startActivity(intent);
                break;
            case R.id.weixinLogin:
                if (!CheckButtonUtils.isFastDoubleClick(R.id.weixinLogin)) {
                    // Third-party login passes only the platform name, so no phone-number
                    // validation applies to it.
                    mPresenter.ThirdLogin(Wechat.NAME);
                }
                break;
            case R.id.QQlogin:
                if (!CheckButtonUtils.isFastDoubleClick(R.id.QQlogin)) {
                    mPresenter.ThirdLogin(QQ.NAME);
                }
                break;
            case R.id.tv_agreement:
                Intent i = new Intent(this, WebViewActivity.class);
                // The agreement page is the H5 front-end base plus a fragment route;
                // WebViewActivity receives the page URL and its title as extras.
                String url = Constants.SERVER_H5_FRONT + "#/login/agreement?app=ixvoza";
                i.putExtra("url",url);
                i.putExtra("title", "用户协议");
                startActivity(i);
                break;
        }
    }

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
    public void setIsOldUser(boolean isOldUser) {
        this.isOldUser = isOldUser;

    }




    @Override
    public void setCodeTip(String s) {
    }

    @Override
    public void showCountDown() {
        // Creating the timer also sets the flag that keeps sendCode disabled; _onFinish clears it
        // so that the next edit of the number can re-enable the button.
        countDownTimeUtils = new CountDownTimeUtils(sendCode, 60000, 1000) {
            @Override
            protected void _onFinish() {
                countDownTimeUtils = null;
            }
        };
        countDownTimeUtils.start();
    }

    @Override
    public void changetPageToPwdNext() {

    }

    @Override
    public void ToActivity(Class activityClass) {
        // A non-null class is opened directly. With null, MainActivity opens only when the
        // launching intent carried isFormMain set to true, and the screen finishes in every case.
        if (activityClass != null) {
            startActivity(activityClass);
        } else if (getIntent().getBooleanExtra("isFormMain", false)) {
            startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void ToIntent(Intent intent) {
        // Same exit as ToActivity, but with an intent the presenter built, so it can carry extras.
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a still-running countdown so its callbacks do not touch sendCode after the
        // activity is gone.
        if (countDownTimeUtils != null) {
            countDownTimeUtils.cancel();
            countDownTimeUtils = null;
        }
        super.onDestroy();
    }

    private void changepageToCodeLogin() {


        // Restores code mode: the label becomes the code string that onClick checks for, the field
        // switches to phone-digit input and is emptied, and the send button and the agreement row
        // reappear.
        textCode.setText(R.string.text_code);
        forgetPwd.setVisibility(View.GONE);
        textProtocol.setVisibility(View.VISIBLE);
        textCode.setVisibility(View.VISIBLE);
        telcode.setHint(R.string.tel_code_texthint);
        sendCode.setVisibility(View.VISIBLE);
        telcode.setInputType(InputType.TYPE_CLASS_PHONE);
        titleText.setText(R.string.phone_quick_login);
        telcode.setText(null);
    }

    private void changePageTopwdLogin() {
        // Password mode: the label becomes the password string that onClick checks for, and the
        // field is emptied and masked as a password. sendCode is hidden with INVISIBLE rather than
        // GONE, so it keeps its space in the layout.
        textCode.setText(R.string.pwd);
        telcode.setText(null);
        telcode.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        forgetPwd.setVisibility(View.VISIBLE);
        textProtocol.setVisibility(View.GONE);
        telcode.setHint(" 请输入密码");
        sendCode.setVisibility(View.INVISIBLE);
        titleText.setText(R.string.title_account_pwd);

    }
}
