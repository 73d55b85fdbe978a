/*
 * Runs the list and cancel requests for the collection screen and routes their results to the
 * view. Each subscription is added to mRxManage. A call counts as successful only when the
 * response code is "0000", not merely when it completes.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCollectionPresenter extends MyCollectionContract.Presenter {
    @Override
    public void getMyCollectionList(int pageNo, int pageNum) {
        mRxManage.add(mModel.getMyCollectionList(pageNo, pageNum).subscribe(new RxSubscriber<HttpResult<PageBean<AddlearnBean>>>(mContext) {
            @Override
            protected void _onNext(HttpResult<PageBean<AddlearnBean>> pageBeanHttpResult) {
                // Only results whose code is "0000" reach the list. Other codes and errors leave
                // it unchanged and go to showErrorTip.
                if("0000".equals(pageBeanHttpResult.getCode())){
                    mView.showMyCollectionList(pageBeanHttpResult);
                } else {
                    mView.showErrorTip(pageBeanHttpResult.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                // Network or parse failures also reach showErrorTip, where the fragment rolls back
                // a load-more step.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void cancelCollection(final AddlearnBean item, HashMap<String, String> map) {
        // Gson writes the map as a flat JSON object of string fields.
        String json = new Gson().toJson(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The item is captured here, so the view can later find the same row even if positions
        // have shifted.
        mRxManage.add(mModel.cancelCollection(requestBody).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                if("0000".equals(httpResult.getCode())){
                    // The item tells the view which row to drop once the server accepts the
                    // cancel.
                    mView.showCancelCollection(item);
                }
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }
}
