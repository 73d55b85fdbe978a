/*
 * Checks the coupon screens end to end against the app's backing server. The current coupon list
 * holds two coupons and leaves out the expired one. The title bar's right text opens the usage
 * rules, and the history screen lists the expired coupon. On a course payment screen, only the
 * coupon that applies to courses is offered, and choosing it closes the picker and lowers the
 * price.
 */
package cn.ixvoza.letmumsmile.coupon;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.me.Rows;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.coupon.CouponActivity;
import cn.ixvoza.letmumsmile.ui.coupon.historyCoupon.HistoryCouponActivity;
import cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon.InstructionCouponActivity;
import cn.ixvoza.letmumsmile.ui.coupon.selectCoupon.SelectCouponActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.classpay.ClassPayActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** H12: my coupons, the expired ones, the rules, and choosing one for a course order. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * Runs after every test so that the login and app state of one test do not carry into the
     * next.
     */
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Looks the list up by id before waiting, so the view must already be inflated. It then polls
     * until a row with the given text appears and returns the list so the caller can look for more
     * rows.
     */
    private static RecyclerView shown(Activity a, int list, String text) throws Exception {
        final RecyclerView rv = (RecyclerView) a.findViewById(list);
        AppHost.until(() -> Rows.find(rv, text) != null);
        return rv;
    }

    @Test
    public void couponsHistoryRulesAndChoosingOneForAnOrder() throws Exception {
        // Each test logs in with its own phone number, so the server can give it its own coupons.
        AppHost.logIn("13900000112");
        Activity mine = Robolectric.buildActivity(CouponActivity.class).setup().get();
        RecyclerView list = shown(mine, R.id.coupon_recyclerview, "全场八折券");
        assertNotNull(Rows.find(list, "问诊立减券"));
        // The expired coupon belongs only to the history screen.
        assertNull(Rows.find(list, "新人体验券"));
        ((CommenTitleBar) mine.findViewById(R.id.titleBar)).getRightTextView().performClick();
        // follow() yields the activity that the click started, so the rules screen can be checked
        // and driven.
        Activity rules = AppHost.follow();
        assertTrue(rules instanceof InstructionCouponActivity);
        shown(rules, R.id.instruction_recycler, "优惠券怎么使用？");
        Activity history = Robolectric.buildActivity(HistoryCouponActivity.class).setup().get();
        shown(history, R.id.coupon_recyclerview, "新人体验券");

        // The course id selects the course whose price starts at ￥45 before any coupon is applied.
        final ClassPayActivity pay = Robolectric.buildActivity(ClassPayActivity.class,
                new Intent().putExtra("courseId", "EC005")).setup().get();
        final TextView price = (TextView) pay.findViewById(R.id.text_pay);
        AppHost.until(() -> price.getText().toString().startsWith("￥45"));
        AppHost.tap(pay.findViewById(R.id.coupon));
        Activity select = AppHost.follow();
        assertTrue(select instanceof SelectCouponActivity);
        RecyclerView usable = shown(select, R.id.coupon_recyclerview, "全场八折券");
        // The consultation coupon does not apply to a course order, so the picker leaves it out.
        assertNull(Rows.find(usable, "问诊立减券"));
        Rows.click(usable, "全场八折券");
        // Choosing the coupon takes 9 off the price of 45, so the shown price must come to ￥36.
        AppHost.until(() -> price.getText().toString().startsWith("￥36"));
        assertTrue(select.isFinishing());
        // Strips a trailing ".0…元" or a bare "元", so "-9.00元" and "-9元" both compare as "-9".
        assertEquals("-9", ((TextView) pay.findViewById(R.id.text_coupon)).getText().toString().replaceAll("[.]0+元|元", ""));
    }
}
