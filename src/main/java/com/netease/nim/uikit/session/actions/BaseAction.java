/*
 * Holds the container that an input panel action runs in. The accessors and sendMessage read the
 * container's activity, account, session type and proxy. setContainer must be called before any of
 * them, since they all go through the container.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * An action of the input panel; it sends what it makes through the page of its container.
 */
public abstract class BaseAction {
    private Container container;

    public void setContainer(Container container) {
        this.container = container;
    }

    public Container getContainer() {
        return container;
    }

    public Activity getActivity() {
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }

    public abstract void onClick();

    /**
     * Does nothing by default; actions that start another activity override it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
