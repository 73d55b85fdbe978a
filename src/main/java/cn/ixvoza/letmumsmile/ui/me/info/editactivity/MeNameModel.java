/*
 * Sends the given map as a JSON request body to the user-info update call, together with the
 * cached token. Gson serializes the map, a Retrofit service built from Api's instance for
 * Constants.SERVER_HOST makes the call, and RxSchedulers.io_main is composed onto it. The request
 * runs only when a caller subscribes to the returned Observable.
 */
package cn.ixvoza.letmumsmile.ui.me.info.editactivity;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class MeNameModel implements MeNameContract.Model {

    @Override
    public Observable<HttpResult> postUserInfo(Map map) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(UserApiService.class).updataUserInfor(WeiMaAppCatche.getInstance().getToken(), requestBody)
                .compose(RxSchedulers.<HttpResult>io_main());
    }
}
