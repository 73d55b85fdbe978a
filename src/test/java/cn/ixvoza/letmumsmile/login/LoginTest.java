/*
 * Robolectric tests of login: field checks on the login screen, SMS-code login, setting and
 * recovering a password, and WeChat and QQ sign-in followed by binding a phone. setUp clears the
 * cached app instance and the stored preferences, then points the app at AppHost's server, so no
 * token from an earlier test remains. tearDown clears the stub.signin system properties and ends
 * AppHost. SMS codes the server issued are read back through AppHost.server.smsCode and typed into
 * the screens, and saved passwords are checked with AppHost.server.password.
 */
package cn.ixvoza.letmumsmile.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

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
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.login.loginSetingPwd.SetingLoginPwdActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;

import com.netease.nim.uikit.LiveSPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** B1-B4: SMS-code, password and third-party login, setting and finding a password, binding a phone. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @After
    public void tearDown() throws Exception {
        // The third-party tests set these properties to choose the identity a sign-in returns.
        // Clearing them keeps one test's identity out of the next, and
        // weChatAndQqDeclinedStayOnLogin relies on them being unset.
        for (String platform : new String[]{"wechat", "qq"}) {
            System.clearProperty("stub.signin." + platform + ".id");
            System.clearProperty("stub.signin." + platform + ".name");
        }
        AppHost.end();
    }

    @Before
    public void setUp() throws Exception {
        WeiMaAppCatche.setInstance(null);
        LiveSPUtils.clear(RuntimeEnvironment.getApplication());
        AppHost.pointAppAtServer();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // Each tap is followed by 100 ms of AppHost.run, so work it posts can run before the next
        // check.
        AppHost.run(100);
    }

    private static void untilToken() throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                // A non-empty token is the sign that login has finished.
                return !WeiMaAppCatche.getInstance().getToken().isEmpty();
            }
        });
    }

    private static void untilToast(final String text) throws Exception {
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void smsLoginKeepsTokenThatLaterCallsCarry() throws Exception {
        AppHost.logIn("13900000401");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tab_4 is the Me tab; its phone line and coupon count only fill in when the profile calls
        // carry the stored token.
        click(main, R.id.tab_4);
        AppHost.run(1500);
        String me = AppHost.texts(main);
        assertTrue(me, me.contains("13900000401\n未选择阶段") && me.contains("优惠券\n3"));
    }

    @Test
    public void loginScreenChecksFieldsAndShowsServerRefusal() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The checks follow the screen's order: an empty phone, then a badly formed phone
        // (12345678901) on sending a code, then an empty code, then a code the server rejects.
        click(login, R.id.tellogin);
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.telnum, "12345678901");
        click(login, R.id.sendCode);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(login, R.id.telnum, "13900000402");
        click(login, R.id.tellogin);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.telcode, "000000x");
        click(login, R.id.tellogin);
        untilToast("验证码错误或已失效");
        // After the refusal no token is stored and the screen stays open.
        assertTrue(WeiMaAppCatche.getInstance().getToken().isEmpty());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordSetOnItsScreenThenPasswordLogin() throws Exception {
        AppHost.logIn("13900000403");
        // setPwd true opens the screen in set-password mode; the new password goes into
        // edit_phone, the field this mode uses for it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetingLoginPwdActivity.class).putExtra("setPwd", true);
        final SetingLoginPwdActivity set = Robolectric.buildActivity(SetingLoginPwdActivity.class, intent).setup().get();
        type(set, R.id.edit_phone, "secret88");
        click(set, R.id.tellogin);
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return set.isFinishing();
            }
        });

        // Clears the token so the login screen below starts logged out.
        WeiMaAppCatche.getInstance().setToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // textCode switches the screen to password login, after which telcode holds the password.
        click(login, R.id.textCode);
        assertTrue(AppHost.texts(login).contains("账号密码登录"));
        type(login, R.id.telnum, "13900000403");
        type(login, R.id.telcode, "wrong88");
        AppHost.run(1100); // the screen ignores a second login tap within a second
        click(login, R.id.tellogin);
        untilToast("手机号或密码错误");
        AppHost.run(1100);
        type(login, R.id.telcode, "secret88");
        click(login, R.id.tellogin);
        untilToken();
        assertTrue(login.isFinishing());
    }

    @Test
    public void findPasswordByCodeThenLogInAgain() throws Exception {
        final String phone = "13900000405";
        AppHost.logIn(phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.textCode);
        click(login, R.id.forgetPwd);
        final SetingLoginPwdActivity find = (SetingLoginPwdActivity) AppHost.follow();
        assertTrue(AppHost.texts(find).contains("找回密码"));
        // An unregistered number must get a refusal toast and no code on the server.
        type(find, R.id.edit_phone, "13900000499");
        click(find, R.id.sendCode);
        untilToast("该手机号未注册");
        assertNull(AppHost.server.smsCode("13900000499"));
        // The code issued at logIn is kept, so the wait below ends only once a new code has been
        // sent.
        final String before = AppHost.server.smsCode(phone);
        type(find, R.id.edit_phone, phone);
        click(find, R.id.sendCode);
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return !AppHost.server.smsCode(phone).equals(before);
            }
        });
        type(find, R.id.edit_code, AppHost.server.smsCode(phone));
        click(find, R.id.tellogin);
        // Once the code is accepted, the same screen asks for the new password, again typed into
        // edit_phone.
        AppHost.untilShows(find, "新密码", "保存");
        type(find, R.id.edit_phone, "found88");
        click(find, R.id.tellogin);
        untilToast("找回密码成功，请重新登录");
        assertEquals("found88", AppHost.server.password(phone));
        // A successful recovery clears the token and sends the user back to the login screen.
        assertTrue(WeiMaAppCatche.getInstance().getToken().isEmpty());
        assertTrue(AppHost.follow() instanceof LoginActivity);
    }

    @Test
    public void weChatAndQqDeclinedStayOnLogin() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the stub.signin properties unset, both sign-ins are declined and nothing changes.
        click(login, R.id.weixinLogin);
        click(login, R.id.QQlogin);
        AppHost.run(300);
        assertFalse(login.isFinishing());
        assertTrue(WeiMaAppCatche.getInstance().getToken().isEmpty());
        assertTrue(AppHost.texts(login).contains("微信登录"));
    }

    @Test
    public void weChatLoginOfNewIdBindsPhoneThenLogsStraightIn() throws Exception {
        thirdLoginBindsPhoneThenLogsStraightIn("wechat", R.id.weixinLogin, "13900000404");
    }

    @Test
    public void qqLoginOfNewIdBindsPhoneThenLogsStraightIn() throws Exception {
        thirdLoginBindsPhoneThenLogsStraightIn("qq", R.id.QQlogin, "13900000406");
    }

    /** Signs in as a new id of the platform, binds the phone on the page that opens, then signs in again. */
    private static void thirdLoginBindsPhoneThenLogsStraightIn(String platform, int button, final String phone) throws Exception {
        // The id joins the platform and the phone, so each platform and phone pair is an id the
        // server has not seen.
        System.setProperty("stub.signin." + platform + ".id", platform + "-" + phone);
        System.setProperty("stub.signin." + platform + ".name", "小美");
        // Opened as MainActivity opens it after a kick or logout.
        Intent fromMain = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("isFormMain", true);
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, fromMain).setup().get();
        // The login screen must finish after the new id signs in.
        click(login, button);
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        // The bind page is the last screen started: nothing, such as MainActivity, comes after it.
        assertEquals(SetingLoginPwdActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        SetingLoginPwdActivity bind = (SetingLoginPwdActivity) AppHost.follow();
        // No token is stored until the phone is bound.
        assertTrue(WeiMaAppCatche.getInstance().getToken().isEmpty());
        type(bind, R.id.edit_phone, phone);
        click(bind, R.id.sendCode);
        // Waits until the server holds a code for the phone before typing it.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.server.smsCode(phone) != null;
            }
        });
        type(bind, R.id.edit_code, AppHost.server.smsCode(phone));
        click(bind, R.id.tellogin);
        untilToken();
        assertTrue(bind.isFinishing());

        // Clears the session but keeps the stub.signin properties, so the same id signs in again.
        WeiMaAppCatche.getInstance().setToken("");
        WeiMaAppCatche.getInstance().setWeiMaUser(null);
        AppHost.run(1100); // the screen ignores a second tap of the same button within a second
        click(Robolectric.buildActivity(LoginActivity.class).setup().get(), button);
        untilToken();
        // The second sign-in of the bound id must log in directly, with the bound phone as the
        // account's mobile.
        assertEquals(phone, WeiMaAppCatche.getInstance().getWeiMaUser().getMobile());
    }
}
