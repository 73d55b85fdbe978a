/*
 * A full-width dialog anchored to the bottom of the screen, using the share_dialog style and the
 * dialog_share layout, with three share targets and a cancel button. onCreate gives each of the
 * four text views a listener from OnShareListener, which picks the behaviour by view id. Tapping a
 * target calls the subclass's sharePlatform with 0, 1 or 2 and then dismisses the dialog, while
 * cancel only closes it.
 */
package cn.ixvoza.letmumsmile.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

/**
 * des:分享平台选择
 */
public abstract class shareDialog extends Dialog {
    private Context mContext;

    public shareDialog(@NonNull Context context) {
        super(context, R.style.share_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Setting the width to the display's pixel width, combined with bottom gravity below, pins
        // the sheet across the bottom edge.
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        TextView wecat = (TextView) findViewById(R.id.plarform_wecat);
        TextView wecatFriend = (TextView) findViewById(R.id.plarform_wecat_friends);
        TextView QQ = (TextView) findViewById(R.id.platform_qq);
        TextView cancel = (TextView) findViewById(R.id.button_cancel);
        wecat.setOnClickListener(OnShareListener(wecat));
        wecatFriend.setOnClickListener(OnShareListener(wecatFriend));
        QQ.setOnClickListener(OnShareListener(QQ));
        cancel.setOnClickListener(OnShareListener(cancel));
    }

    /**
     * Picks the listener by the view's id, so one helper serves all four buttons. An id outside
     * the four cases returns null.
     */
    private View.OnClickListener OnShareListener(View view) {
        View.OnClickListener listener = null;
        switch (view.getId()) {
            case R.id.plarform_wecat:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Choice 0 is tied to the view with id plarform_wecat, and 1 and 2 below
                        // go to plarform_wecat_friends and platform_qq. sharePlatform runs before
                        // dismiss, so the dialog is still showing while the subclass handles the
                        // choice.
                        sharePlatform(0);
                        dismiss();
                    }
                };
                break;
            case R.id.plarform_wecat_friends:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePlatform(1);
                        dismiss();
                    }
                };
                break;
            case R.id.platform_qq:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sharePlatform(2);
                        dismiss();
                    }
                };
                break;
            case R.id.button_cancel:
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // dismiss is followed by cancel, which also notifies any OnCancelListener;
                        // sharePlatform is never called on this path.
                        dismiss();
                        cancel();
                    }
                };
                break;
        }
        return listener;
    }

    /**
     * Receives 0, 1 or 2 from the three share buttons and is never called from the cancel button.
     */
    public abstract void sharePlatform(int choice);
}
