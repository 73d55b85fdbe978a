/*
 * Presenter for the profile screen. Each method subscribes to one MeModle observable, registers
 * the subscription with mRxManage and forwards the result to the view. Profile loading also saves
 * whether a password update is needed to LiveSPUtils, and broadcasts the profile through mRxManage
 * under "get_meinfo_success" so other subscribers can react. The code "9002" is reported to the
 * view whether it arrives as a response code or as an error message. Coupon and unread-message
 * failures are dropped without telling the view.
 */
package cn.ixvoza.letmumsmile.ui.me;

import android.content.Intent;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.netease.nim.uikit.LiveSPUtils;

import java.util.List;

public class MePresenter extends MeContract.Presenter {
    @Override
    void initData() {
        mRxManage.add(mModel.getPersonalInfor().subscribe(new RxSubscriber<HttpResult<PersonalInfor>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<PersonalInfor> personalInforHttpResult) {
                // Only "0000" counts as success; any code other than "0000" or "9002" is ignored
                // and the view is left unchanged.
                if (personalInforHttpResult.getCode().equals("0000")) {
                    PersonalInfor result = personalInforHttpResult.getData();
                    // Stored under the key "NEED_UPADTA_PASS" exactly as spelled, so any reader
                    // must use the same key.
                    LiveSPUtils.put(MvpApp.getMainContext(),"NEED_UPADTA_PASS",result.isNeedUpdatePass());
                    mView.initData(result);
                    // Posted after the view update, so listeners get the same PersonalInfor object
                    // the view just received.
                    mRxManage.post("get_meinfo_success", result);//发送被通知信息

                } else {
                    if ("9002".equals(personalInforHttpResult.getCode())) {
                        mView.showErrorTip("9002");
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed request reaches the view only when its message is exactly "9002"; all
                // other errors are silent.
                if ("9002".equals(message)) {
                    mView.showErrorTip("9002");
                }
            }
        }));
    }


    @Override
    public void ToActivity(Class clazz) {
        mContext.startActivity(new Intent(mContext, clazz));
    }

    @Override
    public void getCouponCount() {
        mRxManage.add(mModel.getCouponCount()
                .subscribe(new RxSubscriber<HttpResult<Integer>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<Integer> integerHttpResult) {
                        // The data is forwarded even if the response code reports failure, so the
                        // view must accept a null count.
                        mView.showCouponCount(integerHttpResult.getData());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));

    }

    @Override
    public void initUnReadMessageNum() {
        mRxManage.add(mModel.getUnReadMessageNum()
                .subscribe(new RxSubscriber<HttpResult<List<MessageMainBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<List<MessageMainBean>> listHttpResult) {
                        // Totals unreadNum across all conversation groups. For example, entries
                        // with 2, 0 and 5 unread give 7.
                        int unreadnum=0;
                        if(listHttpResult.getData()!=null){
                            for (MessageMainBean messageMainBean : listHttpResult.getData()) {
                                unreadnum+=messageMainBean.getUnreadNum();
                            }
                            // When data is null the view is not called at all, so an earlier badge
                            // value stays on screen.
                            mView.setUnReadMessage(unreadnum);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));

    }
}
