/*
 * Declares the Me tab's view, model and presenter. The model returns Rx Observables of HttpResult
 * wrappers for the profile, the coupon count and the message list, and the view methods take the
 * unwrapped values. The presenter declares one method for each request, plus navigation.
 */
package cn.ixvoza.letmumsmile.ui.me;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * The Me tab: the user's profile, coupon count and unread message count.
 */
public interface MeContract {
    interface View extends BaseView {
        void initData(PersonalInfor personalInfor);

        void showCouponCount(Integer count);

        void setUnReadMessage(int unReadNum);
    }

    interface Model extends BaseModel {
        Observable<HttpResult<PersonalInfor>> getPersonalInfor();

        Observable<HttpResult<Integer>> getCouponCount();

        /**
         * This returns a list of message groups, while setUnReadMessage takes one int, so the
         * count must be worked out from the list before the view is called.
         */
        Observable<HttpResult<List<MessageMainBean>>> getUnReadMessageNum();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        /**
         * initData is package-private, unlike the other presenter methods, so only classes in this
         * package, such as MeFragment, can call it.
         */
        abstract void initData();

        public abstract void ToActivity(Class clazz);

        public abstract void getCouponCount();

        public abstract void initUnReadMessageNum();
    }
}
