/*
 * Implements the login Model by creating Retrofit services from the shared Api instance for
 * Constants.SERVER_HOST and returning their Observables. Each Observable has
 * RxSchedulers.io_main() applied before it goes to the presenter, which subscribes to it.
 */
package cn.ixvoza.letmumsmile.ui.login;

import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class LoginModle implements LoginContract.Model {
    @Override
    public Observable<HttpResult> sendCode(String telNum) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .sendCode(telNum)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult> telLogin(String num, String code, String key, String regChannal) {

        // A fixed "android" value is passed as the first argument; passwordLogin does the same.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .telLogin("android",num, code, key, regChannal)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult> thirdLogin(String platform, RequestBody requestBody) {
        // platform must be exactly "Wechat" or "QQ", the same strings ThirdLogin uses. Each call
        // also passes a JSON content-type value and a per-platform app id along with the body.
        if (platform.equals("Wechat")){
            return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                    .WechatLogin("application/json","YOUR_WECHAT_APP_ID",requestBody)
                    .compose(RxSchedulers.<HttpResult>io_main());
        }
        if (platform.equals("QQ")){
            return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                    .QQLogin("application/json","YOUR_QQ_APP_ID",requestBody)
                    .compose(RxSchedulers.<HttpResult>io_main());
        }
        return null;
    }

    @Override
    public Observable<HttpResult<Object>> setPassword(String token, String password, String code, String oldpassword) {
        return null;
    }

    @Override
    public Observable<HttpResult> passwordLogin(String tel, String password) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .passwordLogin("android",tel,password)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult> checkPhoneHasRregister(String phoneNum) {
        // Uses UserApiService like thirdLogin, while sendCode, telLogin and passwordLogin use
        // WeiMaApiService.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .checkPhoneHasRegister(phoneNum)
                .compose(RxSchedulers.<HttpResult>io_main());
    }
}
