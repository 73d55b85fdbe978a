/*
 * Implements the handbook Model by building Retrofit calls on WeiMaApiService for the server host,
 * each carrying the session token read from WeiMaAppCatche at call time and passed through
 * RxSchedulers.io_main() before it is returned.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Knowledge;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.home.contract.HandbookContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class HandbookModel implements HandbookContract.Model {
    @Override
    public Observable<HttpResult<List<Knowledge>>> getData() {
        // Sends the token and the stored version id, so the knowledge list depends on both values
        // held in WeiMaAppCatche.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getKnowledge(WeiMaAppCatche.getInstance().getToken(), WeiMaAppCatche.getInstance().getVersionId())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<UserStatusAndInfo>> getUserInfo() {
        // An empty string goes as the second argument, the same as in HomeModel.getUser.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getUserStatusAndInfo(WeiMaAppCatche.getInstance().getToken(), "")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> getGuide() {
        // Like getData, this sends the version id, so both requests read the same cached value.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getGuide(WeiMaAppCatche.getInstance().getToken(), WeiMaAppCatche.getInstance().getVersionId())
                .compose(RxSchedulers.io_main());
    }
}
