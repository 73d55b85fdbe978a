/*
 * Sends a mark-read request for one message, or for all messages of a type, then broadcasts an
 * event so the message main screen reloads. A single static RxManager holds the request
 * subscriptions and posts the events, and every call from any screen shares it.
 */
package cn.ixvoza.letmumsmile.ui.message.activity;

import android.content.Context;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.MessageApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OderDetailBean;
import cn.ixvoza.letmumsmile.data.network.model.message.MakeMessageReadRequest;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MsgReadUtil {
    /**
     * Static, so subscriptions and posts from every screen go through this one instance.
     */
    static RxManager rxManager = new RxManager();

    /**
     * 标记消息已读
     *
     * @param mContext 上下文
     * @param messageID 消息id，为空字符串时标记该类型全部已读
     * @param type 消息类型
     */
    public static void makeMessageRead(Context mContext, final String messageID, String type) {

        MakeMessageReadRequest readRequest = new MakeMessageReadRequest();
        // With the empty string, _id stays unset and the body carries only the type. That marks
        // every message of the type, as the screens' "mark all read" buttons expect.
        if (!"".equals(messageID)) {
            readRequest.set_id(messageID);
        }
        readRequest.setGeneralType(type);

        String requestJson = new Gson().toJson(readRequest);

        // The serialized request is sent as a raw JSON body rather than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJson);

        rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(MessageApiService.class)
                .makeMessageRead(WeiMaAppCatche.getInstance().getToken(), "application/json", body)
                .compose(RxSchedulers.<HttpResult<OderDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<OderDetailBean>>(mContext.getApplicationContext(), false) {

                    @Override
                    protected void _onNext(HttpResult<OderDetailBean> oderDetailBeanHttpResult) {
                        //logger打印出json
                        Logger.json(new Gson().toJson(oderDetailBeanHttpResult));

                        //通知消息主界面去更新消息状态
                        if (!"".equals(messageID)) {
                            rxManager.post("MESSAGE_UNREAD_NUM_SUBTRACT", "");

                        } else {
                            rxManager.post("MESSAGE_UNREAD_NUM_All_SUBTRACT", "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                })
        );
    }
}
