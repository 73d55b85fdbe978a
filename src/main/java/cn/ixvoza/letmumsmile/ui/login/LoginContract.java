/*
 * Defines the login screen's MVP contract: Model returns RxJava Observables for each request, View
 * receives navigation and UI updates, and Persenter ties both together through BasePresenter's
 * type parameters. LoginModle implements Model, and LoginCommonPresenter implements Persenter and
 * calls View from its response callbacks.
 */
package cn.ixvoza.letmumsmile.ui.login;

import android.content.Intent;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface LoginContract {

    interface Model extends BaseModel {

        Observable<HttpResult> sendCode(String telNum);

        Observable<HttpResult> telLogin(String num, String code, String key, String regChannal);

        /**
         * platform selects the endpoint, and the body is the third-party user serialized as JSON.
         */
        Observable<HttpResult> thirdLogin(String platform, RequestBody requestBody);

        Observable<HttpResult<Object>> setPassword(String token, String password, String code, String oldpassword);

        Observable<HttpResult> passwordLogin(String tel, String password);
        Observable<HttpResult> checkPhoneHasRregister(String phoneNum);
    }

    interface View extends BaseView {
        void showCountDown();

        void ToIntent(Intent intent);

        void changetPageToPwdNext();

        /**
         * The presenter passes null as well as concrete activity classes.
         */
        void ToActivity(Class activity);

        void setCodeTip(String text);
        void setIsOldUser(boolean oldUser);
    }

    /**
     * mView, mModel, mContext and mRxManage, used by the subclass, are inherited through
     * BasePresenter.
     */
    abstract class Persenter extends BasePresenter<LoginContract.View, LoginContract.Model> {

        public abstract void ThirdLogin(String platform);

        public abstract void telLogin(String num, String code, String key, String regChannal);

        public abstract void sendCode(String telNum);

        public abstract void setPassword(String token, String password, String code, String oldpassword);

        public abstract void passwordLogin(String tel, String password);

        /**
         * This method is package-private, unlike the others, so only code in this package can call
         * it.
         */
        abstract void checkPhoneHasRregister(String phoneNum);
    }
}
