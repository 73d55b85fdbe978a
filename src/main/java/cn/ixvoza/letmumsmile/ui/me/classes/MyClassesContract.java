/*
 * Declares empty Model, View and Presenter types that tie the base MVP classes together for the
 * courses screen.
 */
package cn.ixvoza.letmumsmile.ui.me.classes;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

public interface MyClassesContract {
    interface Model extends BaseModel {
    }

    interface View extends BaseView {
    }

    abstract class Presenter extends BasePresenter<View, Model> {
    }
}
