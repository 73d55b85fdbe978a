/*
 * Groups the home screen's model, view and presenter contracts; the view adds only
 * initScrollListener, and the model and presenter add nothing of their own.
 */
package cn.ixvoza.letmumsmile.ui.home;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

public interface NewHomeContract {
    interface Model extends BaseModel {

    }

    interface View extends BaseView {
        void initScrollListener();
    }

    abstract class Presenter extends BasePresenter<View, Model> {

    }
}
