/*
 * Runs the CloudClass fragment inside a bare AppCompatActivity against the server AppHost points
 * the app at, and checks what it renders as flattened text. open sets the hospital id through
 * CloudClass.getInstance before it adds a new fragment, then gives the app 1500 ms of AppHost time
 * to load. One test opens the home logged out and then logged in, including the coupon dialog
 * shown after login. The other passes a hospital id and checks that only that hospital's lists
 * remain.
 */
package cn.ixvoza.letmumsmile.school;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.school.vpviews.CloudClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** D1: the course home (tab 1) and its hospital mode. */
@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static AppCompatActivity open(String hosId) throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Called before the fragment is added, so the id is already in place when the fragment
        // loads; an empty id gives the general home used by the first test.
        CloudClass.getInstance(hosId); // sets the hospital id, as the school screens do
        // commitNow attaches the fragment at once, so its views exist before AppHost.run lets the
        // requests finish.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CloudClass()).commitNow();
        AppHost.run(1500);
        return host;
    }

    @Test
    public void homeShowsTodayCoursesCouponAndStageCard() throws Exception {
        AppHost.pointAppAtServer();
        WeiMaAppCatche.getInstance().setToken(""); // logged out (the cache outlives other tests)
        String shown = AppHost.texts(open(""));
        assertTrue(shown, shown.contains("登录"));
        assertTrue(shown, shown.contains("今日开讲\n高龄妊娠注意事项"));
        assertTrue(shown, shown.contains("专家讲堂") && shown.contains("孕期糖尿病的预防与管理"));
        assertTrue(shown, shown.contains("妈咪学堂") && shown.contains("十月怀胎全攻略"));

        // The second open runs with a logged-in user, so the home is expected to offer its
        // profile-completion entry and to pop up a coupon dialog.
        AppHost.logIn("13955501001");
        AppCompatActivity home = open("");
        shown = AppHost.texts(home);
        assertTrue(shown, shown.contains("完善信息"));
        // The coupon text lives in the dialog's own window, not the activity's, so it is collected
        // from the dialog's decor view.
        Dialog coupons = ShadowDialog.getLatestDialog();
        assertTrue(coupons.isShowing());
        assertTrue(collect(coupons.getWindow().getDecorView()), collect(coupons.getWindow().getDecorView()).contains("问诊立减券"));
    }

    @Test
    public void hospitalModeShowsOnlyItsLists() throws Exception {
        AppHost.pointAppAtServer();
        AppCompatActivity host = open("H002");
        // In hospital mode the banner and the today-speaking block are removed from layout (GONE),
        // not just hidden.
        assertEquals(View.GONE, host.findViewById(R.id.banner_school_class).getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.linear_today_speaking).getVisibility());
        String shown = AppHost.texts(host);
        assertTrue(shown, shown.contains("分娩呼吸法"));
        assertFalse(shown, shown.contains("十月怀胎全攻略") || shown.contains("今日开讲") || shown.contains("孕期糖尿病的预防与管理"));
    }

    /**
     * Depth-first walk that appends each TextView's text plus a newline, children in index order,
     * without checking visibility; two TextViews "A" and "B" in one layout give "A\nB\n".
     */
    private static String collect(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof android.widget.TextView) b.append(((android.widget.TextView) v).getText()).append('\n');
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) b.append(collect(((android.view.ViewGroup) v).getChildAt(i)));
        return b.toString();
    }
}
