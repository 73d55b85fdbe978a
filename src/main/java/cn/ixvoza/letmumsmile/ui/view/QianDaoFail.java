/*
 * Shows the sign-in failure notice through NoticeDialog and passes its single button tap on to a
 * RestartListener.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;

import cn.ixvoza.letmumsmile.R;

/**
 * Sign-in failed; its button asks the listener to scan again.
 */
public class QianDaoFail extends NoticeDialog {

    public interface RestartListener {
        void restart();
    }

    private RestartListener listener;

    public QianDaoFail(Context context, RestartListener listener) {
        super(context, R.drawable.fail_cancel, "签到失败，请重新扫码", "重新扫码");
        this.listener = listener;
    }

    @Override
    void onButton() {
        // With a null listener the button does nothing, and the dialog does not dismiss itself
        // here.
        if (listener != null) {
            listener.restart();
        }
    }
}
