/*
 * Subscribes to the model's list and delete requests and registers each subscription with
 * mRxManage. Results are routed to the view: a list reply goes to showAddlearnList or
 * showErrorTip, and a successful delete goes to showDeletItem. A delete that fails or is rejected
 * produces no view call, so its row stays.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

public class AddlearnPresenter extends AddlearnContract.Presenter {
    public AddlearnPresenter() {

    }

    @Override
    public void getAddLearnList(final int pageNo, final int pageNum) {
        // The subscription is handed to mRxManage rather than kept here.
        mRxManage.add(mModel.getAddlearnList(pageNo, pageNum)
                .subscribe(new RxSubscriber<HttpResult<PageBean<AddlearnBean>>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<PageBean<AddlearnBean>> result) {
                        // Only a code of "0000" reaches the list; other codes and errors leave it
                        // unchanged and go to showErrorTip.
                        if ("0000".equals(result.getCode())) {
                            mView.showAddlearnList(result);
                        } else {
                            mView.showErrorTip(result.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // The view decides from its own state whether this failure was a refresh
                        // or a load-more.
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void deletItem(final Integer i, final AddlearnBean addlearnBean) {
        // The server deletes by courseId, and the view removes the row that holds the same bean
        // when the reply arrives.
        mRxManage.add(mModel.deletItem(addlearnBean.getCourseId())
                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult result) {
                        // Codes other than "0000" are ignored, so the row is not removed.
                        if ("0000".equals(result.getCode())) {
                            mView.showDeletItem(addlearnBean);
                        }
                    }

                    // Errors are ignored too; the list is left as it was.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }
}
