/*
 * Shows a month-by-month period calendar in a paging view and lets the user mark a chosen day as a
 * period start or end. On launch it reads the stage and period length from the intent. Without a
 * usable length it opens MenstruationSettingActivity and builds the calendar only once a length
 * comes back. Each page is a CalendarView whose month data the presenter loads and returns through
 * onGetCalendar. A day tap sets flag and the selected time, the yes/no buttons submit through
 * setMen, and commitRecordSuccess reloads the visible months and flips the state.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.menstruation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.home.MenstruationCalender;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.AlertDialog;
import cn.ixvoza.letmumsmile.ui.home.contract.MenstruationContract;
import cn.ixvoza.letmumsmile.ui.home.model.MenstruationModel;
import cn.ixvoza.letmumsmile.ui.home.presenter.MenstruationPresenter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MenstruationActivity extends BaseActivity<MenstruationPresenter, MenstruationModel> implements MenstruationContract.View {

    /**
     * 经期长度参数
     */
    public static final String PARAM_MENSES_LENTH = "mensesLength";
    /**
     * Intent extra key for the stage; the launching intent is reused for the settings screen, so
     * both extras travel there too.
     */
    public static final String PARAM_STAGE = "stage";

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.date_layout)
    ViewPager mCalendar;
    @Bind(R.id.date_text)
    TextView mDateText;
    @Bind(R.id.come_go)
    TextView mComeOrGo;
    @Bind(R.id.radio_yes)
    TextView mYes;
    @Bind(R.id.radio_no)
    TextView mNo;
    // 设置向前滑动和向后滑动的页数
    private final int MAX_PAGER =1000;
    // 基准时间，各页的月份相对它计算
    private Calendar baseCalendar = Calendar.getInstance();
    // 用户选择日期对应的毫秒数
    private long selectDateMillis;
    // 用户选中日期对应的flag
    private int flag;
    // 经期长度
    private int mensesLength = 0;
    /**
     * Stage 2 blocks recording: initView shows a notice and hides the settings button, and
     * onGetSetting then never opens the settings screen.
     */
    public int stage = 0;

    /**
     * Created on the first tap of the date text and reused on later taps.
     */
    private ChangeDateDialog dateDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstruation;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("经期记录");

        stage = getIntent().getIntExtra(PARAM_STAGE, 0);
        if (stage == 2) {
            // 孕期阶段，没有经期记录功能
            new AlertDialog(this, R.drawable.first_into_select_state_yunqi, "您当前处于孕期阶段，无法进行经期记录哦～", new AlertDialog.OnClickListener() {
                @Override
                public void onOkClick(AlertDialog dialog) {
                    // This runs when OK is pressed, after onGetSetting has stored the length, so a
                    // missing length closes the screen while a valid one only closes the notice.
                    if (mensesLength < 2) {
                        finish();
                    } else {
                        dialog.dismiss();
                    }
                }
            }).show();
            mComeOrGo.setText("孕期阶段无法进行经期记录哦");
            findViewById(R.id.setting).setVisibility(View.GONE);
        }

        // 日历日期文字显示
        String dateStr = Utils.longToDate(baseCalendar.getTimeInMillis(), "yyyy-MM");
        mDateText.setText(dateStr);

        mCalendar.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Calendar calendar = getCalendarByPosition(position);
                String dateStr = Utils.longToDate(calendar.getTimeInMillis(), "yyyy-MM");
                mDateText.setText(dateStr);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        onGetSetting(getIntent().getIntExtra(PARAM_MENSES_LENTH, 0));
    }

    @Override
    public void onGetSetting(int mensesLength) {
        this.mensesLength = mensesLength;
        // Lengths below 2 count as unset. The adapter is attached only for a valid length, so the
        // methods that cast getAdapter need this branch to have run first.
        if (mensesLength < 2) {
            if (stage != 2) {
                // 跳转到经期设置页
                Intent intent = getIntent();
                intent.setClass(this, MenstruationSettingActivity.class);
                startActivityForResult(intent, 0);
            }
        } else {
            // 初始化日历控件
            mCalendar.setAdapter(new MyPagerAdapter());
            // Page 500 is MAX_PAGER / 2, which getCalendarByPosition maps to the base month,
            // leaving about 500 months to swipe either way.
            mCalendar.setCurrentItem(500);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes from both onGetSetting and toSetting; any other result code leaves
        // the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == 0) {
            // A result without the extra counts as changed, while an explicit false closes this
            // screen.
            boolean hasChange = data.getBooleanExtra("hasChange", true);
            if (hasChange) {
                mensesLength = data.getIntExtra(PARAM_MENSES_LENTH, 0);
                PagerAdapter adapter = mCalendar.getAdapter();
                if (adapter == null) {
                    mCalendar.setAdapter(new MyPagerAdapter());
                    mCalendar.setCurrentItem(500);
                } else {
                    ((MyPagerAdapter) adapter).getShowingCalendarData();
                }
            } else {
                finish();
            }
        }
    }

    @OnClick(R.id.date_text)
    public void changeDate() {
        if (dateDialog == null) {
            dateDialog = new ChangeDateDialog(this, "选择日期", new ChangeDateDialog.OnClickListener() {
                @Override
                public void onOkClick(int year, int month, int day) {
                    // Day 1 is set before the year and month so that a day such as 31 cannot roll
                    // the date into the next month when the new month is shorter.
                    baseCalendar.set(Calendar.DAY_OF_MONTH, 1);
                    baseCalendar.set(Calendar.YEAR, year);
                    // The dialog's month is taken as 1-based while Calendar.MONTH counts from 0,
                    // so a picked 3 is stored as 2.
                    baseCalendar.set(Calendar.MONTH, month - 1);

                    mDateText.setText(Utils.longToDate(baseCalendar.getTimeInMillis(), "yyyy-MM"));

                    // A fresh adapter drops all cached pages, so every page is recomputed against
                    // the new base month, and page 500 shows that month.
                    mCalendar.setAdapter(new MyPagerAdapter());
                    mCalendar.setCurrentItem(500);
                }
            });
        }
        dateDialog.show();
    }

    /**
     * Flag 0 only clears both answers and keeps the previous selection. Otherwise 1 and 3 ask
     * whether the period came and 2 and 4 whether it ended; 1 and 2 preselect No, and 3 and 4
     * preselect Yes.
     */
    public void onCalendarViewClick(long time, int flag) {
        if (flag == 0) {
            // 清除选中状态
            mYes.setSelected(false);
            mNo.setSelected(false);
        } else {
            selectDateMillis = time;
            this.flag = flag;
            if (flag == 1 || flag == 3) {
                mComeOrGo.setText("大姨妈是否来了？");
            } else if (flag == 2 || flag == 4) {
                mComeOrGo.setText("大姨妈是否走了？");
            }

            if (flag == 1 || flag == 2) {
                mNo.setSelected(true);
                mYes.setSelected(false);
            } else if (flag == 3 || flag == 4) {
                mYes.setSelected(true);
                mNo.setSelected(false);
            }
        }

    }

    @OnClick({R.id.radio_yes, R.id.radio_no})
    public void clickYesOrNo(View view) {
        // Nothing happens until a day is chosen, since only then is one answer selected. Tapping
        // the answer that is already selected is ignored, so only switching answers submits.
        if (mYes.isSelected() || mNo.isSelected()) {
            if (view.getId() == R.id.radio_yes) {
                if (!mYes.isSelected()) {
                    setMen();
                }
            } else {
                if (!mNo.isSelected()) {
                    setMen();
                }
            }
        }
    }

    /**
     * 设置月经开始和结束
     */
    public void setMen() {
        // Flag 4 is never submitted; the user only gets a notice on how to mark an end day.
        if (flag == 4) {
            new android.support.v7.app.AlertDialog.Builder(this)
                    .setMessage("如果不是今天，请在结束那天选“是”，如果到今天还没结束，等到未来结束那天选“是”")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
            return;
        }

        if (flag == 1) {
            MyPagerAdapter adapter = (MyPagerAdapter) mCalendar.getAdapter();
            String result = adapter.canAdd(selectDateMillis, mensesLength);
            if ("YES".equals(result)) {
                mPresenter.commitRecord(selectDateMillis, flag);
            } else if (TextUtils.isEmpty(result)) {
                onCalendarViewClick(selectDateMillis, 0);
            } else {
                // The conflicting date is shown so the user can confirm moving the recorded start
                // earlier; cancelling submits nothing.
                new android.support.v7.app.AlertDialog.Builder(this)
                        .setMessage("您已在" + result + "标记了月经开始日，确定将月经开始日提前到" + Utils.longToDate(selectDateMillis) + "吗？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.commitRecord(selectDateMillis, flag);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
            }
        } else {
            mPresenter.commitRecord(selectDateMillis, flag);
        }
    }

    @Override
    public void commitRecordSuccess() {
        MyPagerAdapter adapter = (MyPagerAdapter) mCalendar.getAdapter();
        // Reloads every month on screen so the new mark appears; the refreshed data arrives later
        // through onGetCalendar.
        adapter.getShowingCalendarData();
        // 选中状态取反
        mYes.setSelected(!mYes.isSelected());
        mNo.setSelected(!mNo.isSelected());

        // The submitted answer is now the recorded one, so the flag moves to the opposite state: 1
        // to 3, 3 to 1 and 2 to 4. Flag 4 is never submitted and needs no case.
        if (flag == 1) {
            flag = 3;
        } else if (flag == 2) {
            flag = 4;
        } else if (flag == 3) {
            flag = 1;
        }
    }

    @OnClick(R.id.date_left)
    public void toLastMonth() {
        // One page is one month, because getCalendarByPosition maps page offsets to month offsets
        // one to one.
        mCalendar.setCurrentItem(mCalendar.getCurrentItem() - 1);
    }

    @OnClick(R.id.date_right)
    public void toNextMonth() {
        mCalendar.setCurrentItem(mCalendar.getCurrentItem() + 1);
    }

    @OnClick(R.id.setting)
    public void toSetting() {
        // Reuses the launching intent so its stage and length extras reach the settings screen;
        // the answer comes back through onActivityResult with request code 0.
        Intent intent = getIntent();
        intent.setClass(this, MenstruationSettingActivity.class);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.knowledge)
    public void toKnowledge() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // Opens the guide page on the H5 server and passes the token from WeiMaAppCatche as a
        // query parameter.
        String url = Constants.SERVER_H5_FRONT + "#/tools/period-record/guide" +
                "?app=ixvoza" +
                "&appToken=" + WeiMaAppCatche.getInstance().getToken();
        intent.putExtra("url", url);
        startActivity(intent);
    }


    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onGetCalendar(List<MenstruationCalender> data) {
        // The adapter routes the list to the page for its month and drops it if that page no
        // longer exists.
        MyPagerAdapter adapter = (MyPagerAdapter) mCalendar.getAdapter();
        adapter.setData(data);
    }

    /**
     * Redraws the day grids of every page currently held, without fetching any data.
     */
    public void refresh() {
        MyPagerAdapter adapter = (MyPagerAdapter) mCalendar.getAdapter();
        adapter.refresh();
    }

    /**
     * Serves a long fixed row of month pages. It keeps only attached pages, in a map keyed by
     * month, and recycles detached views through a pool.
     */
    private class MyPagerAdapter extends PagerAdapter {

        // 用来存储已使用的view，key为日历的月份格式是"yyyy-MM"，value是view
        private Map<String, CalendarView> beUsedViews = new HashMap<>();
        /**
         * Detached views waiting for reuse; each one carries its CalendarView as its tag.
         */
        private List<View> noUsedViews = new ArrayList<>();

        public void setData(List<MenstruationCalender> data) {
            if (!beUsedViews.isEmpty() && !data.isEmpty()) {
                // The first seven characters of the first item's date, in yyyy-MM form, pick the
                // page. A response for a month whose page was destroyed meanwhile is dropped.
                String date = data.get(0).getDate().substring(0, 7);
                if (beUsedViews.containsKey(date)) {
                    beUsedViews.get(date).setData(data);
                }
            }
        }

        public void refresh() {
            if (!beUsedViews.isEmpty()) {
                for (String s :
                        beUsedViews.keySet()) {
                    beUsedViews.get(s).getView().getAdapter().notifyDataSetChanged();
                }
            }
        }

        /**
         * Asks the presenter again for each attached month; the results come back one by one
         * through onGetCalendar.
         */
        public void getShowingCalendarData() {
            if (!beUsedViews.isEmpty()) {
                for (String s : beUsedViews.keySet()) {
                    mPresenter.getCalendar(Utils.getMillis(s, "yyyy-MM"));
                }
            }
        }

        /**
         * 判断是否可以设置为经期开始日。
         *
         * @param selectDateMillis 选中日期的毫秒数
         * @param mensesLength     经期长度
         * @return "YES"代表可以，null代表无法判断，其他值为已标记的冲突日期。
         */
        public String canAdd(long selectDateMillis, int mensesLength) {
            // Only months whose page is currently held can be checked; any other month gives null,
            // meaning undecided.
            String date = Utils.longToDate(selectDateMillis, "yyyy-MM");
            if (!beUsedViews.containsKey(date)) {
                return null;
            }
            CalendarView calendarView = beUsedViews.get(date);
            List<MenstruationCalender> data = calendarView.getRealData();
            if (data == null || data.isEmpty()) {
                return null;
            }
            // Finds the chosen day by matching its formatted date string against each item's date.
            int selectIndex = -1;
            String selectDate = Utils.longToDate(selectDateMillis);
            for (int i = 0; i < data.size(); i++) {
                MenstruationCalender calender = data.get(i);
                if (calender.getDate().equals(selectDate)) {
                    selectIndex = i;
                    break;
                }
            }
            if (selectIndex == -1) {
                return null;
            }

            int index = 0;
            boolean haveNext = false;
            // Checks the mensesLength days after the chosen one. A recorded day that is not a
            // future one is a conflict, and its date is returned. Running off the end of the list
            // sets haveNext and leaves index one past the last item.
            for (int i = 1; i <= mensesLength; i++) {
                index = selectIndex + i;
                if (data.size() <= index) {
                    haveNext = true;
                    break;
                }
                MenstruationCalender calender = data.get(index);
                if (calender.isReal() && !calender.isFutureReal()) {
                    return calender.getDate();
                }
            }

            // True when every day fit inside this month.
            if (!haveNext) {
                return "YES";
            }

            // 经期跨月，继续检查下个月
            Calendar instance = Calendar.getInstance();
            instance.setTimeInMillis(selectDateMillis);
            instance.add(Calendar.MONTH, 1);
            String nextMonth = Utils.longToDate(instance.getTimeInMillis(), "yyyy-MM");
            if (!beUsedViews.containsKey(nextMonth)) {
                return null;
            }
            CalendarView nextCalendarView = beUsedViews.get(nextMonth);
            List<MenstruationCalender> nextData = nextCalendarView.getRealData();
            if (nextData == null || nextData.isEmpty()) {
                return null;
            }

            // Example: length 5, 30 items, chosen index 27. Indices 28 and 29 pass and index 30
            // ends the list, so index - selectIndex is 3 and next-month items 0 to 2 are checked,
            // five days in total.
            for (int i = 0; i <= mensesLength - (index - selectIndex); i++) {
                MenstruationCalender calender = nextData.get(i);
                if (calender.isReal() && !calender.isFutureReal()) {
                    return calender.getDate();
                }
            }

           return "YES";
        }

        @Override
        public int getCount() {
            return MAX_PAGER;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarView calendarView;
            if (noUsedViews.isEmpty()) {
                calendarView = new CalendarView(MenstruationActivity.this);
                // The tag points back to the wrapper, so destroyItem and reuse can get the
                // CalendarView from a plain View.
                calendarView.getView().setTag(calendarView);
            } else {
                View view = noUsedViews.remove(0);
                calendarView = (CalendarView) view.getTag();
            }
            View view = calendarView.getView();
            // A view can have only one parent, so a recycled view still attached elsewhere is
            // detached before addView.
            if (view.getParent() != null) {
                ViewGroup group = (ViewGroup) view.getParent();
                group.removeView(view);
            }
            container.addView(view);

            Calendar calendar = getCalendarByPosition(position);
            // Each new page requests its own month; the reply fills the page through onGetCalendar
            // and setData.
            mPresenter.getCalendar(calendar.getTimeInMillis());
            String dateStr = Utils.longToDate(calendar.getTimeInMillis(), "yyyy-MM");
            calendarView.setShowingDate(dateStr);
            // Registering the page by month lets setData, canAdd and the reload methods find it.
            beUsedViews.put(dateStr, calendarView);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
            noUsedViews.add(view);
            CalendarView calendarView = (CalendarView) view.getTag();
            // Once unregistered, late responses for this month are dropped and canAdd treats the
            // month as unknown.
            if (beUsedViews.containsKey(calendarView.getShowingDate())) {
                beUsedViews.remove(calendarView.getShowingDate());
            }
        }
    }

    /**
     * Maps a page to a month: its offset from page 500 plus the months between now and the base
     * month. Example: with the base two months after now, page 503 gives now plus 5 months. The
     * day of month is today's, clamped by Calendar.add in shorter months.
     */
    private Calendar getCalendarByPosition(int position) {
        int count = position - MAX_PAGER / 2;
        Calendar showingCalendar = Calendar.getInstance();
        int monthDiff = (baseCalendar.get(Calendar.YEAR) - showingCalendar.get(Calendar.YEAR)) * 12
                + baseCalendar.get(Calendar.MONTH) - showingCalendar.get(Calendar.MONTH);

        showingCalendar.add(Calendar.MONTH, count + monthDiff);
        return showingCalendar;
    }

}
