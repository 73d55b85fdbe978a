// Stand-in for InvocationFuture of the NetEase IM SDK (not served): holds a call's outcome and hands it to the callback on the main thread.
package com.netease.nimlib.sdk;

public class InvocationFuture<T> {
    private boolean done;
    private int code;
    private T result;
    private RequestCallback<T> callback;

    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
        deliver();
    }

    /** Stand-in only: completes the call with a result. */
    public InvocationFuture<T> success(T result) {
        return finish(200, result);
    }

    /** Stand-in only: completes the call with an error code. */
    public InvocationFuture<T> failed(int code) {
        return finish(code, null);
    }

    private synchronized InvocationFuture<T> finish(int code, T result) {
        this.code = code;
        this.result = result;
        done = true;
        deliver();
        return this;
    }

    private synchronized void deliver() {
        if (!done || callback == null) {
            return;
        }
        final RequestCallback<T> cb = callback;
        callback = null;
        NIMClient.post(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    cb.onSuccess(result);
                } else {
                    cb.onFailed(code);
                }
            }
        });
    }
}
