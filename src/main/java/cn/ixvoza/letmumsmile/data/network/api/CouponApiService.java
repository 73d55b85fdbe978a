/*
 * Declares the coupon endpoints as a Retrofit interface: counts, availability checks, home and
 * personal lists, usage instructions, and coupon selection for an order. Each method returns an
 * RxJava Observable that wraps HttpResult, so no request is sent until a subscriber attaches, and
 * the caller chooses the threads. Every method except the instruction list takes the user token
 * through the ixvozaToken header, and the platform, module and order number are placed in the URL
 * path.
 */
package cn.ixvoza.letmumsmile.data.network.api;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouponCountBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.InstructionCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBaseBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SelectCouponBean;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CouponApiService {

    /**
     * 获取优惠券数量
     *
     * @return
     */
    @GET("coupon/mine/count/{platform}")
    Observable<HttpResult<Integer>> getCouponCount(@Header("ixvozaToken") String ixvozaToken,
                                                   @Path("platform") String platform);

    /**
     * 检查优惠券是否可用
     *
     * @return
     */
    @GET("coupon/check/{couponId}/{couponUserId}/{orderNo}/{modual}")
    Observable<HttpResult<ClickCouponBean>> chickCouponInfo(@Header("ixvozaToken") String ixvozaToken,
                                                            @Path("couponId") int couponId,
                                                            @Path("couponUserId") int couponUserId,
                                                            @Path("orderNo") String orderNo,
                                                            @Path("modual") String modual);

    /**
     * 获取首页可用优惠券列表
     *
     * @return
     */
    @GET("coupon/index/{platform}")
    Observable<HttpResult<List<HomeCouponBean>>> homeCoupon(@Header("ixvozaToken") String ixvozaToken,
                                                            @Path("platform") String platform);

    /**
     * 获取优惠券使用说明列表
     *
     * @return
     */
    @GET("coupon/instruction")
    Observable<HttpResult<PageBaseBean<InstructionCouponBean>>> instructionCouponList(@Query
                                                                                              ("page") int
                                                                                              pageIndex, @Query("pageSize") int pageSize);

    /**
     * 获取我的优惠券信息
     *
     * @return
     */
    @GET("coupon/mine/{type}/{platform}")
    Observable<HttpResult<List<MyCouponBean>>> myCoupon(@Header("ixvozaToken") String ixvozaToken,
                                                        @Path("type") int typeId,
                                                        @Path("platform") String platform);

    /**
     * 获取可用优惠券数量
     *
     * @return
     */
    @GET("coupon/useful/{platform}/{modual}/{orderNo}")
    Observable<HttpResult<CouponCountBean>> aVailableCouponCount(@Header("ixvozaToken") String
                                                                         ixvozaToken,
                                                                 @Path("platform") String platform,
                                                                 @Path("modual") String modual,
                                                                 @Path("orderNo") String orderNo);

    /**
     * 获取优惠券列表
     *
     * @return
     */
    @GET("/coupon/select/{platform}/{modual}/{orderNo}")
    Observable<HttpResult<List<SelectCouponBean>>> selectCoupon(@Header("ixvozaToken") String
                                                                        ixvozaToken,
                                                                @Path("platform") String platform,
                                                                @Path("modual") String modual,
                                                                @Path("orderNo") String orderNo);

}
