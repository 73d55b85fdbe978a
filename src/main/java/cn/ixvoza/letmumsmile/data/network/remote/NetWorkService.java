/*
 * Retrofit interface with one GET call returning an RxJava Observable of HttpResult wrapping a
 * list of HospitalBean; the request is made when the Observable is subscribed.
 */
package cn.ixvoza.letmumsmile.data.network.remote;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface NetWorkService {

  /**
   * 获取医院列表
   *
   * @return
   */
  @GET("http://mockhttp.cn/mock/v2/hospital") Observable<HttpResult<List<HospitalBean>>> getHospital();

}
