/*
 * Declares an MVP contract for the animal-heat screen whose View and Model add nothing to BaseView
 * and BaseModel, and whose abstract Presenter only fixes the BasePresenter type parameters to
 * those two.
 */
package cn.ixvoza.letmumsmile.ui.home.animalheat;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

public interface AnimalHeatMainContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{

    }
    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel{
    }

    //Persenter定义业务逻辑的集中处理层
    public abstract class Presenter extends BasePresenter<View,Model> {
    }
}
