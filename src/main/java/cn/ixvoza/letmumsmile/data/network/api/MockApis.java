/*
 * Declares a mock server host string and one hospital-list GET, whose relative path V2/hospital
 * resolves against whatever base URL builds this interface.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface MockApis {

    String HOST = "http://mockhttp.cn/mock/";

    @GET("V2/hospital")
    Observable<HttpResult<List<HospitalBean>>> getHospitalList();

}
