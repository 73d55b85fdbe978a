/*
 * Retrofit declarations for the school and course features: classroom centre operations, banners,
 * likes, collections, reminders, live and expert courses, study lists, course purchase, and file
 * download. Many centre operations share one URL and differ only in the clazz header value and the
 * query parameters the caller passes, so nothing in the URL path tells them apart. Each method
 * returns an RxJava Observable, so a request starts only when something subscribes. Each method
 * sends its token in either an ixvozaToken or a bblinktoken header, and the caller must supply the
 * token that method expects.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseListModel;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouseNumberBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyClassroomList;
import cn.ixvoza.letmumsmile.data.network.model.bean.MySubscribeCourse;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBaseBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostCommitResultBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.StudyAndCollectionBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SubsribeResultBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.TodaySpeakBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertCourseDetaiBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface SchoolApiService {

    /**
     * 获取专栏列表
     * @param token
     * @return
     */
    @GET("api/v1/school/center.do")
    Observable<HttpResultInoculationClassroom> getMyCourseList(@Header("ixvozaToken") String token,
                                                               @Header("clazz") String clazz,
                                                               @Query("pageNo") int start,
                                                               @Query("pageSize")int pageSize);
    /**
     * Uses the same centre path as the list methods below. A null schoolId or hosId is left out of
     * the query string rather than sent as an empty value.
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom<HospitalDetailBean>> getHospitalDetail(@Header("ixvozaToken") String token,
                                                                                     @Header("clazz") String clazz,
                                                                                     @Query("schoolId") String schoolId,
                                                                                     @Query("hosId") String hosId
    );

    /**
     * pageNo and pageSize are ints, so they are always sent: pageNo 1 with pageSize 20 gives
     * pageNo=1&pageSize=20. The result is typed as a CourseListModel page.
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom<CourseListModel>> getCourseList(@Header("ixvozaToken") String token,
                                                                              @Header("clazz") String clazz,
                                                                              @Query("schoolId") String schoolId,
                                                                              @Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize);




    /**
     * Sends only clazz and scheduleId, which is the same signature as several methods below, so
     * the clazz string is the only thing that tells these calls apart.
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom<SubsribeResultBean>> getSubsribeResult(@Header("ixvozaToken") String token,
                                                                                     @Header("clazz") String clazz,
                                                                                     @Query("scheduleId") String scheduleId);

    /**
     * Although this is a POST, it declares no body: the json string travels URL-encoded in the
     * query string, so a large payload makes the URL longer. This call uses the bblinktoken header
     * and the .do path.
     */
    @POST("api/v1/school/center.do")
    Observable<HttpResultInoculationClassroom<PostCommitResultBean>> postCommit(@Header("bblinktoken") String token,
                                                                                @Header("clazz") String clazz,
                                                                                @Query("json") String json,
                                                                                @Query("scheduleId") String scheduleId);

    /**
     * Has the same path, header pair and scheduleId parameter as quxiaoYuyue, getCourseDetail and
     * getCourseSelect. Only the clazz value differs, plus the leading slash in the last two.
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom> getUserSingList(@Header("ixvozaToken") String token,
                                                               @Header("clazz") String clazz,
                                                               @Query("scheduleId") String scheduleId);

    /**
     * The raw result type means the compiler does not check the payload's shape, and callers must
     * cast it themselves.
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom> quxiaoYuyue(@Header("ixvozaToken") String token,
                                                           @Header("clazz") String clazz,
                                                           @Query("scheduleId") String scheduleId);

    /**
     * Latitude and longitude are strings, so the caller decides their format and precision; for
     * example, lat 31.23 is sent as lat=31.23.
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom> qiandao(@Header("ixvozaToken") String token,
                                                       @Header("clazz") String clazz,
                                                       @Query("schoolId") String schoolId,@Query("lat") String lat,@Query("lng") String lng);



    /**
     * The leading slash makes this path resolve from the host root, unlike the relative path in
     * getCourseList, so the two reach the same URL only when the base URL has no path.
     */
    @GET("/api/v1/school/center")
    Observable<HttpResultInoculationClassroom> getCourseDetail(@Header("ixvozaToken") String token,
                                                               @Header("clazz") String clazz,
                                                               @Query("scheduleId") String scheduleId);
    /**
     * 获取轮播图
     * @return
     */
    @GET("cms/banner/list")
    Observable<HttpResult<List<BannerBean>>> getSchoolBanner(@Header("bblinktoken") String token,
                                                              @Query("type") String type);

    /**
     * 用户的参与预约过的课程列表
     * @return
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom<List<MySubscribeCourse>>> getMySubsribeCourse(@Header
                                                                                                    ("ixvozaToken")
                                                                                            String token,
                                                                                            @Header("clazz") String clazz);

    /**
     * 获取专科专栏列表
     * @return
     */
    @GET("api/v1/school/center")
    Observable<HttpResultInoculationClassroom<MyClassroomList>> getHospitalList(@Header("ixvozaToken") String token,
                                                                                            @Header("clazz") String clazz,
                                                                                            @Query("pageNo")
                                                               int start,@Query("pageSize")int pageSize);

    /**
     * 点赞
     * @return
     */
    @GET("favor")
    Observable<HttpResultInoculationClassroom> dianzan(@Header("bblinktoken") String token,
                                                                                      @Query("unionId") String scheduleid,
                                                                                      @Query("category") String category,
                                                                                      @Query("flag") boolean flag);


    /**
     * 收藏课程
     * @return
     */
    @POST("inquiry/attention/follow")
    Observable<HttpResult> CouresCollection(@Header("bblinktoken") String token,
                                               @Header("Content-Type") String contentType,
                                               @Body RequestBody body);

    /**
     * This and the next three calls share the root-relative /school/msg prefix. Each sends only
     * ixvozaToken and scheduleId, and postRemind also sends noticeType.
     */
    @GET("/school/msg/getnotice")
    Observable<HttpResult> getSetingRemind(@Header("ixvozaToken") String token,
                                               @Query("scheduleId") String scheduleId);

    /**
     * Declared as a GET, so noticeType and scheduleId go in the query string and no body is sent.
     */
    @GET("/school/msg/notice")
    Observable<HttpResult> postRemind(@Header("ixvozaToken") String token,
                                                   @Query("scheduleId") String scheduleId, @Query("noticeType") String noticeType);

    /**
     * 更新消息的推送状态
     * @return
     */
    @GET("/school/msg/sign")
    Observable<HttpResult> sendQianDaoSuccess(@Header("ixvozaToken") String token,
                                              @Query("scheduleId") String scheduleId);
    /**
     * 更新消息的推送状态
     * @return
     */
    @GET("/school/msg/enterfor")
    Observable<HttpResult> sendYuyueSuccess(@Header("ixvozaToken") String token,
                                              @Query("scheduleId") String scheduleId);




    /** 获取我的课堂的收藏列表 */
    @GET("inquiry/attention/courseList")
    Observable<HttpResult<PageBean<AddlearnBean>>> getMyCollectionList(@Header("ixvozaToken")
                                                                       String token,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);

    /**
     * 学习课程：删除学习课程
     * @param token
     * @param integer
     * @return
     */
    @GET("course/deleteCloudCourseMy/{courseId}")
    Observable<HttpResult> deletItem(@Header("ixvozaToken") String token, @Path("courseId") String
            integer);


    /**
     * Uses the .do path, like getMyCourseList and postCommit, and sends schoolId as its only query
     * value.
     */
    @GET("api/v1/school/center.do")
    Observable<HttpResultInoculationClassroom> bindSchool(@Header("ixvozaToken") String token,
                                                          @Header("clazz") String clazz,
                                                          @Query("schoolId") String schoolId);


    /**
     * getCourseDetail has the same root-relative path and parameters, so only the clazz header
     * tells the two calls apart.
     */
    @GET("/api/v1/school/center")
    Observable<HttpResultInoculationClassroom> getCourseSelect(@Header("ixvozaToken") String token,
                                                         @Header("clazz") String clazz,
                                                         @Query("scheduleId") String scheduleId);

    /** 云课堂最新 */
    @GET("/school/live/course/list")
    Observable<HttpResult<CloudClassMainBean>> getCloudClassItem(@Header("ixvozaToken") String token, @Query("hosId") String hosId);

    @GET("/school/live/course/recentCourse")
    Observable<HttpResult<TodaySpeakBean>> getTodaySpeaking();


    /**
     * 直播状态
     * @param courseId
     * @return
     */
    @GET("school/live/course/LiveStatus")
    Observable<HttpResult<LiveStateBean>> getLiveState(@Header("bblinktoken") String token,
                                                              @Query("courseDesId") String courseId);


    /** 查询所有的名师 */
    @GET("/school/live/course/expert/list")
    Observable<HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>>> getExpertList(@Query("hosId") String hosId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /** 查询名师课程详情 */
    @GET("/school/live/course/expert/detail/{courseId}")
    Observable<HttpResult<ExpertCourseDetaiBean>> getExpertCourseDetail(@Header("ixvozaToken") String token, @Path("courseId") String courseId);

    /** 查询所有的孕妈课程 */
    @GET("/school/live/course/mom/list")
    Observable<HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>>> getMaMiSchoolList(@Query("hosId") String hosId, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /** 查询孕妈课程 */
    @GET("/school/live/course/mom/detail/{courseId}")
    Observable<HttpResult<MaMiCourseDetailBean>> getMomCourseDetail(@Header("ixvozaToken") String token, @Path("courseId") String courseId);

    /** 获取学习课程列表 */
    @GET("course/courseList")
    Observable<HttpResult<PageBean<AddlearnBean>>> getAddlearnList(@Header("ixvozaToken")
                                                                 String token,
                                                                 @Query("page") int page,
                                                                 @Query("pageSize") int pageSize);

    /** 获取学习课程分页列表 */
    @GET("course/courseList")
    Observable<HttpResult<PageBaseBean<StudyAndCollectionBean>>> getStudyCourse(@Header("ixvozaToken") String token,
                                                                                @Query("pageNo") int pageNo,
                                                                                @Query("pageSize") int pageSize);

    /** 点击购买视频课程 */
    @GET("school/course/order/save/{courseId}")
    Observable<HttpResult<CouseNumberBean>> payCourse(@Header("ixvozaToken") String ixvozaToken, @Path("courseId") String courseId);

    /** 获取用户购买课程成功的消息 */
    @GET("course/addStudy/pay/{courseId}")
    Observable<HttpResult> addLearnCount(@Header("bblinktoken") String ixvozaToken, @Path("courseId") String courseId);

    /**
     * 添加学习
     * @param ixvozaToken
     * @return
     */
    @GET("course/addStudy/{courseId}")
    Observable<HttpResult> addLearn(@Header("ixvozaToken") String ixvozaToken, @Path
            ("courseId") String courseId);

    /**
     * 下载文件
     *
     */
    @Streaming
    @GET
    Observable<ResponseBody> dowmloadFile(@Url String url);

}
