package cn.ixvoza.letmumsmile.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bruce.pickerview.LoopView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.CalendarView;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarAndNotebookTest {
    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void settle() throws Exception {
        AppHost.run(100);
    }

    static void click(View v) throws Exception {
        v.performClick();
        AppHost.run(100);
    }

    /** Picks the wheel rows of the dialog the screen just opened and confirms it. */
    static void pick(int[] wheels, int[] rows) throws Exception {
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < wheels.length; i++) ((LoopView) d.findViewById(wheels[i])).setInitPosition(rows[i]);
        click(d.findViewById(R.id.btn_myinfo_sure));
    }

    /** The calendar page of the month of c, once its days are shown. */
    static RecyclerView page(final MenstruationActivity a, final Calendar c) throws Exception {
        final String month = String.format("%tY-%<tm", c);
        final RecyclerView[] out = new RecyclerView[1];
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                ViewPager vp = a.findViewById(R.id.date_layout);
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View v = vp.getChildAt(i);
                    if (v.getTag() instanceof CalendarView && month.equals(((CalendarView) v.getTag()).getShowingDate())
                            && ((RecyclerView) v).getAdapter().getItemCount() == 42) out[0] = (RecyclerView) v;
                }
                return out[0] != null;
            }
        });
        return out[0];
    }

    /** The cell of the given day of c's month. */
    static View cell(RecyclerView rv, Calendar c, int day) throws Exception {
        Calendar first = (Calendar) c.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        int lead = first.get(Calendar.DAY_OF_WEEK) - 1;
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2000);
        View v = rv.findViewHolderForAdapterPosition((lead == 0 ? 7 : lead) + day - 1).itemView;
        assertEquals(String.valueOf(day), ((TextView) v.findViewById(R.id.text)).getText().toString());
        return v;
    }

    static boolean period(View cell) {
        int pink = cell.getResources().getColor(R.color.pink);
        return ((ColorDrawable) cell.findViewById(R.id.calendar_item_layout).getBackground()).getColor() == pink;
    }

    static void waitPeriod(final RecyclerView rv, final Calendar c, final int day, final boolean is) throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return period(cell(rv, c, day)) == is;
            }
        });
    }

    /** Fills the settings screen: 5 days, a 30-day cycle, the last period on the 10th of last month. */
    static void fillSettings(Activity set, Calendar last) throws Exception {
        click(set.findViewById(R.id.duration_select));
        pick(new int[]{R.id.wv_list}, new int[]{3});
        click(set.findViewById(R.id.distance_select));
        pick(new int[]{R.id.wv_list}, new int[]{15});
        click(set.findViewById(R.id.last_select));
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 10;
        pick(new int[]{R.id.wv_birth_year, R.id.wv_birth_month, R.id.wv_birth_day},
                new int[]{last.get(Calendar.YEAR) - firstYear, last.get(Calendar.MONTH), 9});
    }

    /** Hands the settings screen's result back to the calendar, as Android would. */
    static void backTo(MenstruationActivity men, Activity set) {
        ShadowActivity s = shadowOf(set);
        assertTrue(set.isFinishing());
        shadowOf(men).receiveResult(set.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    @Test
    public void periodSettingsShowOnTheCalendarAndAMarkedDayIsKept() throws Exception {
        ToolsActivity tools = ToolsTest.tools("13950000021");
        AppHost.run(500);
        MenstruationActivity men = (MenstruationActivity) ToolsTest.openTool(tools, R.id.tools_prepare, 0);
        Activity set = AppHost.follow();
        assertEquals(MenstruationSettingActivity.class, set.getClass());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        fillSettings(set, last);
        assertEquals("5", ((TextView) set.findViewById(R.id.duration_select)).getText().toString());
        click(set.findViewById(R.id.save));
        ToolsTest.toast("保存成功");
        backTo(men, set);

        click(men.findViewById(R.id.date_left));
        RecyclerView rv = page(men, last);
        waitPeriod(rv, last, 10, true);
        assertTrue(period(cell(rv, last, 14)));
        assertTrue(!period(cell(rv, last, 15)) && !period(cell(rv, last, 20)));

        click(cell(rv, last, 20));
        assertEquals("大姨妈是否来了？", ((TextView) men.findViewById(R.id.come_go)).getText().toString());
        assertTrue(men.findViewById(R.id.radio_no).isSelected());
        click(men.findViewById(R.id.radio_yes));
        waitPeriod(rv, last, 24, true);
        assertTrue(period(cell(rv, last, 20)) && period(cell(rv, last, 10)) && !period(cell(rv, last, 25)));
        assertTrue(men.findViewById(R.id.radio_yes).isSelected());
    }
}
