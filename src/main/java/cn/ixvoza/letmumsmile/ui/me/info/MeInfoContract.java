/*
 * Defines the three roles for the personal-info screen. A Presenter calls Model methods that
 * return Rx observables and, when results arrive, pushes them to View callbacks. Presenter extends
 * BasePresenter with this View and Model, so an implementation works with the view and model the
 * base class is given. The presenter methods are package-private and abstract, so only classes in
 * this package can implement or call them.
 */
package cn.ixvoza.letmumsmile.ui.me.info;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AreaBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.bean.UpdataLocationRequest;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface MeInfoContract {
    interface View extends BaseView {
        /**
         * Receives the profile rows in MeInfoModel.InfoKey order, together with the user status
         * code from the server.
         */
        void setDefaultPersonalInfor(List<MeInfo> data, int userStatus);

        void showImageSuccess(String url);

        /**
         * Called with the same map that was sent to the server, and only after the update
         * succeeds.
         */
        void setUserName(Map<String, String> map);

        /**
         * Takes no value, so the view must already hold the birthday it asked to save.
         */
        void setUserBirthday();

        void setNewAreaData(List<AreaBean> data);

        void setArea(String area);
    }

    interface Model extends BaseModel{
        Observable<HttpResult<PersonalInfor>> getPersonalInfor();

        Observable<ImgHttpResult> getImgUrl(RequestBody file);

        Observable<HttpResult> uploadUserIcon(String url);

        Observable<HttpResult> updataUserInfor(RequestBody json);

        Observable<HttpResult> updataUserLocation(RequestBody url);

        Observable<HttpResult<List<AreaBean>>> getAreaList(String type,String parentCode);
    }

    abstract static class Presenter extends BasePresenter<View,Model>{
        abstract  void getPersonalInfor();

        abstract  void upLoadImg(String imaPath);

        abstract  void upLoadUserIcon(String url);

        abstract  void updataUserName(Map map);

        abstract void updataUserBirthday(String time);

        abstract void getAreaList(String type,String parentCode);

        abstract void updataUserLocation(UpdataLocationRequest url);

    }

}
