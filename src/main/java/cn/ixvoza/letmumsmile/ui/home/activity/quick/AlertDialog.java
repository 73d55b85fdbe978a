/*
 * A centered, full-width dialog that shows an optional icon, a styled headline and a detail text,
 * with one button or two. Each constructor sets which listener is used, and only the third sets
 * doubleButton, which picks the two-button layout in initView. onCreate sizes the window and then
 * calls initView, which fills the texts and wires the buttons. Pressing back finishes the host
 * activity as well as closing the dialog.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.quick;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;

/**
 * 胎动结果提示框
 *
 */

public class AlertDialog extends Dialog {


    private boolean doubleButton = false;
    /**
     * A value of 0 leaves whatever icon the layout already shows.
     */
    private int iconRes;
    private Spanned tip;
    private String tipDetail;
    /**
     * Held as an Activity so that pressing back can finish it; it also supplies the screen width.
     */
    private Activity context;
    private TextView mTip;
    private TextView mTipDetail;
    private OnClickListener listener;

    public interface OnClickListener {
        void onOkClick(AlertDialog dialog);
    }

    public interface OnDoubleButtonClickListener {
        void onLeftButtClick(AlertDialog dialog);

        void onRightButtClick(AlertDialog dialog);
    }

    private OnDoubleButtonClickListener doubleButtonClickListener;


    /**
     * Only this constructor sets tip. The other two leave it null, so the headline stays hidden.
     */
    public AlertDialog(Activity context, int iconRes, Spanned tip, String tipDetail, OnClickListener listener) {
        super(context, R.style.dialog);
        this.iconRes = iconRes;
        this.tip = tip;
        this.tipDetail = tipDetail;
        this.context = context;
        this.listener = listener;
    }

    public AlertDialog(Activity context, int iconRes, String desc, OnClickListener listener) {
        super(context, R.style.dialog);
        this.iconRes = iconRes;
        this.tipDetail = desc;
        this.context = context;
        this.listener = listener;
    }

    /**
     * Uses the left/right listener instead of the single OK listener, and shows a second button.
     */
    public AlertDialog(Activity context, int iconRes, String desc, OnDoubleButtonClickListener listener) {
        super(context, R.style.dialog);
        this.doubleButton = true;
        this.iconRes = iconRes;
        this.tipDetail = desc;
        this.context = context;
        this.doubleButtonClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quickening_result);
        // Touching outside does not close the dialog; only the buttons or back can.
        setCanceledOnTouchOutside(false);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Sets the window to the full screen width.
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    private void initView() {
        mTip = (TextView) findViewById(R.id.result_tip);
        mTipDetail = (TextView) findViewById(R.id.result_desc);
        if (iconRes != 0) {
            ImageView mIcon = (ImageView) findViewById(R.id.result_icon);
            mIcon.setImageResource(iconRes);
        }
        setTipAndDetail();
        if (doubleButton) {
            Button leftButton = (Button) findViewById(R.id.cancel);
            leftButton.setVisibility(View.VISIBLE);
            Button rightButton = (Button) findViewById(R.id.ok);
            // The right button is relabelled "立即完善", and the left cancel button is made visible.
            rightButton.setText("立即完善");
            leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no listener was given, either button simply dismisses the dialog. With a
                    // listener, the listener must dismiss it itself.
                    if (doubleButtonClickListener != null) {
                        doubleButtonClickListener.onLeftButtClick(AlertDialog.this);
                    } else {
                        AlertDialog.this.dismiss();
                    }
                }
            });
            rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doubleButtonClickListener != null) {
                        doubleButtonClickListener.onRightButtClick(AlertDialog.this);
                    }  else {
                        AlertDialog.this.dismiss();
                    }
                }
            });
        } else {
            findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onOkClick(AlertDialog.this);
                    } else {
                        AlertDialog.this.dismiss();
                    }
                }
            });
        }
    }

    private void setTipAndDetail() {
        // A null or empty headline or detail text hides its TextView, so a dialog without a tip
        // shows only the detail.
        if (TextUtils.isEmpty(tip)) {
            mTip.setVisibility(View.GONE);
        } else {
            mTip.setText(tip);
            mTip.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(tipDetail)) {
            mTipDetail.setVisibility(View.GONE);
        } else {
            mTipDetail.setText(tipDetail);
            mTipDetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * mTip and mTipDetail are assigned only in initView, so this setter works only after the
     * dialog has been created, for example after show.
     */
    public void setTipAndDetail(Spanned tip, String tipDetail) {
        this.tip = tip;
        this.tipDetail = tipDetail;
        setTipAndDetail();
    }

    @Override
    public void onBackPressed() {
        // Closing with back also finishes the host activity.
        context.finish();
        super.onBackPressed();
    }
}
