/*
 * Ties the diabetes screen's three layers together: the View supplies the request body and shows
 * returned data, the Model exposes the two server calls as Observables, and the Presenter links
 * them by subscribing to the Model and pushing results into the View.
 */
package cn.ixvoza.letmumsmile.ui.me.diabetes;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.DiabetesInforBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface DiabetsContract {

    interface View extends BaseView {
        void initTitleBar();
        RequestBody getInputData();
        void setLastData(DiabetesInforBean diabetesInforBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        abstract void getLastData();
        abstract void postData();
    }

    interface Model extends BaseModel {
        Observable<HttpResult<DiabetesInforBean>> getLastData();
        Observable<HttpResult> postData(RequestBody requestBody);
    }
}
