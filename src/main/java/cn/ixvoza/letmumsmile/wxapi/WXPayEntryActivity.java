/*
 * Receives the result of a WeChat payment. onCreate passes the launching intent to the WeChat API
 * with this activity as the handler, and the API then calls back onReq or onResp. onResp logs the
 * response as JSON. For payment responses it also posts the error code under Constants.WXRESP
 * through an RxManager and closes the activity; any other response leaves the activity open.
 */
package cn.ixvoza.letmumsmile.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import cn.ixvoza.letmumsmile.data.network.model.Constants;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxManager;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler{


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

		api.handleIntent(getIntent(),this);
	}

	@Override
	public void onReq(BaseReq baseReq) {

	}

	@Override
	public void onResp(BaseResp baseResp) {
		RxManager mRxManager=new RxManager();


		Logger.e("baseResp"+new Gson().toJson(baseResp));
		// 5: response type of a WeChat payment
		if(baseResp.getType()== 5){

			Log.d("TAG", "onPayFinish,errCode=" + baseResp.errCode);


			mRxManager.post(Constants.WXRESP, baseResp.errCode);
			finish();



		}

	}
}
