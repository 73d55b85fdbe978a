/*
 * Subscribes to the model's page request. It hands the unwrapped page to showInstructionList, or
 * the error message to showErrorTip, which the activity uses to roll back its page counter. The
 * subscription is added to mRxManage alongside the presenter's other subscriptions.
 */
package cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.InstructionCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBaseBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

public class InstructionPresenter extends InstructionContract.Presenter {
    @Override
    public void instructionList(int pagenum, int pagesize) {
        mRxManage.add(mModel.instructionList(pagenum,pagesize).subscribe(new RxSubscriber<HttpResult<PageBaseBean<InstructionCouponBean>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<PageBaseBean<InstructionCouponBean>> pageBaseBeanHttpResult) {
                mView.showInstructionList(pageBaseBeanHttpResult.getData());
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
