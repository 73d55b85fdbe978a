/*
 * A notice dialog with the success icon and two fixed texts, whose button press just dismisses it.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;

import cn.ixvoza.letmumsmile.R;

/**
 * Course subscribed; its button closes it.
 */
public class SubscribeSuccess extends NoticeDialog {

    public SubscribeSuccess(Context context) {
        super(context, R.drawable.success_right, "预约成功", "知道了");
    }

    @Override
    void onButton() {
        dismiss();
    }
}
