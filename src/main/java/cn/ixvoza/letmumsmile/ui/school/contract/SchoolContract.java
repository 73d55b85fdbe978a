/*
 * Groups the view, presenter and model types for the course menu screen. Only the view adds
 * methods, for switching pages by tab position and linking tabs to a pager.
 */
package cn.ixvoza.letmumsmile.ui.school.contract;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

/**
 * 课程菜单页面的契约类
 */

public interface SchoolContract {

    interface View extends BaseView {
        //根据position 切换展示的页面
        void switchTabal(int position);
        //绑定tab和viewpage
        void relevanceTabAndViewpager();

    }

    /**
     * 逻辑presenter
     */
    abstract class Presenter extends BasePresenter<View, Model> {

    }

    interface Model extends BaseModel {

    }
}
