/*
 * Makes the screen's three server calls through a Retrofit service built on the shared Api
 * instance for Constants.SERVER_HOST. Fetch and save send the cached login token; upload sends
 * only the multipart part. Each call is composed with RxSchedulers.io_main and returned
 * unsubscribed, so the request starts only when the presenter subscribes.
 */
package cn.ixvoza.letmumsmile.ui.me.tangshi;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class TangshiModel implements TangshiContract.Model{


    @Override
    public Observable<HttpResult> getData() {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getTangshiData(WeiMaAppCatche.getInstance().getToken(),"0")
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult> commitData(RequestBody tangshi) {
        // The body must already be JSON. The presenter builds it with Gson, and this call forwards
        // it unchanged with the "application/json" argument.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .commitTangshiData(WeiMaAppCatche.getInstance().getToken(), "application/json", tangshi)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<ImgHttpResult> uploadImg(MultipartBody.Part file) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .uploadImage(file)
                .compose(RxSchedulers.<ImgHttpResult>io_main());
    }
}
