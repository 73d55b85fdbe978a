/*
 * Declares the roles of the course pay screen. Modle returns observables for creating the course
 * order and counting usable coupons, View receives their unwrapped data, and Presenter binds a
 * View to a Modle and exposes the two requests the activity calls.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay.classpay;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouponCountBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouseNumberBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ClassPayContract {

    interface Modle extends BaseModel {
        Observable<HttpResult<CouseNumberBean>> payCourse(String courseId);
        /**
         * modual names the payment module whose coupons are counted.
         */
        Observable<HttpResult<CouponCountBean>>getCouponCount(String orderId, String modual);
    }

    interface View extends BaseView {
        void showCourseOrder(CouseNumberBean data);
        void showCouponCount(CouponCountBean data);
    }

    abstract class Presenter extends BasePresenter<ClassPayContract.View,Modle> {
       public abstract void payCourse(String courseId);
       public abstract void getCouponCount(String orderId, String modual);
    }
}
