/*
 * Declares the three roles for this screen. The model fetches, saves and uploads through
 * Observables, the view receives the loaded record and a save confirmation, and the presenter sits
 * between them with getData and commitData.
 */
package cn.ixvoza.letmumsmile.ui.me.jixing;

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

public interface JixingContract {
    interface Model extends BaseModel {
        Observable<HttpResult> getData();

        Observable<HttpResult> commitData(RequestBody body);

        Observable<ImgHttpResult> uploadImg(MultipartBody.Part file);
    }

    interface View extends BaseView {
        void setData(Tangshi data);

        void commitSuccess();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getData();

        /**
         * Takes the record to send and the image entries to resolve into its resultImg list.
         */
        public abstract void commitData(Tangshi resultImg, List<Image> images);
    }
}
