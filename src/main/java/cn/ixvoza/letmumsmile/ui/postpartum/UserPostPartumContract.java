/*
 * Defines the record screen's contract. The Model supplies observables for loading and updating
 * the record, plus label arrays; an option's index in these arrays is the code the activity posts.
 * The View gets the loaded rows and a success signal. The Presenter loads the rows and posts field
 * maps.
 */
package cn.ixvoza.letmumsmile.ui.postpartum;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostPartumRecordResponseBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface UserPostPartumContract {


    interface Model extends BaseModel {

        Observable<HttpResult<PostPartumRecordResponseBean>> getUserPostParumRecord();

        /**
         * Takes an already built request body. The presenter turns a PostParams map into this
         * body.
         */
        Observable<HttpResult> updataPostPartumRecordResponseBean(RequestBody body);

        String[] getPostPartumRecordKey();

        /**
         * The position of each label in these arrays is the number sent to the server. Reordering
         * an array changes which value is stored.
         */
        String[] getWeekValue();
        String[] getConfinedTypeValue();
        String[] getIsOrNo();
        String[] getAnormalTypeValue();
        String[] getFeedTypeValue();
        String[] getBabyAnormalType();//宝宝异常类型
    }

    interface View extends BaseView {

        void showUserPostPartumRecord(List<MeInfo> meInfos);

        /**
         * The activity ignores the flag and treats every call as a success.
         */
        void showSuccess(boolean is);

    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserPostParumRecord();

        /**
         * The keys are server field names, such as gestationalWeek or babyHeight.
         */
        public abstract void PostParams(Map<String,Object> params);

    }


}
