/*
 * Requests one page of coupon instructions from the coupon API service on the configured server
 * host, passing the page number and size on unchanged from the presenter. RxSchedulers.io_main is
 * applied to the returned Observable, which makes no request until it is subscribed.
 */
package cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon;

import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.InstructionCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBaseBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

public class InstructionModel implements InstructionContract.Modle {
    @Override
    public Observable<HttpResult<PageBaseBean<InstructionCouponBean>>> instructionList(int pagenum, int pagesize) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit
                .create(CouponApiService.class)
                .instructionCouponList(pagenum, pagesize)
                .compose(RxSchedulers.io_main());
    }
}
