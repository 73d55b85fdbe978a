/*
 * Declares the three sides of the mom-school course screen. Model returns RxJava Observables for
 * the course-detail, file-download, collection, learning and live-state requests. Presenter takes
 * the view's requests, subscribes to those Observables and reports each result through a View
 * callback. Through BasePresenter, Presenter is typed over this View and Model.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public interface MaMiSchoolContract {

    interface Model extends BaseModel {
        Observable<HttpResult<MaMiCourseDetailBean>> getMomCourseDetail(String courseId);

        Observable<ResponseBody> downLoadFile(String wareUrl);

        Observable<HttpResult> CoureseCollection(RequestBody body);

        Observable<HttpResult> addLearn(String token);

        Observable<HttpResult<LiveStateBean>> getLiveState(String lid);

        Observable<HttpResult> addLearnCount(String token);
    }

    /**
     * Each callback answers one Presenter request and is called only when that request succeeds,
     * except showAddLearnSuc, which also receives false on failure.
     */
    interface View extends BaseView {
        void showMomData(MaMiCourseDetailBean data);

        void openDownLoad(File file);

        void showCollection();

        void showAddLearnSuc(boolean b);

        void startNext(LiveStateBean data);

        void addLearnCountSuccess();

    }

    abstract static class Presenter extends BasePresenter<View, Model> {
        public abstract void getMomCourseDetail(String id);

        public abstract void downLoadPdfFile(String wareurl);

        public abstract void CourseCollection(Map<String, String> stringStringMap);

        public abstract void addLearn(String courseId);

        public abstract void getLiveStae(String data);

        public abstract void addLearnCount(String courseId);
    }


}
