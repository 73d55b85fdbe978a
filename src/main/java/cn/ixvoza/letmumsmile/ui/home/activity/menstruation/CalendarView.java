/*
 * Builds a seven-column month grid for a menstruation calendar and reports taps on it to a
 * MenstruationActivity. dealData pads the given days with days from the neighbouring months to
 * fill 42 cells and keeps the result as data. An inner adapter colours each cell by its flags and
 * marks today and the selected day. selectDate is static, so one selection is shared by every
 * CalendarView. A tap on a day of this month, or setSelectDate, records that day; setStatus then
 * looks at the day and its neighbours to choose a status code for the activity.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.menstruation;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.home.MenstruationCalender;
import cn.ixvoza.letmumsmile.ui.view.DividerGridItemDecoration;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * @描述 日历控件
 */
public class CalendarView {

    private MenstruationActivity activity;
    /**
     * data is the padded list from dealData; it stays null until a non-empty list is given.
     */
    private List<MenstruationCalender> data;
    private RecyclerView recyclerView;

    /**
     * Static, so selecting a day in one CalendarView also moves the selection box in every other
     * one when it redraws.
     */
    private static String selectDate = "";

    /**
     * Only stored and returned here.
     */
    private String showingDate = "";

    /**
     * 系统日历
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * 系统日期
     */
    private final String today = Utils.getSystemDate();

    /**
     * Passing null leaves the grid empty and data null until setData supplies days.
     */
    public CalendarView(MenstruationActivity context) {
        this(context, null);
    }

    /**
     * The RecyclerView is inflated without a parent and tagged with this object, so whoever holds
     * the view can get back to its CalendarView.
     */
    public CalendarView(MenstruationActivity context, List<MenstruationCalender> data) {
        this.activity = context;
        //实例recyclerView
        recyclerView = (RecyclerView) LayoutInflater.from(context).inflate(R.layout.item_recycle_view, null);
        //加入GridLayoutManager布局
        recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        //加入分隔线
        recyclerView.addItemDecoration(new DividerGridItemDecoration(context, R.drawable.shape_line_gray));
        //加入标志符
        recyclerView.setTag(this);

        //实例adapter
        CalendarAdapter calendarAdapter = new CalendarAdapter(dealData(data));
        recyclerView.setAdapter(calendarAdapter);

        //点击
        calendarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MenstruationCalender item = (MenstruationCalender) adapter.getItem(position);
                // Padding cells from other months ignore taps. The activity refreshes first, and
                // no status is reported while its stage is 2.
                if(!item.isNotThisMonth()){
                    selectDate = item.getDate();
                    activity.refresh();
                    if(activity.stage != 2){
                        setStatus(item,position);
                    }
                }
            }
        });
    }

    /**
     * selectDate changes even when the date is not in data, but the grid is redrawn and the status
     * reported only when a matching cell is found; date must not be null.
     */
    public void setSelectDate(String date){
        selectDate = date;
        if(data != null && !data.isEmpty()){
            int position = -1;
            for(int i=0;i<data.size();i++){
                if(date.equals(data.get(i).getDate())){
                    position = i;
                    break;
                }
            }
            if(position != -1){
                recyclerView.getAdapter().notifyDataSetChanged();
                setStatus(data.get(position), position);
            }
        }
    }

    /**
     * Picks the code sent to the activity. A day after the moment captured at construction gives
     * 0. A real, non-predicted day gives 3 if the day before is not real, 4 if the day after is
     * not real, and 2 otherwise. Any other day gives 2 if the day before is real and 1 otherwise.
     * The neighbour lookups stay in range for a month-long list, because dealData puts 1 to 7
     * cells before it and at least 4 after it.
     */
    private void setStatus(MenstruationCalender item,int position){
        final Calendar cal = Calendar.getInstance();
        final long nowTime = Utils.getMillis(item.getDate());
        cal.setTimeInMillis(nowTime);
        if(cal.after(this.calendar)){
            activity.onCalendarViewClick(nowTime, 0);
        }else if(item.isReal() && !item.isFutureReal()){
            MenstruationCalender last = data.get(position - 1);
            if(!last.isReal()){
                activity.onCalendarViewClick(nowTime, 3);
            }else {
                MenstruationCalender next = data.get(position+1);
                if(!next.isReal()){
                    activity.onCalendarViewClick(nowTime, 4);
                }else{
                    activity.onCalendarViewClick(nowTime, 2);
                }
            }
        }else{
            MenstruationCalender last = data.get(position - 1);
            if(last.isReal()){
                activity.onCalendarViewClick(nowTime, 2);
            }else{
                activity.onCalendarViewClick(nowTime, 1);
            }
        }
    }

    /**
     * Re-pads the new list and replaces the adapter data; dealData inserts the padding into the
     * given list itself.
     */
    public void setData(List<MenstruationCalender> data) {
        CalendarAdapter adapter = (CalendarAdapter) recyclerView.getAdapter();
        adapter.setNewData(dealData(data));
    }

    public RecyclerView getView(){
        return recyclerView;
    }

    /**
     * Returns null when data is null or empty; otherwise returns only the days of this month,
     * without padding.
     */
    public List<MenstruationCalender> getRealData(){
        List<MenstruationCalender> thisData = null;

        if(data != null && !data.isEmpty()){
            thisData = new ArrayList<MenstruationCalender>();
            for(MenstruationCalender item : data){
                if(!item.isNotThisMonth()){
                    thisData.add(item);
                }
            }
        }

        return thisData;
    }

    /**
     * Pads the month so each row starts on Sunday and the grid has 42 cells. If the first day is a
     * Wednesday, DAY_OF_WEEK 4 minus 1 gives 3 earlier days; with 30 days that makes 33 cells, so
     * 9 later days are added. A null or empty list is returned as is and data is left alone.
     */
    private List<MenstruationCalender> dealData(List<MenstruationCalender> currentData) {
        if(currentData != null && !currentData.isEmpty()){

            //当前需要显示月的日历
            final Calendar temp = Calendar.getInstance();
            MenstruationCalender firstMenstruationCalender = currentData.get(0);
            long nowTime = Utils.getMillis(firstMenstruationCalender.getDate());
            temp.setTimeInMillis(nowTime);
            int day = temp.get(Calendar.DAY_OF_WEEK) - 1;// 从周日算起
            // A month starting on Sunday gets a full row of the previous month instead of none.
            if (day == 0) {
                day = 7;
            }

            for(int i=0;i<day;i++){
                temp.add(Calendar.DAY_OF_YEAR, -1);
                MenstruationCalender item = new MenstruationCalender();
                item.setDate(Utils.longToDate(temp.getTimeInMillis()));
                item.setNotThisMonth(true);

                // Each step goes one day further back, so inserting at index 0 keeps the list in
                // ascending order.
                currentData.add(0 , item);
            }

            // 42 cells fill six rows of seven.
            int addCount = 42 - currentData.size();
            if(addCount > 0){
                firstMenstruationCalender = currentData.get(currentData.size() - 1);
                nowTime = Utils.getMillis(firstMenstruationCalender.getDate());
                temp.setTimeInMillis(nowTime);

                for(int i=0;i<addCount;i++){
                    temp.add(Calendar.DAY_OF_YEAR, 1);
                    MenstruationCalender item = new MenstruationCalender();
                    item.setDate(Utils.longToDate(temp.getTimeInMillis()));
                    item.setNotThisMonth(true);

                    currentData.add(item);
                }
            }

            data = currentData;
        }
        return currentData;
    }

    private class CalendarAdapter extends BaseQuickAdapter<MenstruationCalender, BaseViewHolder> {

        public CalendarAdapter(@Nullable List<MenstruationCalender> data) {
            super(R.layout.item_calendar, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenstruationCalender item) {
            TextView mText = helper.getView(R.id.text);
            View mLayout = helper.getView(R.id.calendar_item_layout);

            String dayDate = item.getDate();
            // The day number is taken from the last two characters of the date, dropping a leading
            // zero, so a date ending in "05" shows "5".
            dayDate = dayDate.substring(dayDate.length() - 2);
            if (dayDate.startsWith("0")) {
                dayDate = dayDate.substring(1);
            }

            mText.setText(dayDate);

            // Padding cells are greyed and show no ovulation, today or selection marker.
            if (item.isNotThisMonth()) {
                mLayout.setBackgroundColor(Color.parseColor("#f8f8f8"));
                mText.setTextColor(Color.parseColor("#cccccc"));
                helper.setVisible(R.id.ovulation, false);
                helper.setVisible(R.id.today, false);
                helper.setVisible(R.id.bg_select, false);
            } else {

                // Predicted period days get light pink, recorded period days pink, and all other
                // days white.
                if (item.isReal()) {
                    if (item.isFutureReal()) {
                        mLayout.setBackgroundResource(R.color.pink_light);//预测为月经
                        mText.setTextColor(Color.parseColor("#ffffff"));
                    } else {
                        mLayout.setBackgroundResource(R.color.pink);//真实月经
                        mText.setTextColor(Color.parseColor("#ffffff"));
                    }
                } else {
                    mLayout.setBackgroundResource(android.R.color.white);
                    mText.setTextColor(Color.parseColor("#555555"));
                }

                // Safe and easy colours override the base text colour; when both flags are set,
                // easy wins because it is applied last.
                if (item.isSafe()) {
                    mText.setTextColor(Color.parseColor("#85bb44"));
                }

                if (item.isEasy()) {
                    mText.setTextColor(Color.parseColor("#9c8ef0"));
                }

                if (item.isOvulate()) {
                    helper.setVisible(R.id.ovulation, true);
                } else {
                    helper.setVisible(R.id.ovulation, false);
                }

                TextView mToday = helper.getView(R.id.today);
                // The today badge text is white on period days and grey on other days, for
                // contrast with the background.
                if (today.equals(item.getDate())) {
                    if(item.isReal()){
                        mToday.setTextColor(Color.WHITE);
                    }else{
                        mToday.setTextColor(Color.parseColor("#999999"));
                    }

                    helper.setVisible(R.id.today, true);
                } else {
                    helper.setVisible(R.id.today, false);
                }

                //选中框
                if (selectDate.equals(item.getDate())) {
                    helper.setVisible(R.id.bg_select, true);
                } else {
                    helper.setVisible(R.id.bg_select, false);
                }
            }
        }
    }

    public String getShowingDate() {
        return showingDate;
    }

    public void setShowingDate(String showingDate) {
        this.showingDate = showingDate;
    }
}
