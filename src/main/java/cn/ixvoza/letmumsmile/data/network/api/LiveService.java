/*
 * Retrofit interface for the live-course status, which is looked up by course id with no token,
 * and for the user's live IM account, which needs the ixvozaToken header.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.live.bean.LiveAccountBean;
import cn.ixvoza.letmumsmile.ui.live.bean.LiveRoomStatusBean;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The courseId argument is sent under the query name courseDesId.
 */
public interface LiveService {

    /**
     * 直播状态
     * @param courseId
     * @return
     */
    @GET("school/live/course/LiveStatus")
    Observable<HttpResult<LiveRoomStatusBean>> getLiveRoomStatus(@Query("courseDesId") String courseId);

    /**
     * 直播IM账号
     * @param ixvozaToken
     * @return
     */
    @GET("User/live/vcloud/im")
    Observable<HttpResult<LiveAccountBean>> getLiveAccount(@Header("ixvozaToken") String ixvozaToken);
}
