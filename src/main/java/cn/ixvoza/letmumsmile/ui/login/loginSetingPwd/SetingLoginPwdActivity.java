/*
 * Runs one screen for three flows chosen by intent extras: setting a password, recovering it with
 * a phone code, and linking a phone number after a sign-in identified by an open id extra. Each
 * flow reuses the same phone field, label, icon and action button. onClick picks a branch by
 * comparing the title and button text with fixed strings, so changing those texts changes which
 * branch runs. The presenter sends codes and calls back into showCountDown and setCodeTip.
 * Password and linking requests go straight to the API and are held in mRxManager. Recovery takes
 * two taps: a code login caches the token, then changetPageToPwdNext turns the phone field into a
 * new-password field.
 */
package cn.ixvoza.letmumsmile.ui.login.loginSetingPwd;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.WeChatComplete;
import cn.ixvoza.letmumsmile.data.network.model.bean.WeiMaUser;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginCommonPresenter;
import cn.ixvoza.letmumsmile.ui.login.LoginContract;
import cn.ixvoza.letmumsmile.ui.login.LoginModle;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.utils.CountDownTimeUtils;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.FormatUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound fields are package-private so the generated ViewBinder can assign them. They hold
 * views only between bind and unbind.
 */
public class SetingLoginPwdActivity extends BaseActivity<LoginCommonPresenter,LoginModle> implements LoginContract.View {

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.edit_phone)
    EditText editPhone;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.sendCode)
    Button sendCode;
    @Bind(R.id.tellogin)
    Button tellogin;
    @Bind(R.id.text_code)
    TextView textCode;
    @Bind(R.id.text_phone)
    TextView textPhone;
    @Bind(R.id.image_phone_right)
    ImageView phoneRight;

    @Bind(R.id.linearlayout_code)
    LinearLayout linearLayoutCode;

    /**
     * Holds a value only while the resend countdown runs. The text watchers read it to keep
     * sendCode disabled, showCountDown sets it, and its own finish callback and onDestroy clear
     * it.
     */
    private CountDownTimeUtils countDownTimeUtils;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setingloginpwd;
    }

    @Override
    public void initPresenter() {
        // The presenter reports back through the LoginContract.View methods below, such as
        // showCountDown, setCodeTip and ToActivity.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mPresenter.setVM(this,mModel);
        Intent intent = getIntent();
        // Both extras default to false. An intent with neither keeps the layout's own labels and
        // installs only the length watcher below.
        boolean isForgetPwd = intent.getBooleanExtra("forgetPwd", false);
        boolean isSetPwd = intent.getBooleanExtra("setPwd", false);
        // forgetPwd takes precedence: with both extras true, only the recovery layout is applied
        // and the setPwd branch is skipped.
        if (isForgetPwd) {
            changePageToFindPwd();
        } else {
            if (isSetPwd) {
                changePageToSetPwd();
            }
            // Throughout this screen selected is kept as the inverse of clickable, so the two
            // always change together.
            sendCode.setClickable(false);
            sendCode.setSelected(true);
            editPhone.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // While a countdown runs, edits never re-enable the button. Otherwise the raw,
                    // untrimmed length must be exactly 11: ten digits leave it disabled, an
                    // eleventh enables it, and a twelfth disables it again.
                    if (countDownTimeUtils != null) {
                        sendCode.setClickable(false);
                        sendCode.setSelected(true);
                    } else {
                        if (editPhone.getText().length() == 11) {
                            sendCode.setClickable(true);
                            sendCode.setSelected(false);
                        } else {
                            sendCode.setClickable(false);
                            sendCode.setSelected(true);
                        }
                    }
                }
            });
        }
    }

    //设置密码
    private void changePageToSetPwd() {
        // This title is the literal that onClick compares to choose the set-password save request,
        // so the two strings must stay identical.
        titleText.setText("设置密码");
        tellogin.setText(R.string.tel_login_save);
        textPhone.setText(R.string.pwd);
        editPhone.setHint(R.string.editPhone_new_hint_six);
        // 129 equals 0x81, the text class with the password variation, so input starts masked. The
        // first tap on image_phone_right switches it to visible.
        editPhone.setInputType(129);
        phoneRight.setImageResource(R.drawable.selector_pwd_image);
        phoneRight.setVisibility(View.VISIBLE);
        // The code row is hidden because saving a new password here sends only the token and the
        // password.
        linearLayoutCode.setVisibility(View.GONE);
        tellogin.setText(R.string.tel_login_save);
    }

    //找回密码
    private void changePageToFindPwd() {
        //需要显示验证码界面
        titleText.setText("找回密码");
        // The "next" label takes the code-check branch of onClick, which relabels the button to
        // save through changetPageToPwdNext.
        tellogin.setText(R.string.tel_login_next);
        // The button stays disabled until the watcher below sees 11 characters and no countdown
        // running.
        sendCode.setClickable(false);
        sendCode.setSelected(true);
        // This watcher looks at length, and keeps sendCode disabled while countDownTimeUtils runs.
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (countDownTimeUtils == null && editPhone.getText().length() == 11) {
                    sendCode.setClickable(true);
                    sendCode.setSelected(false);
                } else {
                    sendCode.setClickable(false);
                    sendCode.setSelected(true);
                }
            }
        });
    }

    /**
     * Dispatches on view id. For tellogin the branch depends on the button's current label, which
     * the page-change methods set, so the same button can mean save, link or next.
     */
    @OnClick({R.id.sendCode,R.id.tellogin,R.id.image_phone_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sendCode:
                // The trimmed number is checked in order: empty, then FormatUtil.isMobileNO. Only
                // a number that passes both reaches the presenter.
                if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                    ToastUitl.showShort(getString(R.string.telnumErrorEmpty));
                } else if (!FormatUtil.isMobileNO(editPhone.getText().toString().trim())) {
                    ToastUitl.showShort(getString(R.string.telnumErrorInvalid));
                } else {
                    // With the title '绑定手机' the code is sent directly. Any other title goes
                    // through checkPhoneHasRregister instead.
                    if(titleText.getText().toString().equals("绑定手机")){
                        mPresenter.sendCode(editPhone.getText().toString().trim());
                    }else {
                        mPresenter.checkPhoneHasRregister(editPhone.getText().toString().trim());
                    }
                }
                break;
            case R.id.tellogin:
                // On a save page the phone field holds a password. Its trimmed length must be at
                // least 6, so '  abc  ' counts as 3 and is rejected with the hint text.
                if (TextUtils.equals(tellogin.getText().toString().trim(), getString(R.string.tel_login_save))) {
                    if (TextUtils.getTrimmedLength(editPhone.getText().toString()) < 6) {
                        ToastUitl.showShort(getString(R.string.editPhone_new_hint_six));
                    } else if (titleText.getText().equals("设置密码")) {
                        // Sends the cached token with the new password. Code '0000' closes the
                        // screen, other codes leave it open, and request errors show a toast.
                        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                                .changePassword(WeiMaAppCatche.getInstance().getToken(),editPhone.getText().toString(),"").compose(RxSchedulers.<HttpResult>io_main())
                                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                                    @Override
                                    protected void _onNext(HttpResult httpResult) {
                                        if(httpResult.getCode().equals("0000")){
                                            finish();
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        ToastUitl.showShort(message);
                                    }
                                }));
                    } else if (titleText.getText().equals("找回密码")) {
                        // On success the session is cleared before LoginActivity starts with
                        // NEW_TASK and CLEAR_TASK, which drops the back stack so the user signs in
                        // again with the new password. A failure code shows the server message
                        // instead.
                        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                                .changePassword(WeiMaAppCatche.getInstance().getToken(),editPhone.getText().toString(),"").compose(RxSchedulers.<HttpResult>io_main())
                                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                                    @Override
                                    protected void _onNext(HttpResult httpResult) {
                                        if("0000".equals(httpResult.getCode())){
                                            ToastUitl.showShort("找回密码成功，请重新登录");
                                            clearUserCache();
                                            Intent intent = new Intent(mContext, LoginActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }else{
                                            ToastUitl.showShort(httpResult.getMessage());
                                        }
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        ToastUitl.showShort(message);
                                    }
                                }));
                    }
                } else if(TextUtils.equals(tellogin.getText().toString().trim(), getString(R.string.title_bind_phone))){//微信或QQ一键登录，弹出绑定界面
                    // Logs the weChatOpenId extra before validation, whatever the field contents.
                    Logger.e(""+getIntent().getStringExtra("weChatOpenId"));
                    // The phone is checked as empty, then invalid, then the code as empty. Each
                    // failure stops with its own toast before any permission request.
                    if(TextUtils.isEmpty(editPhone.getText().toString().trim())){
                        ToastUitl.showShort(getString(R.string.telnumErrorEmpty));
                    }else if(!FormatUtil.isMobileNO(editPhone.getText().toString().trim())){
                        ToastUitl.showShort(getString(R.string.telnumErrorInvalid));
                    }else if(TextUtils.isEmpty(editCode.getText().toString().trim())){
                        ToastUitl.showShort(getString(R.string.telcodeErrorEmpty));
                    }else{
                        // The weChatOpenId and qqOpenId extras are tested independently. If both
                        // are present, both requests are sent, each after its own permission
                        // grant.
                        if(getIntent().getStringExtra("weChatOpenId") != null&&!TextUtils.isEmpty(getIntent().getStringExtra("weChatOpenId"))){
                            // READ_PHONE_STATE is needed for getDeviceId. The request is built
                            // only inside the grant callback, so nothing is sent without the
                            // permission.
                            String [] perms = {Manifest.permission.READ_PHONE_STATE};
                            nativeCheckPermission(getString(R.string.hint_call), perms, new PermissionsGranted() {
                                @Override
                                public void onPermissionsGranted() {
                                    // The device id becomes the key field of the request body.
                                    String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    WeChatComplete weChatComplete = new WeChatComplete();
                                    weChatComplete.setMobile(editPhone.getText().toString());
                                    weChatComplete.setSmsCode(editCode.getText().toString());
                                    weChatComplete.setAppId("YOUR_WECHAT_APP_ID");
                                    weChatComplete.setOpenId(getIntent().getStringExtra("weChatOpenId"));
                                    weChatComplete.setUnionid(getIntent().getStringExtra("unionid"));
                                    weChatComplete.setLoginType("android");
                                    weChatComplete.setKey(imei);
                                    weChatComplete.setRegChannal("Android");
                                    // Gson serializes the bean, and the body is posted as JSON
                                    // with an explicit UTF-8 content type.
                                    String wecatBody = new Gson().toJson(weChatComplete);
                                    RequestBody wecatBaby = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), wecatBody);
                                    mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                                            .WechatComplete("application/json",wecatBaby).compose(RxSchedulers.<HttpResult>io_main())
                                            .subscribe(new RxSubscriber<HttpResult>(mContext) {
                                                @Override
                                                protected void _onNext(HttpResult httpResult) {
                                                    if(httpResult.getCode().equals("0000")){
                                                        try{
                                                            // getData is turned back into JSON so it can be read
                                                            // both as a JSONObject for needUpdateUserStatus and
                                                            // as a WeiMaUser. If that flag is missing,
                                                            // getBoolean throws JSONException after the token
                                                            // and user are already cached; the error is logged
                                                            // and the screen stays open.
                                                            String result = new Gson().toJson(httpResult.getData());

                                                            JSONObject jsonObject = new JSONObject(result);
                                                            WeiMaUser weiMaUser = new Gson().fromJson(result,WeiMaUser.class);
                                                            WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                                                            WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                                                            // SELECT_STATUS is stored whichever way the flag
                                                            // goes. SelectStautsActivity opens only when both
                                                            // the flag and Constants.isNeedToSelectState are
                                                            // true, and the screen finishes in every case.
                                                            if(jsonObject.getBoolean("needUpdateUserStatus")){
                                                                LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", true);
                                                                if (Constants.isNeedToSelectState) {
                                                                    startActivity(SelectStautsActivity.class);
                                                                }
                                                                finish();
                                                            }else{
                                                                LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", false);
                                                                finish();
                                                            }
                                                        }catch (JSONException e) {
                                                            Logger.e(e.getMessage());
                                                        }
                                                    }else{
                                                        ToastUitl.showShort(httpResult.getMessage());
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {
                                                    ToastUitl.showShort(message);
                                                }
                                            }));
                                }
                            });
                        }
                        if(getIntent().getStringExtra("qqOpenId") != null&&!TextUtils.isEmpty(getIntent().getStringExtra("qqOpenId"))){
                            String [] perms = {Manifest.permission.READ_PHONE_STATE};
                            nativeCheckPermission(getString(R.string.hint_call), perms, new PermissionsGranted() {
                                @Override
                                public void onPermissionsGranted() {
                                    String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                                    // Same body as the weChatOpenId request except there is no
                                    // unionid, the open id comes from qqOpenId, and it posts to
                                    // qqComplete.
                                    WeChatComplete weChatComplete = new WeChatComplete();
                                    weChatComplete.setMobile(editPhone.getText().toString());
                                    weChatComplete.setSmsCode(editCode.getText().toString());
                                    weChatComplete.setAppId("YOUR_QQ_APP_ID");
                                    weChatComplete.setOpenId(getIntent().getStringExtra("qqOpenId"));
                                    weChatComplete.setLoginType("android");
                                    weChatComplete.setKey(imei);
                                    weChatComplete.setRegChannal("Android");
                                    String qqBody = new Gson().toJson(weChatComplete);
                                    RequestBody wecatBaby = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), qqBody);
                                    mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                                            .qqComplete("application/json",wecatBaby).compose(RxSchedulers.<HttpResult>io_main())
                                            .subscribe(new RxSubscriber<HttpResult>(mContext) {
                                                @Override
                                                protected void _onNext(HttpResult httpResult) {
                                                    // The success handling matches the weChatOpenId
                                                    // branch: token and user are cached, SELECT_STATUS
                                                    // is stored, and the screen finishes.
                                                    if(httpResult.getCode().equals("0000")){
                                                        try{
                                                            String result = new Gson().toJson(httpResult.getData());

                                                            JSONObject jsonObject = new JSONObject(result);
                                                            WeiMaUser weiMaUser = new Gson().fromJson(result,WeiMaUser.class);
                                                            WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                                                            WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                                                            if(jsonObject.getBoolean("needUpdateUserStatus")){
                                                                LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", true);
                                                                if (Constants.isNeedToSelectState) {
                                                                    startActivity(SelectStautsActivity.class);
                                                                }
                                                                finish();
                                                            }else{
                                                                LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", false);
                                                                finish();
                                                            }
                                                        }catch (JSONException e) {
                                                            Logger.e(e.getMessage());
                                                        }
                                                    }else{
                                                        ToastUitl.showShort(httpResult.getMessage());
                                                    }
                                                }

                                                @Override
                                                protected void _onError(String message) {
                                                    ToastUitl.showShort(message);
                                                }
                                            }));
                                }
                            });
                        }
                    }
                } else if (TextUtils.equals(tellogin.getText().toString().trim(), getString(R.string.tel_login_next))) {
                    //找回密码：验证码登录后设置新密码
                    String [] perms = {Manifest.permission.READ_PHONE_STATE};
                    // The device id goes with the phone and code to the code login. On success the
                    // token is cached, so the later changePassword call in the save branch can
                    // send it.
                    nativeCheckPermission(getString(R.string.hint_call), perms, new PermissionsGranted() {
                        @Override
                        public void onPermissionsGranted() {
                            String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                            mRxManager.add(mModel.telLogin(editPhone.getText().toString().trim(), editCode.getText().toString().trim(), imei, "Android")
                                    .subscribe(new RxSubscriber<HttpResult>(mContext) {
                                        @Override
                                        protected void _onNext(HttpResult httpResult) {
                                            if ("0000".equals(httpResult.getCode())) {
                                                WeiMaUser weiMaUser = new Gson().fromJson(new Gson().toJson(httpResult.getData()), WeiMaUser.class);
                                                WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                                                WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                                                // Only a successful login moves to the second step.
                                                // A failure leaves the code page so the user can
                                                // retry.
                                                changetPageToPwdNext();
                                            } else {
                                                ToastUitl.showShort(httpResult.getMessage());
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            ToastUitl.showShort(message);
                                        }
                                    }));
                        }
                    });
                }
                break;
            case R.id.image_phone_right:
                // When the label is '手机', the icon clears the phone field. When it is one of the
                // password labels, the icon toggles between 0x81, masked text, and 0x90, text with
                // the visible-password variation. Any other input type is left unchanged.
                if (TextUtils.equals(textPhone.getText().toString().trim(), "手机")) {
                    editPhone.setText(null);
                }  else if (TextUtils.equals(textPhone.getText().toString().trim(), getString(R.string.textPhone_newpwd)) || TextUtils.equals(textPhone.getText().toString().trim(), getString(R.string.pwd))) {
                    if (editPhone.getInputType() == 0x81) {
                        editPhone.setInputType(0x90);
                        // phoneRight is selected exactly while the password is visible.
                        phoneRight.setSelected(true);
                    } else if (editPhone.getInputType() == 0x90) {
                        editPhone.setInputType(0x81);
                        phoneRight.setSelected(false);
                    }
                }
                break;
        }
    }
    //清除本地用户缓存，并注销推送账号和云信登录
    private void clearUserCache() {
        String  xiaomiAcount= LiveSPUtils.getString(mContext, "USER_XIAOMI_ACOUNT","");
        MiPushClient.unsetUserAccount(mContext, xiaomiAcount, null);
        // Persisted keys and the in-memory WeiMaAppCatche are cleared separately, because both
        // hold the session token.
        LiveSPUtils.remove(mContext, "IXVOZA_TOKEN");
        LiveSPUtils.remove(mContext, "SCHOOLID");
        LiveSPUtils.remove(mContext, "SELECT_STATUS");
        WeiMaAppCatche.getInstance().setToken("");
        WeiMaAppCatche.getInstance().setWeiMaUser(null);
        NIMClient.getService(AuthService.class).logout();
    }

    @Override
    public void setIsOldUser(boolean isOldUser) {

    }

    @Override
    public void changetPageToPwdNext() {
        titleText.setText("找回密码");
        textPhone.setText(R.string.textPhone_newpwd);
        editPhone.setHint(R.string.editPhone_new_hint_six);
        editPhone.setText(null);
        editPhone.setInputType(0x81);
        phoneRight.setImageResource(R.drawable.selector_pwd_image);
        phoneRight.setVisibility(View.VISIBLE);
        linearLayoutCode.setVisibility(View.GONE);
        tellogin.setText(R.string.tel_login_save);
    }


    @Override
    public void setCodeTip(String tip) {
        sendCode.setText(tip);
    }


    /**
     * Called by the presenter once a code has gone out. It starts the resend countdown on
     * sendCode.
     */
    @Override
    public void showCountDown() {
        // 60000 ms in 1000 ms steps gives 60 ticks. _onFinish nulls the field, so the next edit to
        // the phone field can re-enable sendCode.
        countDownTimeUtils = new CountDownTimeUtils(sendCode, 60000, 1000) {
            @Override
            protected void _onFinish() {
                countDownTimeUtils = null;

            }
        };
        countDownTimeUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops the countdown from running on after the activity
        // is gone. Nulling the field keeps the watchers' test consistent.
        if (countDownTimeUtils != null) {
            countDownTimeUtils.cancel();
            countDownTimeUtils = null;
        }
        super.onDestroy();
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
    public void ToActivity(Class mClass) {
        // Both navigation callbacks finish this screen after starting the next one, so Back does
        // not return here.
        startActivity(mClass);
        finish();
    }

    @Override
    public void ToIntent(Intent intent) {
        startActivity(intent);
        finish();
    }
}
