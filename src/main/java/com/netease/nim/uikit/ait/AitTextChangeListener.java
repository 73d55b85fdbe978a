package com.netease.nim.uikit.ait;

/**
 * The input box that AitManager writes mentions into.
 */
public interface AitTextChangeListener {
    void onTextAdd(String content, int start, int length);

    void onTextDelete(int start, int length);
}
