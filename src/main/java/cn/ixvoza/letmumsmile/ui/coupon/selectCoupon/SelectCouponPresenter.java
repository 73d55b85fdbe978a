/*
 * Runs the two coupon requests for the selection screen and passes their results to the view. Each
 * subscription is added to mRxManage, a successful response hands its data to the matching view
 * method, and an error shows the message as a short toast instead of calling the view.
 */
package cn.ixvoza.letmumsmile.ui.coupon.selectCoupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.SelectCouponBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

import android.widget.Toast;

import java.util.List;

public class SelectCouponPresenter extends SelectCouponContract.Presenter {
    @Override
    public void selectCouponlist(String modual, String orderNo) {
        // Adding the subscription to mRxManage keeps it tracked with the presenter's other
        // subscriptions.
        mRxManage.add(mModel.selectCouponlist(modual, orderNo)
                .subscribe(new RxSubscriber<HttpResult<List<SelectCouponBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<List<SelectCouponBean>> listHttpResult) {
                        // Only the data part of the response reaches the view, and the list is
                        // shown in the order received.
                        mView.showSelectCouponlist(listHttpResult.getData());
                    }

                    @Override
                    protected void _onError(String s) {
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void chickCouponInfo(int couponId, int couponuserId, String orderNo, String modual) {
        mRxManage.add(mModel.chickCouponInfo(couponId,couponuserId,orderNo,modual)
                .subscribe(new RxSubscriber<HttpResult<ClickCouponBean>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<ClickCouponBean> httpResult) {
                        // The view posts this result and closes, so a successful check ends the
                        // screen.
                        mView.showChickResult(httpResult.getData());
                    }

                    @Override
                    protected void _onError(String s) {
                        // A failed check leaves the screen open and the tapped row highlighted.
                        Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    }
                }));
    }
}
