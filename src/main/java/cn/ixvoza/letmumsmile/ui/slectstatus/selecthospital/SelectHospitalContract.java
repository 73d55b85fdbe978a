/*
 * MVP contract for the hospital picker. The model supplies the search and upload Observables, the
 * view receives page data and the finish request, and the abstract presenter, typed by
 * BasePresenter to this view and model, connects the two.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface SelectHospitalContract {
    interface Model extends BaseModel{
        Observable<HttpResult<HospitalBean>> getHospitalData(String keyName, int pageNo);
        Observable<HttpResult> uploadHos(RequestBody requestBody);
    }

    interface View extends BaseView{
        /**
         * initData gets only the page-1 list, while addData gets the whole bean because later
         * pages need its pageNo and totalPage.
         */
        void initData(List<HospitalBean.ListBean> list);
        void addData(HospitalBean hospitalBean);
        void hideKeyBroad();
        void finishPage();
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getData(String keyName, int pageNo);
        public abstract void uploadHos(String hosId);
    }
}
