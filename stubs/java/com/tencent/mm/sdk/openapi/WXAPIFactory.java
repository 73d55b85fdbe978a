// Stand-in for the old WeChat SDK's factory (not served): WeChat can't be had here, so the API reports no WeChat app and sends nothing (no payment happens); handleIntent hands on a response only when the intent holds one (extras wx_resp_type, wx_resp_errCode, wx_resp_errStr).
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return false;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean isWXAppSupportAPI() {
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || handler == null || !intent.hasExtra("wx_resp_type")) {
                    return false;
                }
                handler.onResp(new BaseResp(intent.getIntExtra("wx_resp_type", 0),
                        intent.getIntExtra("wx_resp_errCode", 0), intent.getStringExtra("wx_resp_errStr")));
                return true;
            }
        };
    }
}
