/*
 * Presenter for the hospital picker. getData runs a paged search through the model and sends page
 * 1 to the view's initData and later pages to addData. uploadHos posts the chosen hospital's id as
 * a JSON body and, on a matching result code, announces the change and closes the page. Both
 * subscriptions are registered with mRxManage.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MomHospitalRequest;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SecectHospitalPresenter extends SelectHospitalContract.Presenter{
    @Override
    public void getData(String keyName, int pageNo) {
        mRxManage.add(mModel.getHospitalData(keyName,pageNo)
                .subscribe(new RxSubscriber<HttpResult<HospitalBean>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<HospitalBean> hospitalBeanHttpResult) {

                        mView.hideKeyBroad();
                        // The requested pageNo, not any field of the response, picks the path:
                        // page 1 hands over just the list, while any later page passes the whole
                        // bean so the view can compare pageNo with totalPage.
                        if(pageNo == 1) {
                            mView.initData(hospitalBeanHttpResult.getData().getList());
                        }else {
                            mView.addData(hospitalBeanHttpResult.getData());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view uses this to mark a failed load-more so that the footer can
                        // retry.
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void uploadHos(String hosId) {
        MomHospitalRequest momHospitalRequest = new MomHospitalRequest(hosId);
        Gson gson = new Gson();
        // The request object is serialised with Gson and sent as a UTF-8 JSON body.
        String postData = gson.toJson(momHospitalRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);

        mRxManage.add(mModel.uploadHos(body)
                .subscribe(new RxSubscriber<HttpResult>(mContext , false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // A response with any other code is ignored without a toast, and the page
                        // stays open.
                        if("0000".equals(httpResult.getCode())) {
                            // The UPDATA_BABY_INFO event is posted with an empty payload before
                            // the page closes, so listeners on that tag can refresh.
                            mRxManage.post("UPDATA_BABY_INFO",  "");
                            ToastUtil.showToast("更新医院成功");
                            mView.finishPage();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }

}
