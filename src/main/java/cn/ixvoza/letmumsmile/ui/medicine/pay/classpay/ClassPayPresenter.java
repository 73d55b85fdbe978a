/*
 * Runs the model's two requests for the pay screen, keeps each subscription in mRxManage, and
 * passes the data to the view only when the server code is "0000".
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay.classpay;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouponCountBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouseNumberBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

public class ClassPayPresenter extends ClassPayContract.Presenter {

    @Override
    public void payCourse(String courseId) {
        mRxManage.add(mModel.payCourse(courseId).subscribe(new RxSubscriber<HttpResult<CouseNumberBean>>(mContext) {
            @Override
            protected void _onNext(HttpResult<CouseNumberBean> couseNumberBeanHttpResult) {
                // Any other code is dropped, so showCourseOrder does not run for that response and
                // orderId stays unset.
                if ("0000".equals(couseNumberBeanHttpResult.getCode())) {
                    mView.showCourseOrder(couseNumberBeanHttpResult.getData());
                }
            }

            // Errors are ignored here, and the view gets no callback.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getCouponCount(String orderid, String modual) {
        mRxManage.add(mModel.getCouponCount(orderid,modual).subscribe(new RxSubscriber<HttpResult<CouponCountBean>>(mContext) {
            @Override
            protected void _onNext(HttpResult<CouponCountBean> couponCountBeanHttpResult) {
                // As with payCourse, only "0000" updates the coupon row; other codes leave it
                // unchanged.
                if ("0000".equals(couponCountBeanHttpResult.getCode())){
                    mView.showCouponCount(couponCountBeanHttpResult.getData());
                }

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
