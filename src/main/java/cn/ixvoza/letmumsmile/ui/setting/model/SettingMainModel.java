/*
 * Implements the settings model by building Retrofit services from the shared Api client for the
 * server host. Each method returns an observable that runs the request on the IO thread and
 * delivers on the main thread, and the presenter does the subscribing.
 */
package cn.ixvoza.letmumsmile.ui.setting.model;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AppUpdataResultBean;
import cn.ixvoza.letmumsmile.ui.setting.contract.SettingMainContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

public class SettingMainModel implements SettingMainContract.Model
{

    @Override
    public Observable<HttpResult> exitLogin()
    {
        // Reads the cached session token when the observable is built, so this must happen before
        // clearUserCache resets the token to an empty string.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit
                .create(UserApiService.class)
                .exitLogin(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult<AppUpdataResultBean>> versionCheck(String versionName)
    {
        // versionName is passed through unchanged; the presenter supplies it from
        // WeiMaAppCatche.getVersionName.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit
                .create(WeiMaApiService.class)
                .checkAppVersion(2, versionName, 1)
                .compose(RxSchedulers.<HttpResult<AppUpdataResultBean>>io_main());
    }
}
