/*
 * Defines the settings screen's MVP contract: the presenter drives cache size display, cache
 * clearing, logout and the version check, calls the model's two network observables, and reports
 * back through the view's login redirect, cache-size text and update dialog.
 */
package cn.ixvoza.letmumsmile.ui.setting.contract;

import android.content.Context;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AppUpdataResultBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface SettingMainContract
{
    interface View extends BaseView
    {
        void startToLogin();

        void setCacheCount(String formatCacheSize);

        /**
         * The presenter passes true for isForceUpdate only when the server's forceUpdate field
         * equals 1.
         */
        void showVersionCheckDialog(String updateUrl, String releaseNote, boolean isForceUpdate);
    }

    interface Model extends BaseModel
    {
        Observable<HttpResult> exitLogin();

        Observable<HttpResult<AppUpdataResultBean>> versionCheck(String versionName);
    }

    abstract class Presenter extends BasePresenter<View, Model>
    {

        public abstract void calculateCacheCount(Context context);

        protected abstract void clearCache(Context context);

        public abstract void exitLogin();

        public abstract void versionCheck();
    }
}
