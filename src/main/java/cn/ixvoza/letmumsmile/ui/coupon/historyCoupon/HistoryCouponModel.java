/*
 * Builds the coupon API service from the shared Api instance for the server host and requests the
 * current user's coupons. It passes the token cached in WeiMaAppCatche together with fixed
 * arguments. RxSchedulers.io_main is applied to the returned Observable, which does nothing until
 * the presenter subscribes.
 */
package cn.ixvoza.letmumsmile.ui.coupon.historyCoupon;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class HistoryCouponModel implements HistoryCouponContract.Modle {
    @Override
    public Observable<HttpResult<List<MyCouponBean>>> historyCouponList() {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit
                .create(CouponApiService.class)
                .myCoupon(WeiMaAppCatche.getInstance().getToken(),1,"APP")
                .compose(RxSchedulers.io_main());
    }
}
