/*
 * Robolectric tests of the Me tab of MainActivity. For a logged-in account it must show the name,
 * stage, message and coupon counts, and open each Me screen. With no token, or one the server does
 * not know, it must offer login. openMeTab selects the tab and empties the queue of started
 * screens, so clickAndSeeStarted reads only the screen its click starts. main holds the latest
 * MainActivity built, and text reads views from it.
 */
package cn.ixvoza.letmumsmile.me;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.coupon.CouponActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.ui.me.classes.MyClassesActivity;
import cn.ixvoza.letmumsmile.ui.me.info.MeInfoActivity;
import cn.ixvoza.letmumsmile.ui.me.myattention.MyAttentionActivity;
import cn.ixvoza.letmumsmile.ui.me.record.RecordActivity;
import cn.ixvoza.letmumsmile.ui.message.activity.MessageMainActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.SettingMainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** H1: the Me tab shows the account, its stage and counts, and opens each Me screen. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void openMeTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBar.selectTabAtPosition(3, false);
        AppHost.run(300);
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each getNextStartedActivity call removes one intent from the queue, so the empty loop
        // runs until the queue is empty.
        while (app.getNextStartedActivity() != null) { }
    }

    private String clickAndSeeStarted(int id) {
        main.findViewById(id).performClick();
        // The click is expected to start a screen at once. Taking its intent off the queue means
        // each call sees only its own click.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void showsAccountCountsAndOpensEachScreen() throws Exception {
        AppHost.logIn("13900000101");
        openMeTab();
        // The name and message count come from the server later, so the test waits for them before
        // reading the other fields.
        AppHost.until(() -> text(R.id.scr_me_name).equals("13900000101") && text(R.id.scr_me_message_count).equals("消息\n21"));
        assertEquals("未选择阶段", text(R.id.scr_me_stage));
        assertEquals("优惠券\n3", text(R.id.scr_me_coupon_count));
        assertEquals(MeInfoActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_info));
        assertEquals(RecordActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_record));
        assertEquals(MyClassesActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_classes));
        assertEquals(MyAttentionActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_attention));
        assertEquals(CouponActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_coupon_count));
        assertEquals(MessageMainActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_message));
        assertEquals(SettingMainActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_settings));
    }

    @Test
    public void loggedOutOrExpiredOffersLogin() throws Exception {
        openMeTab();
        assertEquals("登录/注册", text(R.id.scr_me_name));
        // When logged out, the record entry opens the login screen.
        assertEquals(LoginActivity.class.getName(), clickAndSeeStarted(R.id.scr_me_record));
        // A token the server does not know: the tab drops it and asks for login again.
        WeiMaAppCatche.getInstance().setToken("unknown-token");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomBar.selectTabAtPosition(3, false);
        // Waits until the tab has cleared the unknown token.
        AppHost.until(() -> "".equals(WeiMaAppCatche.getInstance().getToken()));
        assertEquals("登录/注册", text(R.id.scr_me_name));
        Intent last = null;
        // Reads the queue to its end and keeps the last intent, which must be for the login
        // screen.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        assertEquals(LoginActivity.class.getName(), last.getComponent().getClassName());
    }
}
