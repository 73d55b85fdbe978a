/*
 * Base subscriber for network calls that manages the loading dialog and turns failures into text
 * for the user. onStart may show a shared loading dialog on the given activity, and onCompleted or
 * onError cancels it. onNext passes values straight to _onNext. onError logs the throwable and
 * gives _onError a message chosen by messageOf, which checks connectivity first and then the
 * exception type.
 */
package com.jaydenxiao.common.baserx;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber of server calls: optional loading dialog while the call runs, results to _onNext and
 * failures to _onError as a readable message.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    private String msg;
    private boolean showDialog;

    public RxSubscriber(Context context) {
        // Default: the wait message, with the dialog shown.
        this(context, "请稍后...", true);
    }

    public RxSubscriber(Context context, boolean showDialog) {
        this(context, "请稍后...", showDialog);
    }

    private RxSubscriber(Context context, String msg, boolean showDialog) {
        this.mContext = context;
        this.msg = msg;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog needs a live activity; an application context or a finishing activity skips
        // it, and a failure to show it is only logged.
        if (showDialog && mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            try {
                LoadingDialog.showDialogForLoading((Activity) mContext, msg, true);
            } catch (Exception e) {
                Log.w("RxSubscriber", "loading dialog not shown", e);
            }
        }
    }

    @Override
    public void onCompleted() {
        // The dialog is cancelled whenever showDialog is set, even if onStart did not show it.
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        if (showDialog) {
            LoadingDialog.cancelDialogForLoading();
        }
        Log.e("RxSubscriber", "request failed", e);
        _onError(messageOf(e));
    }

    private String messageOf(Throwable e) {
        // Order matters: with no network the offline text wins over the exception type, so an
        // UnknownHostException raised while offline reports being offline.
        if (!isNetConnected()) {
            return "网络不可用，请检查网络设置";
        } else if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后重试";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            return "网络连接失败，请稍后重试";
        } else if (e instanceof HttpException) {
            return "服务器错误(" + ((HttpException) e).code() + ")";
        }
        return "请求失败，请稍后重试";
    }

    private boolean isNetConnected() {
        // Unknown connectivity counts as connected (no context, no service or no permission), so
        // errors fall through to the exception checks.
        if (mContext == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) mContext.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        try {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (SecurityException e) {
            return true;
        }
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);
}
