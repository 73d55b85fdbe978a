/*
 * Declares the contract for the health-record screen. The model issues three network calls that
 * return Observables, the presenter exposes matching actions, and the view receives the results.
 * The presenter turns each view action into a model call and reports back through setData,
 * onChangeRole or showDeletRecordItem.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface RecordContract {

    interface Model extends BaseModel {
        Observable<HttpResult<RecordList>> getData();
        Observable<HttpResult> changeRole(RequestBody body);
        Observable<HttpResult> deletRecordItem(int pid);
    }

    interface View extends BaseView {
        void setData(RecordList data);
        void onChangeRole(boolean cn);
        void showDeletRecordItem(int position);
    }

    abstract class Presenter extends BasePresenter<RecordContract.View, RecordContract.Model> {
        public abstract void getData();
        public abstract void changeRole(int position,int roleId);
        /**
         * The position is passed through so the view can remove the matching row after the server
         * confirms the delete.
         */
        public abstract void deletRecordItem(int pid, int position);
    }
}
