/*
 * Declares the three roles of the screening screen: the Model's network calls returned as
 * Observables, the View callbacks the presenter drives, and the Presenter's two entry points. The
 * activity calls getData and commitData, and the presenter answers through setData, commitSuccess
 * and the inherited showErrorTip.
 */
package cn.ixvoza.letmumsmile.ui.me.tangshi;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.Image;
import cn.ixvoza.letmumsmile.data.network.model.me.Tangshi;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface TangshiContract {
    interface Model extends BaseModel {
        Observable<HttpResult> getData();
        Observable<HttpResult> commitData(RequestBody tangshi);
        Observable<ImgHttpResult> uploadImg(MultipartBody.Part file);

    }

    interface View extends BaseView {
        void setData(Tangshi data);

        void commitSuccess();
    }


    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getData();
                public abstract void commitData(Tangshi data, List<Image> imgs);
    }
}
