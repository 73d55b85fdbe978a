/*
 * Builds the two coupon requests for the selection screen through the shared Retrofit client. Each
 * call sends the stored login token along with the order and module, and returns an observable set
 * up by the RxSchedulers io_main transformer so the work runs off the main thread and results come
 * back on it.
 */
package cn.ixvoza.letmumsmile.ui.coupon.selectCoupon;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SelectCouponBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class SelectCouponModel implements SelectCouponContract.Model {

    @Override
    public Observable<HttpResult<List<SelectCouponBean>>> selectCouponlist(String modual, String orderNo) {
        // The list request passes the token, the fixed client type "APP", then modual and orderNo.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(CouponApiService.class)
                .selectCoupon(WeiMaAppCatche.getInstance().getToken(), "APP", modual, orderNo)
                .compose(RxSchedulers.<HttpResult<List<SelectCouponBean>>>io_main());
    }

    /**
     * The check call sends the token followed by couponId, couponuserId, orderNo and modual, and
     * has no client-type argument.
     */
    @Override
    public Observable<HttpResult<ClickCouponBean>> chickCouponInfo(int couponId, int couponuserId, String orderNo, String modual) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(CouponApiService.class)
                .chickCouponInfo(WeiMaAppCatche.getInstance().getToken(),couponId,couponuserId,orderNo,modual)
                .compose(RxSchedulers.<HttpResult<ClickCouponBean>>io_main());
    }
}
