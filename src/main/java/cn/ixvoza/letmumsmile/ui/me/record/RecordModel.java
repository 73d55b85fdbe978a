/*
 * Implements the record model by building a WeiMaApiService from the shared Api instance for
 * SERVER_HOST on each call, passing the cached user token as the first argument. The three methods
 * load the record list, post a role change and delete one record by pid. Each composes
 * RxSchedulers.io_main before the presenter subscribes.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class RecordModel implements RecordContract.Model {
    @Override
    public Observable<HttpResult<RecordList>> getData() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<RecordList>>io_main());
    }

    @Override
    public Observable<HttpResult> changeRole(RequestBody body) {
        // The role change goes through the commitCity endpoint with an explicit application/json
        // content type, which matches the JSON body the presenter builds.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .commitCity(WeiMaAppCatche.getInstance().getToken(), "application/json", body)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult> deletRecordItem(int pid) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).deleteRecordItem(WeiMaAppCatche.getInstance().getToken(), pid)
                .compose(RxSchedulers.<HttpResult>io_main());
    }
}
