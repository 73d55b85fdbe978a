/*
 * Declares the three parts of the coupon-selection screen: a model that makes the two network
 * calls, a view that shows their results, and a presenter that joins them. The list call comes
 * first, and the check call runs on a coupon chosen from that list.
 */
package cn.ixvoza.letmumsmile.ui.coupon.selectCoupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SelectCouponBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface SelectCouponContract {

    /**
     * Both calls return observables that emit the server's wrapped response.
     */
    interface Model extends BaseModel {
        Observable<HttpResult<List<SelectCouponBean>>>  selectCouponlist(String modual,String orderNo);
        Observable<HttpResult<ClickCouponBean>> chickCouponInfo(int couponId,int couponuserId,String orderNo,String modual);
    }

    /**
     * One callback per request, each receiving the response's data.
     */
    interface View extends BaseView {
        void showSelectCouponlist(List<SelectCouponBean> selectCouponBeanList);
        void showChickResult(ClickCouponBean clickCouponBean);
    }

    /**
     * Binds the view and model types so the presenter's mView and mModel have this contract's
     * methods.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void selectCouponlist(String modual,String orderNo);
        public abstract void chickCouponInfo(int couponId,int couponuserId,String orderNo,String modual);
    }

}
