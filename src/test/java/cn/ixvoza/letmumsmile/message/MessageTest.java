/*
 * Checks the message centre's unread counts for one logged-in user. It opens each reminder kind
 * from the main list, marks it read with the title bar's right text, and waits for that row's
 * badge to go blank. Activity reminders are then handled one item at a time. A newly built main
 * screen confirms the counts read from the server afterwards.
 */
package cn.ixvoza.letmumsmile.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.me.Rows;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageActivityActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageMainActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** H13: each kind of message opens from the list and, once read, its unread count is gone. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.rcv_message_main);
    }

    /** The unread badge of the row that shows the kind, or "" when none is shown. */
    private static String badge(Activity main, String kind) {
        // Rows.find locates the main list's row whose text shows the kind, and its badge view is
        // read from that row.
        TextView num = (TextView) Rows.find(rows(main), kind).findViewById(R.id.tv_num_message);
        // A hidden badge counts as no unread messages and gives "", whatever text the view still
        // holds.
        return num.getVisibility() == View.VISIBLE ? num.getText().toString() : "";
    }

    @Test
    public void everyKindOpensAndIsMarkedRead() throws Exception {
        AppHost.logIn("13900000113");
        final MessageMainActivity main = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        // The tool row is awaited as a sign that all rows have loaded.
        AppHost.until(() -> Rows.find(rows(main), "小工具提醒") != null);
        assertEquals("3", badge(main, "问诊提醒"));
        assertEquals("11", badge(main, "云课堂提醒"));
        for (final String kind : new String[]{"问诊提醒", "云课堂提醒", "孕育教室提醒", "小工具提醒"}) {
            Rows.click(rows(main), kind);
            Activity screen = AppHost.follow();
            ((CommenTitleBar) screen.findViewById(R.id.title)).getRightTextView().performClick();
            // The main screen is still alive below, so its badge must clear without being rebuilt.
            AppHost.until(() -> "".equals(badge(main, kind)));
        }
        Rows.click(rows(main), "活动提醒");
        final Activity activities = AppHost.follow();
        assertTrue(activities instanceof MessageActivityActivity);
        final RecyclerView list = (RecyclerView) activities.findViewById(R.id.rcv_message_activity);
        // The list is polled until its adapter has rows and Rows.find returns an item for an empty
        // text.
        AppHost.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && Rows.find(list, "") != null);
        Rows.find(list, "").performClick();
        // Opening one activity item leaves the activity badge at 1, not blank.
        AppHost.until(() -> "1".equals(badge(main, "活动提醒")));

        final MessageMainActivity again = Robolectric.buildActivity(MessageMainActivity.class).setup().get();
        AppHost.until(() -> Rows.find(rows(again), "小工具提醒") != null);
        // A fresh main screen shows the same counts, so the reads were kept and not only drawn on
        // the first screen.
        assertEquals("", badge(again, "小工具提醒"));
        assertEquals("1", badge(again, "活动提醒"));
    }
}
