/*
 * Defines the contract for the collected-courses screen. The model fetches one page of collected
 * courses or sends a cancel request. The presenter drives both calls, and the view receives a
 * loaded page or the item whose cancel succeeded.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.HashMap;

import okhttp3.RequestBody;

import rx.Observable;

public interface MyCollectionContract {
    interface Model extends BaseModel{
        Observable<HttpResult<PageBean<AddlearnBean>>> getMyCollectionList(int pageNo, int pageNum);
        /**
         * The caller builds the body; the presenter sends a JSON map with a subject type, an id
         * and a status.
         */
        Observable<HttpResult> cancelCollection(RequestBody requestBody);
    }
    interface View extends BaseView{
        void showMyCollectionList(HttpResult<PageBean<AddlearnBean>> pageBeanHttpResult);
        /**
         * item is the course of the row whose cancel request succeeded.
         */
        void showCancelCollection(AddlearnBean item);
    }
    abstract static class Presenter extends BasePresenter<View,Model> {
        public abstract void getMyCollectionList(int pageNo, int pageNum);
        /**
         * The item is kept so the view can be told which row to drop once the server accepts the
         * cancel.
         */
        public abstract void cancelCollection(AddlearnBean item,HashMap<String, String> map);
    }
}
