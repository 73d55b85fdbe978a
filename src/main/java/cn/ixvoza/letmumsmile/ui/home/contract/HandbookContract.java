/*
 * Defines the MVP contract for the handbook screen: the Presenter exposes three requests with no
 * arguments, the Model returns one RxJava Observable of an HttpResult for each, and the View
 * receives each outcome through a matching callback. Knowledge data arrives as a list, user data
 * as a UserStatusAndInfo, and the guide as a URL string.
 */
package cn.ixvoza.letmumsmile.ui.home.contract;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Knowledge;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface HandbookContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        void setData(List<Knowledge> data);
        void onGetUser(UserStatusAndInfo data);
        void onGetGuide(String url);
    }
    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel{
        Observable<HttpResult<List<Knowledge>>> getData();
        Observable<HttpResult<UserStatusAndInfo>> getUserInfo();
        /**
         * Typed as a raw HttpResult, unlike the other two calls, so the URL handed to onGetGuide
         * has to be read out of an untyped payload.
         */
        Observable<HttpResult> getGuide();
    }

    //Persenter定义业务逻辑的集中处理层
    public abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getData();
        public abstract void getUserInfo();
        public abstract void getGuide();
    }
}
