/*
 * Shows a full-width dialog at the bottom of the screen with one scrolling wheel over a list of
 * strings, and reports the chosen string on confirm. Each constructor sets a different subset of
 * the options (title, initial position, hidden cancel button, cancel callback) and leaves the rest
 * at their defaults. onCreate sets up the window, and initView binds the list and the two buttons.
 */
package com.jaydenxiao.common.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bruce.pickerview.LoopView;
import com.jaydenxiao.common.R;

import java.util.List;

/**
 * 单项滚轮
 */

public class ListDialog extends Dialog {
    private Context context;
    private ListDialog.OnClickListener listener;
    private List<String> strings;
    private String title = "请选择";
    /**
     * initPosition is an index into strings and stays 0 unless the last constructor sets it. When
     * isCancel is true the cancel button is hidden.
     */
    private int initPosition = 0;
    private boolean isCancel;
    private CancelListener cancelListener;
    public ListDialog(@NonNull Context context, String title, List<String> strings, OnClickListener onClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.strings = strings;
        this.title = title;
        this.listener = onClickListener;
    }

    public ListDialog(@NonNull Context context, String title, List<String> strings, OnClickListener onClickListener, CancelListener cancelListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.strings = strings;
        this.title = title;
        this.listener = onClickListener;
        this.cancelListener = cancelListener;
    }


    public ListDialog(@NonNull Context context, String title, List<String> strings, OnClickListener onClickListener, boolean isCancel) {
        super(context, R.style.dialog);
        this.context = context;
        this.strings = strings;
        this.title = title;
        this.listener = onClickListener;
        this.isCancel = isCancel;
    }

    /**
     * Sets no title, so the default "请选择" is shown.
     */
    public ListDialog(@NonNull Context context, List<String> strings, int initPosition, OnClickListener onClickListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.strings = strings;
        this.initPosition = initPosition;
        this.listener = onClickListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_list_lopview);
        // Stretches the window to the screen width and anchors it at the bottom.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        setCanceledOnTouchOutside(false);//点击Dialog外部区域不关闭Dialog
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    public interface OnClickListener {
        void onOkClick(String num);
    }
    /**
     * Called only from the cancel button, just before the dialog is dismissed.
     */
    public interface CancelListener {
        void onCanclechick();
    }

    private void initView() {
        TextView mTitle = (TextView) findViewById(R.id.tv_share_title);
        mTitle.setText(title);
        LoopView loopView = (LoopView) findViewById(R.id.wv_list);
        loopView.setDataList(strings);
        loopView.setInitPosition(initPosition);
        // With the cancel button gone and outside touches ignored, confirm is the only button left
        // in the view that closes the dialog.
        if (isCancel)findViewById(R.id.btn_myinfo_cancel).setVisibility(View.GONE);
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelListener!=null) {
                    cancelListener.onCanclechick();
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_myinfo_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every "天" is removed from the chosen label before it is reported, so "7天" is
                // passed on as "7"; other labels go through unchanged.
                String string = strings.get(loopView.getSelectedItem());
                if (string.contains("天")) {
                    string = string.replace("天", "");
                }
                if (listener != null) {
                    listener.onOkClick(string);
                }
                dismiss();
            }
        });
    }
}
