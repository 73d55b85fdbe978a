/*
 * A dialog that fills the screen width, sits centered and shows a success message. The
 * two-argument constructor supplies the message. With the one-argument form, or an empty message,
 * the layout's own text stays.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

public class SelectSuccessDialog extends Dialog {


    private Context context;
    private String content;

    public SelectSuccessDialog(Activity activity, String content) {
        super(activity, R.style.dialog);
        context = activity;
        this.content=content;
    }

    public SelectSuccessDialog(Activity activity) {
        super(activity, R.style.dialog);
        context = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_success);
        // The window attributes are set after setContentView and use the display width in pixels,
        // so the dialog spans the whole screen.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);


        // The lookup has to follow setContentView, because before it the text view is not part of
        // the dialog.
        if (!TextUtils.isEmpty(content)){

            TextView tvContent = findViewById(R.id.tv_success);
            tvContent.setText(content);
        }


    }
}
