/*
 * Implements the quickening-history Model with two WeiMaApiService calls for the server host, each
 * sending the session token from WeiMaAppCatche and returning the Observable through
 * RxSchedulers.io_main() for the presenter to subscribe to.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.ui.home.contract.QuickeningHistoryContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class QuickeningHistoryModel implements QuickeningHistoryContract.Model {
    @Override
    public Observable<HttpResult<List<Quickening>>> getData() {
        // Takes no filter or paging argument, so the whole record list the API returns for this
        // token comes back in one response.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getQuickening(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> deleteById(int id) {
        // Deletes by the integer id of a loaded record; the result is an untyped HttpResult
        // carrying no record data.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .deleteQuickening(WeiMaAppCatche.getInstance().getToken(), id)
                .compose(RxSchedulers.io_main());
    }
}
