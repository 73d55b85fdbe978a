/*
 * Declares the roles for posting user info: the model sends a map and returns an Observable of
 * HttpResult, the presenter starts that post, and the view gets a completion callback.
 */
package cn.ixvoza.letmumsmile.ui.me.info.editactivity;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.Map;

import rx.Observable;

public interface MeNameContract {

    interface Model extends BaseModel {

        Observable<HttpResult> postUserInfo(Map map);
    }

    interface View extends BaseView {

        void showPostUserInfo();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        abstract void postUserInfo(Map map);
    }
}
