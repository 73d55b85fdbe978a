/*
 * Drives the period calendar, its settings screen and the pregnancy handbook against the app's
 * server. The settings screen opens the calendar's wheel dialogs; pick(), fillSettings() and save
 * produce a result that backTo() hands to the calendar by hand. page(), cell() and period() then
 * read the calendar: they find a month page, lay it out, find a day cell and test whether its
 * background is the period pink. The handbook tests first move the user to the preparing stage
 * with a direct API call. They then check the stage knowledge, the notebook pages with more loaded
 * on scroll, and the guide that appears once the period record exists.
 */
package cn.ixvoza.letmumsmile.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import android.support.design.widget.TabLayout;
import android.view.ViewGroup;

import com.bruce.pickerview.LoopView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.home.activity.HandbookActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.HealtheNoteBookActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.CalendarView;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationSettingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CalendarAndNotebookTest {
    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }


    /** Picks the wheel rows of the dialog the screen just opened and confirms it. */
    static void pick(int[] wheels, int[] rows) throws Exception {
        // Pairs wheels[i] with rows[i], so rows needs at least as many entries as wheels.
        // setInitPosition moves each wheel to its row before the confirm button is tapped.
        Dialog d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < wheels.length; i++) ((LoopView) d.findViewById(wheels[i])).setInitPosition(rows[i]);
        AppHost.tap(d.findViewById(R.id.btn_myinfo_sure));
    }

    /** The calendar page of the month of c, once its days are shown. */
    static RecyclerView page(final MenstruationActivity a, final Calendar c) throws Exception {
        // Builds the month key as a four-digit year, a dash and a two-digit month, which is the
        // form getShowingDate is compared with.
        final String month = String.format("%tY-%<tm", c);
        // The one-slot array lets the anonymous Callable hand back the page it found, since it can
        // only capture final locals.
        final RecyclerView[] out = new RecyclerView[1];
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                ViewPager vp = a.findViewById(R.id.date_layout);
                for (int i = 0; i < vp.getChildCount(); i++) {
                    View v = vp.getChildAt(i);
                    // The pager keeps pages for neighbouring months, so a page counts only when
                    // its CalendarView shows the wanted month and all 42 cells, six weeks of seven
                    // days, are bound.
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
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so lead is the number of blank cells before the
        // 1st. A month that starts on Sunday gets a full blank week of 7 instead. For example, a
        // month whose 1st is a Wednesday has lead 3, so day 10 sits at position 12.
        int lead = first.get(Calendar.DAY_OF_WEEK) - 1;
        // Measuring and laying out at a fixed size makes the RecyclerView bind holders for every
        // position, so findViewHolderForAdapterPosition does not return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 2000);
        View v = rv.findViewHolderForAdapterPosition((lead == 0 ? 7 : lead) + day - 1).itemView;
        // Checking the shown number confirms that the position arithmetic landed on the right day.
        assertEquals(String.valueOf(day), ((TextView) v.findViewById(R.id.text)).getText().toString());
        return v;
    }

    static boolean period(View cell) {
        // A day counts as a period day only when its layout background is a plain colour equal to
        // the pink resource. Any other background class would make the cast fail.
        int pink = cell.getResources().getColor(R.color.pink);
        return ((ColorDrawable) cell.findViewById(R.id.calendar_item_layout).getBackground()).getColor() == pink;
    }

    /**
     * Polls, because the marks are redrawn only after the server answers. An exception thrown
     * inside cell() is left to AppHost.until to handle.
     */
    static void waitPeriod(final RecyclerView rv, final Calendar c, final int day, final boolean is) throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return period(cell(rv, c, day)) == is;
            }
        });
    }

    /** Fills the settings screen: 5 days, a 30-day cycle, the last period on the 10th of last month. */
    static void fillSettings(Activity set, Calendar last) throws Exception {
        // Wheel row 3 gives the 5-day length and row 15 the 30-day cycle, as the later text checks
        // confirm. The year wheel starts ten years before the current year, so the row is the year
        // minus that first year. The month row is Calendar's 0-based month, and day row 9 is the
        // 10th.
        AppHost.tap(set.findViewById(R.id.duration_select));
        pick(new int[]{R.id.wv_list}, new int[]{3});
        AppHost.tap(set.findViewById(R.id.distance_select));
        pick(new int[]{R.id.wv_list}, new int[]{15});
        AppHost.tap(set.findViewById(R.id.last_select));
        int firstYear = Calendar.getInstance().get(Calendar.YEAR) - 10;
        pick(new int[]{R.id.wv_birth_year, R.id.wv_birth_month, R.id.wv_birth_day},
                new int[]{last.get(Calendar.YEAR) - firstYear, last.get(Calendar.MONTH), 9});
    }

    /** Hands the settings screen's result back to the calendar, as Android would. */
    static void backTo(MenstruationActivity men, Activity set) {
        // Under Robolectric a finished activity's result is not delivered on its own. The calendar
        // therefore gets the code and intent that the settings screen set, with the settings
        // intent as the request.
        ShadowActivity s = shadowOf(set);
        assertTrue(set.isFinishing());
        shadowOf(men).receiveResult(set.getIntent(), s.getResultCode(), s.getResultIntent());
    }

    @Test
    public void periodSettingsShowOnTheCalendarAndAMarkedDayIsKept() throws Exception {
        ToolsActivity tools = ToolsTest.tools("13950000021");
        AppHost.run(500);
        // With no period record yet, the calendar opens its settings screen right away, which
        // follow() picks up next.
        MenstruationActivity men = (MenstruationActivity) ToolsTest.openTool(tools, R.id.tools_prepare, 0);
        Activity set = AppHost.follow();
        assertEquals(MenstruationSettingActivity.class, set.getClass());
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        fillSettings(set, last);
        assertEquals("5", ((TextView) set.findViewById(R.id.duration_select)).getText().toString());
        AppHost.tap(set.findViewById(R.id.save));
        ToolsTest.toast("保存成功");
        backTo(men, set);

        // The calendar shows the current month first, so one step left reaches last month, where
        // the period was set.
        AppHost.tap(men.findViewById(R.id.date_left));
        RecyclerView rv = page(men, last);
        // A 5-day period from the 10th marks the 10th to the 14th, and the 15th stays unmarked.
        waitPeriod(rv, last, 10, true);
        assertTrue(period(cell(rv, last, 14)));
        assertTrue(!period(cell(rv, last, 15)) && !period(cell(rv, last, 20)));

        // Tapping an unmarked day asks whether the period has come, with "no" selected. Answering
        // yes starts a new 5-day run, the 20th to the 24th, and keeps the earlier one.
        AppHost.tap(cell(rv, last, 20));
        assertEquals("大姨妈是否来了？", ((TextView) men.findViewById(R.id.come_go)).getText().toString());
        assertTrue(men.findViewById(R.id.radio_no).isSelected());
        AppHost.tap(men.findViewById(R.id.radio_yes));
        waitPeriod(rv, last, 24, true);
        assertTrue(period(cell(rv, last, 20)) && period(cell(rv, last, 10)) && !period(cell(rv, last, 25)));
        assertTrue(men.findViewById(R.id.radio_yes).isSelected());
    }

    @Test
    public void periodSettingsCheckEachFieldAndAreShownAgainOnceSaved() throws Exception {
        AppHost.logIn("13950000024");
        // Logging in queues its own next screen. Clearing it lets follow() return the settings
        // screen that the calendar opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities(); // the login's own next screen
        MenstruationActivity men = Robolectric.buildActivity(MenstruationActivity.class).setup().get();
        Activity set = AppHost.follow();
        // Save checks the fields in order (length, then cycle, then last period) and shows a toast
        // for the first one that is missing.
        AppHost.tap(set.findViewById(R.id.save));
        ToolsTest.toast("请选择经期长度");
        AppHost.tap(set.findViewById(R.id.duration_select));
        pick(new int[]{R.id.wv_list}, new int[]{3});
        AppHost.tap(set.findViewById(R.id.save));
        ToolsTest.toast("请选择周期长度");
        AppHost.tap(set.findViewById(R.id.distance_select));
        pick(new int[]{R.id.wv_list}, new int[]{15});
        AppHost.tap(set.findViewById(R.id.save));
        ToolsTest.toast("请选择最近一次月经");
        // Leaving settings without saving also finishes the calendar, since it has no record to
        // show.
        set.onBackPressed();
        backTo(men, set);
        assertTrue(men.isFinishing()); // nothing saved: the calendar closes too

        men = Robolectric.buildActivity(MenstruationActivity.class).setup().get();
        set = AppHost.follow();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        fillSettings(set, last);
        AppHost.tap(set.findViewById(R.id.save));
        ToolsTest.toast("保存成功");
        backTo(men, set);
        AppHost.tap(men.findViewById(R.id.setting));
        Activity again = AppHost.follow();
        // Reopening settings shows the stored length and cycle with a save button.
        AppHost.untilShows(again, "5天", "30天", "保存"); // a kept record: no last-period row, the save updates it

        // With stage 2 the calendar shows a dialog and a message saying records cannot be kept at
        // that stage. It also hides the settings button and starts no screen.
        Intent pregnant = new Intent(RuntimeEnvironment.getApplication(), MenstruationActivity.class).putExtra("stage", 2);
        MenstruationActivity p = Robolectric.buildActivity(MenstruationActivity.class, pregnant).setup().get();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("孕期阶段无法进行经期记录哦", ((TextView) p.findViewById(R.id.come_go)).getText().toString());
        assertEquals(View.GONE, p.findViewById(R.id.setting).getVisibility());
        assertEquals(null, AppHost.follow()); // no settings screen opens
    }

    /** Logs in and moves the user to the stage of preparing for pregnancy, as the stage screen does. */
    static void preparing(String phone) throws Exception {
        // Calls the stage API directly with the login token and an empty JSON body.
        // toBlocking().first() waits for the server's answer, so the stage is set before any
        // handbook screen loads.
        AppHost.logIn(phone);
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).updateUserStateBeiyun(WeiMaAppCatche.getInstance().getToken(),
                "application/json", RequestBody.create(MediaType.parse("application/json"), "{}")).toBlocking().first();
    }

    @Test
    public void handbookShowsTheStageKnowledgeAndTheNotebookPagesLoadMore() throws Exception {
        preparing("13950000022");
        HandbookActivity hb = Robolectric.buildActivity(HandbookActivity.class).setup().get();
        AppHost.untilShows(hb, "备孕手册", "备孕中", "备孕饮食", "排卵期计算", "备孕期间注意均衡饮食");
        // Tapping the second knowledge item shows its text, the ovulation note, in the handbook.
        AppHost.tap(((RecyclerView) hb.findViewById(R.id.recycle)).getChildAt(1));
        AppHost.untilShows(hb, "月经规律者排卵日一般在下次月经前14天左右。");
        AppHost.tap(hb.findViewById(R.id.readMore));
        Activity book = AppHost.follow();
        assertEquals(HealtheNoteBookActivity.class, book.getClass());
        AppHost.untilShows(book, "健康手册", "备孕", "孕期", "育儿", "备孕饮食", "建议夫妻双方做孕前优生检查。");
        ViewPager vp = book.findViewById(R.id.viewPager);
        assertEquals(0, vp.getCurrentItem());
        // The TabLayout's first child holds the tab views, and its child 1 is the second tab,
        // which turns the pager to page 1.
        AppHost.tap(((ViewGroup) ((TabLayout) book.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        assertEquals(1, vp.getCurrentItem());
        AppHost.untilShows(book, "孕4周");
        RecyclerView rv = null;
        // Keeps the last pager child whose list holds more than five items, which is the page that
        // loaded the week entries.
        for (int i = 0; i < vp.getChildCount(); i++) {
            RecyclerView r = vp.getChildAt(i).findViewById(R.id.recycleView);
            if (AppHost.texts(book).contains("孕4周") && r.getAdapter() != null && r.getAdapter().getItemCount() > 5) rv = r;
        }
        final BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        // The first load gives 10 entries. Three scrolls to the end, each followed by some run
        // time, bring the list to 12 and show the last week, 37.
        assertEquals(10, adapter.getData().size());
        for (int n = 0; n < 3; n++) {
            rv.scrollToPosition(adapter.getItemCount() - 1);
            AppHost.run(300);
        }
        assertEquals(12, adapter.getData().size());
        AppHost.untilShows(book, "孕37周");
    }

    @Test
    public void handbookAsksForThePeriodSettingsThenShowsTheGuide() throws Exception {
        preparing("13950000023");
        // The controller is kept so the handbook can later be paused and resumed.
        ActivityController<HandbookActivity> c = Robolectric.buildActivity(HandbookActivity.class).setup();
        HandbookActivity hb = c.get();
        AppHost.untilShows(hb, "您还没有完善您的月经档案，暂时无法查看备孕指南哦～");
        assertEquals(View.VISIBLE, hb.findViewById(R.id.go_menstruation).getVisibility());
        // The button opens the calendar, which in turn opens settings because no record exists, so
        // two follows are needed.
        AppHost.tap(hb.findViewById(R.id.go_menstruation));
        MenstruationActivity men = (MenstruationActivity) AppHost.follow();
        Activity set = AppHost.follow();
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        fillSettings(set, last);
        AppHost.tap(set.findViewById(R.id.save));
        ToolsTest.toast("保存成功");
        backTo(men, set);
        // Pausing and resuming makes the handbook load again now that the record exists.
        c.pause().resume();
        AppHost.untilShows(hb, "今日备孕指南：", "保持规律作息", "现处于：", "下次排卵日：");
        // The guide text must be shown rendered, with no raw paragraph tags. The texts are the
        // failure message.
        assertFalse(AppHost.texts(hb), AppHost.texts(hb).contains("<p>"));
        assertEquals(View.GONE, hb.findViewById(R.id.go_menstruation).getVisibility());
        // A new handbook also shows the guide, so the record is read from the server and not only
        // from the first screen.
        HandbookActivity again = Robolectric.buildActivity(HandbookActivity.class).setup().get();
        AppHost.untilShows(again, "现处于：", "下次排卵日：", "保持规律作息");
    }
}
