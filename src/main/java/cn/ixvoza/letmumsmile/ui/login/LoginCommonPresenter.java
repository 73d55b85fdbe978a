/*
 * Runs the login screen's network flows: third-party login through LoginApi callbacks, phone-code
 * login, password login, code sending and a registration check. Each request comes from mModel, is
 * registered with mRxManage, and is handled in its subscriber, which stores the returned user and
 * token in the WeiMaAppCatche singleton and then steers mView. Each sign-in that reaches
 * navigation ends with ToActivity(null) followed by postDeviceInfo, which reads the token back
 * from that cache, so the cache writes must come first. The loading dialog that ThirdLogin and
 * telLogin open is closed in their response and error callbacks.
 */
package cn.ixvoza.letmumsmile.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.DeviceResult;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.QQUser;
import cn.ixvoza.letmumsmile.data.network.model.bean.UserInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.WeCatUser;
import cn.ixvoza.letmumsmile.data.network.model.bean.WeiMaUser;
import cn.ixvoza.letmumsmile.ui.login.loginSetingPwd.SetingLoginPwdActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.WeiMaRxUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.netease.nim.uikit.LiveSPUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCommonPresenter extends LoginContract.Persenter {

    @Override
    public void ThirdLogin(final String name) {
        // A new LoginApi is made per call; its platform and listener are set before
        // login(mContext) is called at the end of this block.
        LoginApi loginApi = new LoginApi();
        // A null name does nothing: no dialog is shown and no login is attempted.
        if (name != null) {
            // The dialog stays up until one of the callbacks below cancels it.
            LoadingDialog.showDialogForLoading((Activity) mContext, "正在登录...", true);
            loginApi.setPlatform(name);
            loginApi.setOnLoginListener(new OnLoginListener() {
                @Override
                public boolean onLogin(final String platformname, HashMap<String, Object> res) {
                    // Both values null is treated as an authorization with no result, so only the
                    // dialog is closed.
                    if (platformname == null && res == null) {
                        LoadingDialog.cancelDialogForLoading();
                    } else {
                        Logger.e(name +"---->"+ res.toString());
                        // The Wechat branch maps fields from the callback's map by key, and each
                        // cast expects a String or null under that key.
                        if (platformname.equals("Wechat")) {
                            WeCatUser weCatUser = new WeCatUser();
                            weCatUser.setCity((String) res.get("city"));
                            weCatUser.setOpenid((String) res.get("openid"));
                            weCatUser.setNickname((String) res.get("nickname"));
                            weCatUser.setProvince((String) res.get("province"));
                            weCatUser.setCountry((String) res.get("country"));
                            weCatUser.setHeadimgurl((String) res.get("headimgurl"));
                            weCatUser.setUnionid((String) res.get("unionid"));
                            // The bean is turned into JSON with Gson and sent as a UTF-8 JSON
                            // request body.
                            Gson gson = new Gson();
                            String weChatjson = gson.toJson(weCatUser);
                            Logger.e(weChatjson);
                            RequestBody weCatLogin = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), weChatjson);
                            // mModel.thirdLogin picks the endpoint from platformname, and the
                            // subscription is registered with mRxManage.
                            mRxManage.add(mModel.thirdLogin(platformname,weCatLogin)
                                    .subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                                        @Override
                                        protected void _onNext(HttpResult httpResult) {
                                            LoadingDialog.cancelDialogForLoading();
                                            // Only code "0000" is handled; any other code just
                                            // closes the dialog and shows no message.
                                            if (httpResult.getCode().equals("0000")) {
                                                // getData is serialized back to JSON so the same
                                                // data can be read both as a JSONObject and as a
                                                // WeiMaUser.
                                                String jsonObject = new Gson().toJson(httpResult.getData());
                                                try {
                                                    JSONObject object = new JSONObject(jsonObject);
                                                    // When hasExist is false, the user goes to the
                                                    // password-setting screen with openId and unionid as
                                                    // extras, and the method returns before caching
                                                    // anything or posting device info.
                                                    if (!object.getBoolean("hasExist")) {
                                                        Intent intent = new Intent(mContext, SetingLoginPwdActivity.class);
                                                        intent.putExtra("weChatOpenId", object.getString("openId"));
                                                        intent.putExtra("unionid", object.getString("unionid"));
                                                        mView.ToIntent(intent);
                                                        return;
                                                    } else {
                                                        // The token and user go into the WeiMaAppCatche
                                                        // singleton for later requests.
                                                        WeiMaUser weiMaUser = new Gson().fromJson(jsonObject, WeiMaUser.class);
                                                        WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                                                        WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                                                        mView.setIsOldUser(weiMaUser.isOldUser());
                                                        // A false needUpdateUserStatus clears the
                                                        // SELECT_STATUS preference; a true value opens the
                                                        // status picker only when
                                                        // Constants.isNeedToSelectState is set.
                                                        boolean needUpdateUserStatus = object.getBoolean("needUpdateUserStatus");
                                                        if (!needUpdateUserStatus) {
                                                            LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", false);
                                                        }else {
                                                            if (Constants.isNeedToSelectState){
                                                                mView.ToActivity(SelectStautsActivity.class);
                                                            }
                                                        }
                                                    }
                                                    // ToActivity(null) runs only for a linked account,
                                                    // even straight after
                                                    // ToActivity(SelectStautsActivity). postDeviceInfo
                                                    // then uses the token just cached.
                                                    mView.ToActivity(null);
                                                    postDeviceInfo();
                                                } catch (JSONException e) {
                                                    LoadingDialog.cancelDialogForLoading();
                                                    Logger.e(e.getMessage());
                                                }
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            // Request errors close the dialog and show the
                                            // received message as a toast.
                                            LoadingDialog.cancelDialogForLoading();
                                            ToastUitl.showShort(message);
                                        }
                                    }));
                        }
                        // This branch tests the requested name, not platformname. It takes only
                        // city from the map; icon, name and user id come from the ShareSDK
                        // platform's stored account data, and unionid, country and province are
                        // sent as empty strings.
                        if (name.equals("QQ")) {
                            Platform platform = ShareSDK.getPlatform(name);
                            QQUser qqUser = new QQUser();
                            qqUser.setUnionid("");
                            qqUser.setCity((String) res.get("city"));
                            qqUser.setCountry("");
                            qqUser.setHeadimgurl(platform.getDb().getUserIcon());
                            qqUser.setNickname(platform.getDb().getUserName());
                            qqUser.setOpenId(platform.getDb().getUserId());
                            qqUser.setProvince("");

                            String qqJson = new Gson().toJson(qqUser);
                            Logger.e("qqJson" +qqJson);
                            RequestBody QQLogin = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), qqJson);

                            mRxManage.add(mModel.thirdLogin(platformname,QQLogin)
                                    .subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                                        @Override
                                        protected void _onNext(HttpResult httpResult) {
                                            LoadingDialog.cancelDialogForLoading();
                                            // The response is handled as in the Wechat branch,
                                            // except that a new user gets only the qqOpenId extra.
                                            if (httpResult.getCode().equals("0000")) {
                                                String jsonObject = new Gson().toJson(httpResult.getData());
                                                try {
                                                    JSONObject object = new JSONObject(jsonObject);
                                                    if (!object.getBoolean("hasExist")) {
                                                        Intent intent = new Intent(mContext, SetingLoginPwdActivity.class);
                                                        intent.putExtra("qqOpenId", object.getString("openId"));
                                                        mView.ToIntent(intent);
                                                        return;
                                                    } else {
                                                        WeiMaUser weiMaUser = new Gson().fromJson(jsonObject, WeiMaUser.class);
                                                        WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                                                        WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                                                        mView.setIsOldUser(weiMaUser.isOldUser());
                                                        boolean needUpdateUserStatus = object.getBoolean("needUpdateUserStatus");
                                                        if (!needUpdateUserStatus) {
                                                            LiveSPUtils.put(MvpApp.getMainContext(),"SELECT_STATUS",false);
                                                        }else {
                                                            if (Constants.isNeedToSelectState){
                                                                mView.ToActivity(SelectStautsActivity.class);
                                                            }
                                                        }
                                                    }
                                                    mView.ToActivity(null);
                                                    postDeviceInfo();
                                                } catch (JSONException e) {
                                                    // The dialog was already closed at the top of
                                                    // _onNext, so this catch only logs.
                                                    Logger.e(e.getMessage());
                                                }
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            LoadingDialog.cancelDialogForLoading();
                                            ToastUitl.showShort(message);
                                        }
                                    }));
                        }

                    }
                    // onLogin returns true on every path, including the case where both arguments
                    // are null.
                    return true;
                }

                @Override
                public boolean onRegister(UserInfo info) {
                    // Registration callbacks are acknowledged without doing anything.
                    return true;
                }
            });
            // Starts the authorization, and its result arrives through onLogin above.
            loginApi.login(mContext);
        }
    }

    /**
     * 手机号一键登陆/注册
     */
    @Override
    public void telLogin(final String num, final String code, String key, String regChannal) {
        // The dialog is closed after both the success and the failure handling below.
        LoadingDialog.showDialogForLoading((Activity) mContext, "登陆中...", true);
        mRxManage.add(mModel.telLogin(num, code, key, regChannal).subscribe(new RxSubscriber<HttpResult>(mContext, false) {

            @Override
            protected void _onNext(HttpResult httpResult) {
                if (httpResult.getCode().equals("0000")) {
                    // getData has no declared type here, so it goes through a JSON round trip to
                    // become a WeiMaUser.
                    WeiMaUser weiMaUser = new Gson().fromJson(new Gson().toJson(httpResult.getData()), WeiMaUser.class);
                    WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                    WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                    mView.setIsOldUser(weiMaUser.isOldUser());
                    // Unlike the third-party path, the flags here are read from the parsed
                    // WeiMaUser instead of a JSONObject.
                    boolean needUpdateUserStatus = weiMaUser.isNeedUpdateUserStatus();
                    if (!needUpdateUserStatus) {
                        LiveSPUtils.put(MvpApp.getMainContext(),"SELECT_STATUS",false);
                        // needUpdatePass is checked only when no status update is needed. Either
                        // intent is still followed by ToActivity(null) and postDeviceInfo below.
                        if (weiMaUser.isNeedUpdatePass()) {
                            Intent intent = new Intent(mContext, SetingLoginPwdActivity.class);
                            intent.putExtra("setPwd", true);
                            mView.ToIntent(intent);
                        }
                    }else {
                        if (Constants.isNeedToSelectState){
                            mView.ToActivity(SelectStautsActivity.class);
                        }
                    }
                    mView.ToActivity(null);
                    postDeviceInfo();
                } else {
                    // Any other code shows the server's message and skips caching and navigation.
                    ToastUitl.showShort(httpResult.getMessage());
                }
                LoadingDialog.cancelDialogForLoading();
            }

            @Override
            protected void _onError(String message) {
                LoadingDialog.cancelDialogForLoading();
                // Request errors show a fixed retry message instead of the error text.
                ToastUitl.showShort("登录失败，请您稍后重试");
            }
        }));
    }

    /**
     * 提交登陆设备信息
     */
    private void postDeviceInfo() {
        // The body holds the device model, the Android release string and the app version; for
        // example, versionName 2.1 gives the app-name prefix followed by 2.1.
        HashMap<Object, Object> object = new HashMap<>();
        object.put("userDevice", Build.MODEL);
        object.put("sysVersion", Build.VERSION.RELEASE);
        try {
            object.put("appVersion", "微笑妈咪" + mContext.getPackageManager().getPackageInfo("cn.ixvoza.letmumsmile", 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String json = new Gson().toJson(object);
        Logger.e("datadata" + json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The token is read from WeiMaAppCatche at this point, so callers must store it first.
        // Both callbacks are empty, so the user never sees the outcome.
        mRxManage.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).
                postDevideInfo(WeiMaAppCatche.getInstance().getToken(), body)
                .compose(RxSchedulers.<DeviceResult>io_main())
                .subscribe(new RxSubscriber<DeviceResult>(mContext, false) {
                    @Override
                    protected void _onNext(DeviceResult deviceResult) {
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                })
        );
    }

    @Override
    public void sendCode(String telNum) {
        // onNext starts the countdown without checking the response code; there is no onError
        // override here.
        mRxManage.add(mModel.sendCode(telNum)
                .subscribe(new WeiMaRxUtil<HttpResult>(mContext) {
                    @Override
                    public void onNext(HttpResult httpResult) {
                        mView.showCountDown();
                    }
                }));
    }

    @Override
    public void setPassword(String token, String password, String code, String oldpassword) {
        // The response is ignored in onNext.
        mRxManage.add(mModel.setPassword(token, password, code, oldpassword)
                .subscribe(new WeiMaRxUtil<HttpResult<Object>>(mContext) {

                    @Override
                    public void onNext(HttpResult<Object> objectHttpResult) {

                    }
                }));
    }

    @Override
    public void passwordLogin(String tel, String password) {
        // Unlike the other logins, no loading dialog is shown, and the subscriber is built with
        // the one-argument RxSubscriber constructor.
        mRxManage.add(mModel.passwordLogin(tel, password)
                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // TextUtils.equals accepts a null code, which leads to the toast branch.
                        if (TextUtils.equals(httpResult.getCode(), "0000")) {
                            WeiMaUser weiMaUser = new Gson().fromJson(new Gson().toJson(httpResult.getData()), WeiMaUser.class);
                            Logger.e(weiMaUser.toString());
                            // The token and user are cached for any "0000" response, before the
                            // isOldUser check.
                            WeiMaAppCatche.getInstance().setToken(weiMaUser.getIxvozaToken());
                            WeiMaAppCatche.getInstance().setWeiMaUser(weiMaUser);
                            // Only old users get navigation and device posting, so setIsOldUser is
                            // only ever called with true here. Other users are cached and nothing
                            // more happens.
                            if (weiMaUser.isOldUser()) {
                                mView.setIsOldUser(weiMaUser.isOldUser());
                                boolean needUpdateUserStatus = weiMaUser.isNeedUpdateUserStatus();
                                if (!needUpdateUserStatus) {
                                    LiveSPUtils.put(MvpApp.getMainContext(),"SELECT_STATUS",false);
                                }else {
                                    if (Constants.isNeedToSelectState){
                                        mView.ToActivity(SelectStautsActivity.class);
                                    }
                                }
                                mView.ToActivity(null);
                                postDeviceInfo();
                            }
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

    /**
     * 判断手机号是否注册
     * @param phoneNum 手机号
     */
    @Override
    public void checkPhoneHasRregister(final String phoneNum) {
        mRxManage.add(mModel.checkPhoneHasRregister(phoneNum)
                .subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // On "0000" a verification code is sent through sendCode and a sending tip
                        // is shown; other codes show the server's message, and request errors are
                        // ignored.
                        if (httpResult.getCode().equals("0000")) {
                            sendCode(phoneNum);
                            mView.setCodeTip("正在发送...");
                        }else {
                            ToastUtil.showToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
}
