/*
 * A dialog in the R.style.dialog theme that shows one image and one line of text, both given to
 * the constructor. The drawable id and text are kept in fields and applied in onCreate after
 * dialog_show becomes the content view. onCreate also stretches the window to the full display
 * width and centres it.
 */
package cn.ixvoza.letmumsmile.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

public class ShowDialog extends Dialog {
    private Context mContext;
    private int drawable;
    private String tvText;

    public ShowDialog(@NonNull Context context, int drawableId, String text) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.drawable = drawableId;
        this.tvText = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_show);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Using the display's pixel width makes the dialog span the screen. The changed attributes
        // only take effect once they are passed back through setAttributes on the next line.
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        ImageView icon = (ImageView) findViewById(R.id.show_icon);
        icon.setImageResource(drawable);
        TextView textView = (TextView) findViewById(R.id.show_text);
        textView.setText(tvText);
    }
}
