/*
 * Wraps each server call as a Retrofit request and returns it without subscribing to it. Each
 * method builds the service from the Api instance for its host and passes the cached login token
 * where the endpoint takes one. It then composes io_main, so the request runs off the main thread
 * and the result arrives on the main thread. A request is only sent when the presenter subscribes
 * to it.
 */
package cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class PreliminaryVisitModel implements PreliminaryVisitContract.Model {
    @Override
    public Observable<HttpResult<String>> getPreliminaryOrder(RequestBody user) {
        // The token is read when the method is called, so each request carries the token cached at
        // that moment.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getPreliminaryOrder(WeiMaAppCatche.getInstance().getToken(), "application/json", user)
                .compose(RxSchedulers.<HttpResult<String>>io_main());
    }

    @Override
    public Observable<HttpResult<PersonalInfor>> getUserInfor() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .getPersonalInfor(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<PersonalInfor>>io_main());
    }

    @Override
    public Observable<ImgHttpResult> uplodImage(RequestBody requestBody) {
        // Uploads go to a separate image host, and the request carries no token.
        return Api.getInstance(Constants.SERVER_IMAGE_UPLOAD).retrofit.create(WeiMaApiService.class)
                .uploadImg(requestBody)
                .compose(RxSchedulers.<ImgHttpResult>io_main());
    }

    @Override
    public Observable<HttpResult<String>> getOrder(RequestBody user) {
        // The content-type argument is a fixed string, and the body must already be JSON text.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getOrder(WeiMaAppCatche.getInstance().getToken(),"application/json",user)
                .compose(RxSchedulers.<HttpResult<String>>io_main());
    }

    @Override
    public Observable<HttpResult<RecordList>> getRecordList() {
        // Returns the list data that the presenter caches for getRecordList.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<RecordList>>io_main());
    }
}
