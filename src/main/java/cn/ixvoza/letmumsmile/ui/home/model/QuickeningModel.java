/*
 * Implements the quickening Model: commit sends one Quickening record's fields to WeiMaApiService
 * and getKnowledge loads reference text, both returned through RxSchedulers.io_main() for the
 * presenter to subscribe to.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.ui.home.contract.QuickeningContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

public class QuickeningModel implements QuickeningContract.Model {
    @Override
    public Observable<HttpResult> commit(Quickening request) {
        // Unpacks the record into separate arguments (count, status, start time, click count) and
        // inserts a fixed 1 as the fourth argument; request must be non-null, or the getter calls
        // throw NullPointerException.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .commitQuickening(WeiMaAppCatche.getInstance().getToken(), request.getQuickeningCount(), request.getStatus(),
                        request.getStartTime(), 1, request.getClickCount())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> getKnowledge() {
        // The only request in these models sent without a token from WeiMaAppCatche.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getQuickeningKnowledge()
                .compose(RxSchedulers.io_main());
    }
}
