/*
 * Implements the menstruation Model: each of its three calls builds a WeiMaApiService request for
 * the server host, adds the session token read from WeiMaAppCatche, and returns it through
 * RxSchedulers.io_main(), leaving subscription and result handling to the presenter.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.MenstruationCalender;
import cn.ixvoza.letmumsmile.ui.home.contract.MenstruationContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class MenstruationModel implements MenstruationContract.Model {
    @Override
    public Observable<HttpResult<List<MenstruationCalender>>> getMensesCalendar(long assignTime) {
        // assignTime is forwarded unchanged as a long; its unit and meaning are set by the caller
        // and the API.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getMensesCalendar(WeiMaAppCatche.getInstance().getToken(), assignTime)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> commitRecord(RequestBody body) {
        // Expects the presenter to have already built the request body; only the token is added
        // here.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .commitMensesRecord(WeiMaAppCatche.getInstance().getToken(), body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> getSetting() {
        // Needs only the token; no date or record is sent.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getMenses(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }
}
