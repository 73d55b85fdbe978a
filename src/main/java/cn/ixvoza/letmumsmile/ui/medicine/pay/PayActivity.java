/*
 * Runs the payment screen for a consultation order: it loads the order and coupon state from the
 * server, lets the user pick Alipay or WeChat and a coupon, asks the server for payment parameters
 * and hands them to the chosen payment SDK. initView reads the order and doctor codes from the
 * intent, then starts the order-detail and coupon-count requests that fill the views and start the
 * deadline countdown. Results return through RxManager events for coupon choice and WeChat, a
 * main-thread Handler for Alipay, or a direct "zero" reply when nothing is owed. Each success path
 * cancels the countdown, clears the NIM chat with the doctor, opens MedicineP2PMessageActivity and
 * closes this screen.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouponCountBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OderDetailBean;
import cn.ixvoza.letmumsmile.ui.coupon.selectCoupon.SelectCouponActivity;
import cn.ixvoza.letmumsmile.ui.medicine.im.MedicineP2PMessageActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.alipay.AuthResult;
import cn.ixvoza.letmumsmile.ui.medicine.pay.alipay.PayResult;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SwitchImageView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.orhanobut.logger.Logger;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class PayActivity extends BaseActivity {

    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.tv_tip_time)
    TextView tvTipTime;
    @Bind(R.id.iv_doctor_icon)
    CircleImageView ivDoctorIcon;
    @Bind(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @Bind(R.id.tv_doctor_level)
    TextView tvDoctorLevel;
    @Bind(R.id.tv_doctor_hospital)
    TextView tvDoctorHospital;
    @Bind(R.id.tv_doctor_outpital_name)
    TextView tvDoctorOutpitalName;
    @Bind(R.id.tv_how_much_money)
    TextView tvHowMuchMoney;
    /**
     * The two switch images hold the payment choice. The pay button reads
     * sivPayZhifubao.isSelected() to pick the channel, and the row handlers always select one
     * image and deselect the other.
     */
    @Bind(R.id.siv_pay_zhifubao)
    SwitchImageView sivPayZhifubao;

    @Bind(R.id.rv_pay_zhifubao)
    RelativeLayout rvPayZhifubao;
    @Bind(R.id.siv_pay_weixin)
    SwitchImageView sivPayWeixin;
    @Bind(R.id.rv_pay_weixin)
    RelativeLayout rvPayWeixin;
    @Bind(R.id.btn_pay_now)
    TextView btnPayNow;
    /**
     * At most one timer is live. getDataFromNet cancels the old timer before creating a new one,
     * and each success path cancels it so its onFinish cannot close the screen after payment.
     */
    private CountDownTimer countDownTimer;
    /**
     * Message codes for mHandler; startZfbPay sends SDK_PAY_FLAG with the Alipay result map.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Set together with isCoupon by the select_coupon_success handler. Every read of it is guarded
     * by isCoupon, so it is non-null whenever read.
     */
    private ClickCouponBean clickCouponInfo;
    private String modual;
    /**
     * orderId comes from the ORDER_CODE extra and keys every server call here. doctorCode starts
     * from DOCTOR_CODE and is replaced by the order detail's code once that loads.
     */
    private String orderId;
    private String doctorCode;
    private static final int REQUEST_AVAILABLE_CODE = 3;
    @Bind(R.id.pay_coupon)
    RelativeLayout payCoupon;
    @Bind(R.id.tv_coupon_count)
    TextView tvCouponCount;
    private boolean isCoupon = false;//默认不使用优惠券
    private boolean isNeedDelete = true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title.setTitle("支付");
        // Alipay is the starting choice, matching the Alipay label that getDataFromNet puts on the
        // pay button before any coupon is chosen.
        sivPayZhifubao.setIsSelected(true);
        sivPayWeixin.setIsSelected(false);
        orderId = getIntent().getStringExtra("ORDER_CODE");
        doctorCode = getIntent().getStringExtra("DOCTOR_CODE");
        // Both requests start together and complete independently, so their results may arrive in
        // either order.
        getDataFromNet(orderId);
        // modual must be set before getCouponCount, which sends it to the server; every later
        // coupon refresh reuses it.
        modual = "fuer";
        getCouponCount(orderId, modual);

        //接收选择优惠券成功的消息
        mRxManager.on("select_coupon_success", new Action1<ClickCouponBean>() {
            @Override
            public void call(ClickCouponBean clickCouponBean) {
                Logger.e("ccc" + new Gson().toJson(clickCouponBean));
                // A chosen coupon switches all later price labels to clickCouponInfo's actual
                // amount. The coupon row shows the discount in red, so a discount of 5 reads -5元.
                // The order is then fetched again so the pay button is relabelled for the selected
                // channel.
                clickCouponInfo = clickCouponBean;
                isCoupon = true;
                tvCouponCount.setTextColor(getResources().getColor(R.color.red));
                tvCouponCount.setText("-" + clickCouponBean.getDiscountAmount() + "元");
                getDataFromNet(orderId);
            }
        });

        /**
         * 注册微信支付返回信息的监听
         */
        mRxManager.on(Constants.WXRESP, new Action1<Integer>() {
            @Override
            public void call(Integer info) {
                // The Integer is the WeChat response code. Any value other than 0, -1 and -2 falls
                // through with no action.
                switch (info) {
                    case 0://支付成功
                        tvTipTime.setText("支付完成");
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        // The one-second delay leaves 支付完成 on screen before the chat with
                        // doctorCode is cleared and the message screen opens.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //删除会话
                                NIMClient.getService(MsgService.class).clearChattingHistory(doctorCode, SessionTypeEnum.P2P);
                                NIMClient.getService(MsgService.class).deleteRecentContact2(doctorCode, SessionTypeEnum.P2P);
                                //打开p2p
                                MedicineP2PMessageActivity.start(mContext, orderId, doctorCode);
                                finish();
                            }
                        }, 1000);
                        break;
                    case -1://支付失败
                        // Failure and cancel both re-fetch the coupon count, so the coupon row
                        // shows the server's current state for the still unpaid order.
                        getCouponCount(orderId, modual);
                        ToastUitl.showShort("支付失败");
                        break;
                    case -2://支付取消
                        getCouponCount(orderId, modual);
                        ToastUitl.showShort("支付取消");
                        break;
                }
            }
        });

    }

    /**
     * Asks the server how many coupons apply to this order. If isSelect is false, the data is
     * posted on the select_coupon_success channel so the same handler as a user-picked coupon
     * applies it, and the coupon row stops taking clicks. Otherwise the row is clickable and shows
     * the count: 3 gives 3张可用, and 0 gives 无可用. Errors are ignored, leaving the row as it was.
     */
    private void getCouponCount(String orderID, String modual) {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(CouponApiService.class)
                .aVailableCouponCount(WeiMaAppCatche.getInstance().getToken(), "APP", modual, orderID)
                .compose(RxSchedulers.<HttpResult<CouponCountBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<CouponCountBean>>(this, false) {
                    @Override
                    protected void _onNext(HttpResult<CouponCountBean> integerHttpResult) {
                        if (!integerHttpResult.getData().isSelect()) {
                            mRxManager.post("select_coupon_success", integerHttpResult.getData());
                            payCoupon.setClickable(false);
                        } else {
                            payCoupon.setClickable(true);
                            if (integerHttpResult.getData().getCount() > 0) {
                                tvCouponCount.setText(integerHttpResult.getData().getCount() + "张可用");
                            } else {
                                tvCouponCount.setText("无可用");
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * 支付宝回调处理
     */
    Handler handler = new Handler();
    /**
     * Brings the Alipay result from the payment thread back to the main thread, where the views
     * may be touched. Success follows the same path as WeChat but without the one-second delay.
     * Any other status refreshes the coupon count and shows 支付失败.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that startZfbPay put there.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        tvTipTime.setText("支付完成");
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        //删除会话
                        NIMClient.getService(MsgService.class).clearChattingHistory(doctorCode, SessionTypeEnum.P2P);
                        NIMClient.getService(MsgService.class).deleteRecentContact2(doctorCode, SessionTypeEnum.P2P);
                        //打开p2p
                        MedicineP2PMessageActivity.start(mContext, orderId, doctorCode);
                        finish();
                    } else {
                        getCouponCount(orderId, modual);
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    getCouponCount(orderId, modual);
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Handles the four rows bound by the view binder, told apart by view id. Switching channel
     * relabels the pay button. Without a coupon it reuses the text already in tvHowMuchMoney,
     * giving for example 支付宝支付 25.0元; with a coupon it uses the coupon's actual amount.
     */
    @OnClick({R.id.pay_coupon, R.id.rv_pay_zhifubao, R.id.rv_pay_weixin, R.id.btn_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_pay_zhifubao:
                //选择支付宝支付
                sivPayZhifubao.setIsSelected(true);
                sivPayWeixin.setIsSelected(false);
                if (!isCoupon) {
                    btnPayNow.setText("支付宝支付 " + tvHowMuchMoney.getText());
                } else {
                    btnPayNow.setText("支付宝支付 " + clickCouponInfo.getActualAmount() + " 元");
                }
                break;
            case R.id.rv_pay_weixin:
                //选择微信支付
                sivPayZhifubao.setIsSelected(false);
                sivPayWeixin.setIsSelected(true);
                if (!isCoupon) {
                    btnPayNow.setText("微信支付 " + tvHowMuchMoney.getText());
                } else {
                    btnPayNow.setText("微信支付 " + clickCouponInfo.getActualAmount() + " 元");
                }
                break;
            case R.id.btn_pay_now:
                //点击立即支付
                if (sivPayZhifubao.isSelected()) {
                    // The channel is read from the switch images at tap time. The server reply
                    // then decides whether any payment SDK is launched at all.
                    startPay(Constants.PAYTYPEZFB, Constants.PAYPLATFORM, orderId, Constants.PAYMODUALFUER);
                } else {
                    startPay(Constants.PAYTYPEWX, Constants.PAYPLATFORM, orderId, Constants.PAYMODUALFUER);
                }
                break;
            case R.id.pay_coupon:
                // startActivity returns no result here, so this screen learns of a choice only
                // through the select_coupon_success listener registered in initView. couponId is
                // -1 when no coupon is chosen, otherwise the current coupon's id.
                Intent intent = new Intent(this, SelectCouponActivity.class);
                intent.putExtra("modual", modual);
                intent.putExtra("orderNo", orderId);
                if (isCoupon) {
                    intent.putExtra("couponId", clickCouponInfo.getCouponId());
                } else {
                    intent.putExtra("couponId", -1);
                }
                startActivity(intent);
                break;
        }
    }


    /**
     * 获取支付参数并调取支付
     */
    private void startPay(final String type, String platform, String code, String modual) {
        // type is final because the subscriber checks it again when the reply arrives. A type
        // equal to neither constant leaves the reply unused, and a request error only shows its
        // message.
        mRxManager.add(
                Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                        .getPayParamter(type, platform, code, modual)
                        .compose(RxSchedulers.<HttpResult<Object>>io_main())
                        .subscribe(new RxSubscriber<HttpResult<Object>>(PayActivity.this) {
                            @Override
                            protected void _onNext(HttpResult<Object> objectHttpResult) {
                                Logger.e("objectHttpResult" + new Gson().toJson(objectHttpResult));
                                if (type.equals(Constants.PAYTYPEWX)) {
                                    if (objectHttpResult.getData() != null) {
                                        // The reply string zero means nothing is owed, so no SDK
                                        // is started and the order is handled as paid.
                                        if (objectHttpResult.getData() instanceof String && "zero".equals((String) objectHttpResult.getData())) {
                                            //0元问诊特殊处理
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                            }
                                            //删除会话
                                            NIMClient.getService(MsgService.class).clearChattingHistory(doctorCode, SessionTypeEnum.P2P);
                                            NIMClient.getService(MsgService.class).deleteRecentContact2(doctorCode, SessionTypeEnum.P2P);
                                            // handler was built on the main thread with the
                                            // activity, so the delayed runnable opens the message
                                            // screen there one second later.
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //打开p2p
                                                    MedicineP2PMessageActivity.start(mContext, orderId, doctorCode);
                                                    finish();
                                                }
                                            }, 1000);
                                        } else {
                                            // The data arrives as an untyped object, so Gson turns
                                            // it back into JSON text for weixinPay to read field
                                            // by field.
                                            weixinPay(new Gson().toJson(objectHttpResult.getData()));
                                        }
                                    } else {
                                        ToastUitl.showShort(objectHttpResult.getMessage());
                                    }
                                } else if (type.equals(Constants.PAYTYPEZFB)) {
                                    // For Alipay the data must be a string: either zero or the
                                    // order info that startZfbPay passes to the SDK. Any other
                                    // type, including null, shows the server message.
                                    if (objectHttpResult.getData() instanceof String) {
                                        if ("zero".equals((String) objectHttpResult.getData())) {
                                            //订单0元直接支付成功
                                            if (countDownTimer != null) {
                                                countDownTimer.cancel();
                                            }
                                            //删除会话
                                            NIMClient.getService(MsgService.class).clearChattingHistory(doctorCode, SessionTypeEnum.P2P);
                                            NIMClient.getService(MsgService.class).deleteRecentContact2(doctorCode, SessionTypeEnum.P2P);
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //打开p2p
                                                    MedicineP2PMessageActivity.start(mContext, orderId, doctorCode);
                                                    finish();
                                                }
                                            }, 1000);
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

    //调用支付宝支付
    private void startZfbPay(String payOrder) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. The result map is
        // sent to mHandler, which handles it on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayActivity.this);
                Map<String, String> result = alipay.payV2(payOrder, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取订单详情
     */
    public void getDataFromNet(String code) {
        // Loads the order, fills the doctor views, the price and the pay-button label, then
        // restarts the countdown from the order's deadline. Money comes in hundredths of a yuan,
        // so 2500 shows as 25.0元. A total of zero or less leaves the price and label unchanged.
        // Errors are ignored.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getOrderDetail(WeiMaAppCatche.getInstance().getToken(), code)
                .compose(RxSchedulers.<HttpResult<OderDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<OderDetailBean>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<OderDetailBean> oderDetailBeanHttpResult) {
                        OderDetailBean orderDetail = oderDetailBeanHttpResult.getData();
                        RequestOptions myOptions = new RequestOptions()
                                .placeholder(R.drawable.defult_portrait);
                        // Glide shows the default portrait until the doctor's photo loads.
                        Glide.with((Context) mContext).asBitmap().load(orderDetail.getDoctorPhoto())
                                .apply(myOptions)
                                .into(ivDoctorIcon);
                        tvDoctorName.setText(orderDetail.getDoctorName());
                        tvDoctorHospital.setText(orderDetail.getHosName());
                        tvDoctorLevel.setText(orderDetail.getTitleName());
                        tvDoctorOutpitalName.setText(orderDetail.getDeptName());
                        // The server's doctor code replaces the intent value, so the chat cleared
                        // after payment belongs to this order's doctor.
                        doctorCode = orderDetail.getDoctorCode();
                        if (!isCoupon) {
                            if (orderDetail.getTotalMoney() > 0) {
                                //显示金额
                                tvHowMuchMoney.setText(orderDetail.getTotalMoney() / 100.0 + "元");
                                btnPayNow.setText("支付宝支付 " + orderDetail.getTotalMoney() / 100.0 + " 元");
                            }
                        } else {
                            if (orderDetail.getTotalMoney() > 0) {
                                //显示金额
                                tvHowMuchMoney.setText(orderDetail.getTotalMoney() / 100.0 + "元");
                                // With a coupon the label names whichever channel is selected at
                                // the time the order loads.
                                if (sivPayZhifubao.isSelected()) {
                                    btnPayNow.setText("支付宝支付 " + clickCouponInfo.getActualAmount() + " 元");
                                } else {
                                    btnPayNow.setText("微信支付 " + clickCouponInfo.getActualAmount() + " 元");
                                }
                            }
                        }

                        //倒计时 - 订单过期时间减当前系统时间所得的数值
                        final long payDeadLine = orderDetail.getPayDeadLine() - System.currentTimeMillis();
                        Logger.e("payDeadLine" + payDeadLine);
                        // Cancelling first matters because this method runs again after every
                        // coupon choice; a second live timer would also write tvTipTime and call
                        // finish.
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        //按倒计时执行
                        countDownTimer = new CountDownTimer(payDeadLine, 1000) {
                            @Override
                            public void onTick(long l) {
                                // min holds whole seconds left: l = 125400 gives 125, shown as
                                // "02:05". Below 60 only seconds show, so 7 gives "00:07".
                                long min = l / 1000;
                                // From 3600 seconds up, no branch matches, so the text keeps its
                                // last value until less than an hour remains.
                                if (min < 60) {
                                    tvTipTime.setText("00:" + (min < 10 ? ("0" + min) : min) + "秒内未支付，问诊自动取消");
                                } else if (min < 60 * 60) {
                                    // Whole minutes drop the seconds part: 300 seconds shows
                                    // 05:00.
                                    if (min % 60 == 0) {
                                        tvTipTime.setText((min / 60 < 10 ? ("0" + min / 60) : min / 60) + ":00" + "分钟内未支付，问诊自动取消");
                                    } else {
                                        tvTipTime.setText((min / 60 < 10 ? ("0" + min / 60) : min / 60) + ":" + (min % 60 < 10 ? ("0" + min % 60) : min % 60) + "分钟内未支付，问诊自动取消");
                                    }
                                }
                            }

                            // Runs when the deadline passes. A deadline already in the past makes
                            // CountDownTimer call this at once from start, so the screen closes
                            // right after the order loads.
                            @Override
                            public void onFinish() {
                                tvTipTime.setText("超时未支付，问诊自动取消");

                                finish();
                            }
                        };
                        // 启动倒计时
                        countDownTimer.start();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    //调用微信支付
    private void weixinPay(String data) {
        // Sends the parameters to WeChat only if its app is installed and supports the API;
        // otherwise the user is told to install it. The JSON must hold appId, partnerId, prepayId,
        // nonceStr, timeStamp, pack and sign. getString throws on any missing key, and the catch
        // only logs, so nothing is sent and no message is shown. The outcome is handled by the
        // WXRESP listener in initView.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            Logger.e("data=" + data);
            try {
                JSONObject jsons = new JSONObject(data);
                //创建一个PayReq对象
                PayReq request = new PayReq();
                request.appId = jsons.getString("appId");//公众账号ID
                request.partnerId = jsons.getString("partnerId");//商户号
                request.prepayId = jsons.getString("prepayId");//预支付交易会话ID
                request.nonceStr = jsons.getString("nonceStr");//随机字符串
                request.timeStamp = jsons.getString("timeStamp");//时间戳
                // The server names this field pack, and it is copied into packageValue.
                request.packageValue = jsons.getString("pack");//扩展字段
                request.sign = jsons.getString("sign");//签名
                request.nonceStr = jsons.getString("nonceStr");//随机字符串
                request.extData = "app data"; // optional
                //调用微信API的发送请求方法
                api.sendReq(request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUitl.showShort("请先安装微信客户端软件");
        }
    }
}
