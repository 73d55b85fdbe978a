/*
 * Subclasses supply the layout, the toolbar setup and the MessageFragment, and onCreate uses them
 * in that order.
 */
package com.netease.nim.uikit.session.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.netease.nim.uikit.session.fragment.MessageFragment;

/**
 * Session page: sets the subclass's layout and places its MessageFragment in the fragment's
 * container id.
 */
public abstract class BaseMessageActivity extends AppCompatActivity {

    protected abstract MessageFragment fragment();

    protected abstract int getContentViewId();

    protected abstract void initToolBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before the toolbar and the transaction, because both need views and
        // the fragment's container id from it.
        setContentView(getContentViewId());
        initToolBar();
        MessageFragment fragment = fragment();
        // fragment() must return a fragment whose container id is already set, since an unset id
        // stays 0.
        getSupportFragmentManager().beginTransaction().replace(fragment.getContainerId(), fragment).commitAllowingStateLoss();
    }
}
