/*
 * Drives the settings screen end to end under Robolectric: each test logs a phone number in
 * through AppHost, builds the main screen, switches to its fourth tab and taps the settings row,
 * then works through the confirmation dialogs the screen raises. setUp wipes the cached app
 * instance and the shared preferences before pointing the app at the stub server, so no login from
 * an earlier test carries over. tearDown puts the version offer back to an empty one before ending
 * the host. The dialog helper polls the latest Robolectric dialog instead of sleeping, and confirm
 * taps its positive button and then runs queued work.
 */
package cn.ixvoza.letmumsmile.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.SettingMainActivity;

import com.netease.nim.uikit.LiveSPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B5: the settings screen opened from the Me tab: cache, version check, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingMainTest {
    @Before
    public void setUp() throws Exception {
        // Both resets run before the server is pointed at, so a token or stored flag left by an
        // earlier test cannot steer this one.
        WeiMaAppCatche.setInstance(null);
        LiveSPUtils.clear(RuntimeEnvironment.getApplication());
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        // An empty offer is the state in which the version test's first tap must report that the
        // app is up to date, so a forced offer from one test cannot reach the next.
        AppHost.server.offerAppVersion(0, "", "");
        AppHost.end();
    }

    /**
     * Logs in with the given number, opens the fourth tab of a fresh main screen and taps its
     * settings row; the returned activity is the one that last tap started.
     */
    private static SettingMainActivity openFromMeTab(String phone) throws Exception {
        AppHost.logIn(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_4).performClick();
        AppHost.run(500);
        // Clearing the started-activity queue after the tab has settled drops whatever the main
        // screen launched on its own, so follow() picks up the settings screen and not an earlier
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.scr_me_setting).performClick();
        return (SettingMainActivity) AppHost.follow();
    }

    /**
     * Polls until the newest dialog is a showing AlertDialog whose message view reads exactly the
     * given text, so a dialog left over from an earlier step with other text does not end the
     * wait.
     */
    private static AlertDialog dialog(final String message) throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                android.app.Dialog d = ShadowDialog.getLatestDialog();
                return d instanceof AlertDialog && d.isShowing() && message.equals(((TextView) d.findViewById(android.R.id.message)).getText().toString());
            }
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Taps the positive button, then runs 100 ms of queued work so that the screen's reaction,
     * such as a size refresh or a finish, has happened before the caller asserts.
     */
    private static void confirm(AlertDialog d) throws Exception {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
    }

    @Test
    public void cacheIsShownAndClearedThenLogoutReturnsToLogin() throws Exception {
        // A 3072-byte file in the cache directory gives the size label something other than "0k"
        // to show; after clearing, the label must read "0k" and the file must be gone from disk.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3072]);
        }
        final SettingMainActivity settings = openFromMeTab("13900000501");
        TextView size = (TextView) settings.findViewById(R.id.scr_setting_cache_size);
        assertNotEquals("0k", size.getText().toString());
        settings.findViewById(R.id.scr_setting_cache).performClick();
        confirm(dialog("确定清除缓存吗？"));
        assertEquals("0k", size.getText().toString());
        assertFalse(junk.exists());

        // Once logout is confirmed, the test waits for the settings screen to finish, then expects
        // the logout toast, an empty stored token and a LoginActivity as the next started
        // activity.
        settings.findViewById(R.id.scr_setting_logout).performClick();
        confirm(dialog("确定退出登录吗？"));
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return settings.isFinishing();
            }
        });
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        assertEquals("", WeiMaAppCatche.getInstance().getToken());
        Activity login = AppHost.follow();
        assertTrue(login instanceof LoginActivity);
    }

    @Test
    public void versionCheckShowsForcedOptionalOrLatest() throws Exception {
        // With no newer version offered, tapping the version row must end in the up-to-date toast.
        SettingMainActivity settings = openFromMeTab("13900000502");
        settings.findViewById(R.id.scr_setting_version).performClick();
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return "已经是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // An optional offer (flag 0) shows a dialog in which each underscore has become CRLF, so
        // "新课程_更流畅" reads as two lines, and it keeps a visible negative button for declining.
        AppHost.server.offerAppVersion(0, "新课程_更流畅", "http://127.0.0.1/app.apk");
        settings.findViewById(R.id.scr_setting_version).performClick();
        AlertDialog optional = dialog("新课程\r\n更流畅");
        assertTrue(optional.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        optional.dismiss();

        // A forced offer (flag 1) hides the negative button; confirming it leaves the dialog
        // showing and starts an activity whose data is the download URL.
        AppHost.server.offerAppVersion(1, "必须升级", "http://127.0.0.1/app.apk");
        settings.findViewById(R.id.scr_setting_version).performClick();
        AlertDialog forced = dialog("必须升级");
        assertFalse(forced.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        confirm(forced);
        assertTrue(forced.isShowing());
        assertEquals("http://127.0.0.1/app.apk", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }
}
