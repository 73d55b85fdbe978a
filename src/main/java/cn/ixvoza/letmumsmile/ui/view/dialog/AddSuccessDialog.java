/*
 * Builds a dialog from the shared notice layout with a fixed success icon, text and button label.
 * The button only calls pageRefresh, so subclasses decide whether to dismiss it and what to
 * reload.
 */
package cn.ixvoza.letmumsmile.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

/**
 * Course added to my study list; its button calls pageRefresh.
 */
public abstract class AddSuccessDialog extends Dialog {

    public AddSuccessDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.scr_dialog_notice);
        ((ImageView) findViewById(R.id.scr_notice_icon)).setImageResource(R.drawable.success_right);
        ((TextView) findViewById(R.id.scr_notice_text)).setText("已加入学习");
        TextView button = (TextView) findViewById(R.id.scr_notice_button);
        button.setText("确定");
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; pageRefresh must close it if that is wanted.
                pageRefresh();
            }
        });
    }

    public abstract void pageRefresh();
}
