/*
 * Loads an outpatient hall's detail and its doctor banner list through the model, and hands each
 * result to the view. Each call subscribes to a model observable and adds the subscription to
 * mRxManage. Failures in either request are dropped, so the view gets no call for them.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class OutpatientDetailPresenter extends OutpatientDetailContract.Presenter{
    @Override
    void initHallInfor(String code) {
        mRxManage.add(((OutpatientDetailContract.Model)mModel).getOutpatitientDetailBean(code).subscribe(new RxSubscriber<HttpResult<OutpatitientDetailBean>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<OutpatitientDetailBean> outpatitientDetailBean) {
                // Hall info reaches the view only when the response carries data; a null payload
                // leaves the view as it was.
                if(outpatitientDetailBean.getData()!=null)
                {
                    mView.setHallInfor(outpatitientDetailBean.getData());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    void initDoctorBanner(String code,String parentCode) {
        mRxManage.add(((OutpatientDetailContract.Model)mModel).getDoctorBannerData(code,parentCode).subscribe(new RxSubscriber<HttpResult<List<OutpatitientDoctorListBean>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<List<OutpatitientDoctorListBean>> listHttpResult) {
                // There is no null check here, so the view receives getData() as returned,
                // together with getTotalCount().
                mView.initDoctorBanner(listHttpResult.getData(),listHttpResult.getTotalCount());
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
