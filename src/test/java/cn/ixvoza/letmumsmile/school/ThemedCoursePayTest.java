/*
 * Exercises MaMiSchoolDetailActivity for themed courses and the ClassPayActivity reached from it.
 * detail builds the detail screen for a course id and gives it 1500 ms of AppHost time to load.
 * The first test reads both tabs and starts a payment. It checks that paying with no method
 * chosen, and then with WeChat chosen, each ends in a toast with the screen still open. It then
 * confirms the course is absent from my classes and still offers joining. The second test joins
 * another course, taps a lesson, and checks that the cover tap only toasts and starts nothing.
 */
package cn.ixvoza.letmumsmile.school;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.classes.MyClassesActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.classpay.ClassPayActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D3 themed course detail with its two tabs; D4 paying for it: the order is shown, billing answers unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ThemedCoursePayTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Builds a new activity each call, so calling it again (as at the end of the first test)
     * rereads the course's state from the server.
     */
    private static Activity detail(String courseId) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), MaMiSchoolDetailActivity.class).putExtra("courseId", courseId);
        Activity a = Robolectric.buildActivity(MaMiSchoolDetailActivity.class, in).setup().get();
        AppHost.run(1500);
        return a;
    }

    @Test
    public void detailTabsThenPayStaysUnpaid() throws Exception {
        AppHost.logIn("13955503001");
        Activity course = detail("MC002");
        String shown = AppHost.texts(course);
        assertTrue(shown, shown.contains("孕妈瑜伽系列课") && shown.contains("19"));
        // Switches to the lesson-list tab; its rows show after a short run.
        course.findViewById(R.id.course_list).performClick();
        AppHost.run(300);
        shown = AppHost.texts(course);
        assertTrue(shown, shown.contains("第2节 孕妈瑜伽系列课"));

        assertEquals("加入学习", ((TextView) course.findViewById(R.id.add_learn)).getText().toString());
        // For this course the join button leads to payment rather than joining directly.
        course.findViewById(R.id.add_learn).performClick();
        AppHost.run(1000);
        Activity pay = AppHost.follow();
        assertTrue(String.valueOf(pay), pay instanceof ClassPayActivity);
        AppHost.run(1500);
        shown = AppHost.texts(pay);
        // The order screen shows the course title and its price with the currency sign.
        assertTrue(shown, shown.contains("孕妈瑜伽系列课") && shown.contains("￥19"));
        assertTrue(shown, shown.contains("无可用优惠券"));

        pay.findViewById(R.id.pay_go).performClick();
        // The payment answer is asynchronous, so this polls for the failure toast; the screen must
        // stay open afterwards.
        AppHost.until(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // Choosing WeChat with no WeChat client present ends in the install prompt toast instead
        // of a payment.
        pay.findViewById(R.id.wx).performClick();
        AppHost.run(100);
        pay.findViewById(R.id.pay_go).performClick();
        AppHost.until(() -> "请先安装微信客户端软件".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        // the course is still not bought, nor among my classes
        Activity mine = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        AppHost.run(1500);
        assertFalse(AppHost.texts(mine), AppHost.texts(mine).contains("孕妈瑜伽系列课"));
        // A fresh detail screen still offers joining, which shows the failed payments left the
        // course unbought.
        assertEquals("加入学习", ((TextView) detail("MC002").findViewById(R.id.add_learn)).getText().toString());
    }

    @Test
    public void videoLiveStillGeneratingOpensNothing() throws Exception {
        AppHost.logIn("13955503002");
        Activity course = detail("MC003");
        // The course is joined before its lesson list is opened and a lesson is tapped.
        course.findViewById(R.id.add_learn).performClick();
        AppHost.run(1500);
        course.findViewById(R.id.course_list).performClick();
        AppHost.run(300);
        // tap returns false when no visible view has that text, so this also checks the lesson row
        // was shown.
        assertTrue(ClassroomViews.tap(course, "第4节 科学坐月子"));
        AppHost.run(1500);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The queue was emptied just above, so any activity found afterwards would come from this
        // cover tap.
        course.findViewById(R.id.course_image).performClick();
        AppHost.until(() -> "视频正在生成,请稍后...".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.run(300);
        // Nothing was started, so the toast was the only answer to the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
