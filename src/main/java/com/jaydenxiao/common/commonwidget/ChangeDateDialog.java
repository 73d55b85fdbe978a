/*
 * Shows a full-width dialog at the bottom of the screen with three wheels for year, month and day,
 * limited to the range from start to end. A constructor sets the range and the preselected date.
 * initData then clamps the selection and builds the label lists, and onCreate binds those lists to
 * the wheels. Moving the year or month wheel rebuilds the day list for that month's length. The
 * confirm button checks the picked date against the range before it passes year, 1-based month and
 * day to the listener.
 */
package com.jaydenxiao.common.commonwidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bruce.pickerview.LoopScrollListener;
import com.bruce.pickerview.LoopView;
import com.jaydenxiao.common.R;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期滚轮选择
 */

public class ChangeDateDialog extends Dialog {

    /**
     * All three start at the current moment. Constructors move start or end from there or replace
     * them with the caller's Calendars, and picking overwrites select.
     */
    private Calendar start = Calendar.getInstance();
    private Calendar end = Calendar.getInstance();
    private Calendar select = Calendar.getInstance();

    private String title = "请选择";
    private List<String> years = new ArrayList<>();
    private List<String> months = new ArrayList<>();
    private List<String> days = new ArrayList<>();
    private LoopView mYear;
    private LoopView mMonth;
    private LoopView mDay;

    private Context context;
    private OnClickListener listener;

    /**
     * Delegates with a span of 10, so the range runs from 11 years before now to 10 years after
     * now.
     */
    public ChangeDateDialog(Context context, String title, OnClickListener listener) {
        this(context, title, 10, listener);
    }

    /**
     * Preselects the current moment.
     */
    public ChangeDateDialog(Context context, String title, int calendarOption, int calendarnum, OnClickListener listener) {
        this(context, title, calendarOption, calendarnum, Calendar.getInstance(), listener);
    }

    /**
     * calendarOption is a Calendar field constant such as Calendar.MONTH. A positive calendarnum
     * moves only end forward and a negative one moves only start back, so the range still contains
     * now; zero leaves a range of just the current moment.
     */
    public ChangeDateDialog(Context context, String title, int calendarOption, int calendarnum, Calendar selectDate, OnClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.select = selectDate;
        this.title = title;
        this.listener = listener;
        if (calendarnum > 0) {
            end.add(calendarOption, calendarnum);
        } else if (calendarnum < 0) {
            start.add(calendarOption, calendarnum);
        }
        initData();
    }


    /**
     * The range reaches one year further into the past than into the future: with year 10 it runs
     * from 11 years back to 10 years ahead.
     */
    public ChangeDateDialog(Context context, String title, int year, OnClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.listener = listener;
        start.add(Calendar.YEAR, -year - 1);
        end.add(Calendar.YEAR, year);
        initData();
    }

    /**
     * The Calendars are kept by reference, so the clamping in initData and later picks change the
     * caller's select object.
     */
    public ChangeDateDialog(Context context, String title, Calendar start, Calendar end, Calendar select, OnClickListener listener) {
        super(context, R.style.dialog);
        this.context = context;
        this.title = title;
        this.start = start;
        this.end = end;
        this.select = select;
        this.listener = listener;
        initData();
    }

    public interface OnClickListener {
        void onOkClick(int year, int month, int day);
    }

    /**
     * Must run before onCreate, because initView binds the wheels to these lists.
     */
    private void initData() {
        // Clamping keeps the initial wheel positions inside the lists; for example, a select
        // before start would give a negative year index.
        if (select.after(end)) {
            select.setTimeInMillis(end.getTimeInMillis());
        } else if (select.before(start)) {
            select.setTimeInMillis(start.getTimeInMillis());
        }
        int end_year = end.get(Calendar.YEAR);
        int num_year = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        // The year list always has at least three entries: if start and end fall in the same year
        // Y, end_year becomes Y+2. Years past end can still be chosen, but confirm rejects them.
        if (num_year < 2) {
            end_year += 2 - num_year;
        }
        for (int i = start.get(Calendar.YEAR); i <= end_year; i++) {
            years.add(i + "年");
        }
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                months.add("0" + i + "月");
            } else {
                months.add(i + "月");
            }
        }

        // The first day list matches the preselected month, for example 28 or 29 entries for
        // February; refreshDays keeps it in step after that.
        int daay = select.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= daay; i++) {
            if (i < 10) {
                days.add("0" + i + "日");
            } else {
                days.add(i + "日");
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loopview);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = dm.widthPixels;
        getWindow().setAttributes(lp);
        getWindow().setGravity(Gravity.BOTTOM);
        initView();
    }

    private void initView() {
        TextView mTitle = (TextView) findViewById(R.id.tv_share_title);
        mTitle.setText(title);

        mYear = (LoopView) findViewById(R.id.wv_birth_year);
        mMonth = (LoopView) findViewById(R.id.wv_birth_month);
        mDay = (LoopView) findViewById(R.id.wv_birth_day);
        mYear.setDataList(years);
        mMonth.setDataList(months);
        mDay.setDataList(days);

        // Wheel positions are list indices. The year index is the offset from the first year
        // label, Calendar.MONTH is already 0-based like the month list, and the day index is the
        // day of month minus one.
        int year = select.get(Calendar.YEAR) - getInt(years.get(0));
        int month = select.get(Calendar.MONTH);
        int day = select.get(Calendar.DAY_OF_MONTH) - 1;
        mYear.setInitPosition(year);
        mMonth.setInitPosition(month);
        mDay.setInitPosition(day);

        // Only the year and month wheels call refreshDays, because only they change how many days
        // the month has.
        mYear.setLoopListener(new LoopScrollListener() {

            @Override
            public void onItemSelect(int item) {
                refreshDays();
            }
        });
        mMonth.setLoopListener(new LoopScrollListener() {

            @Override
            public void onItemSelect(int item) {
                refreshDays();
            }
        });
        findViewById(R.id.btn_myinfo_sure).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int year = getInt(years.get(mYear.getSelectedItem()));
                int month = mMonth.getSelectedItem() + 1;
                int day = mDay.getSelectedItem() + 1;
                // clear() drops the time of day, so the picked date sits at midnight; month - 1
                // converts back to Calendar's 0-based month.
                select.clear();
                select.set(year, month - 1, day);
                // start may carry a time of day from Calendar.getInstance(), so a copy of it is
                // cut to midnight; without that, picking start's own date would test as before
                // start. end keeps its time, so a midnight pick on end's date still passes.
                Calendar startDay = (Calendar) start.clone();
                startDay.clear();
                startDay.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
                // An out-of-range pick shows a toast and leaves the dialog open.
                if (select.before(startDay) || select.after(end)) {
                    ToastUitl.showShort("选择的时间超出范围了哦");
                    return;
                }
                if (listener != null) {
                    listener.onOkClick(year, month, day);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_myinfo_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void refreshDays() {
        // After clear() the day defaults to the 1st, so getActualMaximum gives the length of the
        // chosen month, for example 29 for February in a leap year.
        select.clear();
        select.set(Calendar.YEAR, getInt(years.get(mYear.getSelectedItem())));
        select.set(Calendar.MONTH, mMonth.getSelectedItem());
        int daay = select.getActualMaximum(Calendar.DAY_OF_MONTH);
        // The day wheel gets a new list only when the month length changes.
        if (daay != days.size()) {
            days.clear();
            for (int i = 1; i <= daay; i++) {
                if (i < 10) {
                    days.add("0" + i + "日");
                } else {
                    days.add(i + "日");
                }
            }
            mDay.setDataList(days);
        }
    }

    /**
     * Drops the last character, the 年 or similar suffix added by initData, and parses the rest; a
     * failed parse is logged and returns 0.
     */
    private int getInt(String num) {
        int value = 0;
        String number = num.substring(0, num.length() - 1);
        try {
            value = Integer.parseInt(number);
        } catch (Exception e) {
            Logger.e("Integer.parseInt异常：" + number);
        }
        return value;
    }

    /**
     * Pads month and day to two digits and joins the parts with dashes, so month 3 and day 7
     * become "03" and "07"; the year is not padded.
     */
    public String StringDtae(int year, int month, int day) {
        String mon = "" + month;
        if (month < 10) {
            mon = "0" + month;
        }
        String daaay = "" + day;
        if (day < 10) {
            daaay = "0" + day;
        }
        return year + "-" + mon + "-" + daaay;
    }
}
