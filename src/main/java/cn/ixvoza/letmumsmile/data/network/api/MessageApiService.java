/*
 * Retrofit declarations for the message centre: a menu list, a mark-as-read POST, and paged detail
 * lists for each message category. Every call carries the user token in the ixvozaToken header and
 * returns an RxJava Observable of HttpResult, so a request starts only when something subscribes.
 * The mark-as-read response is parsed into the OderDetailBean model.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OderDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.message.CloudCourseMessageBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageActivityBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageInquaryBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageSchoolBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageToolBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The paged methods send page and size as query parameters exactly as given, with no range check
 * here, so page 2 and size 10 give ?page=2&size=10. The token is passed on each call, and a null
 * token makes Retrofit leave out the header. For makeMessageRead the caller builds the
 * RequestBody, and Retrofit uses the Content-Type header argument as the body's media type in
 * place of any type set on the body. The v1.2 endings are fixed parts of the path, not parameters.
 */
public interface MessageApiService {


    /**
     * 获取首页消息列表
     * @param token
     * @return
     */
    @GET("fuer/Msg/Menus/v1.2")
    Observable<HttpResult<List<MessageMainBean>>> getMessageMainList(@Header("ixvozaToken") String token);

    /**
     * 消息已读
     * @param token
     * @param contentType
     * @param body
     * @return
     */
    @POST("fuer/Msg/msgRead")
    Observable<HttpResult<OderDetailBean>> makeMessageRead(@Header("ixvozaToken") String token,
                                                           @Header("Content-Type") String contentType,
                                                           @Body RequestBody body);

    /**
     * 获取消息详情 -------学堂
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("fuer/Msg/CloudCourse")
    Observable<HttpResult<CloudCourseMessageBean>> getCloudCourseList(@Header("ixvozaToken") String token,
                                                                                  @Query("page") int page,
                                                                                  @Query("size") int size);

    /**
     * 获取消息详情 -------活动
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("fuer/Msg/Activities")
    Observable<HttpResult<MessageActivityBean>> getMessageActivityList(@Header("ixvozaToken") String token,
                                                     @Query("page") int page,
                                                     @Query("size") int size);



    /**
     * 获取消息详情 -------工具
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("fuer/Msg/Tools")
    Observable<HttpResult<MessageToolBean>> getMessageToolList(@Header("ixvozaToken") String token,
                                                     @Query("page") int page,
                                                     @Query("size") int size);


    /**
     * 获取消息详情 -------专栏
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("fuer/Msg/Schools/v1.2")
    Observable<HttpResult<MessageSchoolBean>> getMessageSchoolList(@Header("ixvozaToken") String token,
                                                                 @Query("page") int page,
                                                                 @Query("size") int size);

    /**
     * 获取消息详情 -------问答
     * @param token
     * @param page
     * @param size
     * @return
     */
    @GET("fuer/Msg/Asks")
    Observable<HttpResult<MessageInquaryBean>> getMessageInquaryList(@Header("ixvozaToken") String token,
                                                                   @Query("page") int page,
                                                                   @Query("size") int size);
}
