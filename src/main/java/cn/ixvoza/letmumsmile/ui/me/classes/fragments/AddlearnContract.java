/*
 * Defines the MVP contract for the added-learning list. The model returns Observables for fetching
 * one page of AddlearnBean and for deleting a course by courseId. The presenter subscribes to them
 * and calls the view to show a page or remove one row.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface AddlearnContract {
    interface Model extends BaseModel {
        /**
         * The fragment passes pageNo from 1 upward and pageNum fixed at 10.
         */
        public Observable<HttpResult<PageBean<AddlearnBean>>> getAddlearnList(int pageNo,int pageNum);

        public Observable<HttpResult> deletItem(String courseId);
    }

    interface View extends BaseView {
        /**
         * Called only for replies whose code is "0000"; the view decides whether to replace or
         * append.
         */
        public void showAddlearnList(HttpResult<PageBean<AddlearnBean>> result);

        /**
         * addlearnBean is the item of the row to remove.
         */
        public void showDeletItem(AddlearnBean addlearnBean);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        /**
         * Results come back through showAddlearnList or showErrorTip, not through a return value.
         */
        public abstract void getAddLearnList(int pageNo,int pageNum);

        /**
         * addlearnBean is passed back to showDeletItem once the server accepts the delete.
         */
        public abstract void deletItem(Integer i,AddlearnBean addlearnBean);
    }
}
