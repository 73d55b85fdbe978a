/*
 * Checks how the pay-result entry screen passes a response, given here as intent extras for type,
 * error code and error string, on to an open paying screen. A cancel code must finish the entry
 * with a toast, and a non-pay type must leave the entry open. A success must lead, after a delay,
 * to a web page for the paying screen's uuid, while the paying screen finishes.
 */
package cn.ixvoza.letmumsmile.wxapi;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.PayH5Activity;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H14: WeChat's pay result reaches the paying screen, which reports it or moves on. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Builds the entry activity from the three response extras; in this test, type 5 gets the pay
     * handling and errCode -2 gets the cancel toast.
     */
    private static Activity result(int type, int errCode) {
        Intent back = new Intent().putExtra("wx_resp_type", type).putExtra("wx_resp_errCode", errCode)
                .putExtra("wx_resp_errStr", "");
        return Robolectric.buildActivity(WXPayEntryActivity.class, back).setup().get();
    }

    @Test
    public void payResultIsHandedToThePayingScreen() throws Exception {
        AppHost.logIn("13900000114");
        PayH5Activity paying = Robolectric.buildActivity(PayH5Activity.class,
                new Intent().putExtra("orderId", "O1").putExtra("uuid", "u-77")).setup().get();
        Activity entry = result(5, -2);
        assertTrue(entry.isFinishing());
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        // Only a pay response is handled: another kind leaves the entry open.
        assertFalse(result(1, 0).isFinishing());
        result(5, 0);
        // Success moves on only after a delay; 1500 ms of run time lets it fire, and the next
        // activity must then be a web page whose URL ends with the success flag and the uuid
        // "u-77".
        AppHost.run(1500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getStringExtra("url").endsWith("pay-result.html?paysuccess=true&oid=u-77"));
        assertTrue(paying.isFinishing());
    }
}
