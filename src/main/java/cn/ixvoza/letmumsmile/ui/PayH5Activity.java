/*
 * Lets the user pick WeChat Pay or Alipay for an order and carries the payment through. initView
 * reads orderId, uuid and delivery from the launching intent and subscribes to WeChat result
 * codes. onViewClicked keeps isWx and the two selector images in step, and pay now calls startPay,
 * which asks the server for payment parameters. The reply goes to weixinPay, whose outcome returns
 * later as a WXRESP event, or to startZfbPay, whose worker thread posts the Alipay result to
 * mHandler. Every success path opens WebViewActivity on the pay-result page for uuid and finishes
 * this screen.
 */
package cn.ixvoza.letmumsmile.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.medicine.pay.alipay.AuthResult;
import cn.ixvoza.letmumsmile.ui.medicine.pay.alipay.PayResult;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 支付下单及支付
 */

public class PayH5Activity extends BaseActivity {
    /**
     * Message.what codes for mHandler: SDK_PAY_FLAG carries the Alipay payV2 result map, and
     * SDK_AUTH_FLAG is read as an Alipay auth result map.
     */
    private static final int SDK_AUTH_FLAG = 2;
    private static final int SDK_PAY_FLAG = 1;

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.select_pay)
    TextView selectPay;
    @Bind(R.id.pay_wx)
    LinearLayout payWx;
    @Bind(R.id.pay_zfb)
    LinearLayout payZfb;
    @Bind(R.id.pay_now)
    TextView payNow;
    @Bind(R.id.pay_wx_button)
    ImageView ivPayWx;
    @Bind(R.id.pay_zfb_button)
    ImageView ivPayZfb;

    /**
     * The current payment choice, where true means WeChat. It starts true to match ivPayWx being
     * selected in initView, and onViewClicked flips it together with the two images.
     */
    private boolean isWx = true;
    /**
     * orderNum is sent to the server as the payment code, while uuid goes into the pay-result page
     * URL.
     */
    private String orderNum;
    private String uuid;
    private String delivery;

    @Override
    public int getLayoutId() {
        return R.layout.activity_payh5;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("选择付款方式");
        ivPayWx.setSelected(true);
        Intent intent = getIntent();
        orderNum = intent.getStringExtra("orderId");
        uuid = intent.getStringExtra("uuid");
        delivery = intent.getStringExtra("delivery");
        Logger.e(orderNum + uuid + delivery);

        // Listens for WeChat payment result codes posted under Constants.WXRESP, because sendReq
        // in weixinPay does not return the payment outcome.
        mRxManager.on(Constants.WXRESP, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // The codes follow WeChat's errCode values: 0 for success, -1 for failure and -2
                // for a user cancel. Any other value is ignored.
                switch (integer) {
                    case 0:
                        // Success waits 1000 ms before opening the result page and finishing. With
                        // uuid abc, for example, the page is Constants.SERVER_H5 +
                        // pay-result.html?paysuccess=true&oid=abc.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(PayH5Activity.this, WebViewActivity.class);
                                String url = Constants.SERVER_H5 + "pay-result.html?paysuccess=true&oid=" + uuid;
                                intent.putExtra("url", url);
                                startActivity(intent);
                                finish();
                            }
                        }, 1000);
                        break;
                    case -1:
                        ToastUitl.showShort("支付失败");
                        break;
                    case -2:
                        ToastUitl.showShort("支付取消");
                        break;
                }

            }
        });

    }

    @OnClick({R.id.pay_wx, R.id.pay_zfb, R.id.pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_wx://微信
                // Tapping the method that is already chosen does nothing. Otherwise both images
                // are updated so exactly one is selected and isWx matches it.
                if (!isWx) {
                    ivPayWx.setSelected(true);
                    ivPayZfb.setSelected(false);
                    isWx = true;
                }
                break;
            case R.id.pay_zfb://支付宝
                if (isWx) {
                    ivPayZfb.setSelected(true);
                    ivPayWx.setSelected(false);
                    isWx = false;
                }
                break;
            case R.id.pay_now://确认支付
                //支付宝
                if (!isWx) {
                    // The type constant decides which branch of startPay's reply handler runs; the
                    // platform and module constants are the same for both methods.
                    startPay(Constants.PAYTYPEZFB, Constants.PAYPLATFORM, orderNum, Constants.PAYMODUALSHOP);
                } else {//微信

                    startPay(Constants.PAYTYPEWX, Constants.PAYPLATFORM, orderNum, Constants.PAYMODUALSHOP);
                }
                break;
        }
    }

    /**
     * @param type     支付方式
     * @param platform 支付平台
     * @param code     支付编码
     * @param modual   支付模块
     */
    private void startPay(final String type, String platform, String code, String modual) {
        // Builds the API service from the shared Api instance for Constants.SERVER_HOST, requests
        // the payment parameters for the order and keeps the subscription in mRxManager. The reply
        // passes through RxSchedulers.io_main before reaching handlers that touch views and start
        // activities.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getPayParamter(type, platform, code, modual)
                .compose(RxSchedulers.<HttpResult<Object>>io_main())
                .subscribe(new RxSubscriber<HttpResult<Object>>(this) {

                    @Override
                    protected void _onNext(HttpResult<Object> objectHttpResult) {
                        Logger.e("objectHttpResult" + new Gson().toJson(objectHttpResult));

                        // WeChat branch, where any non-null data is accepted. The string "zero"
                        // skips the SDK and opens the success page. Anything else, such as a map
                        // of WeChat fields, is turned back into JSON by Gson so weixinPay can
                        // parse it, and null data shows the server's message.
                        if (type.equals(Constants.PAYTYPEWX)) {

                            if (objectHttpResult.getData() != null) {
                                if (objectHttpResult.getData() instanceof String && "zero".equals((String) objectHttpResult.getData())) {
                                    Intent intent = new Intent(PayH5Activity.this, WebViewActivity.class);
                                    String url = Constants.SERVER_H5 + "pay-result.html?paysuccess=true&oid=" + uuid;
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    weixinPay(new Gson().toJson(objectHttpResult.getData()));
                                }
                            } else {
                                ToastUitl.showShort(objectHttpResult.getMessage());
                            }

                        } else if (type.equals(Constants.PAYTYPEZFB)) {

                            // Alipay branch, where data must be a String; unless it equals "zero",
                            // it goes unchanged to payV2 as the order string. Null or any other
                            // type, such as a map, shows the server's message instead.
                            if (objectHttpResult.getData() instanceof String) {
                                if ("zero".equals((String) objectHttpResult.getData())) {
                                    Intent intent = new Intent(PayH5Activity.this, WebViewActivity.class);
                                    String url = Constants.SERVER_H5 + "pay-result.html?paysuccess=true&oid=" + uuid;
                                    intent.putExtra("url", url);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    startZfbPay((String) objectHttpResult.getData());
                                }
                            } else {
                                ToastUitl.showShort(objectHttpResult.getMessage());
                            }

                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    /**
     * 启动微信支付
     *
     * @param data
     */
    private void weixinPay(final String data) {

        // The API object is created and registered with the same app id on each call, and
        // registration comes before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Both checks must pass: WeChat is installed and supports the API. Otherwise only a toast
        // is shown and no request is sent.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            Logger.e("data=" + data);
            try {
                // Each getString throws JSONException for a missing key, and the catch only prints
                // the trace, so a reply missing any field sends nothing and shows the user
                // nothing. The server's key pack fills packageValue.
                JSONObject json = new JSONObject(data);
                PayReq req = new PayReq();
                req.appId = json.getString("appId");
                req.partnerId = json.getString("partnerId");
                req.prepayId = json.getString("prepayId");
                req.nonceStr = json.getString("nonceStr");
                req.timeStamp = json.getString("timeStamp");
                req.packageValue = json.getString("pack");
                req.sign = json.getString("sign");
                req.nonceStr = json.getString("nonceStr");
                req.extData = "app data"; // optional
                api.sendReq(req);

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            ToastUitl.showShort("请先安装微信客户端软件");
        }
    }

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. startZfbPay's worker thread posts here so the toast and startActivity run on that
     * thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map from payV2, wrapped in PayResult to read resultStatus.
                    // Any status other than the one checked below shows a failure toast, with no
                    // separate cancel message.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Intent intent = new Intent(PayH5Activity.this, WebViewActivity.class);
                        String url = Constants.SERVER_H5 + "pay-result.html?paysuccess=true&oid=" + uuid;
                        intent.putExtra("url", url);
                        startActivity(intent);
                        finish();
                    } else {

                        Toast.makeText(PayH5Activity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    // Success needs both the status check and the result code check below, and
                    // either toast includes the auth code.
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功，具体状态码代表含义可参考授权接口文档
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        // 获取alipay_open_id，调支付时作为参数extern_token 的value
                        // 传入，则支付账户为该授权账户
                        Toast.makeText(PayH5Activity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayH5Activity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 启动支付宝支付
     *
     * @param payOrder
     */
    private void startZfbPay(final String payOrder) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why this runs on its own
                // thread; the true argument asks the SDK to show its loading view.
                PayTask alipay = new PayTask(PayH5Activity.this);
                Map<String, String> result = alipay.payV2(payOrder, true);
                // The result map travels as msg.obj under SDK_PAY_FLAG so mHandler can wrap it in
                // PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
