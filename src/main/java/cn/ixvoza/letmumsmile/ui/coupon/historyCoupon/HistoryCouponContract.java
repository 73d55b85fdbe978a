/*
 * Groups the three roles of the coupon history screen. The View receives the loaded list, and the
 * Modle returns the request as an Observable of the wrapped response. The Presenter, typed on
 * both, exposes the single load call that links them.
 */
package cn.ixvoza.letmumsmile.ui.coupon.historyCoupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HistoryCouponContract {
    interface View extends BaseView{
        void showList(List<MyCouponBean> data);
    }
    interface Modle extends BaseModel{
        Observable<HttpResult<List<MyCouponBean>>> historyCouponList();
    }
    abstract class Presenter extends BasePresenter<HistoryCouponContract.View,HistoryCouponContract.Modle>{
        public abstract void historyCouponList();
    }
}
