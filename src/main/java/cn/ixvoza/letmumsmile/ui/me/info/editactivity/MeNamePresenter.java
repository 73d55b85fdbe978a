package cn.ixvoza.letmumsmile.ui.me.info.editactivity;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.Map;

class MeNamePresenter extends MeNameContract.Presenter {


    @Override
    void postUserInfo(Map map) {
        mRxManage.add(mModel.postUserInfo(map).subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Only result code "0000" notifies the view; any other code and any error end with
                // no callback.
                if ("0000".equals(httpResult.getCode())){
                    mView.showPostUserInfo();
                }

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
