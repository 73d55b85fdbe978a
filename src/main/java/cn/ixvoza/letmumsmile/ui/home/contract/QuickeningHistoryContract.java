/*
 * Defines the MVP contract for the quickening-history screen: the Presenter loads records and
 * deletes one by id through the Model, and the View receives the records or a delete confirmation.
 */
package cn.ixvoza.letmumsmile.ui.home.contract;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;
import java.util.Map;

import rx.Observable;

public interface QuickeningHistoryContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        /**
         * Receives records keyed by string, while Model.getData returns a flat list, so the list
         * is grouped into this map before it reaches the View.
         */
        void setData(Map<String, List<Quickening>> data);
        void deleteSuccess();
    }
    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel{
        Observable<HttpResult<List<Quickening>>> getData();
        Observable<HttpResult> deleteById(int id);
    }

    //Persenter定义业务逻辑的集中处理层
    public abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getData();
        public abstract void deleteById(int id);
    }
}
