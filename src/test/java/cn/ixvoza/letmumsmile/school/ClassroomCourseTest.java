/*
 * Plays offline courses through the course page and its neighbours: subscribing, booking from the
 * sign-up list, signing in by a scanned code, the in-class test, the class records, the ware
 * viewers, and what is refused when sign-in is missing or wrong. setUp points the app at the
 * server and sets a location before each test. tearDown clears the location and scan-text
 * properties before AppHost.end, so a scan text one test sets does not reach the next. open,
 * button, playOut and scanResult are the shared steps. scanResult hands the scan screen's result
 * back to the course page by hand, so a scan reaches that page only after it is called.
 */
package cn.ixvoza.letmumsmile.school;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.school.activity.CourseDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.MyCourseActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.UserSignActivity;
import cn.ixvoza.letmumsmile.ui.view.CustomViewPager;
import cn.ixvoza.letmumsmile.ui.view.QianDaoFail;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D8: an offline course: subscribe, sign in by scanning the school's code, answer the in-class test. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomCourseTest {

    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
        // A location is set before each test, ahead of any course page opening.
        System.setProperty("stub.location.lat", "30.2");
        System.setProperty("stub.location.lng", "120.2");
    }

    @After
    public void tearDown() throws Exception {
        // Cleared here as well as in setUp's counterpart, since only some tests set a scan text.
        System.clearProperty("stub.scan.text");
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        AppHost.end();
    }

    /**
     * Opens the course page of the given schedule, taken through create, start and resume.
     */
    static CourseDetailActivity open(String scheduleId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("scheduleId", scheduleId);
        return Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns the action button's label, or "" when the button is hidden, so callers can wait for
     * a given action to appear.
     */
    static String button(CourseDetailActivity a) {
        TextView b = (TextView) a.findViewById(R.id.tv_button);
        return b.getVisibility() == View.VISIBLE ? b.getText().toString() : "";
    }

    @Test
    public void subscribeSignInByScanAndAnswerTest() throws Exception {
        AppHost.logIn("13910080001");
        // A course days ahead is subscribed from its page.
        final CourseDetailActivity later = open("SC002");
        // A course days ahead offers subscribing; after the click its button turns into the class
        // reminder and the count of subscribers shows one.
        AppHost.until(() -> "立即预约".equals(button(later)));
        later.findViewById(R.id.tv_button).performClick();
        AppHost.until(() -> "上课提醒".equals(button(later)));
        assertTrue(AppHost.texts(later).contains("1人已预约"));

        // The class under way: booked from its list of sign-ups, then signed in by scanning.
        final UserSignActivity signUps = Robolectric.buildActivity(UserSignActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserSignActivity.class).putExtra("scheduleId", "SC001").putExtra("status", "0")).setup().get();
        // SC001 with status 0 is booked from the sign-up list; the wait ends when the button
        // offers cancelling the booking.
        signUps.findViewById(R.id.usersing_button).performClick();
        AppHost.until(() -> "取消预约".contentEquals(((TextView) signUps.findViewById(R.id.usersing_button)).getText()));
        final CourseDetailActivity now = open("SC001");
        AppHost.until(() -> "扫码签到".equals(button(now)));
        // The scan text the scan screen will report; this one names school S001.
        System.setProperty("stub.scan.text", "https://school.example/sign?schoolId=S001");
        now.findViewById(R.id.tv_button).performClick();
        // The button starts the scan screen, and scanResult runs it and hands its result back.
        scanResult(now);
        // The success dialog is polled until ClassroomViews.tap finds and presses its confirm
        // text.
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ClassroomViews.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        AppHost.until(() -> now.findViewById(R.id.yiqiandao).getVisibility() == View.VISIBLE);
        // The signed-in mark and the count, one of one, show the sign-in landed.
        assertTrue(AppHost.texts(now).contains("1/1人已签到"));

        // The in-class test: both answers right.
        ((CustomViewPager) now.findViewById(R.id.course_detail_viewpager)).setCurrentItem(1);
        AppHost.run(200);
        assertEquals(View.VISIBLE, now.findViewById(R.id.commit_select).getVisibility());
        // Each tap picks an answer by its visible text, and tap returns false when no such text is
        // shown.
        assertTrue(ClassroomViews.tap(now, "B400"));
        assertTrue(ClassroomViews.tap(now, "A3次"));
        now.findViewById(R.id.commit_select).performClick();
        AppHost.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.me_know) != null);
        Dialog result = ShadowDialog.getLatestDialog();
        // The latest toast is the failure message, so a wrong result says what the page reported.
        assertEquals(ShadowToast.getTextOfLatestToast(), "恭喜你,全部答对了", ((TextView) result.findViewById(R.id.checkout_text)).getText().toString());
        result.findViewById(R.id.me_know).performClick();
        // After the dialog is dismissed, the page shows the all-correct verdict and the answer
        // view.
        AppHost.until(() -> "全部正确".contentEquals(((TextView) now.findViewById(R.id.ai_text)).getText())
                && now.findViewById(R.id.select_ai).getVisibility() == View.VISIBLE);
        // D9: the attended class is in my class records, its test button leading to the test page.
        final MyCourseActivity records = Robolectric.buildActivity(MyCourseActivity.class).setup().get();
        AppHost.until(() -> AppHost.texts(records).contains("孕期营养与体重管理"));
        // SC002 was only subscribed, not attended, so it must not be in the class records.
        assertFalse(AppHost.texts(records).contains("自然分娩的准备"));
        assertTrue(ClassroomViews.tap(records, "随堂测试"));
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), asked.getComponent().getClassName());
        assertEquals("SC001", asked.getStringExtra("scheduleId"));
        // The records' test button asks for the course page opened at index 1, its test page.
        assertEquals(1, asked.getIntExtra("index", 0));
        // Opened on its test page, the course stays on the detail page once the user has gone there, through a like's reload.
        final CourseDetailActivity onTest = Robolectric.buildActivity(CourseDetailActivity.class, asked).setup().get();
        final CustomViewPager pager = (CustomViewPager) onTest.findViewById(R.id.course_detail_viewpager);
        // Opened with index 1, the pager lands on the test page once the course has loaded.
        AppHost.until(() -> pager.getCurrentItem() == 1);
        pager.setCurrentItem(0);
        final TextView likes = (TextView) onTest.findViewById(R.id.zan_number);
        final String before = likes.getText().toString();
        onTest.findViewById(R.id.linear_zan).performClick();
        // The like lands when the count is redrawn, or the pager is thrown back to the test page.
        AppHost.until(() -> !before.contentEquals(likes.getText()) || pager.getCurrentItem() != 0);
        // The like's reload must keep the page the user chose, page 0.
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void waresOpenAsPagesOrVideo() throws Exception {
        // A video ware: the player takes its address, goes fullscreen, and Back leaves fullscreen first.
        final CourseDetailActivity video = open("SC102");
        // SC102 is a video ware, and its player becomes visible once the ware has loaded.
        final StandardGSYVideoPlayer player = (StandardGSYVideoPlayer) video.findViewById(R.id.item_video);
        AppHost.until(() -> player.getVisibility() == View.VISIBLE);
        assertTrue(player.getUrl().endsWith("h5/video/SCC102.mp4"));
        player.getFullscreenButton().performClick();
        assertTrue(player.isIfCurrentIsFullscreen());
        // The first Back only leaves fullscreen, and the page stays open.
        video.onBackPressed();
        assertTrue(!video.isFinishing() && !player.isIfCurrentIsFullscreen());
        // The second Back finishes the page.
        video.onBackPressed();
        assertTrue(video.isFinishing());
        // A PDF ware: the cover opens its pages.
        final CourseDetailActivity pdf = open("SC003");
        // SC003 is a PDF ware; the label with its page count shows once the ware has loaded.
        AppHost.until(() -> "共3页".contentEquals(((TextView) pdf.findViewById(R.id.pdf_text)).getText()));
        // The cover click starts animations on the cover and the page panel; playOut ends both so
        // their end states apply.
        pdf.findViewById(R.id.relative_image).performClick();
        playOut(pdf.findViewById(R.id.relative_image));
        playOut(pdf.findViewById(R.id.linear_down));
        assertEquals(View.VISIBLE, pdf.findViewById(R.id.pdf_linear).getVisibility());
        assertEquals("3", ((TextView) pdf.findViewById(R.id.pdf_count)).getText().toString());
        // The vertical pager holds one page per PDF page, three here.
        assertEquals(3, ((VerticalViewPager) pdf.findViewById(R.id.recycler_viewpager)).getAdapter().getCount());
        // A course without wares opened from it leaves the pages of the screen below as they were.
        final CourseDetailActivity none = open("SC002");
        AppHost.until(() -> AppHost.texts(none).contains("自然分娩的准备"));
        // Opening a course with no wares must not empty the PDF page's pager.
        assertEquals(3, ((VerticalViewPager) pdf.findViewById(R.id.recycler_viewpager)).getAdapter().getCount());
    }

    @Test
    public void testAndScanNeedTheRightSignIn() throws Exception {
        AppHost.logIn("13910080002");
        final UserSignActivity signUps = Robolectric.buildActivity(UserSignActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserSignActivity.class).putExtra("scheduleId", "SC001").putExtra("status", "0")).setup().get();
        signUps.findViewById(R.id.usersing_button).performClick();
        AppHost.until(() -> "取消预约".contentEquals(((TextView) signUps.findViewById(R.id.usersing_button)).getText()));
        final CourseDetailActivity now = open("SC001");
        AppHost.until(() -> "扫码签到".equals(button(now)));
        // Not signed in yet: the test can't be handed in.
        ((CustomViewPager) now.findViewById(R.id.course_detail_viewpager)).setCurrentItem(1);
        // Turning to the test page before sign-in shows the toast.
        assertEquals("签到后才可以参加随堂测试哦~", ShadowToast.getTextOfLatestToast());
        // Reset, so the next check sees a toast from the hand-in click and not the one from the
        // page turn.
        ShadowToast.reset();
        now.findViewById(R.id.commit_select).performClick();
        assertEquals("签到后才可以参加随堂测试哦~", ShadowToast.getTextOfLatestToast());
        ((CustomViewPager) now.findViewById(R.id.course_detail_viewpager)).setCurrentItem(0);
        AppHost.run(100);
        // A code that names no school, then another school's code: no sign-in.
        System.setProperty("stub.scan.text", "hello");
        assertEquals("扫码签到", button(now));
        now.findViewById(R.id.tv_button).performClick();
        scanResult(now);
        // This code is refused with a toast asking for the right code.
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        // A code naming school S002, not the course's school.
        System.setProperty("stub.scan.text", "schoolId=S002");
        AppHost.run(100);
        now.findViewById(R.id.tv_button).performClick();
        scanResult(now);
        // The wrong school gets the QianDaoFail dialog rather than a toast.
        AppHost.until(() -> ShadowDialog.getLatestDialog() instanceof QianDaoFail && ShadowDialog.getLatestDialog().isShowing());
        AppHost.run(300);
        // After both scans the user is still not signed in.
        assertEquals("扫码签到", button(now));
    }

    /** Plays the view's animation to its end, as the frames a device draws would. */
    static void playOut(View v) {
        Animation a = v.getAnimation();
        // The first call starts the animation's clock at time 1000.
        a.getTransformation(1000, new Transformation());
        // A time just past computeDurationHint ends the animation, so its end state and end
        // listener apply. For a 300 ms animation that is 1301.
        a.getTransformation(1000 + a.computeDurationHint() + 1, new Transformation());
    }

    /** Runs the scan screen the course page asked for and hands its result back. */
    static void scanResult(CourseDetailActivity page) {
        ShadowActivity.IntentForResult asked;
        do {
            // Other starts may be queued ahead of the scan screen, so intents are popped until the
            // one naming CaptureActivity.
            asked = shadowOf(page).getNextStartedActivityForResult();
        } while (!CaptureActivity.class.getName().equals(asked.intent.getComponent().getClassName()));
        // Building the scan screen lets it produce its result code and result intent.
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, asked.intent).setup().get();
        // The course page gets the scan screen's result as if it had finished, matched to its own
        // request.
        shadowOf(page).receiveResult(asked.intent, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
    }
}
