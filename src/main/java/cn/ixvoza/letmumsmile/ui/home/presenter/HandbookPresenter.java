/*
 * Loads the handbook screen's data for the view: a knowledge list, the user's status and info, and
 * a guide text. Each comes from one call on mModel, with its subscription added to mRxManage, and
 * each result is forwarded to one mView method from an RxSubscriber callback. The three calls are
 * independent and may be made in any order.
 */
package cn.ixvoza.letmumsmile.ui.home.presenter;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Knowledge;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.home.contract.HandbookContract;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HandbookPresenter extends HandbookContract.Presenter {
    @Override
    public void getData(){
        mRxManage.add(mModel.getData().subscribe(new RxSubscriber<HttpResult<List<Knowledge>>>(mContext) {
            @Override
            protected void _onNext(HttpResult<List<Knowledge>> listHttpResult) {
                // The payload is handed on without checking the response code, so a non-success
                // reply still reaches setData with whatever data it carries.
                mView.setData(listHttpResult.getData());
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getUserInfo() {
        mRxManage.add(mModel.getUserInfo().subscribe(new RxSubscriber<HttpResult<UserStatusAndInfo>>(mContext) {
            @Override
            protected void _onNext(HttpResult<UserStatusAndInfo> listHttpResult) {
                mView.onGetUser(listHttpResult.getData());
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void getGuide() {
        mRxManage.add(mModel.getGuide().subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Only "0000" is acted on; any other code leaves the view without a guide.
                if ("0000".equals(httpResult.getCode())) {
                    Gson gson = new Gson();
                    try {
                        // The untyped data is serialized back to JSON with Gson and reparsed by
                        // org.json just to read its "content" string. A null or non-object
                        // payload, or one without "content", throws JSONException, and then
                        // onGetGuide is not called.
                        JSONObject jsonObject = new JSONObject(gson.toJson(httpResult.getData()));
                        String content = jsonObject.getString("content");
                        mView.onGetGuide(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
