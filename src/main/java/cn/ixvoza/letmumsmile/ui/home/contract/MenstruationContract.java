/*
 * Defines the MVP contract for the menstruation screen: the Presenter loads a calendar for a given
 * time, commits a record and fetches a setting, each backed by one Model call returning an
 * Observable of an HttpResult, with results passed to onGetCalendar, commitRecordSuccess and
 * onGetSetting.
 */
package cn.ixvoza.letmumsmile.ui.home.contract;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.MenstruationCalender;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MenstruationContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        void commitRecordSuccess();
        void onGetCalendar(List<MenstruationCalender> data);
        void onGetSetting(int menses);
    }
    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel{
        Observable<HttpResult<List<MenstruationCalender>>> getMensesCalendar(long assignTime);
        Observable<HttpResult> commitRecord(RequestBody body);
        Observable<HttpResult> getSetting();
    }

    //Persenter定义业务逻辑的集中处理层
    public abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getCalendar(long assignTime);
        /**
         * Takes a time and a status, while Model.commitRecord takes a ready RequestBody, so these
         * two values are packed into the body first.
         */
        public abstract void commitRecord(long time, int status);
        public abstract void getSetting();
    }
}
