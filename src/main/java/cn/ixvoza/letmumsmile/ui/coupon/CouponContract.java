/*
 * Declares the three parts of the coupon list screen. The presenter's MyCoupon asks the model's
 * myCoupon for an observable result, then hands the list to the view's showMyCoupon.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface CouponContract {
     interface Model extends BaseModel {
         /**
          * Returns a deferred request; nothing happens until a subscriber subscribes to it.
          */
         Observable<HttpResult<List<MyCouponBean>>> myCoupon(int type);

     }

     interface View extends BaseView {
         /**
          * Receives the requested type back with the list. The activity does not use the type.
          */
         void showMyCoupon(int type, List<MyCouponBean> couponList);
     }

     abstract  class  Presenter extends BasePresenter<CouponContract.View, CouponContract.Model> {

        /**
         * Takes the same type value that is later passed to showMyCoupon.
         */
        public abstract void MyCoupon(final int type);
    }
}
