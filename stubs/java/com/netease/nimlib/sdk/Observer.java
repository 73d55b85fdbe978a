// Stand-in for Observer of the NetEase IM SDK (not served): receives events on the main thread.
package com.netease.nimlib.sdk;

public interface Observer<T> {
    void onEvent(T t);
}
