/*
 * Shows a full-width, centered result dialog with one image, one message and a single button. That
 * button runs the subclass's update hook and then closes the dialog. The constructors only store
 * values, and the views are filled in onCreate, so the image id and text must be known before the
 * dialog is first shown.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

public abstract class CheckOutDialog extends Dialog {

  private int drawableId ;
  private String text;
  private Context context;

  /**
   *
   * @param context
   * @param drawableId  mipmap里面图片Id
   * @param text    提示语
   */
  public CheckOutDialog(Context context,int drawableId,String text) {
    super(context, R.style.dialog);
    this.context = context;
    this.drawableId = drawableId;
    this.text = text;
  }
  /**
   * Keeps only content as the message; title is not stored and drawableId keeps its default of 0.
   */
  public CheckOutDialog(Context context,String title,String content) {
    super(context, R.style.dialog);
    this.context = context;
    this.text = content;
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_checkout_result);
    //设置宽度充满屏幕
    final DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
    // The window width is set from the screen's pixel width after setContentView, so the dialog
    // spans the whole screen instead of wrapping its content.
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.width = dm.widthPixels;
    getWindow().setAttributes(lp);
    //居中,也可去掉，默认居中
    getWindow().setGravity(Gravity.CENTER);

    ((ImageView)findViewById(R.id.checkout_image)).setImageResource(drawableId);
    ((TextView)findViewById(R.id.checkout_text)).setText(text);
    findViewById(R.id.me_know).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // update runs before dismiss, so the subclass acts while the dialog is still on screen.
        update();
        dismiss();
      }
    });
  }

  public abstract void update();
}
