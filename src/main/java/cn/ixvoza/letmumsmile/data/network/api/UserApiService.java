/*
 * Declares the Retrofit endpoints for account, login, profile, archive and inquiry-order requests.
 * Each method maps to one HTTP request whose result arrives as an RxJava 1 Observable, usually
 * wrapping the response in HttpResult and typing it with a bean where the payload is parsed.
 * Callers pass the session token on every call, mostly as the ixvozaToken header and as
 * bblinktoken on the icon and detail calls, so nothing here keeps state between requests. Several
 * URLs are declared twice with different parameters or result types. Every path starts with a
 * slash, so Retrofit resolves it against the host root of the base URL rather than appending it to
 * the base URL's path.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AreaBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaoMaInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.DiabetesInforBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MomHospitalNameBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostPartumRecordResponseBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.UserXiaoMiDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.me.MyInquaryOrderBean;
import cn.ixvoza.letmumsmile.ui.me.prenatal.PrenatalRecordBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Retrofit.create builds the implementation; because methods return rx.Observable, an RxJava 1
 * call adapter must be registered on that Retrofit instance or creating the call fails.
 */
public interface UserApiService {

    /**
     * Raw HttpResult with no type argument means the payload is not converted into a bean for this
     * check.
     */
    @GET("/User/CheckExist")
    Observable<HttpResult> checkPhoneHasRegister(@Query("mobile") String Phone);

    /**
     * The number travels in the query string, e.g. a request to /User/AuthCode?mobile= followed by
     * the value passed in.
     */
    @GET("/User/AuthCode")
    Observable<HttpResult> getVerificationCode(@Query("mobile") String Phone);

    @FormUrlEncoded
    @POST("/User/Password")
    Observable<HttpResult> setPassword(@Header("ixvozaToken") String token,
                                       @Field("password") String setPassword,
                                       @Field("code") String Code);

    /**
     * The caller supplies both the Content-Type value and the prebuilt RequestBody, so the body
     * format is decided at the call site.
     */
    @POST("/User/Wechat/Complete")
    Observable<HttpResult> WechatComplete(@Header("Content-Type") String Content_type,
                                          @Body RequestBody body);

    /**
     * appId replaces the {appId} segment, e.g. appId "abc" gives /User/qq/Login/App/abc; Retrofit
     * URL-encodes the value unless told otherwise.
     */
    @POST("/User/qq/Login/App/{appId}")
    Observable<HttpResult> QQLogin(@Header("Content-Type") String Content_type,
                                   @Path("appId") String appId,
                                   @Body RequestBody body);

    /**
     * Takes the same header and body shape as WechatComplete, with no path parameter.
     */
    @POST("/User/Qq/Complete ")
    Observable<HttpResult> qqComplete(@Header("Content-Type") String Content_type,
                                      @Body RequestBody body);

    /**
     * Same shape as QQLogin, with appId substituted into the Wechat login path.
     */
    @POST("/User/Wechat/Login/App/{appId}")
    Observable<HttpResult> WechatLogin(@Header("Content-Type") String Content_type,
                                       @Path("appId") String appId,
                                       @Body RequestBody body);

    /**
     * Here the token goes in the query string instead of the header used by the other
     * token-bearing calls.
     */
    @GET("/User/Logout")
    Observable<HttpResult> exitLogin(@Query("ixvozaToken") String ixvozaToken);

    /**
     * A GET whose changes are all carried as query parameters: the current mobile, the new mobile
     * and a code, with the token in a header.
     */
    @GET("/User/Mobile/Modify")
    Observable<HttpResult> rebindingMobile(@Header("ixvozaToken") String ixvozaToken,
                                           @Query("mobile") String mobile,
                                           @Query("newMobile") String newMobile,
                                           @Query("code") String code);

    /**
     * Same endpoint and form encoding as setPassword; the server receives oldpassword in place of
     * code.
     */
    @FormUrlEncoded
    @POST("/User/Password")
    Observable<HttpResult> changePassword(@Header("ixvozaToken") String ixvozaToken,
                                          @Field("password") String newPassword,
                                          @Field("oldpassword") String oldPassword);

    @POST("/User/Icon")
    Observable<HttpResult> upLoadUserIcon(@Query("avatar") String avatar,
                                          @Header("bblinktoken") String bblinktoken,
                                          @Header("Content-Type") String Content_type);

    /**
     * Two overloads share /User/Detail; this one omits the platform parameter.
     */
    @GET("/User/Detail")
    Observable<HttpResult<PersonalInfor>> getPersonalInfor(@Header("bblinktoken") String bblinktoken);


    /**
     * Adds a platform query parameter to the same detail request.
     */
    @GET("/User/Detail")
    Observable<HttpResult<PersonalInfor>> getPersonalInfor(@Header("bblinktoken") String bblinktoken, @Query("platform") String platform);

    /**
     * The path is lowercase, unlike the /User prefix of its neighbours, and is sent exactly as
     * written.
     */
    @GET("/user/mi")
    Observable<HttpResult<UserXiaoMiDetailBean>> getXiaoMiDetail(@Header("ixvozaToken") String ixvozaToken);

    /**
     * getMomDetail and getMomBaseInfor request the same URL and differ only in the type the
     * response is converted into.
     */
    @GET("/User/mother/detail")
    Observable<HttpResult<BaoMaInfo>> getMomDetail(@Header("ixvozaToken") String ixvozaToken);

    /**
     * Converts the same mother-detail response into MomHospitalNameBean instead of BaoMaInfo.
     */
    @GET("/User/mother/detail")
    Observable<HttpResult<MomHospitalNameBean>> getMomBaseInfor(@Header("ixvozaToken") String ixvozaToken);

    @POST("/User/mother/update")
    Observable<HttpResult> postMomDetail(@Header("ixvozaToken") String ixvozaToken,
                                         @Header("Content-Type") String Content_type,
                                         @Body RequestBody body);

    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/User/mother/update")
    Observable<HttpResult> postChanJianHos(@Header("ixvozaToken") String ixvozaToken,
                                           @Body RequestBody body);

    /**
     * Typed counterpart of getAntenatalRecord further down, which requests the same URL but
     * returns a raw HttpResult.
     */
    @GET("/User/archives/antenatalArchives")
    Observable<HttpResult<PrenatalRecordBean>> getPrenatalRecordData(@Header("ixvozaToken") String ixvozaToken);

    /**
     * Returns DeviceResult rather than HttpResult, so this response is converted without the
     * common wrapper; the value of the parameter named appId is sent under the ixvozaToken header
     * name.
     */
    @POST("/User/Userdevice")
    Observable<DeviceResult> postDevideInfo(@Header("ixvozaToken") String appId,
                                            @Body RequestBody body);

    /**
     * 更新个人信息
     *
     * @param body
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/User/Detail")
    Observable<HttpResult> updataUserInfor(@Header("ixvozaToken") String ixvozaToken, @Body RequestBody body);

    /**
     * 更新地址信息
     */
    @Headers("Content-type:application/json;charset=UTF-8")
    @POST("/User/Location/Save")
    Observable<HttpResult> updataUserLocation(@Header("ixvozaToken") String ixvozaToken, @Body RequestBody body);

    /**
     * 获取地址列表
     */
    @GET("/User/hosdept/area/list")
    Observable<HttpResult<List<AreaBean>>> getAreaList(@Query("type") String provider,
                                                       @Query("parentCode") String parentCode);

    /**
     * 提交用户反馈信息
     */
    @POST("/User/UserFeed/v1.1")
    Observable<HttpResult<Object>> commitUserFeedBack(@Header("ixvozaToken") String ixvozaToken,
                                                      @Header("Content-Type") String Content_type,
                                                      @Body RequestBody body);

    /**
     * 获取产前档案信息
     */
    @GET("/User/archives/antenatalArchives")
    Observable<HttpResult> getAntenatalRecord(@Header("ixvozaToken") String ixvozaToken);

    /**
     * 上传产前档案信息
     */
    @POST("/User/archives/add/antenatalArchives")
    Observable<HttpResult> updateAntenalRecord(@Header("Content-Type") String Content_type,
                                               @Header("ixvozaToken") String ixvozaToken,
                                               @Body RequestBody body);

    /**
     * 获取在线问诊列表
     */
    @GET("/inquiry/order/list")
    Observable<HttpResult<List<MyInquaryOrderBean>>> getMyInquaryOrder(
            @Header("ixvozaToken") String ixvozaToken,
            @Query("page") int page,
            @Query("size") int size);

    /**
     * 获取在线问诊列表
     */
    @GET("/inquiry/order/list")
    Observable<HttpResult<List<MyInquaryOrderBean>>> getMyInquaryOrder(
            @Header("ixvozaToken") String ixvozaToken,
            @Query("page") int page,
            @Query("size") int size,
            @Query("status") int type);

    /**
     * 删除订单信息
     */
    @POST("/inquiry/order/delete")
    Observable<HttpResult<Object>> deleteOrder(@Header("ixvozaToken") String ixvozaToken,
                                               @Header("Content-Type") String Content_type,
                                               @Query("code") String code);

    /**
     * 取消订单信息
     */
    @POST("/inquiry/order/cancel")
    Observable<HttpResult<Object>> cancleOrder(@Header("ixvozaToken") String ixvozaToken,
                                               @Header("Content-Type") String Content_type,
                                               @Query("code") String code);

    /**
     * 获取产后保健记录
     */
    @GET("/User/archives/postpartumHealthQue")
    Observable<HttpResult<PostPartumRecordResponseBean>> getPostPartumRecordResponseBean(
            @Header("ixvozaToken") String ixvozaToken);

    /**
     * 提交产后保健记录
     */
    @Headers({"Content-Type:application/json",
            "Accept:application/json"})
    @POST("/User/archives/add/postpartumHealthQue")
    Observable<HttpResult> updataPostPartumRecordResponseBean(
            @Header("ixvozaToken") String ixvozaToken,
            @Body RequestBody body);

    /**
     * 获取糖尿病数据
     */
    @GET("/User/archives/glycuresis")
    Observable<HttpResult<DiabetesInforBean>> getDiabetesInfor(@Header("ixvozaToken") String ixvozaToken);

    /**
     * 提交糖尿病信息
     */
    @Headers({"Content-Type: application/json",
            "Accept: application/json"})
    @POST("/User/archives/add/glycuresis")
    Observable<HttpResult> postDiabetesInfor(@Header("ixvozaToken") String ixvozaToken,
                                             @Body RequestBody body);


}
