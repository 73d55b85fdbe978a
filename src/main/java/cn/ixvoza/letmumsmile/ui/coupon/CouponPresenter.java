/*
 * Fetches coupons through the model and reports the outcome to the view. The subscription goes
 * into mRxManage, so the base presenter can track it. Success sends the list to showMyCoupon, and
 * failure sends a message to showErrorTip.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyCouponBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class CouponPresenter extends CouponContract.Presenter {


    @Override
    public void MyCoupon(final int type) {
        // The type is captured as final so that the callback can pass it back, unchanged, once the
        // asynchronous reply arrives.
        mRxManage.add(mModel.myCoupon(type).subscribe(new RxSubscriber<HttpResult<List<MyCouponBean>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<List<MyCouponBean>> listHttpResult) {
                // The requested type is passed back with the list. Errors go to _onError, which
                // shows them.
                mView.showMyCoupon(type,listHttpResult.getData());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));

    }
}
