/*
 * Keeps the one robot mention that was last inserted into the input box. insertAitRobot stores the
 * robot and asks the listener to write "@name " at the given position. afterTextChanged forgets
 * the robot once that text is gone. removeRobotAitString strips the mention from outgoing text. A
 * new insert replaces the previous robot.
 */
package com.netease.nim.uikit.ait;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tracks an "@robot " mention in the input box it watches. The mention is dropped when its text is
 * edited away.
 */
public class AitManager implements TextWatcher {
    private final boolean robotEnable;
    private AitTextChangeListener listener;
    private String robotAccount;
    private String robotName;

    public AitManager(Context context, String tid, boolean robotEnable) {
        this.robotEnable = robotEnable;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public String getAitRobot() {
        return robotAccount;
    }

    public String removeRobotAitString(String text, String robotAccount) {
        // Returns the text unchanged when no robot is held or the account differs. The
        // robotAccount argument must not be null.
        if (text == null || robotName == null || !robotAccount.equals(this.robotAccount)) {
            return text;
        }
        // replace removes every occurrence. For example, "@bot hi @bot " with the name "bot"
        // becomes "hi ".
        return text.replace(aitText(), "");
    }

    public void insertAitRobot(String account, String name, int start) {
        // With robots disabled this does nothing, so getAitRobot keeps returning null.
        if (!robotEnable) {
            return;
        }
        robotAccount = account;
        robotName = name;
        if (listener != null) {
            listener.onTextAdd(aitText(), start, aitText().length());
        }
    }

    public void reset() {
        robotAccount = null;
        robotName = null;
    }

    /**
     * No member picker is started from here, so no result belongs to this manager.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private String aitText() {
        return "@" + robotName + " ";
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Compares against the trimmed "@name", so the mention survives when only its trailing
        // space was deleted.
        if (robotName != null && !s.toString().contains(aitText().trim())) {
            reset();
        }
    }
}
