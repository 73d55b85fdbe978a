/*
 * Defines the three roles for the outpatient detail screen: the View callbacks
 * OutpatientDetailActivity implements for clinic details and the doctor banner, a Presenter with
 * the two requests the activity triggers, and Model calls that return those results as Observables
 * of HttpResult.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface OutpatientDetailContract {

    //这里对应的是Activity
    interface View extends BaseView {
        void setHallInfor(OutpatitientDetailBean outpatitientDetailBean);
        /**
         * doctorNum is passed apart from the list, so the view can show a total that differs from
         * the list's length.
         */
        void initDoctorBanner(List<OutpatitientDoctorListBean> doctorBannerBeans,int doctorNum);
    }

    abstract class Presenter extends BasePresenter<OutpatientDetailContract.View, OutpatientDetailContract.Model> {

        abstract void initHallInfor(String outpatientCode);

        abstract void initDoctorBanner(String outpatientCode, String parentSourceId);

    }

    interface Model extends BaseModel {

        Observable<HttpResult<OutpatitientDetailBean>> getOutpatitientDetailBean(String categorycode);
        Observable<HttpResult<List<OutpatitientDoctorListBean>>> getDoctorBannerData(String categorycode, String code);

    }
}
