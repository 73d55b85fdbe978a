/*
 * Declares Retrofit endpoints that return RxJava Observables: two GETs on the same path that send
 * the token and clazz as headers, and a streamed download from an absolute URL.
 */
package com.jaydenxiao.common.api;

import com.jaydenxiao.common.basebean.BaseRespose;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Description:接口模块
 * <br/>
 */
public interface ApiService {



    @GET("api/v1/school/center")
    Observable<BaseRespose> getHospitalList(@Header("ixvozaToken")String ixvozaToken, @Header("clazz") String clazz, @Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    /**
     * Uses the same path as the list call and differs only by sending schoolId instead of pageNo
     * and pageSize.
     */
    @GET("api/v1/school/center")
    Observable<BaseRespose> getHospitalDetail(@Header("ixvozaToken")String ixvozaToken, @Header("clazz") String clazz, @Query("schoolId") String schoolId);

    /**
     * 下载
     *
     * @param fileUrl 下载路径
     */
    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String fileUrl);

}
