/*
 * Builds the two network requests for the medicine screen. Each method creates the API service
 * from the server host, passes the token read at call time, and composes RxSchedulers.io_main()
 * before returning the observable for the presenter to subscribe to.
 */
package cn.ixvoza.letmumsmile.ui.medicine;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.PreBuildCardInfor;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class MedicineModel implements MedicineContract.Model {
    @Override
    public Observable<HttpResult<List<MedicineIndicatorBean>>> getIndicator() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getMedicineIndicator(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main())
                ;
    }

    @Override
    public Observable<HttpResult<PreBuildCardInfor>> getpreBuildBigCardInfor() {
        // Reading the token on each call means a login between requests is reflected without
        // rebuilding the model.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getpreBuildBigCardInfor(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main())
                ;
    }
}
