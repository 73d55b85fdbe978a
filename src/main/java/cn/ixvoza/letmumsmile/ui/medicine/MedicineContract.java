/*
 * Declares the three roles of the medicine screen and how they connect. The presenter is bound to
 * one view and one model, asks the model for network observables, and pushes the results back into
 * the view as tab data or as a request to open the card-booking web page.
 */
package cn.ixvoza.letmumsmile.ui.medicine;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.PreBuildCardInfor;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

public interface MedicineContract {
    // 调用View 层
    interface View extends BaseView {

        //设置indicator数据
        void setIndicator(List<MedicineIndicatorBean> indicatorList);

        //启动预约建大卡界面
        void startToBigCardH5(String orderStatus,String orderId);
    }

    // 调用Model 层
    interface Model extends BaseModel {
        //获取indicator数据
        Observable<HttpResult<List<MedicineIndicatorBean>>> getIndicator();

        /**
         * The result carries the booking status and order id that the presenter passes on to
         * startToBigCardH5.
         */
        Observable<HttpResult<PreBuildCardInfor>> getpreBuildBigCardInfor();
    }

    abstract class Presenter extends BasePresenter<MedicineContract.View, MedicineContract.Model> {

        //获取预约建大卡的状态，并打开对应的H5页面
        abstract void getpreBuildBigCardInfor();

        //获取indicator的数据
        abstract void initIndicator();
    }
}
