/*
 * Builds the coupon-list request. It reads the stored access token, creates the CouponApiService
 * through the shared Retrofit instance for Constants.SERVER_HOST, and applies the io_main
 * transformer, so callers only need to subscribe.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class CouponModel implements CouponContract.Model {

    @Override
    public Observable<HttpResult<List<MyCouponBean>>> myCoupon(int type) {
        // The token is read on each call, so a token changed after login is picked up by the next
        // request.
        String access_token = WeiMaAppCatche.getInstance().getToken();

        // Sends the token, the requested type and the fixed string "APP" as the three request
        // arguments.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(CouponApiService.class)
                .myCoupon(access_token, type, "APP").compose(RxSchedulers.<HttpResult<List<MyCouponBean>>>io_main());
    }
}
