/*
 * Holds an injected MockApis service and forwards the hospital-list request to it, returning the
 * service's Observable unchanged, so the caller picks the schedulers and subscribes.
 */
package cn.ixvoza.letmumsmile.data.network;

import cn.ixvoza.letmumsmile.data.network.api.MockApis;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;

import java.util.List;

import rx.Observable;

public class RetrofitHelper {

    private MockApis mMockApisService;
    private RetrofitHelper instance;

    public RetrofitHelper(MockApis mockApisService) {
        mMockApisService = mockApisService;
    }

    public Observable<HttpResult<List<HospitalBean>>> getHospitalList(){
        return mMockApisService.getHospitalList();
    }



}
