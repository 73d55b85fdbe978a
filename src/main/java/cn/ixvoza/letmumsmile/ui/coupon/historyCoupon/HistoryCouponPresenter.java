/*
 * Subscribes to the model's coupon request and forwards the outcome to the view. On success the
 * response payload goes to showList, and on failure the error message goes to showErrorTip. The
 * subscription is registered with mRxManage, so it is held alongside the presenter's other
 * subscriptions.
 */
package cn.ixvoza.letmumsmile.ui.coupon.historyCoupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class HistoryCouponPresenter extends HistoryCouponContract.Presenter {
    @Override
    public void historyCouponList() {
        mRxManage.add(mModel.historyCouponList().subscribe(new RxSubscriber<HttpResult<List<MyCouponBean>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<List<MyCouponBean>> httpResult) {
            mView.showList(httpResult.getData());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
