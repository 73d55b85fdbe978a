/*
 * Edits the postpartum record screen through its rows and checks the values it stores. Rows.click
 * opens a dialog or an edit screen for each row, which is confirmed or answered, and AppHost.until
 * waits for the new text among the nine rows. One test reopens the screen to compare values, and
 * one sets the delivery date twice. The last shows that a delivery week meaning termination hides
 * the delivery method until a normal week is chosen again.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.postpartum.UserPostPartumActivity;

import com.bruce.pickerview.LoopView;

import java.util.Calendar;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** H9: postpartum record fields chosen in a list or typed are kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PostPartumTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler_postpartum);
    }

    private static UserPostPartumActivity open() throws Exception {
        final UserPostPartumActivity a = Robolectric.buildActivity(UserPostPartumActivity.class).setup().get();
        // Nine rows in the adapter mean the record has loaded.
        AppHost.until(() -> rows(a).getAdapter() != null && rows(a).getAdapter().getItemCount() == 9);
        return a;
    }

    @Test
    public void fieldsAreKeptAndShownAgain() throws Exception {
        AppHost.logIn("13900000109");
        final UserPostPartumActivity a = open();
        Rows.click(rows(a), "分娩方式");
        // Confirming the untouched dialog keeps its first entry, which shows as "顺产".
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        AppHost.until(() -> Rows.find(rows(a), "顺产") != null);
        Rows.click(rows(a), "宝宝出生身长");
        Activity height = AppHost.follow();
        ((EditText) height.findViewById(R.id.et_text)).setText("50");
        height.findViewById(R.id.complete).performClick();
        // Hands the edit screen's result back by hand, as Robolectric does not deliver it.
        shadowOf(a).receiveResult(height.getIntent(), Activity.RESULT_OK, shadowOf(height).getResultIntent());
        AppHost.until(() -> Rows.find(rows(a), "50") != null);

        UserPostPartumActivity again = open();
        assertNotNull(Rows.find(rows(again), "顺产"));
        // The height typed as "50" comes back as "50.0" after a reload; Rows.find matches by
        // contains.
        assertNotNull(Rows.find(rows(again), "50.0"));
    }

    /** Picks today's date the given number of years back as the delivery date; returns how it shows. */
    private static String pickDate(UserPostPartumActivity a, int yearsBack) {
        Rows.click(rows(a), "分娩日期");
        Dialog d = ShadowDialog.getLatestDialog();
        LoopView year = (LoopView) d.findViewById(R.id.wv_birth_year);
        // Moves the year wheel yearsBack entries from its current selection; the expected text
        // assumes those entries are that many years earlier, with month and day unchanged.
        year.setInitPosition(year.getSelectedItem() - yearsBack);
        d.findViewById(R.id.btn_myinfo_sure).performClick();
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1; %02d pads, so month index 2 on day 5 gives
        // "-03-05".
        return String.format("%d-%02d-%02d", c.get(Calendar.YEAR) - yearsBack, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void aSecondDateReplacesTheFirst() throws Exception {
        AppHost.logIn("13900000119");
        final UserPostPartumActivity a = open();
        final String first = pickDate(a, 1);
        AppHost.until(() -> Rows.find(rows(a), first) != null);
        final String second = pickDate(a, 2);
        AppHost.until(() -> Rows.find(rows(a), second) != null);
        // Lets any late redraw finish before checking that the first date is gone.
        AppHost.run(300);
        // The two dates differ in the year, so neither contains the other, and null proves the
        // first was replaced.
        assertNull(Rows.find(rows(a), first));
    }

    private static void pickWeek(UserPostPartumActivity a, int index) {
        Rows.click(rows(a), "分娩孕周");
        // Rows.pick works on the latest dialog, which is the week wheel that the row just opened.
        Rows.pick(index);
    }

    @Test
    public void rowsGreyedByATerminationShowTheirValuesAgainAfterIt() throws Exception {
        AppHost.logIn("13900000129");
        final UserPostPartumActivity a = open();
        Rows.click(rows(a), "分娩方式");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        AppHost.until(() -> Rows.find(rows(a), "顺产") != null);
        pickWeek(a, 3);
        // Week entry 3 must show "终止妊娠" and hide the method value.
        AppHost.until(() -> Rows.find(rows(a), "终止妊娠") != null && Rows.find(rows(a), "顺产") == null);
        pickWeek(a, 1);
        // Entry 1 sets a normal week again.
        AppHost.until(() -> Rows.find(rows(a), "满37周不满42周") != null);
        AppHost.run(300);
        // The hidden method value must reappear unchanged.
        assertNotNull(Rows.find(rows(a), "顺产"));
    }
}
