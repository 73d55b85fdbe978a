/*
 * Subscribes one user to two classroom courses from their detail pages, then opens the
 * subscriptions screen from the classroom's overflow menu and cancels one there. It checks that
 * the list, the toast and the course page all reflect the cancel. ClassroomCourseTest supplies
 * open and button to build a CourseDetailActivity and read its action button. ClassroomViews
 * follows the started screen and taps rows by their text. setUp points the app at the server
 * before the login.
 */
package cn.ixvoza.letmumsmile.school;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.content.Intent;
import android.widget.PopupWindow;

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

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.school.activity.CourseDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.MySubscribeActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.CloudClassActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D9: my subscriptions from the classroom's menu; cancelling one there drops it. */
@RunWith(RobolectricTestRunner.class)
public class MyCourseTest {

    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    public void subscriptionsListAndCancel() throws Exception {
        AppHost.logIn("13910090001");
        // Each course is subscribed in turn. The loop waits for the subscribe label, taps, then
        // waits for the reminder label, so the server has accepted one before the next starts.
        for (String id : new String[]{"SC002", "SC004"}) {
            final CourseDetailActivity page = ClassroomCourseTest.open(id);
            AppHost.until(() -> "立即预约".equals(ClassroomCourseTest.button(page)));
            page.findViewById(R.id.tv_button).performClick();
            AppHost.until(() -> "上课提醒".equals(ClassroomCourseTest.button(page)));
        }
        ActivityController<CloudClassActivity> controller = Robolectric.buildActivity(CloudClassActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CloudClassActivity.class).putExtra("position", 2)).setup();
        CloudClassActivity room = controller.get();
        // Cleared after the classroom is set up, so the queue holds only what the menu tap asks
        // for.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        room.findViewById(R.id.iv_more).performClick();
        // The overflow menu is a PopupWindow, not a dialog, so it is found through the application
        // shadow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.my_yuyue).performClick();
        final Activity mine = ClassroomViews.follow(MySubscribeActivity.class);
        AppHost.until(() -> AppHost.texts(mine).contains("母乳喂养技巧"));
        assertTrue(AppHost.texts(mine).contains("自然分娩的准备"));
        // tap hits the first visible cancel text in depth-first order, and the checks below expect
        // it to belong to the second course's row; false means no visible cancel text was found.
        assertTrue(ClassroomViews.tap(mine, "取消预约"));
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // Cancelling asks for confirmation first; only the positive button sends the cancel.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The row disappears only after the server answers, so this polls; the success toast is
        // checked afterwards.
        AppHost.until(() -> !AppHost.texts(mine).contains("自然分娩的准备"));
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.texts(mine).contains("母乳喂养技巧"));
        // The stand-in no longer holds it: its page offers subscribing again.
        final CourseDetailActivity again = ClassroomCourseTest.open("SC002");
        AppHost.until(() -> "立即预约".equals(ClassroomCourseTest.button(again)));
        controller.pause().stop().destroy(); // leaving it lets the next classroom screen start afresh
    }
}
