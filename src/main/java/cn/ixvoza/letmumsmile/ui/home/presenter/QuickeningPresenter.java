/*
 * Submits a single quickening record and fetches a knowledge text for the same screen, both
 * through mModel with their subscriptions added to mRxManage. Replies are split by code: "0000"
 * reaches commitSuccess or onGetKnowledge, "9002" is passed to showErrorTip as the literal code,
 * and any other code shows the payload's string form.
 */
package cn.ixvoza.letmumsmile.ui.home.presenter;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.ui.home.contract.QuickeningContract;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;

import org.json.JSONArray;
import org.json.JSONException;

public class QuickeningPresenter extends QuickeningContract.Presenter {
    @Override
    public void commit(Quickening quickening) {
        mRxManage.add(mModel.commit(quickening).subscribe(new RxSubscriber<HttpResult>(mContext,false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                String code =httpResult.getCode();
                if ("0000".equals(code)){
                    mView.commitSuccess();
                }else if ("9002".equals(code)){
                    mView.showErrorTip("9002");
                }else {
                    mView.showErrorTip(httpResult.getData().toString());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getKnowledge() {
        mRxManage.add(mModel.getKnowledge().subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // The whole response is logged before its code is checked, so failed replies are
                // logged too.
                Logger.e("数胎动涨姿势："+httpResult.toString());

                String code =httpResult.getCode();
                if ("0000".equals(code)){
                    Gson gson = new Gson();
                    String s=gson.toJson(httpResult.getData());

                    try {
                        // The data is expected to serialize to a JSON array, and "content" is
                        // taken from its first element only. An empty array, a non-array payload
                        // or a first entry without "content" throws JSONException, which shows a
                        // generic try-later tip.
                        JSONArray jsonArray =new JSONArray(s);
                        String content =jsonArray.getJSONObject(0).getString("content");
                        mView.onGetKnowledge(content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mView.showErrorTip("请稍后再试");
                    }
                }else if ("9002".equals(code)){
                    mView.showErrorTip("9002");
                }else {
                    mView.showErrorTip(httpResult.getData().toString());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
