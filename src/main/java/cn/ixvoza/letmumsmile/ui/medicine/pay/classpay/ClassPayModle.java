/*
 * Builds the two network observables behind the pay screen. Each call creates a Retrofit service
 * from the shared Api instance for SERVER_HOST, sends the cached login token, and applies io_main
 * so the request runs off the main thread and its result arrives on the main thread.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay.classpay;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouponCountBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouseNumberBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

public class ClassPayModle implements ClassPayContract.Modle {
    @Override
    public Observable<HttpResult<CouseNumberBean>> payCourse(String courseId) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .payCourse(WeiMaAppCatche.getInstance().getToken(),courseId).compose(RxSchedulers.<HttpResult<CouseNumberBean>>io_main());
    }

    @Override
    public Observable<HttpResult<CouponCountBean>> getCouponCount(String orderid, String modual) {
        // The service takes the channel "APP" and the module before the order number, which is the
        // reverse of this method's parameter order.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(CouponApiService.class)
                .aVailableCouponCount(WeiMaAppCatche.getInstance().getToken(),"APP",modual,orderid).compose(RxSchedulers.<HttpResult<CouponCountBean>>io_main());
    }
}
