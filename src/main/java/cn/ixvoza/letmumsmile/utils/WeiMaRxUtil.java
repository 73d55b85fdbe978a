/*
 * Base subscriber for HttpResult responses. _onNext logs each value and shows a toast for server
 * codes 9000, 9001 and 9002. Only results with code "0000" are forwarded to the subclass's onNext;
 * other codes and any value that is not an HttpResult are dropped after logging. Errors are logged
 * and shown as a generic network-retry toast.
 */
package cn.ixvoza.letmumsmile.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;

public abstract class WeiMaRxUtil<T> extends RxSubscriber<T> {

    public WeiMaRxUtil(Context context) {
        super(context);
    }
    @Override
    protected void _onNext(T t) {
        Logger.e("WeiMaRxUtil" + t.toString());
        if (t instanceof HttpResult) {
            Logger.e("HttpResult", ((HttpResult<T>) t).getCode());
            if (TextUtils.equals(((HttpResult<T>) t).getCode(), "9000")) {
               ToastUitl.showShort("9000服务器错误");
            }

            if (TextUtils.equals(((HttpResult<T>) t).getCode(), "9002")) {
              ToastUitl.showShort("9002token无效");
            }


            if (TextUtils.equals(((HttpResult<T>) t).getCode(), "9001")) {
                ToastUitl.showShort("9002参数不合法");
            }

            // Success is the only path to onNext, so subclasses never see error codes.
            if (TextUtils.equals(((HttpResult<T>) t).getCode(), "0000")) {
                onNext(t);
            }
        }


    }
    @Override
    protected void _onError(String message) {
        Logger.e(message);
        ToastUitl.showShort("网络开小差了，请刷新重试");
    }

    @Override
    public abstract void onNext(T t);
}
