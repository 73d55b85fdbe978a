/*
 * Supplies the two network requests for the outpatient detail screen. Each call creates
 * WeiMaApiService from the Retrofit instance for Constants.SERVER_HOST and composes the resulting
 * Observable with RxSchedulers.io_main().
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class OutpatientDetailModel implements OutpatientDetailContract.Model {

    @Override
    public Observable<HttpResult<OutpatitientDetailBean>> getOutpatitientDetailBean(String categorycode) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getOutpatitientDetail(categorycode).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<List<OutpatitientDoctorListBean>>> getDoctorBannerData(String categorycode, String code) {
        // The banner request sends categorycode together with the fixed arguments "v1.2", 1 and
        // 10.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getOutpatitientDoctorList("v1.2", categorycode, 1, 10).compose(RxSchedulers.io_main());
    }
}
