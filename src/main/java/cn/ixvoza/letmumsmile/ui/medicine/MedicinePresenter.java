/*
 * Drives the medicine screen's two requests. Each subscribes to the model's observable, registers
 * the subscription with mRxManage, and on success hands the data to the view. Both error handlers
 * are empty, so a failed call leaves the view as it was.
 */
package cn.ixvoza.letmumsmile.ui.medicine;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.PreBuildCardInfor;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class MedicinePresenter extends MedicineContract.Presenter {
    /**
     * 判断预约建卡的方法
     */
    @Override
    void getpreBuildBigCardInfor() {
        mRxManage.add(mModel.getpreBuildBigCardInfor().subscribe(new RxSubscriber<HttpResult<PreBuildCardInfor>>(mContext) {
            @Override
            protected void _onNext(HttpResult<PreBuildCardInfor> preBuildCardInforHttpResult) {
                PreBuildCardInfor information = preBuildCardInforHttpResult.getData();
                // Null data is dropped, so no web page opens.
                if (information != null) {
                    mView.startToBigCardH5(information.getStatus(), information.getOrderId());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }


    /**
     * 初始化indicator
     */
    @Override
    void initIndicator() {

        mRxManage.add(mModel.getIndicator().subscribe(new RxSubscriber<HttpResult<List<MedicineIndicatorBean>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<List<MedicineIndicatorBean>> listHttpResult) {

                if (listHttpResult.getData() != null) {

                    List<MedicineIndicatorBean> indicatorListData = listHttpResult.getData();
                    // Iterating from the end lets remove(i) run without skipping items. For
                    // example, with A visible, B hidden and C visible: i=2 keeps C, i=1 removes B,
                    // i=0 keeps A, giving A, C.
                    for (int i = indicatorListData.size() - 1; i >= 0; i--) {

                        if (!indicatorListData.get(i).isVisible()) {
                            indicatorListData.remove(i);
                        }
                    }

                    // The server's list itself is filtered and passed on, and it becomes the
                    // fragment's indicatorListData.
                    mView.setIndicator(indicatorListData);


                }

            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
}
