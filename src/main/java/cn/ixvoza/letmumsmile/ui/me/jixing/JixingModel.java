/*
 * Builds each network call from a Retrofit service on the server host. getData passes the cached
 * user token with a fixed "1", commitData passes the token with a JSON body and its content type,
 * and uploadImg sends only the file part. Each Observable is composed with io_main before the
 * presenter subscribes, and the presenter's subscribers update the view.
 */
package cn.ixvoza.letmumsmile.ui.me.jixing;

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

public class JixingModel implements JixingContract.Model {
    @Override
    public Observable<HttpResult> getData() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getTangshiData(WeiMaAppCatche.getInstance().getToken(), "1")
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult> commitData(RequestBody body) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .commitTangshiData(WeiMaAppCatche.getInstance().getToken(), "application/json", body)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<ImgHttpResult> uploadImg(MultipartBody.Part file) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .uploadImage(file)
                .compose(RxSchedulers.<ImgHttpResult>io_main());
    }
}
