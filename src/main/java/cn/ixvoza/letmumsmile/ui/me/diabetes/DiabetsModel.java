/*
 * Implements the diabetes Model by creating a UserApiService from the shared Api instance for the
 * server host. Each call sends the cached login token, and each Observable is composed with
 * io_main so the request runs on an IO thread and results arrive on the main thread.
 */
package cn.ixvoza.letmumsmile.ui.me.diabetes;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.DiabetesInforBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class DiabetsModel implements DiabetsContract.Model {
    @Override
    public Observable<HttpResult<DiabetesInforBean>> getLastData() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .getDiabetesInfor(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> postData(RequestBody requestBody) {
        // Uses the same service and token as the read call, and sends the body the caller built.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .postDiabetesInfor(WeiMaAppCatche.getInstance().getToken(), requestBody)
                .compose(RxSchedulers.io_main());
    }
}
