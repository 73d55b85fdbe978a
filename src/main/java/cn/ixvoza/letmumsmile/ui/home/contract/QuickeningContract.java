/*
 * Defines the MVP contract for the quickening screen: the Presenter loads knowledge text and
 * commits a Quickening record through Model calls that return untyped HttpResult Observables, and
 * the View receives the text or a success signal.
 */
package cn.ixvoza.letmumsmile.ui.home.contract;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface QuickeningContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        void onGetKnowledge(String data);
        void commitSuccess();
    }
    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel{
        /**
         * Untyped HttpResult, yet onGetKnowledge expects a String, so the text has to be read out
         * of the raw result.
         */
        Observable<HttpResult> getKnowledge();
        Observable<HttpResult> commit(Quickening request);
    }

    //Persenter定义业务逻辑的集中处理层
    public abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getKnowledge();
        public abstract void commit(Quickening request);
    }
}
