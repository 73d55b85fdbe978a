/*
 * Declares the empty view, model and presenter contracts that tie the main screen's MVP types to
 * the common base classes.
 */
package cn.ixvoza.letmumsmile.ui.main;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

public interface MainContract {
    interface View extends BaseView {
    }

    interface Model extends BaseModel {
    }

    abstract class Presenter extends BasePresenter<MainContract.View, MainContract.Model> {
    }
}
