/*
 * Ties the record screen's view, model and presenter together: the presenter asks the model for
 * the big-card status, reports it to the view through initPage, and serves the role-based icon
 * list from the model.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface PersonalRecordContract {
    interface View extends BaseView {

        /**
         * Called once the big-card status is known, or with false when the lookup fails.
         */
        void initPage(boolean hasBigCard);
    }

    interface Model extends BaseModel {
        /**
         * 根据角色获取ICON
         */
        List<IconAndName> getIconByRole(int role, boolean hasBigCard);

        Observable<HttpResult<Integer>> getHasBigCard();
    }

    abstract class Presenter extends BasePresenter<PersonalRecordContract.View, PersonalRecordContract.Model> {
        /**
         * 根据角色获取ICON
         */
        public abstract List<IconAndName> getIconByRole(int role, boolean hasBigCard);

        abstract void getHasBigCard();
    }
}
