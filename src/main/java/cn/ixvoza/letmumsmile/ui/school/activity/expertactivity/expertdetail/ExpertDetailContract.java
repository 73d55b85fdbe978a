/*
 * Ties the expert course detail screen together as view, model and presenter interfaces. The
 * presenter calls the Model's Observable-returning requests and reports the results through the
 * View callbacks.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public interface ExpertDetailContract {
    interface View extends BaseView {

        void showGetExpertCourseDetail(ExpertCourseDetaiBean bean);

        void openDownLoad(File f);

        void showCollection();

        /**
         * Gets true only for a "0000" response code, and false for any other code or a request
         * error.
         */
        void showAddLearnSuc(boolean isSuc);

        void startNext(LiveStateBean bean);
        void addLearnCountSuccess();
    }

    interface Model extends BaseModel {
        Observable<HttpResult<LiveStateBean>> getLiveState(String courseId);

        Observable<HttpResult<ExpertCourseDetaiBean>> getExpertCourseDetail(String courseId);

        Observable<HttpResult> CoureseCollection(RequestBody body);

        Observable<ResponseBody> downLoadFile(String url);

        Observable<HttpResult> addLearn(String wareId);

        Observable<HttpResult> addLearnCount(String courseId);
    }

    /**
     * Inherits mView, mModel, mContext and mRxManage from BasePresenter, which the implementation
     * uses. getExpertCourseDetail has no public modifier, so only classes in this package can call
     * it.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        abstract void getExpertCourseDetail(String courseId);

        public abstract void CourseCollection(Map<String, String> map);

        public abstract void downLoadPdfFile(String url, String FileName);

        public abstract void addLearn(String wareId);

        public abstract void getLiveStae(String dId);

        public abstract void addLearnCount(String courseId);
    }
}
