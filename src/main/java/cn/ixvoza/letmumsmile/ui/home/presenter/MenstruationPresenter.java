/*
 * Drives the menstruation calendar screen: it fetches calendar entries for a time, posts a day
 * record and reads the user's cycle setting. Each call goes through mModel and its subscription is
 * added to mRxManage. Replies are sorted by response code, with "0000" reaching the matching
 * success method on mView and other outcomes reaching an error tip or a default. getSetting always
 * gives the view a value, reporting a length of 0 on every failure path.
 */
package cn.ixvoza.letmumsmile.ui.home.presenter;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.MenstruationCalender;
import cn.ixvoza.letmumsmile.ui.home.contract.MenstruationContract;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MenstruationPresenter extends MenstruationContract.Presenter {
    @Override
    public void getCalendar(long time) {
        mRxManage.add(mModel.getMensesCalendar(time).subscribe(new RxSubscriber<HttpResult<List<MenstruationCalender>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<List<MenstruationCalender>> listHttpResult) {
                String code =listHttpResult.getCode();
                // "0000" sends the list on, and "9002" is passed through as the literal tip text.
                // Any other code produces no callback at all.
                if ("0000".equals(code)){
                ((MenstruationContract.View)mView).onGetCalendar(listHttpResult.getData());
                }else if("9002".equals(code)){
                    mView.showErrorTip("9002");
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void commitRecord(long time, int status) {
        // The body is a JSON object with the keys "time" and "flag". For example, time 123456 with
        // status 1 gives {"time":123456,"flag":1}, with key order following the HashMap.
        Map<String,Object> request=new HashMap<>();
        request.put("time",time);
        request.put("flag",status);
        Gson gson = new Gson();
        String struString = gson.toJson(request);
        RequestBody route = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), struString);
        mRxManage.add(mModel.commitRecord(route).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult listHttpResult) {
                String code =listHttpResult.getCode();
                if ("0000".equals(code)){
                    mView.commitRecordSuccess();
                }else if("9002".equals(code)){
                    // Here "9002" becomes a ready-made message telling the user to log in again,
                    // where the other calls pass the raw code on. Any other non-success code gets
                    // a generic try-later message.
                    mView.showErrorTip("用户失效，请重新登录");
                }else {
                    mView.showErrorTip("操作失败，请稍后再试");
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getSetting() {
        mRxManage.add(mModel.getSetting().subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                String code =httpResult.getCode();
                if ("0000".equals(code)){
                    // The data is untyped, so the setting is read by serializing it with Gson and
                    // parsing the text as a JSON object; for example, {"mensesLength":5} yields
                    // onGetSetting(5).
                    Object object =httpResult.getData();
                    if (object==null){
                        mView.onGetSetting(0);
                    }
                    else {
                        Gson gson = new Gson();
                        String s =gson.toJson(object);
                        if (TextUtils.isEmpty(s)){
                            mView.onGetSetting(0);
                        }else {
                            try {
                                JSONObject jsonObject =new JSONObject(s);
                                mView.onGetSetting(jsonObject.getInt("mensesLength"));
                            } catch (JSONException e) {
                               e.printStackTrace();
                                // A missing or non-integer "mensesLength" lands here and falls
                                // back to 0, just as a null payload, a non-success code or a
                                // network error do.
                                mView.onGetSetting(0);
                            }
                        }
                    }
                }else {
                    mView.onGetSetting(0);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.onGetSetting(0);
            }
        }));
    }
}
