package cn.ixvoza.letmumsmile.ui.view;

import android.content.Context;

import cn.ixvoza.letmumsmile.R;

/**
 * Sign-in succeeded; its button closes it and calls update so the caller reloads.
 */
public abstract class QianDaoSuccessDialog extends NoticeDialog {

    public QianDaoSuccessDialog(Context context) {
        super(context, R.drawable.success_right, "签到成功", "确定");
    }

    public abstract void update();

    @Override
    void onButton() {
        dismiss();
        update();
    }
}
