/*
 * Drives the settings screens against the server AppHost points the app at. Results are read from
 * toasts, view text, the cached user and token, LiveSPUtils preferences, and the server's record
 * of SMS codes and passwords. The Callable helpers are conditions for AppHost.until, which polls
 * them while the app's requests complete. setPassword is a shared first step: it requests a code,
 * waits for the server to issue a new one, types it with the password and waits for the screen to
 * finish. Tests that log in each use a different phone number.
 */
package cn.ixvoza.letmumsmile.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.text.TextUtils;
import android.widget.EditText;

import com.netease.nim.uikit.LiveSPUtils;
import com.suke.widget.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.AboutUsActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.AccountsAndSecurityActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.ChangePsswordActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.NewMessageSrttingActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.ReBindingAccountActivity;
import cn.ixvoza.letmumsmile.ui.setting.activity.SetPasswordActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings screens B6-B10: about us, account and rebinding, change and set password, message switches. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {


    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Replaces the field's text; the cast fails if the id is not an EditText.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Condition that becomes true once the activity has called finish, which these screens do on
     * success.
     */
    private static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    /**
     * Compares with the latest toast; with no toast yet the latest text is null and the condition
     * stays false.
     */
    private static Callable<Boolean> toast(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }

    /**
     * True once the server holds a code for the phone that differs from old. Passing null for old
     * accepts the first code issued.
     */
    private static Callable<Boolean> codeSent(final String phone, final String old) {
        return new Callable<Boolean>() {
            public Boolean call() {
                String c = AppHost.server.smsCode(phone);
                return c != null && !c.equals(old);
            }
        };
    }

    /** Sets a password through SetPasswordActivity with an SMS code sent to the user's phone. */
    private static void setPassword(String phone, String password) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("phoneNum", phone);
        SetPasswordActivity set = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup().get();
        // The code held before the tap is remembered so the wait below can tell a freshly sent
        // code from one left by an earlier step.
        String old = AppHost.server.smsCode(phone);
        AppHost.tap(set.findViewById(R.id.btn_sendCode));
        AppHost.until(codeSent(phone, old));
        // The code typed is the one the server issued, read straight from it.
        type(set, R.id.edit_code, AppHost.server.smsCode(phone));
        type(set, R.id.et_password, password);
        AppHost.tap(set.findViewById(R.id.save));
        // Finishing is the success signal; a rejected code or password would leave the screen open
        // and the wait would not end.
        AppHost.until(finished(set));
    }

    @Test
    public void aboutUsShowsVersionAndOpensTheAgreementPage() throws Exception {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(AppHost.texts(about).contains("版本号：1.5.1"));
        AppHost.tap(about.findViewById(R.id.rv_latest_function));
        // The latest-function row only shows a toast; it opens no screen.
        assertEquals("最新功能", ShadowToast.getTextOfLatestToast());
        AppHost.tap(about.findViewById(R.id.rv_user_greement));
        Activity web = AppHost.follow();
        assertTrue(web instanceof WebViewActivity);
        // The agreement opens WebViewActivity with a url extra that points at the agreement, and
        // its title text is shown.
        assertTrue(web.getIntent().getStringExtra("url").contains("agreement"));
        assertTrue(AppHost.texts(web).contains("用户协议"));
    }

    @Test
    public void accountShowsMaskedPhoneAndRebindingMovesLoginToTheNewPhone() throws Exception {
        AppHost.logIn("13970000701");
        // The user id is kept so that the login with the new phone below can be shown to reach the
        // same account.
        String userId = WeiMaAppCatche.getInstance().getWeiMaUser().getWduserId();
        final AccountsAndSecurityActivity account = Robolectric.buildActivity(AccountsAndSecurityActivity.class).setup().get();
        // The phone is shown masked: first three and last four digits with four stars between, so
        // 13970000701 becomes 139****0701.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.texts(account).contains("139****0701");
            }
        });
        AppHost.tap(account.findViewById(R.id.rv_rebinding));
        ReBindingAccountActivity rebind = (ReBindingAccountActivity) AppHost.follow();
        assertEquals("13970000701", ((EditText) rebind.findViewById(R.id.et_old_phone)).getText().toString());
        type(rebind, R.id.et_new_phone, "13970000702");
        AppHost.tap(rebind.findViewById(R.id.btn_sendCode));
        AppHost.until(codeSent("13970000702", null));
        type(rebind, R.id.edit_code, AppHost.server.smsCode("13970000702"));
        AppHost.tap(rebind.findViewById(R.id.btn_rebinding));
        AppHost.until(finished(rebind));
        // The rebinding screen's result is handed back to the account screen by hand, with the
        // same result code and intent, as onActivityResult would receive them.
        shadowOf(account).receiveResult(new Intent(account, ReBindingAccountActivity.class),
                shadowOf(rebind).getResultCode(), shadowOf(rebind).getResultIntent());
        assertTrue(AppHost.texts(account).contains("13970000702"));
        AppHost.tap(account.findViewById(R.id.rv_rebinding));
        // Reopening rebinding fills the old-phone field with the new number, so the change is kept
        // beyond the screen that showed it.
        assertEquals("13970000702", ((EditText) AppHost.follow().findViewById(R.id.et_old_phone)).getText().toString());

        AppHost.logIn("13970000702");
        assertEquals(userId, WeiMaAppCatche.getInstance().getWeiMaUser().getWduserId());
    }

    @Test
    public void rebindingChecksNumbersAndShowsTheServersAnswer() throws Exception {
        AppHost.logIn("13970000703");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReBindingAccountActivity.class)
                .putExtra("phoneNum", "13970000703");
        ReBindingAccountActivity rebind = Robolectric.buildActivity(ReBindingAccountActivity.class, intent).setup().get();
        // A ten-digit number is rejected on the screen before any request, so the toast is there
        // at once without waiting.
        type(rebind, R.id.et_new_phone, "1397000070");
        AppHost.tap(rebind.findViewById(R.id.btn_sendCode));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // A new number equal to the current one is also rejected locally.
        type(rebind, R.id.et_new_phone, "13970000703");
        AppHost.tap(rebind.findViewById(R.id.btn_rebinding));
        assertEquals("新老手机号不应该一致", ShadowToast.getTextOfLatestToast());
        type(rebind, R.id.et_new_phone, "13970000704");
        // A wrong code goes to the server; its answer arrives asynchronously, so the toast is
        // polled for and the screen must stay open.
        type(rebind, R.id.edit_code, "000000");
        AppHost.tap(rebind.findViewById(R.id.btn_rebinding));
        AppHost.until(toast("验证码错误或已失效"));
        assertFalse(rebind.isFinishing());
    }

    @Test
    public void setPasswordIsKeptByTheServer() throws Exception {
        AppHost.logIn("13970000705");
        setPassword("13970000705", "abc12345");
        assertEquals("abc12345", AppHost.server.password("13970000705"));
        // The preference is read with a default of true, so only a stored false passes: setting
        // the password must clear the flag.
        assertFalse(LiveSPUtils.getBoolean(RuntimeEnvironment.getApplication(), "NEED_UPADTA_PASS", true));
    }

    @Test
    public void changePasswordClearsTheLoginAndShowsLogin() throws Exception {
        AppHost.logIn("13970000706");
        setPassword("13970000706", "first123");
        ChangePsswordActivity change = Robolectric.buildActivity(ChangePsswordActivity.class).setup().get();
        type(change, R.id.et_old_password, "first123");
        type(change, R.id.et_new_password, "second456");
        AppHost.tap(change.findViewById(R.id.btn_ok));
        AppHost.until(finished(change));
        assertEquals("second456", AppHost.server.password("13970000706"));
        // A successful change empties the cached token and sends the user to LoginActivity.
        assertTrue(TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken()));
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }

    @Test
    public void changePasswordChecksLengthsAndTheOldPassword() throws Exception {
        AppHost.logIn("13970000707");
        setPassword("13970000707", "first123");
        ChangePsswordActivity change = Robolectric.buildActivity(ChangePsswordActivity.class).setup().get();
        // A five-character old password is refused first. The checks run in order: old length, new
        // length, then the server's check of the old password.
        type(change, R.id.et_old_password, "12345");
        AppHost.tap(change.findViewById(R.id.btn_ok));
        assertEquals("请输入6位及6位以上的老密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_old_password, "wrong999");
        type(change, R.id.et_new_password, "12345");
        AppHost.tap(change.findViewById(R.id.btn_ok));
        assertEquals("请输入6位及6位以上的新密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_new_password, "second456");
        AppHost.tap(change.findViewById(R.id.btn_ok));
        // The server refuses the wrong old password; the login token stays and the stored password
        // is unchanged.
        AppHost.until(toast("原密码错误"));
        assertFalse(change.isFinishing());
        assertNotEquals("", WeiMaAppCatche.getInstance().getToken());
        assertEquals("first123", AppHost.server.password("13970000707"));
    }

    @Test
    public void newMessageSwitchesAreKeptAcrossStarts() throws Exception {
        NewMessageSrttingActivity first = Robolectric.buildActivity(NewMessageSrttingActivity.class).setup().get();
        SwitchButton sound = (SwitchButton) first.findViewById(R.id.sbtn_sound);
        // The sound switch starts on. Tapping it stores false under message_sound; the read
        // defaults to true, so only a stored value passes.
        assertTrue(sound.isChecked());
        AppHost.tap(sound);
        assertFalse(LiveSPUtils.getBoolean(first, "message_sound", true));

        // A new instance reads the stored settings: sound off, new-message left on. Tapping again
        // must store true, read with a default of false.
        NewMessageSrttingActivity again = Robolectric.buildActivity(NewMessageSrttingActivity.class).setup().get();
        assertFalse(((SwitchButton) again.findViewById(R.id.sbtn_sound)).isChecked());
        assertTrue(((SwitchButton) again.findViewById(R.id.sbtn_new_message)).isChecked());
        AppHost.tap(again.findViewById(R.id.sbtn_sound));
        assertTrue(LiveSPUtils.getBoolean(again, "message_sound", false));
    }
}
