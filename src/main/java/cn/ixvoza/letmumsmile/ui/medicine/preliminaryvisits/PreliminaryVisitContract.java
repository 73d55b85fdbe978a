/*
 * Declares the three roles of the preliminary visit screen. Model returns network requests as
 * Observables. The abstract Presenter, bound to a View and a Model through BasePresenter,
 * subscribes to those requests and passes their results to the View callbacks. The View only
 * receives data through these callbacks and never calls the Model itself.
 */
package cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.Image;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface PreliminaryVisitContract {
    abstract class Presenter extends BasePresenter<View, Model> {

        abstract void uploadImage(List<Image> imgs, boolean useUnCompressImage);

        /**
         * The two flags choose which View callbacks run once the record list arrives.
         */
        abstract void getRecordListFromNet(boolean isAddBaby, boolean isUpdataPtientInforChange);
        abstract RecordList getRecordList();

        abstract void getUserInfor();

        /**
         * Images without a URL are left out, so an image's upload must have finished before it can
         * be part of the order.
         */
        abstract void postOrder(List<Image> imgs, String mDesc, String preliminartVisitOrder, String patientId, String code);
    }

    interface Model extends BaseModel {
        Observable<HttpResult<String>> getPreliminaryOrder(RequestBody body);

        Observable<HttpResult<RecordList>> getRecordList();

        Observable<HttpResult<PersonalInfor>> getUserInfor();

        Observable<ImgHttpResult> uplodImage(RequestBody body);

        /**
         * Expects a JSON request body, which the presenter builds from an order bean.
         */
        Observable<HttpResult<String>> getOrder(RequestBody body);
    }

    interface View extends BaseView {
        void setPatientId(String patientid);

        void startToPay(String data);

        void updataImage(String imagePath);

        void setUserInfor(String personalInforString);

        void updataPatientInforChange();

        void showReCommitUserInfor();

        void setNewBabyInfor(RecordList recordList);
    }
}
