package cn.ixvoza.letmumsmile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

/**
 * Base of the small result dialogs: an icon, a line of text and one button whose tap calls
 * onButton.
 */
abstract class NoticeDialog extends Dialog {

    NoticeDialog(Context context, int icon, String text, String button) {
        super(context, R.style.dialog);
        setContentView(R.layout.scr_dialog_notice);
        ((ImageView) findViewById(R.id.scr_notice_icon)).setImageResource(icon);
        ((TextView) findViewById(R.id.scr_notice_text)).setText(text);
        TextView tvButton = (TextView) findViewById(R.id.scr_notice_button);
        tvButton.setText(button);
        tvButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButton();
            }
        });
    }

    abstract void onButton();
}
