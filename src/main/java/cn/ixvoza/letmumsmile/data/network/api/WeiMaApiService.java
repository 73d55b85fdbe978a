/*
 * Declares the app's REST endpoints as a Retrofit interface, from which Retrofit builds an
 * implementation at runtime. Each method maps its arguments into path segments, query parameters,
 * headers, form fields or a request body, and returns an RxJava 1 Observable that carries the
 * decoded response. Most responses arrive wrapped in HttpResult, a few in ImgHttpResult or a bare
 * model such as ServiceComboBean. The caller passes the authentication token as an argument on
 * each call, under either the bblinktoken or the ixvozaToken header depending on the endpoint, and
 * several endpoints send no token at all. The interface holds no state, so it imposes no order on
 * the calls.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AppUpdataResultBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HealtheNoteBookBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailModel;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalKeShiLevelOne;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalKeShiLevelTwo;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalListData;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyHospitalModel;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.UserStatusBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.YuEr;
import cn.ixvoza.letmumsmile.data.network.model.home.CityListEntity;
import cn.ixvoza.letmumsmile.data.network.model.home.Knowledge;
import cn.ixvoza.letmumsmile.data.network.model.home.MenstruationCalender;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.data.network.model.medicine.ChatOderDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.DoctorDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.EvaluateBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OderDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OrderEvaluateInfor;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientListBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.PreBuildCardInfor;
import cn.ixvoza.letmumsmile.data.network.model.medicine.ReCommitOrderInfor;
import cn.ixvoza.letmumsmile.data.network.model.medicine.SimpleOrderDetailBean;
import cn.ixvoza.letmumsmile.ui.chairlive.BarrageCommentBean;
import cn.ixvoza.letmumsmile.ui.home.model.AntenatalTimeBean;
import cn.ixvoza.letmumsmile.ui.home.model.AntenatalTimeDetailBean;
import cn.ixvoza.letmumsmile.ui.home.model.FeedHistoryItem;
import cn.ixvoza.letmumsmile.ui.home.model.ShitDettailBean;
import cn.ixvoza.letmumsmile.ui.home.model.ShitHostoryItem;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.ServiceComboBean;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface WeiMaApiService {

    /**
     * 获取验证码
     */
    @GET("/User/AuthCode")
    Observable<HttpResult<Object>> sendCode(@Query("mobile") String phoneNum);

    /**
     * 登录/注册 code
     */
    @FormUrlEncoded
    @POST("/User/Register/{loginType}")
    Observable<HttpResult> telLogin(@Path("loginType") String logingType, @Field("mobile") String phoneNum, @Field
            ("code") String code, @Field("key") String key, @Field("regChannal") String regChannal);

    /**
     * 登录/注册 password
     * @param logingType
     * @param phoneNum
     * @param psw
     * @return
     */
    @FormUrlEncoded
    @POST("/User/Login/{loginType}")
    Observable<HttpResult> passwordLogin(@Path("loginType") String logingType, @Field("mobile") String phoneNum, @Field
            ("password") String psw);

    /**
     * 获取所有城市
     * @return
     */
    @GET("User/allcity")
    Observable<HttpResult<List<CityListEntity>>> getAllCity();

    /**
     * 提交城市信息
     * @param headerParams
     * @param inputParams
     * @return
     */
    @POST("User/last")
    Observable<HttpResult> commitCity(@Header("bblinktoken") String headerParams, @Header("Content-Type") String contentType, @Body RequestBody inputParams);

    /**
     * 获取用户状态
     * @param paramters
     * @return
     */
    @GET("cms/knowledge/current")
    Observable<HttpResult<UserStatusAndInfo>> getUserStatusAndInfo(@Header("bblinktoken") String headerParams, @Query
            ("versionId") String paramters);

    /**
     * 获取今日指南
     * @param paramters
     * @return
     */
    @GET("cms/today/guide")
    Observable<HttpResult> getGuide(@Header("bblinktoken") String headerParams, @Query
            ("versionId") String paramters);

    /* 获取备孕推荐urldata */
    @GET("special/product/list")
    Observable<HttpResult<PageBean<Recommendation>>> getRecommendation(@Header("bblinktoken") String headerParams,
                                                                       @Query("specialId") String paramters);

     /* 获取分页备孕推荐urldata */

    @GET("special/product/list")
    Observable<HttpResult<PageBean<Recommendation>>> getRecommendationList(@Header("bblinktoken") String headerParams,
                                                                           @Query("specialId") String paramters,
                                                                           @Query("page") int pageNo,
                                                                           @Query("pageSize") int pageSize);

    /**
     * 获取医疗分类列表
     * @param headerParams
     * @return
     */
    @GET("/inquiry/category/getCategory")
    Observable<HttpResult<List<MedicineIndicatorBean>>> getMedicineIndicator(@Header("bblinktoken") String
                                                                                     headerParams);

    /**
     * 获取推荐标签
     * @param headerParams
     * @return
     */
    @GET("special/list")
    Observable<HttpResult<List<RecommendationTab>>> getRecommendationTab(@Header("bblinktoken") String headerParams,
                                                                         @Query("specialUstatus") int pregnantState);
    /**
     * 修改用户状态到怀孕
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("/User/Pregnant")
    Observable<HttpResult> updateUserStateYunYu(@Header("bblinktoken") String token, @Header("Content-Type") String
            contentType, @Body RequestBody body);

    /**
     * 修改用户状态到备孕
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("/User/Pregnant/Pre ")
    Observable<HttpResult> updateUserStateBeiyun(@Header("bblinktoken") String token, @Header("Content-Type") String
            contentType, @Body RequestBody body);

    /**
     * 修改用户状态到育儿
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("/User/Pregnant/Baby")
    Observable<HttpResult> updateUserStateYuer(@Header("bblinktoken") String token, @Header("Content-Type") String
            contentType, @Body RequestBody body);

    /**
     * 设置孕育信息
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("User/archives/add/pregnant")
    Observable<HttpResult> commitTangshiData(@Header("bblinktoken") String token, @Header("Content-Type") String
            contentType, @Body RequestBody body);

    /**
     * 获取孕育档案信息
     * @param token
     * @return
     */
    @GET("User/archives/pregnant")
    Observable<HttpResult> getTangshiData(@Header("ixvozaToken") String token, @Query("screenType") String paramter);
    /**
     * 保存经期信息
     * @param paramString
     * @return
     */
    @POST("/User/SaveMensesUser")
    Observable<HttpResult> saveMensesInfo(@Header("ixvozaToken") String paramString, @Body RequestBody paramRequestBody);
    /**
     * 获取用户状态类型
     * @param paramString
     * @return
     */
    @GET("/User/Guide/UserStatus")
    Observable<HttpResult<UserStatusBean>> getUserStatus(@Header("ixvozaToken") String paramString);

    /**
     * 获取怀孕知识
     *
     * @param token
     * @param paramString
     * @return
     */
    @GET("cms/knowledge/local_list")
    Observable<HttpResult<List<Knowledge>>> getKnowledge(@Header("bblinktoken") String token, @Query("versionId")
    String paramString);

    /**
     * 设置宝宝
     * @param paramString
     * @param body
     * @return
     */
    @POST("User/Pregnant/Baby")
    Observable<HttpResult<BaByRecordBean>> setBabyRecord(@Header("ixvozaToken") String paramString, @Header("Content-Type") String contentType,@Body RequestBody body);
    /**
     * 获取宝宝信息
     * @param paramString
     * @param paramInt
     * @return
     */
    @GET("User/Baby/{pid}")
    Observable<HttpResult<YuEr>> getBabyRecord(@Header("ixvozaToken") String paramString, @Path("pid") int paramInt);

    /**
     * 删除宝宝信息
     * @param paramString
     * @param paramInt
     * @return
     */
    @GET("/User/DeleteBaby/{pid}")
    Observable<HttpResult> deleteRecordItem(@Header("ixvozaToken") String paramString, @Path("pid") int paramInt);

    /**
     * 获取宝宝信息列表
     * @param paramString
     * @return
     */
    @GET("User/Baby/List")
    Observable<HttpResult<RecordList>> getRecordList(@Header("ixvozaToken") String paramString);

    /**
     * 检测是否已领取过大牌体验卡
     * @param paramString
     * @return
     */
    @GET("/User/bigCard/finished")
    Observable<HttpResult<Integer>> getHasBigCard(@Header("bblinktoken") String paramString);

    /**
     * 检测是否有领取体验卡的条件
     * @param headerParams
     * @return
     */
    @GET("/inquiry/bigCardHos/preBuildBigCard")
    public abstract Observable<HttpResult<PreBuildCardInfor>> getpreBuildBigCardInfor(@Header("bblinktoken") String headerParams);

    /**
     * 按半径获取医院
     * @param token
     * @param city
     * @return
     */
    @GET("/inquiry/home/getHosHomeByRadius")
    Observable<HttpResult<HospitalListData>> getHospitalList( @Header("bblinktoken") String token,@Query("radius") int city);

    /**
     * 搜索医疗机构
     * @param keyName
     * @param pageNo
     * @param pageSize
     * @return
     */
    @GET("/User/hosdept/hos/list")
    Observable<HttpResult<HospitalBean>> getHospitalList( @Query("keyName") String keyName,@Query("pageNo") int pageNo,@Query("pageSize") int pageSize);

    /**
     * 获取医院详情
     * @param city
     * @return
     */
    @GET("/inquiry/home/hosDetail")
    Observable<HttpResult<HospitalDetailModel>> getHospitalDetail(@Query("hosId") String  city);
    /**
     * 获取一级科室
     * @param paramString
     * @return
     */
    @GET("/inquiry/hosDeptDoc/dept/{hosid}")
    Observable<HttpResult<List<HospitalKeShiLevelOne>>> getHosptitalKeShiLevelOne(@Path("hosid") String paramString);
    /**
     * 获取二级科室
     * @param paramString
     * @return
     */
    @GET("/inquiry/hosDeptDoc/dept/second/{pid}")
    Observable<HttpResult<List<HospitalKeShiLevelTwo>>> getHosptitalKeShiLevelTwo(@Path("pid") String paramString);
    /**
     * 获取医生
     * @param jsonObject
     * @return
     */
    @POST("/inquiry/hosDeptDoc/doc")
    Observable<HttpResult<HospitalDoctorBean>> getHospitalDoctorList(@Header("Content-Type") String contentType,@Body RequestBody jsonObject);

    /**
     * 获取我的就诊医院
     * @param token
     * @return
     */
    @GET("/inquiry/home/getMyCardHos")
    Observable<HttpResult<MyHospitalModel>> getMyHospital(@Header("bblinktoken") String token);

    /**
     * 获取预生成订单
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("inquiry/order/temp")
    Observable<HttpResult<String>> getPreliminaryOrder(@Header("ixvozaToken") String token, @Header("Content-Type") String contentType, @Body RequestBody body);
    /**
     * 获取服务订单
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("inquiry/order")
    Observable<HttpResult<String>> getOrder(@Header("ixvozaToken") String token, @Header("Content-Type") String contentType, @Body RequestBody body);

    /**
     * 获取重新提交订单信息
     * @param token
     * @param oldCode
     * @return
     */
    @GET("inquiry/order/renew")
    Observable<HttpResult<ReCommitOrderInfor>> getReCommitOrderInfor(@Header("bblinktoken") String token, @Query("oldCode") String oldCode);

    /**
     * 获取支付宝支付信息
     * @param code
     * @return
     */
    @GET("/pay/zfb/app/{code}/fuer")
    Observable<HttpResult<String>> getPayOfALiPay(@Path("code") String code);

    /**
     * 获取付款信息
     * @param type
     * @param platform
     * @param code
     * @param modual
     * @return
     */
    @GET ("/pay/{type}/{platform}/{code}/{modual}")
    Observable<HttpResult<Object>> getPayParamter(@Path("type") String type, @Path("platform") String platform,
                                                  @Path("code") String code,@Path("modual") String modual);

    /**
     * 获取服务订单
     * @param token
     * @param code
     * @return
     */
    @GET("inquiry/order")
    Observable<HttpResult<SimpleOrderDetailBean>> getSampleOrderDetail(@Header("ixvozaToken") String token, @Query("code") String code);

    /**
     * 获取服务订单
     * @param token
     * @param code
     * @return
     */
    @GET("inquiry/order")
    Observable<HttpResult<OderDetailBean>> getOrderDetail(@Header("ixvozaToken") String token, @Query("code") String code);

    /**
     * Sends the same request as getSampleOrderDetail and getOrderDetail: a GET to inquiry/order
     * with the order code as query parameter code and the token under ixvozaToken. Only the
     * declared result type differs, so the response converter decides which fields are read into
     * ChatOderDetailBean. The three methods share one URL and one set of parameters, so a change
     * to the endpoint must be made in all three to keep them in step.
     */
    @GET("inquiry/order")
    Observable<HttpResult<ChatOderDetailBean>> getChatOrderDetail(@Header("ixvozaToken") String token, @Query("code") String code);


    /**
     * 获取所有门诊
     * @param code
     * @return
     */
    @GET("/inquiry/outpatientInfo/getOutpatientInfos")
    Observable<HttpResult<List<OutpatitientListBean>>> getOutpatitientListInHospital(@Query("hosId") String code, @Query("page") int page, @Query("size") int size);
    /**
     * 获取我的门诊
     * @param token
     * @param code
     * @return
     */
    @GET("/inquiry/outpatientInfo/getOutpatientInfos")
    Observable<HttpResult<List<OutpatitientListBean>>> getOutpatitientList(@Header("bblinktoken") String token,@Query("code") String code, @Query("page") int page, @Query("size") int size);

    /**
     * 门诊详情
     * @param code
     * @return
     */
    @GET("/inquiry/outpatient/query")
    Observable<HttpResult<OutpatitientDetailBean>> getOutpatitientDetail(@Query("code") String code);
    /**
     * 门诊医生列表
     * @param version
     * @param code
     * @return
     */
    @GET("/inquiry/outpatient/getDoctors")
    Observable<HttpResult<List<OutpatitientDoctorListBean>>> getOutpatitientDoctorList(@Query("version") String version, @Query("code") String code, @Query("page") int pagNo, @Query("pageSize") int pageSize);

    /**
     *获取门诊医生
     * @param token
     * @param doctorCode
     * @param outpatientCode
     * @return
     */
    @GET("inquiry/outpatient/doctorDetail")
    Observable<HttpResult<DoctorDetailBean>> getDoctorDetail(@Header("bblinktoken") String token,@Query("doctorCode") String doctorCode,@Query("outpatientCode") String outpatientCode);

    /**
     * 获取评论等级
     * @param token
     * @param code
     * @return
     */
    @GET(value = "inquiry//comment/getEvaluate")
    Observable<HttpResult<OrderEvaluateInfor>> getEvaluate(@Header("ixvozaToken") String token,@Query("code") String code);

    /**
     * 提交评论
     * @param headerParams
     * @param inputParams
     * @return
     */
    @FormUrlEncoded
    @POST("inquiry/comment/addComment")
    Observable<HttpResult<Object>> postEvaluate(@Header("bblinktoken") String headerParams,@Header("Content-Type") String contentType, @FieldMap Map<String,String> inputParams);

    /**
     * 获取评论列表
     * @param code
     * @param page
     * @param pageSize
     * @return
     */
    @GET("inquiry/comment/commentList")
    Observable<HttpResult<EvaluateBean>> getEvaluateList(@Query("subjectId") String code, @Query("page") int page, @Query("size") int pageSize);

    /**
     * 获取服务套餐
     * @return
     */
    @GET("/shop/Product/Products")
    Observable<ServiceComboBean> getHospitalServiceCombo(@Query("hosId") String hosId, @Query("page") int page, @Query("size") int size);
    /**
     * 提交胎动数据
     * @param status
     * @param createTime
     * @return
     */
    @POST("tools/fetal/movementUser")
    Observable<HttpResult> commitQuickening(@Header("ixvozaToken") String token, @Query("times") int count, @Query("status") int status, @Query("createTime") long createTime, @Query("isRead") int read, @Query("clickNum") int clickNum);

    /**
     * 获取胎动记录
     *
     * @param headerParams
     * @return
     */
    @GET("tools/fetal/fetalHistory")
    Observable<HttpResult<List<Quickening>>> getQuickening(@Header("ixvozaToken") String headerParams);

    /**
     * 获取胎动知识
     *
     * @return
     */
    @GET("tools/fetal/content")
    Observable<HttpResult> getQuickeningKnowledge();

    /**
     * 更新经期信息
     *
     * @param headerParams
     * @param rawBody
     * @return
     */
    @POST("tools/menses/updateMensesUser")
    Observable<HttpResult> updateMenses(@Header("ixvozaToken") String headerParams, @Body RequestBody rawBody);


    /**
     * 保存经期信息
     *
     * @param headerParams
     * @param rawBody
     * @return
     */
    @POST("tools/menses/saveMensesUser")
    Observable<HttpResult> saveMenses(@Header("ixvozaToken") String headerParams, @Body RequestBody rawBody);

    /**
     * 获取经期信息
     *
     * @param headerParams
     * @return
     */
    @GET("tools/menses/getMensesUser")
    Observable<HttpResult> getMenses(@Header("ixvozaToken") String headerParams);
    /**
     * 提交月经周期
     *
     * @param headerParams
     * @return
     */
    @POST("tools/menses/saveMensesRecord")
    Observable<HttpResult> commitMensesRecord(@Header("ixvozaToken") String headerParams, @Body RequestBody rawBody);

    /**
     * 获取月经日历
     *
     * @param headerParams
     * @return
     */
    @GET("tools/menses/getMensesIndex")
    Observable<HttpResult<List<MenstruationCalender>>> getMensesCalendar(@Header("ixvozaToken") String headerParams, @Query("assignTime") long compareTime);

    /**
     * Posts a feeding record as a raw body and takes no Content-Type parameter, so the media type
     * sent is the one carried by the RequestBody the caller builds. The token goes under
     * ixvozaToken, like the other tools endpoints that follow. The result is a raw HttpResult, so
     * the payload type is whatever the converter produces for an untyped field.
     */
    @POST("tools/feed/addFeedRecord")
    Observable<HttpResult> commitFeed(@Header("ixvozaToken") String token, @Body RequestBody createData);

    /**
     * Fetches one page of feeding history for the baby given by babyId, passing page and size
     * straight through as query parameters. The payload is a single FeedHistoryItem, not a list,
     * so any list of entries and paging details are held inside that model.
     */
    @GET("tools/feed/getHistoryFeedRecords")
    Observable<HttpResult<FeedHistoryItem>> getFeedHistory(@Header("ixvozaToken") String token, @Query("babyId") int babyId, @Query("page") int page, @Query("size") int size);

    /**
     * Deletes a feeding record with a GET rather than a POST. The record id goes under the query
     * key id even though the Java parameter is named foodId. The payload is declared as Object, so
     * there is no typed data to read from the response.
     */
    @GET("tools/feed/delHistoryFeedRecords")
    Observable<HttpResult<Object>> deleteFeed(@Header("ixvozaToken") String token, @Query("id") int foodId);

    /**
     * Deletes a fetal movement record by id through a GET to tools/fetal/del. It sits beside
     * commitQuickening and getQuickening, which post and list those records under the same
     * ixvozaToken header. Its response is the untyped raw HttpResult.
     */
    @GET("tools/fetal/del")
    Observable<HttpResult> deleteQuickening(@Header("ixvozaToken") String token, @Query("id") int id);

    /**
     * Loads one stool record by its id, sent as query parameter shitId, and decodes it into
     * ShitDettailBean. The path has no leading slash, so it is appended to the base URL's path.
     */
    @GET("tools/shit/getShitRecord")
    Observable<HttpResult<ShitDettailBean>> getShitDetail(@Header("ixvozaToken") String token, @Query("shitId") int shitId);

    /**
     * Adds a stool record from a raw body that the caller builds. As with commitFeed, there is no
     * Content-Type parameter, so the body's own media type is sent. The payload is declared as
     * Object.
     */
    @POST("tools/shit/addShitRecord")
    Observable<HttpResult<Object>> addShitRecord(@Header("ixvozaToken") String paramString, @Body RequestBody rawBody);

    /**
     * Pages through the stool history for babyId. The Java parameter pageSite is sent under the
     * query key size, and page is passed unchanged. As with getFeedHistory, the payload is a
     * single ShitHostoryItem wrapper rather than a list.
     */
    @GET("tools/shit/getHistoryShitRecords")
    Observable<HttpResult<ShitHostoryItem>> getBabyShitHostory(@Header("ixvozaToken") String token, @Query("babyId") int babyId,@Query("page") int page,@Query("size") int pageSite);

    /**
     * Deletes a stool history entry with a GET, sending pid under the query key id. deleteFeed and
     * deleteQuickening use the same key for their record ids.
     */
    @GET("tools/shit/delHistoryShitRecords ")
    Observable<HttpResult<Object>> delectShitItem(@Header("ixvozaToken") String token, @Query("id") int pid);

    /**
     * Retrofit writes a named part's header as form-data; name="<value>". The quote and semicolon
     * inside this name close the name early and add a filename parameter, so the server receives a
     * part called img with the file name avatar.jpg. The part's media type comes from the
     * RequestBody passed in. The relative path msg/upload is appended to the base URL.
     */
    @Multipart
    @POST("msg/upload")
    Observable<ImgHttpResult> uploadImg(@Part("img\"; filename=\"avatar.jpg\"") RequestBody data);

    @Multipart
    @POST("msg/upload")
    Observable<ImgHttpResult> uploadImgNoName(@Part MultipartBody.Part data);

    /**
     * An absolute URL in the annotation makes Retrofit ignore the base URL for this call. This
     * upload therefore goes to that fixed host, whatever base URL the Retrofit instance was built
     * with. As in uploadImgNoName, the part brings its own form-data headers, so the field name
     * and file name are set by the caller.
     */
    @Multipart
    @POST("http://img-api.example/msg/upload")
    Observable<ImgHttpResult> uploadImage(@Part MultipartBody.Part file);


    /**
     * Fetches barrage comments for a live lecture. Every parameter, including commentTime, is sent
     * as a string query value exactly as given, and no token header is attached. The path starts
     * with a slash, so any path segment of the base URL is dropped.
     */
    @GET("/school/live/course/messageList")
    Observable<HttpResult<BarrageCommentBean>> getChairBarrageList(@Query("commentTime") String commentTime,
                                                                    @Query("roomId") String roomId,@Query("lectureId") String lectureId,
                                                                    @Query("roleType") String roleType);

    /**
     * Posts to the article like endpoint under the bblinktoken header. The caller supplies an
     * explicit Content-Type, which Retrofit applies to the body, along with the request body
     * itself. The result is an untyped HttpResult.
     */
    @POST("/cms/acticle/like")
    Observable<HttpResult> IsOrNoZan(@Header("bblinktoken") String token, @Header("Content-Type") String contentType, @Body RequestBody inputParams);

    /**
     *点击banner计数
     */
    @GET("cms/banner/view")
    Observable<HttpResult> clickBanner(@Header("bblinktoken") String token,@Query("bannerId") String bannerId);

    /**
     * 获取文章列表
     */
    @GET("/cms/acticle/list")
    Observable<HttpResult<PageBean<ArticleListBean>>> getDeepArticle(@Query("page") int page,@Query("size") int size);

    /**
     * 文章详情
     */
    @GET("/cms/acticle/detail")
    Observable<HttpResult<ArticleDetailBean>> getDeepArticleDetail(@Header("bblinktoken") String token,@Query("articleId") String articleId);


    /**
     * 获取banner列表
     */
    @GET("cms/banner/list")
    Observable<HttpResult<List<BannerBean>>> getBanner(@Header("bblinktoken")String token, @Query("type")String type , @Query("platform")int platform);

    /**
     * 设置产检提醒
     */
    @POST("tools/inspection/tip/setting")
    Observable<HttpResult<Object>> setAntenatalTip(@Header("ixvozaToken")String token, @Query("tip")int tip);

    /**
     * 获取产检提醒设置
     */
    @GET("tools/inspection/tip/setting")
    Observable<HttpResult<Integer>> getAntenatalTip(@Header("ixvozaToken")String token);

    /**
     * 获取产检时程
     */
    @GET("tools/inspection/list")
    Observable<HttpResult<AntenatalTimeBean>> getAntenatalTimeList(@Header("ixvozaToken")String token);

    /**
     * 获取产检详情
     */
    @GET("tools/inspection/detail")
    Observable<HttpResult<AntenatalTimeDetailBean>> getAntenatalTimeDetail(@Header("ixvozaToken")String token, @Query("id")int id);
    /*获取健康手册*/

    @GET("/cms/knowledge/list")
    Observable<HttpResult<List<HealtheNoteBookBean>>> getHealthNoteBookList(@Query("page") int pageNo,@Query("size") int pageSize,@Query("phase")int status);

    /**
     * 获取版本号检测
     * @param osType
     * @param version
     * @param clientType
     * @return
     */
    @GET("/app/version/check")
    Observable<HttpResult<AppUpdataResultBean>> checkAppVersion(@Query("osType")int osType, @Query("version")String version, @Query("clientType")int clientType);

}
