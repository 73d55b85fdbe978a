/*
 * Drives the prenatal record screen by asking the model to load the record or send an update, then
 * passing the results to the view. Both subscriptions are added to mRxManage. A load counts only
 * when the server code is "0000". The view then gets the built rows, the record pid and the raw
 * result, in that order, while other codes and load errors show nothing.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;

import okhttp3.RequestBody;

public class PrenatalRecordPresenter extends PrenatalRecordContract.Presenter {
    @Override
    public void getPrenatalRecordData() {

        mRxManage.add(mModel.getPrenatalRecordData()
                .subscribe(new RxSubscriber<HttpResult<PrenatalRecordBean>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<PrenatalRecordBean> prenatalRecordBeanHttpResult) {
                        if ("0000".equals(prenatalRecordBeanHttpResult.getCode())) {
                            // The rows are built here on the result callback. getData() and its
                            // archives object must be non-null once the code is "0000".
                            mView.showPrenatalRecordData(mModel.getPrenatalRecordMeInfo(prenatalRecordBeanHttpResult.getData()));
                            mView.showRecordPid(prenatalRecordBeanHttpResult.getData().getAntenatalArchivesDto().getPid());
                            mView.showPrenatalRecordList(prenatalRecordBeanHttpResult);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void updateAntenalRecord(RequestBody requestBody, int type) {

        mRxManage.add(mModel.updateAntenalRecord(requestBody)
                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // The type argument is handed back unchanged to showUpdateSuccess. Any
                        // other code toasts the server's message, and a request error toasts the
                        // error text.
                        if (httpResult.getCode().equals("0000")) {
                            mView.showUpdateSuccess(type);
                        } else {
                            ToastUtil.showToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));

    }
}
