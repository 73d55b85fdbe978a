/*
 * Robolectric tests of the home tools list and the tools it opens: feeding, fetal movement,
 * antenatal plan and stool records, each followed from its input screen to its history or detail.
 * Most tests log a fresh phone number in through AppHost, build ToolsActivity, tap a row of one of
 * its two lists and take the screen that starts. AppHost.until and untilShows wait for work that
 * completes later. setUp and tearDown wrap each test in AppHost.pointAppAtServer and AppHost.end.
 */
package cn.ixvoza.letmumsmile.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.antenatal.AntenatalTimeTipActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedHistoryActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.QuickeningActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.QuickeningHistoryActivity;

import com.jaydenxiao.common.api.Api;
import com.netease.nim.uikit.LiveSPUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ToolsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }


    /**
     * Waits until the newest toast reads exactly this text. If the newest toast already has that
     * text it passes at once, so callers expect different texts in turn.
     */
    static void toast(final String text) throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Logs in, with the stage chosen (as the stage screen leaves it), and opens the tools list. */
    static ToolsActivity tools(String phone) throws Exception {
        AppHost.logIn(phone);
        LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", false);
        // setup() takes the activity through create, start and resume. openTool still waits before
        // it reads the rows.
        return Robolectric.buildActivity(ToolsActivity.class).setup().get();
    }

    /**
     * list is the id of one of the tool RecyclerViews, and position is the index of a laid-out
     * child, not an adapter position.
     */
    static Activity openTool(ToolsActivity tools, int list, int position) throws Exception {
        RecyclerView rv = tools.findViewById(list);
        // Gives the list time to lay out its rows; getChildAt returns null for a row that is not
        // yet a child.
        AppHost.run(100);
        rv.getChildAt(position).performClick();
        // follow yields the screen the click started, and callers check its class.
        return AppHost.follow();
    }

    static void addBaby(String name) {
        // The birthday is 30 days back: 86400000 ms is one day, so it is now minus 2592000000 ms.
        // The feeding history then shows day 31 of the baby's life. The name goes into the JSON as
        // it is, so it must not contain quotes.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"babyName\":\"" + name + "\",\"birthday\":" + (System.currentTimeMillis() - 86400000L * 30) + ",\"sex\":1}");
        // Calls the record endpoint directly with the logged-in token and blocks on the first
        // emission, so the baby is on the server before a tool screen loads it.
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .setBabyRecord(WeiMaAppCatche.getInstance().getToken(), "application/json", body).toBlocking().first();
    }

    static void touch(View v) {
        // Sends a down and then an up at (0, 0), both at time 0, through the view's touch handling
        // rather than performClick, for views that react to touch events.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Test
    public void toolsListAsksForLoginFirst() throws Exception {
        // An empty token leaves the user logged out for this test.
        WeiMaAppCatche.getInstance().setToken("");
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        // Waits until all six tool names are on screen, so the rows exist before one is tapped.
        AppHost.untilShows(tools, "经期记录", "体温记录", "产检时间表", "胎动记录", "臭臭记录", "喂养记录");
        RecyclerView rv = tools.findViewById(R.id.tools_baby);
        AppHost.run(100);
        // Tapping the second baby tool while logged out must show a dialog and start no screen;
        // getNextStartedActivity returns null when nothing was started.
        rv.getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void feedRecordSavedShowsInTheHistory() throws Exception {
        ToolsActivity tools = tools("13950000011");
        addBaby("小米");
        Activity feed = openTool(tools, R.id.tools_baby, 1);
        assertEquals(FeedActivity.class, feed.getClass());
        // Save is tapped only once select_baby_layout is GONE.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return feed.findViewById(R.id.select_baby_layout).getVisibility() == View.GONE;
            }
        });
        // The first save, with no feeding kind chosen, must be refused with a toast asking for the
        // breastfeeding position.
        feed.findViewById(R.id.save).performClick();
        toast("请选择母乳喂养时的位置");
        AppHost.run(100);
        // Choosing milk lets the second save succeed; the history then lists 奶粉 and 150ml.
        feed.findViewById(R.id.milk).performClick();
        AppHost.run(100);
        feed.findViewById(R.id.save).performClick();
        toast("保存成功");
        AppHost.run(100);
        feed.findViewById(R.id.complete).performClick();
        Activity history = AppHost.follow();
        assertEquals(FeedHistoryActivity.class, history.getClass());
        AppHost.untilShows(history, "今天", "奶粉", "150ml", "宝宝出生第31天");
        // Recreated (e.g. turned), the history still lists the baby's records.
        ActivityController<FeedHistoryActivity> turned = Robolectric.buildActivity(FeedHistoryActivity.class, history.getIntent()).setup();
        AppHost.untilShows(turned.get(), "150ml");
        // recreate() destroys and rebuilds the activity, and turned.get() then returns the rebuilt
        // instance for the second check.
        turned.recreate();
        AppHost.untilShows(turned.get(), "150ml");
    }

    @Test
    public void fetalMovementCountIsSavedToTheHistory() throws Exception {
        ToolsActivity tools = tools("13950000012");
        Activity quick = openTool(tools, R.id.tools_pregnancy, 1);
        assertEquals(QuickeningActivity.class, quick.getClass());
        View circle = quick.findViewById(R.id.circle_layout);
        // The first touch starts the count and brings the hint toast.
        touch(circle);
        toast("动一下，点一下");
        // Two more touches within the same five minutes only bring the toast that such movements
        // count once, which is why the history shows 胎动1次.
        touch(circle);
        touch(circle);
        toast("5分钟内多次胎动只算一次有效");
        // Advances the main looper's clock by 61 minutes so the delayed work of the counting
        // session runs and its result dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        result.findViewById(R.id.ok).performClick();
        // Gives the save that follows ok time to finish before the history is opened.
        AppHost.run(300);
        quick.findViewById(R.id.history_go).performClick();
        Activity history = AppHost.follow();
        assertEquals(QuickeningHistoryActivity.class, history.getClass());
        AppHost.untilShows(history, "今天", "胎动1次");
    }

    @Test
    public void antenatalPlanDetailAndReminderAreKept() throws Exception {
        ToolsActivity tools = tools("13950000013");
        // Position 0 of the pregnancy list opens the antenatal plan; position 1 opens the fetal
        // movement counter.
        Activity plan = openTool(tools, R.id.tools_pregnancy, 0);
        AppHost.untilShows(plan, "备孕", "孕6周");
        RecyclerView rv = plan.findViewById(R.id.recycler);
        rv.getChildAt(0).performClick();
        Activity detail = AppHost.follow();
        AppHost.untilShows(detail, "重点：确认宫内妊娠");

        Activity tip = Robolectric.buildActivity(AntenatalTimeTipActivity.class).setup().get();
        AppHost.run(500);
        com.suke.widget.SwitchButton sw = tip.findViewById(R.id.sbtn_tip);
        // Flipping the current state keeps the check valid whichever way the switch starts.
        boolean was = sw.isChecked();
        sw.setChecked(!was);
        AppHost.run(500);
        // A second instance must show the flipped state, so the change is kept beyond the first
        // screen.
        Activity again = Robolectric.buildActivity(AntenatalTimeTipActivity.class).setup().get();
        AppHost.run(500);
        assertEquals(!was, ((com.suke.widget.SwitchButton) again.findViewById(R.id.sbtn_tip)).isChecked());
    }

    @Test
    public void stoolRecordSavedShowsInTheHistoryAndItsDetail() throws Exception {
        ToolsActivity tools = tools("13950000014");
        addBaby("小豆");
        Activity shit = openTool(tools, R.id.tools_baby, 0);
        // getLatestDialog is null until some dialog has been shown, hence the null check before
        // isShowing.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        // Dismisses the dialog shown on entry before the record fields are used.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_know).performClick();
        AppHost.run(100);
        ((RecyclerView) shit.findViewById(R.id.select_hardness)).getChildAt(0).performClick();
        ((RecyclerView) shit.findViewById(R.id.select_color)).getChildAt(1).performClick();
        ((android.widget.EditText) shit.findViewById(R.id.et_desc)).setText("有点干");
        // Hardness row 0 and colour row 1 must come back as 干硬 and 绿 in the history and its
        // detail.
        shit.findViewById(R.id.save).performClick();
        toast("保存成功");
        AppHost.run(100);
        shit.findViewById(R.id.complete).performClick();
        final Activity history = AppHost.follow();
        AppHost.untilShows(history, "今天", "干硬");
        AppHost.run(100);
        // Opening the history row shows the detail, which also holds the typed description.
        history.findViewById(R.id.content).performClick();
        Activity detail = AppHost.follow();
        AppHost.untilShows(detail, "干硬", "绿", "有点干");
    }
}
