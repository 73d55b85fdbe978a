/*
 * Runs the course payment screen. It asks the server for the order behind the incoming courseId,
 * shows the order's name and price, and lets the user choose Alipay or WeChat and a coupon. It
 * then fetches payment parameters and hands them to the chosen payment SDK. Control flows from
 * initView to the presenter's payCourse, then to showCourseOrder, which stores orderId and
 * triggers getCouponCount, then to showCouponCount. Alipay results come back through mHandler and
 * WeChat results through the WXRESP event; a success returns RESULT_OK with courseId and finishes,
 * while a failure or cancellation re-queries the coupon count.
 */
package cn.ixvoza.letmumsmile.ui.medicine.pay.classpay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ClickCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouponCountBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.CouseNumberBean;
import cn.ixvoza.letmumsmile.ui.coupon.selectCoupon.SelectCouponActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.alipay.AuthResult;
import cn.ixvoza.letmumsmile.ui.medicine.pay.alipay.PayResult;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ClassPayActivity extends BaseActivity<ClassPayPresenter, ClassPayModle> implements ClassPayContract.View {

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.course_image)
    CircleImageView courseImage;
    @Bind(R.id.course_name)
    TextView courseName;
    @Bind(R.id.radio_zfb)
    ImageView radioZfb;
    @Bind(R.id.zfb)
    RelativeLayout zfb;
    @Bind(R.id.radio_wx)
    ImageView radioWx;
    @Bind(R.id.wx)
    RelativeLayout wx;
    @Bind(R.id.coupon)
    RelativeLayout coupon;
    @Bind(R.id.pay_go)
    TextView payGo;
    @Bind(R.id.bottom)
    LinearLayout bottom;
    /**
     * Read from the launching intent and returned in every success result intent.
     */
    private String courseId;
    /**
     * Order number from the server; it is set only in showCourseOrder and is sent by the coupon
     * picker, the pay request and each coupon recount.
     */
    private String orderId;
    /**
     * true means Alipay is selected and false means WeChat; showCourseOrder sets it to true and
     * onViewClicked flips it, keeping radioZfb and radioWx opposite.
     */
    private boolean iszfb;
    /**
     * Values of Message.what that pick the branch in mHandler; startZfbPay sends SDK_PAY_FLAG.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    @Bind(R.id.text_coupon)
    TextView textCoupon;
    @Bind(R.id.text_pay)
    TextView textPay;
    @Bind(R.id.actual_paymoney)
    TextView actualPayMoney;
    /**
     * Last coupon received on select_coupon_success. isCoupon becomes true at the same moment, so
     * the coupon-row handler reads clickCouponInfo only after one has arrived.
     */
    private ClickCouponBean clickCouponInfo;
    private boolean isCoupon = false;
    /**
     * Intent extra "type", defaulting to 0; the values 1 and 2 choose the course image in
     * showCourseOrder, and any other value leaves the layout's image.
     */
    private int courseType;
    /**
     * Request code for the coupon picker; it shares the value 2 with SDK_AUTH_FLAG, but the two
     * are matched in unrelated places.
     */
    private static final int REQUEST_COUPON = 2;
    /**
     * Created on the main thread with the activity, so handleMessage runs there; the Alipay worker
     * thread posts its result here, which lets the branches below touch views and call finish.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the map returned by PayTask.payV2 in startZfbPay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent();
                        intent.putExtra("courseId", courseId);
                        // -1 is Activity.RESULT_OK; the caller receives the paid courseId in the
                        // extra.
                        setResult(-1, intent);
                        finish();
                    } else {
                        // A failed or cancelled payment refreshes the coupon row from the server
                        // for the same order before the user tries again.
                        mPresenter.getCouponCount(orderId, Constants.PAYMODUALCLASS);
                        Toast.makeText(ClassPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case SDK_AUTH_FLAG: {
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(ClassPayActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(ClassPayActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    // Either authorization outcome refreshes the coupon row in the same way as a
                    // failed payment.
                    mPresenter.getCouponCount(orderId, Constants.PAYMODUALCLASS);
                    break;
                }
            }
        }
    };

    /**
     * No-op: this screen shows no loading state or error tip of its own.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_classpay;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model into the presenter; initView calls mPresenter.payCourse,
        // which uses both.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("支付");
        courseId = getIntent().getStringExtra("courseId");
        // A missing extra yields 0, which matches neither image branch in showCourseOrder.
        courseType = getIntent().getIntExtra("type", 0);
        // Starts the chain payCourse, showCourseOrder, getCouponCount, showCouponCount; the coupon
        // and pay rows depend on the orderId set along the way.
        mPresenter.payCourse(courseId);
        //优惠券使用成功
        mRxManager.on("select_coupon_success", new Action1<ClickCouponBean>() {
            @Override
            public void call(ClickCouponBean clickCouponBean) {
                Logger.e("ccc" + new Gson().toJson(clickCouponBean));
                clickCouponInfo = clickCouponBean;
                isCoupon = true;
                // With a discount of 5 and an actual amount of 95, the rows read "-5元" and "￥95";
                // both the pay label and the bottom total show the discounted amount.
                textCoupon.setText("-" + clickCouponBean.getDiscountAmount() + "元");
                textPay.setText("￥" + clickCouponBean.getActualAmount());
                actualPayMoney.setText("￥" + clickCouponBean.getActualAmount());

            }
        });
        // WXRESP carries the WeChat response code: 0 is success, -2 is cancelled and -1 is failed;
        // any other value is ignored.
        mRxManager.on(Constants.WXRESP, new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                switch (i) {
                    case 0:
                        /*微信支付成功，跳转界面*/
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("courseId", courseId);
                                // After a one-second delay the screen returns the same RESULT_OK
                                // result as an Alipay success.
                                setResult(-1, intent);
                                finish();
                            }
                        }, 1000);
                        break;
                    case -2:
                        /*微信支付取消*/
                        mPresenter.getCouponCount(orderId, Constants.PAYMODUALCLASS);
                        ToastUitl.showShort("支付取消");
                        break;
                    case -1:
                        /*微信支付失败*/
                        mPresenter.getCouponCount(orderId, Constants.PAYMODUALCLASS);
                        ToastUitl.showShort("支付失败");
                        break;
                }
            }
        });
    }

    @OnClick({R.id.zfb, R.id.wx, R.id.coupon, R.id.pay_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zfb:
                // Only a change of selection touches the indicators, so tapping the row that is
                // already chosen does nothing.
                if (!iszfb) {
                    radioZfb.setSelected(true);
                    radioWx.setSelected(false);
                    iszfb = true;
                }
                break;
            case R.id.wx:
                if (iszfb) {
                    radioWx.setSelected(true);
                    radioZfb.setSelected(false);
                    iszfb = false;
                }
                break;
            case R.id.coupon:
                Bundle bundle = new Bundle();
                bundle.putString("modual", Constants.PAYMODUALCLASS);
                bundle.putString("orderNo", orderId);
                // A couponId of -1 marks that no coupon has been chosen yet; otherwise the current
                // coupon's id is passed.
                if (isCoupon) {
                    bundle.putInt("couponId", clickCouponInfo.getCouponId());
                } else {
                    bundle.putInt("couponId", -1);
                }
                startActivityForResult(SelectCouponActivity.class, bundle, REQUEST_COUPON);
                break;
            case R.id.pay_go:
                // The pay type follows iszfb; both calls send the same platform, order and module
                // values.
                if (iszfb) {
                    startPay(Constants.PAYTYPEZFB, Constants.PAYPLATFORM, orderId, Constants.PAYMODUALCLASS);
                } else {
                    startPay(Constants.PAYTYPEWX, Constants.PAYPLATFORM, orderId, Constants.PAYMODUALCLASS);
                }

                break;
        }
    }


    @Override
    public void showCourseOrder(CouseNumberBean data) {
        if (courseType == 1) {
            Glide.with(this).load(R.drawable.course_school).into(courseImage);
        } else if (courseType == 2) {
            Glide.with(this).load(R.drawable.expert_course).into(courseImage);
        }
        // orderId must be stored here, because every later tap and coupon recount sends it.
        orderId = data.getOrderNo();
        courseName.setText(data.getCourseName());
        // Alipay is the default; the WeChat indicator is left as the layout set it.
        radioZfb.setSelected(true);
        iszfb = true;
        // An order amount of 100 shows "￥100" in both the pay label and the bottom total until a
        // coupon changes them.
        textPay.setText("￥" + data.getOrderAmount());
        actualPayMoney.setText("￥" + data.getOrderAmount());
        mPresenter.getCouponCount(data.getOrderNo(), Constants.PAYMODUALCLASS);
    }

    @Override
    public void showCouponCount(CouponCountBean data) {
        // When isSelect is false, the received bean is posted on select_coupon_success, which
        // updates the price rows through the subscriber in initView, and the coupon row stops
        // accepting taps.
        if (!data.isSelect()) {
            mRxManager.post("select_coupon_success", data);
            coupon.setClickable(false);
        } else {
            coupon.setClickable(true);
            // A count of 3 reads "有3张优惠券", and zero or less reads "无可用优惠券".
            if (data.getCount() > 0) {
                textCoupon.setText("有" + data.getCount() + "张优惠券");
            } else {
                textCoupon.setText("无可用优惠券");
            }
        }
    }

    /**
     * Requests the payment parameters for the order and dispatches on the pay type; the
     * subscription is kept in mRxManager with the screen's other requests.
     */
    private void startPay(String type, String taerget, String code, String courseno) {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getPayParamter(type, taerget, code, courseno).compose(RxSchedulers.<HttpResult<Object>>io_main()).subscribe(new RxSubscriber<HttpResult<Object>>(this) {
                    @Override
                    protected void _onNext(HttpResult<Object> objectHttpResult) {
                        Logger.e("objectHttpResult" + new Gson().toJson(objectHttpResult));
                        if (type.equals(Constants.PAYTYPEWX)) {
                            if (objectHttpResult.getData() != null) {
                                // A data value equal to the string "zero" is treated as already
                                // paid, and the screen returns RESULT_OK without opening WeChat.
                                if (objectHttpResult.getData() instanceof String && "zero".equals((String) objectHttpResult.getData())) {
                                    Intent intent = new Intent();
                                    intent.putExtra("courseId", courseId);
                                    setResult(-1, intent);
                                    finish();
                                } else {
                                    // Gson leaves the untyped data as a generic object, so it is
                                    // serialized back to JSON text for weixinPay to parse.
                                    weixinPay(new Gson().toJson(objectHttpResult.getData()));
                                }
                            } else {
                                // Null data means no parameters were issued, so the server's
                                // message is shown instead.
                                ToastUitl.showShort(objectHttpResult.getMessage());
                            }
                        } else if (type.equals(Constants.PAYTYPEZFB)) {
                            // For Alipay the data must be the order string itself; any other type
                            // shows the server message.
                            if (objectHttpResult.getData() instanceof String) {
                                if ("zero".equals((String) objectHttpResult.getData())) {
                                    Intent intent = new Intent();
                                    intent.putExtra("courseId", courseId);
                                    setResult(-1, intent);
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

    private void weixinPay(String data) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // If WeChat is not installed or does not support the API, no request is made and the user
        // is asked to install it.
        if (api.isWXAppInstalled() && api.isWXAppSupportAPI()) {
            Logger.e("data=" + data);
            try {
                // The JSON must hold appId, partnerId, prepayId, nonceStr, timeStamp, pack and
                // sign. A missing key throws JSONException, which is logged, and no request is
                // sent.
                JSONObject json = new JSONObject(data);
                PayReq req = new PayReq();
                req.appId = json.getString("appId");
                req.partnerId = json.getString("partnerId");
                req.prepayId = json.getString("prepayId");
                req.nonceStr = json.getString("nonceStr");
                req.timeStamp = json.getString("timeStamp");
                // The server's key "pack" supplies the package field.
                req.packageValue = json.getString("pack");
                req.sign = json.getString("sign");
                req.nonceStr = json.getString("nonceStr");
                req.extData = "app data"; // optional
                // sendReq only starts WeChat; the outcome arrives later as a WXRESP event handled
                // in initView.
                api.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            ToastUitl.showShort("请先安装微信客户端软件");
        }
    }

    /**
     * 支付宝支付业务
     *
     * @param payOrder
     */
    private void startZfbPay(final String payOrder) {

        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(ClassPayActivity.this);
                // payV2 blocks until the Alipay flow ends and returns its result as a map, which
                // is why it runs on its own thread.
                Map<String, String> result = alipay.payV2(payOrder, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Handing the map to mHandler moves result handling back to the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


}
