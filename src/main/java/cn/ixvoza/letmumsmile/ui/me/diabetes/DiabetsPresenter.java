/*
 * Drives the diabetes screen. Each method subscribes to a Model Observable with an RxSubscriber
 * bound to the context and registers the subscription with mRxManage. getLastData hands the
 * response's data object to the View's setLastData, and postData sends whatever the View builds in
 * getInputData.
 */
package cn.ixvoza.letmumsmile.ui.me.diabetes;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.DiabetesInforBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

public class DiabetsPresenter extends DiabetsContract.Presenter {

    @Override
    void getLastData() {
        mRxManage.add(mModel.getLastData().subscribe(new RxSubscriber<HttpResult<DiabetesInforBean>>(mContext) {
            @Override
            protected void _onNext(HttpResult<DiabetesInforBean> diabetesInforBeanHttpResult) {
                mView.setLastData(diabetesInforBeanHttpResult.getData());
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    void postData() {
        // getInputData is read when postData is called, so the View's inputs must be ready before
        // this call.
        mRxManage.add(mModel.postData(mView.getInputData()).subscribe(new RxSubscriber<HttpResult>(mContext) {

            @Override
            protected void _onNext(HttpResult httpResult) {
                if ("0000".equals(httpResult.getCode())) {

                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
