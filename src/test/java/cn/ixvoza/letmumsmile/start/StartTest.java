/*
 * Exercises app start-up and the main shell: the splash screen's version check and forced-update
 * dialog, the guide shown only on first open, cancelling the splash with back, and the main
 * screen's IM login, city report, tab switching and handling of a kick-out. It also checks the
 * double-back exit and the agreement web page. setUp clears the cached app instance, the
 * preferences and the IM status, so each test starts as a first open with no user. tearDown drops
 * the version offer and the location properties. The dialog and next helpers poll rather than
 * sleep, waiting for a showing dialog or for a started activity.
 */
package cn.ixvoza.letmumsmile.start;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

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

import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.guide.GuideActivity;
import cn.ixvoza.letmumsmile.ui.guide.SplashActivity;
import cn.ixvoza.letmumsmile.ui.live.Preferences;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;

import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A1-A4: splash and its version check, first-open guide, the main screen's shell, web pages. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        // A fresh app instance and empty preferences make each splash run count as a first open,
        // which the guide and back tests rely on; the IM state is set to logged out before the
        // main-screen test logs in.
        WeiMaAppCatche.setInstance(null);
        LiveSPUtils.clear(RuntimeEnvironment.getApplication());
        NIMClient.setState(StatusCode.UNLOGIN, null);
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.server.offerAppVersion(0, "", "");
        // The main-screen test sets these three properties; clearing them keeps its coordinates
        // and city from reaching other tests.
        System.clearProperty("stub.location.lat");
        System.clearProperty("stub.location.lng");
        System.clearProperty("stub.location.city");
        AppHost.end();
    }

    /**
     * Waits until some dialog is showing and returns the latest one, whatever its kind or text.
     */
    private static Dialog dialog() throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Waits for an activity to be started and then follows it, which tolerates a start that only
     * happens after a delay, as the splash's does.
     */
    private static Activity next() throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return AppHost.follow();
    }

    @Test
    public void forcedUpdateShowsDialogThatOpensTheUrl() throws Exception {
        // The forced offer is set before the splash is built; the dialog must show the underscore
        // turned into CRLF, and its positive button must start an ACTION_VIEW intent on the
        // download URL and finish the splash.
        AppHost.server.offerAppVersion(1, "修复问题_更快", "http://127.0.0.1/app.apk");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AlertDialog d = (AlertDialog) dialog();
        assertEquals("修复问题\r\n更快", ((TextView) d.findViewById(android.R.id.message)).getText().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(100);
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/app.apk", view.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void optionalUpdateMovesOnWithoutDialog() throws Exception {
        // With an optional offer, the splash must show no dialog and move on to the guide, since
        // setUp made this a first open.
        AppHost.server.offerAppVersion(0, "小改动", "http://127.0.0.1/app.apk");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guideOnlyOnFirstOpen() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Activity guide = next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = (ViewPager) guide.findViewById(R.id.scr_guide_pager);
        // Moving to the last page and laying out the decor view at 720 by 1280 measures the pages,
        // so the enter button's text can be read and its visibility checked.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        View root = guide.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        assertTrue(AppHost.texts(guide).contains("立即体验"));
        // Every page the pager holds is searched for the enter button, and only the visible one is
        // clicked, so the test does not depend on child order matching page order.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View enter = pager.getChildAt(i).findViewById(R.id.scr_guide_enter);
            if (enter.getVisibility() == View.VISIBLE) {
                enter.performClick();
            }
        }
        assertTrue(AppHost.follow() instanceof MainActivity);
        // A later open goes straight to the main screen.
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertTrue(next() instanceof MainActivity);
    }

    @Test
    public void backOnSplashStopsTheMoveOn() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The version answer has come and the move on is waiting its second.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                // The main looper's next scheduled task time turning non-zero marks the delayed
                // move-on as queued; back is pressed only then, so the test cancels a pending
                // start rather than one never scheduled.
                return !shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero();
            }
        });
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // After back and a full teardown, 1500 ms of run time outlasts the delay, yet no activity
        // may start and the first-open flag must still be set.
        AppHost.run(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(WeiMaAppCatche.getInstance().getFirstOpen());
    }

    @Test
    public void mainScreenLogsIntoImReportsCityTabsAndLogsOutWhenKicked() throws Exception {
        System.setProperty("stub.location.lat", "30.27");
        System.setProperty("stub.location.lng", "120.15");
        System.setProperty("stub.location.city", "杭州市");
        // Nulling the city makes the wait below pass only once the main screen has set it again
        // from the location.
        Constants.city = null;
        AppHost.logIn("13900000301");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                // Waits for both the IM account saved in preferences and the reported city; the IM
                // account must then match both the cached user's account and the saved one.
                return !Preferences.getUserAccount().isEmpty() && "杭州市".equals(Constants.city);
            }
        });
        assertEquals(WeiMaAppCatche.getInstance().getVcloudIMAccount(), NIMClient.getAccount());
        assertEquals(NIMClient.getAccount(), Preferences.getUserAccount());

        // tab_4 must show fragments[3] and hide fragments[0], and tab_2 must then show
        // fragments[1] and hide fragments[3]; 300 ms of run time lets each switch settle.
        main.findViewById(R.id.tab_4).performClick();
        AppHost.run(300);
        assertTrue(main.fragments[3].isVisible());
        assertFalse(main.fragments[0].isVisible());
        main.findViewById(R.id.tab_2).performClick();
        AppHost.run(300);
        assertTrue(main.fragments[1].isVisible());
        assertFalse(main.fragments[3].isVisible());

        // A kick-out from the IM service must clear the token, finish the main screen and start
        // the login screen; the 300 ms run afterwards checks that no second activity follows.
        NIMClient.getService(AuthService.class).kickOut();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);
        assertEquals("", WeiMaAppCatche.getInstance().getToken());
        assertTrue(main.isFinishing());
        AppHost.run(300);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back only shows the press-again toast; a second back, with no time run in
        // between, must finish the screen.
        main.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void agreementOpensWebPageWithItsUrlAndTitle() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_agreement).performClick();
        Activity web = AppHost.follow();
        assertTrue(web instanceof WebViewActivity);
        WebView view = (WebView) web.findViewById(R.id.scr_web_view);
        // The web screen must load the agreement route under the H5 front URL with the app
        // parameter and show the agreement title.
        assertEquals(Constants.SERVER_H5_FRONT + "#/login/agreement?app=ixvoza", shadowOf(view).getLastLoadedUrl());
        assertTrue(AppHost.texts(web).contains("用户协议"));
    }
}
