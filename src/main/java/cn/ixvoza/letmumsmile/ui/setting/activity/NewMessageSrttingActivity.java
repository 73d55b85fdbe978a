/*
 * Lets the user turn new-message alerts, sound and shake on or off. initState loads three booleans
 * from LiveSPUtils, each defaulting to true, shows them on the switches, and then attaches
 * listeners from getChangeListener. Each listener flips its in-memory flag and writes it back
 * under the same key, so the fields and the stored values change together.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;
import com.netease.nim.uikit.LiveSPUtils;
import com.suke.widget.SwitchButton;

public class NewMessageSrttingActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.sbtn_new_message)
    SwitchButton sbtnNewMessage;
    @Bind(R.id.rv_new_message)
    RelativeLayout rvNewMessage;
    @Bind(R.id.sbtn_sound)
    SwitchButton sbtnSound;
    @Bind(R.id.rv_sound)
    RelativeLayout rvSound;
    @Bind(R.id.sbtn_shake)
    SwitchButton sbtnShake;
    @Bind(R.id.rv_shake)
    RelativeLayout rvShake;

    /**
     * These hold the values stored under "new_message", "message_sound" and "message_shake"
     * respectively.
     */
    private boolean newMessage;
    private boolean messageSound;
    private boolean messageShake;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_new_message;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initState();
    }


    /**
     * 初始化按钮状态
     */
    private void initState() {
        titleBar.setTitle("新消息设置");

        // With true as the default, a user who has never changed a switch sees all three turned
        // on.
        newMessage = LiveSPUtils.getBoolean(this, "new_message", true);
        messageSound = LiveSPUtils.getBoolean(this, "message_sound", true);
        messageShake = LiveSPUtils.getBoolean(this, "message_shake", true);

        // The switches show the kept values before the listeners are attached.
        sbtnNewMessage.setChecked(newMessage);
        sbtnSound.setChecked(messageSound);
        sbtnShake.setChecked(messageShake);
        // Attaching the listeners only after setChecked keeps these initial calls from reaching a
        // listener and toggling the saved flags.
        sbtnNewMessage.setOnCheckedChangeListener(getChangeListener(sbtnNewMessage));
        sbtnSound.setOnCheckedChangeListener(getChangeListener(sbtnSound));
        sbtnShake.setOnCheckedChangeListener(getChangeListener(sbtnShake));
    }

    /**
     * Picks the listener by the switch's id; for any id other than the three handled it returns
     * null.
     */
    private SwitchButton.OnCheckedChangeListener getChangeListener(SwitchButton sbtn) {
        SwitchButton.OnCheckedChangeListener listener = null;
        switch (sbtn.getId()) {
            case R.id.sbtn_new_message:
                listener = new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        // The new value comes from flipping the field, not from isChecked. For
                        // example, a stored false shows the switch off, and a tap to on sets
                        // newMessage to true and saves true.
                        newMessage = !newMessage;
                        LiveSPUtils.put(NewMessageSrttingActivity.this, "new_message", newMessage);
                    }
                };
                break;
            case R.id.sbtn_sound:
                listener = new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        messageSound = !messageSound;
                        LiveSPUtils.put(NewMessageSrttingActivity.this, "message_sound",messageSound);
                    }
                };
                break;
            case R.id.sbtn_shake:
                listener = new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        messageShake = !messageShake;
                        LiveSPUtils.put(NewMessageSrttingActivity.this, "message_shake", messageShake);
                    }
                };
                break;
        }
        return listener;
    }
}
