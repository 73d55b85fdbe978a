/*
 * A bottom-anchored picker dialog for a date in the last seven days plus an hour and a minute. The
 * option lists are built once in the constructor, bound to three wheels in onCreate, and preset to
 * today and the current time. Confirming rebuilds a Calendar from the selected items. It rejects
 * any moment in the future and otherwise reports the formatted text and epoch milliseconds to the
 * listener before closing.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.bruce.pickerview.LoopView;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DateAndTimeDialog extends Dialog {

    private Context context;

    /**
     * Dates run oldest first as "yyyy-MM-dd" strings, and the last entry is today. Hours
     * "00".."23" and minutes "00".."59" are zero-padded, so each index equals its numeric value.
     */
    private List<String> dates = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> minutes = new ArrayList<>();
    private String title = "请选择";
    private OnClickListener listener;
    private LoopView mDate;
    private LoopView mHours;
    private LoopView mMinutes;

    public DateAndTimeDialog(Context context, OnClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.listener = listener;
        initData();
    }

    /**
     * Called from the constructor, so the lists are complete before onCreate hands them to the
     * wheels.
     */
    private void initData() {
        Calendar instance = Calendar.getInstance();
        // The calendar starts one day ahead because each loop pass subtracts a day before
        // formatting. The first pass therefore yields today.
        instance.add(Calendar.DAY_OF_YEAR, 1);
        for (int i = 0; i < 7; i++) {
            instance.add(Calendar.DAY_OF_YEAR, -1);
            // Inserting at index 0 reverses the order. Pass 0 adds today, pass 1 puts yesterday in
            // front of it, and after 7 passes the list runs from six days ago up to today.
            dates.add(0, Utils.getDateByMillis(instance.getTimeInMillis(), "yyyy-MM-dd"));
        }
        for (int i = 0; i <= 23; i++) {
            // Values below 10 get a leading "0", so 5 becomes "05" and 12 stays "12".
            if (i < 10) {
                hours.add("0" + i);
            } else {
                hours.add("" + i);
            }
        }
        for (int i = 0; i <= 59; i++) {
            if (i < 10) {
                minutes.add("0" + i);
            } else {
                minutes.add("" + i);
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_date_time);
        //设置宽度充满屏幕
        final DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        //显示在底部
        getWindow().setGravity(Gravity.BOTTOM);

        initView();
    }

    private void initView() {
        mDate = (LoopView) findViewById(R.id.wv_birth_year);
        mHours = (LoopView) findViewById(R.id.wv_birth_month);
        mMinutes = (LoopView) findViewById(R.id.wv_birth_day);
        mDate.setDataList(dates);
        mHours.setDataList(hours);
        mMinutes.setDataList(minutes);
        //初始化时间
        Calendar calendar = Calendar.getInstance();
        // Today is the last entry, so the date wheel starts at size()-1, which is index 6.
        mDate.setInitPosition(dates.size()-1);
        // The hour and minute lists are indexed by their own value, so the current hour and minute
        // serve directly as start positions; at 14:07 the wheels start at "14" and "07".
        mHours.setInitPosition(calendar.get(Calendar.HOUR_OF_DAY));
        mMinutes.setInitPosition(calendar.get(Calendar.MINUTE));
        findViewById(R.id.btn_myinfo_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar select = Calendar.getInstance();
                // The chosen "yyyy-MM-dd" string is split into year, month and day. The hour and
                // minute come straight from the wheel indexes.
                String[] split = dates.get(mDate.getSelectedItem()).split("-");
                // Calendar months start at 0, so the parsed month is lowered by one: "03" becomes
                // index 2. Seconds and milliseconds keep the values from the moment select was
                // created.
                select.set(getInt(split[0]), getInt(split[1])-1, getInt(split[2]),
                        mHours.getSelectedItem(), mMinutes.getSelectedItem());
                // Only today can hold a future moment, since the other dates lie in the past.
                // Picking today at 23:00 when it is 10:15 shows the toast and keeps the dialog
                // open.
                if (select.after(Calendar.getInstance())) {
                    ToastUitl.showShort("选择的时间还没有到呢");
                } else {
                    if (listener != null) {
                        // The listener receives the time formatted as "yyyy-MM-dd  HH:mm" and the
                        // raw milliseconds of the same instant. A null listener just skips the
                        // callback, and the dialog still closes.
                        listener.onOkClick(Utils.longToDate(select.getTimeInMillis(),"yyyy-MM-dd  HH:mm" ), select.getTimeInMillis());
                    }
                    dismiss();
                }

            }
        });
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    /**
     * Parses a date part and falls back to 0 with a log entry if parsing throws, so the button
     * handler never fails on a bad segment.
     */
    private int getInt(String num){
        int result;
        try {
            result = Integer.parseInt(num);
        }catch (Exception e){
            result = 0;
            Logger.e("Integer.parseInt异常："+num);
        }
        return result;
    }
    public interface OnClickListener {
        void onOkClick(String text, long timeMillis);
    }
}
