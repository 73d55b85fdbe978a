/*
 * Declares the model-view-presenter contract for the mother's profile record screen. The abstract
 * Presenter extends BasePresenter typed on View and Model, so one presenter drives both. It calls
 * the Model's Observable-returning network methods and its synchronous list builders. It then
 * passes the results to the View callbacks. The Model's network methods return rx Observables,
 * while its list and option methods return plain Lists directly.
 */
package cn.ixvoza.letmumsmile.ui.me.record.contract;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaoMaInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface BaoMaContract {
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void upLoadImg(String path);

        public abstract void getBaoMaInfo();

        public abstract void updateMomInfo(RequestBody body);

        /**
         * Returns the picker options for a row position; the model fills only some positions and
         * returns an empty list for the rest.
         */
        public abstract List<String> getDialogTypes(int position);

        public abstract void getIsHasBaby(int position);

        /**
         * The same int name, type, appears in View.commitSuccess, the success callback for a
         * submitted record.
         */
        public abstract void commitData(Map<String, Object> map,int type);

    }

    interface View extends BaseView {
        void setBaoMaInfo(List<MeInfo> data);

        void setBaoMaStateInfo(List<MeInfo> oldata);

        void commitPortraitSuccess(String url);

        void showIsHasBaby(RecordList recordList, MeInfo meInfo);

        void commitSuccess(int type);

        void setcontactId(String url, int pid, int cid);

        void setPid(int poistion);

        void showBirthToast();
    }

    interface Model extends BaseModel {
        Observable<ImgHttpResult> getImgUrl(RequestBody body);

        List<MeInfo> getData();

        Observable<HttpResult<BaoMaInfo>> getBaoMaInfo();

        /**
         * Each list builder pairs a fixed label array with the caller's values by index, so the
         * caller's values must follow the label order.
         */
        List<MeInfo> getBaoMaInfolist(List<String>  resultInfo);

        List<MeInfo> getBaoMaStateBeiYunlist(List<String> beiyunstringList);

        List<MeInfo> getBaoMaStateYunYulist(List<String> yunyustringList);

        List<MeInfo> getBaoMaStateYuErlist(List<String> yuerstringList);

        Observable<HttpResult> updateMomInfo(RequestBody body);

        List<String> getDialogTypes(int type);

        Observable<HttpResult<RecordList>> getIsHasBaby();

        Observable<HttpResult<BaByRecordBean>> commitData(RequestBody selectId);
    }
}
