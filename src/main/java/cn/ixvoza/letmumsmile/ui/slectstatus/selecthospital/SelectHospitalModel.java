/*
 * Network side of the hospital picker. Both methods build a Retrofit service from the shared Api
 * instance for SERVER_HOST and compose the call with RxSchedulers.io_main(), returning an
 * Observable that the presenter subscribes to. The search fetches one page for the given key, and
 * the upload posts the JSON body along with the cached user token.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class SelectHospitalModel implements SelectHospitalContract.Model {
    @Override
    public Observable<HttpResult<HospitalBean>> getHospitalData(String keyName, int pageNo) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getHospitalList(keyName,pageNo,10)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> uploadHos(RequestBody requestBody) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .postChanJianHos(WeiMaAppCatche.getInstance().getToken(),requestBody)
                .compose(RxSchedulers.io_main());
    }
}
