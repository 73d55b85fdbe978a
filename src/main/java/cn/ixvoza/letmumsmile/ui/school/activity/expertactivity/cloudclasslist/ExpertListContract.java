/*
 * Declares the roles of the course list screen: the model turns a hosId, page number and page size
 * into an Observable of one page of expert or series courses, the presenter accepts the same
 * arguments, and the view gets each page through its own show method.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface ExpertListContract {

    interface Modle extends BaseModel {
        Observable<HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>>> getExpertList(String hosId, int pageNo, int pageSize);
        Observable<HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>>> getMaMiSchoolList(String hosId,int pageNo,int pageSize);
    }

    interface View extends BaseView {
        void showExpertList(HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>> data);
        void showMaMiSchoolList(HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>> data);

    }

    /**
     * The view and model are BasePresenter's generic types; the activity hands them over through
     * setVM in initPresenter.
     */
    abstract class Presenter extends BasePresenter<View, Modle> {
        public abstract void getExpertList(String hosId, int pageNo, int pageSize);
        public abstract void getMaMiSchoolList(String hosId,int pageNo,int pageSize);
    }
}
