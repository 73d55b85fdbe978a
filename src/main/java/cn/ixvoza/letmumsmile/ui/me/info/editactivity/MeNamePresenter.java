package cn.ixvoza.letmumsmile.ui.me.info.editactivity;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.baserx.RxSubscriber;

import android.widget.Toast;

import java.util.Map;

class MeNamePresenter extends MeNameContract.Presenter {


    @Override
    void postUserInfo(Map map) {
        mRxManage.add(mModel.postUserInfo(map).subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Only result code "0000" notifies the view; any other code ends with no callback,
                // and an error is shown to the user as a toast.
                if ("0000".equals(httpResult.getCode())){
                    mView.showPostUserInfo();
                }

            }

            @Override
            protected void _onError(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        }));
    }
}
