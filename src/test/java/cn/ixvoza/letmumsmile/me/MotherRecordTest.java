/*
 * Checks that the mother's record screen stores what is entered and shows it again. A pregnant
 * mother is set up first by posting a JSON body through BaoMaModel. BaoMaRecordActivity is then
 * opened, and its nine rows are edited through the name screen, the blood-type wheel and the
 * history screen, with each result forwarded by receiveResult. The value helper reads a row's text
 * straight from the adapter by index. The first test reopens the screen and compares rows 1, 4, 7
 * and 8; the second covers the leave dialog shown while the due date is unset and the history
 * screen's choice rules.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.record.activity.AnamnesisHistoryActivity;
import cn.ixvoza.letmumsmile.ui.me.record.activity.BaoMaRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.model.BaoMaModel;
import cn.ixvoza.letmumsmile.ui.me.record.presenter.BaoMaRecordAdapter;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H4: the mother's record - name, blood type, medical and family history are kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class MotherRecordTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Milliseconds in a 365-day year, 31,536,000,000; the L makes the product long from the first
     * factor, since the result is far above int range.
     */
    private static final long YEAR = 365L * 24 * 3600 * 1000;

    /** Logs in as a mother in pregnancy (as the stage screens leave her), with the given extra JSON fields. */
    private static void pregnantMother(String phone, String fields) throws Exception {
        AppHost.logIn(phone);
        // A one-element array lets the lambda count replies, because a plain local captured by a
        // lambda must be effectively final.
        final int[] done = {0};
        // birth is now minus 30 * YEAR, about thirty years ago; fields is spliced inside the
        // object, so it must be empty or start with a comma.
        String json = "{\"stage\":2,\"birth\":" + (System.currentTimeMillis() - 30 * YEAR) + fields + "}";
        new BaoMaModel().updateMomInfo(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json))
                .subscribe(r -> done[0]++);
        // Waits for the single reply, so the screen opened next reads the stored stage.
        AppHost.until(() -> done[0] == 1);
    }

    private static RecyclerView info(Activity a) {
        return (RecyclerView) a.findViewById(R.id.baoma_recordinfo);
    }

    private static String value(Activity a, int row) {
        return ((BaoMaRecordAdapter) info(a).getAdapter()).getItem(row).getValue();
    }

    private static BaoMaRecordActivity open() throws Exception {
        final BaoMaRecordActivity a = Robolectric.buildActivity(BaoMaRecordActivity.class).setup().get();
        // Nine rows in the adapter mean the record has loaded.
        AppHost.until(() -> info(a).getAdapter() != null && info(a).getAdapter().getItemCount() == 9);
        return a;
    }

    /** Opens the history screen from its row, taps the tags and hands its result back. */
    private static Activity history(BaoMaRecordActivity a, String row, int... tags) throws Exception {
        Rows.click(info(a), row);
        Activity h = AppHost.follow();
        // Tags are the flow layout's children in order, so each index taps the tag at that
        // position.
        for (int t : tags) ((ViewGroup) h.findViewById(R.id.id_flowlayout)).getChildAt(t).performClick();
        return h;
    }

    private static void save(BaoMaRecordActivity a, Activity h) {
        h.findViewById(R.id.complete).performClick();
        // Forwards whatever code and intent the history screen set, rather than assuming
        // RESULT_OK.
        shadowOf(a).receiveResult(h.getIntent(), shadowOf(h).getResultCode(), shadowOf(h).getResultIntent());
    }

    @Test
    public void entriesAreKeptAndShownAgain() throws Exception {
        // Due date 100 days ahead: 100 * 24 * 3600 = 8,640,000 still fits in int, and the trailing
        // 1000L turns the product long before it reaches 8,640,000,000, which int could not hold.
        pregnantMother("13900000171", ",\"userEdc\":" + (System.currentTimeMillis() + 100 * 24 * 3600 * 1000L));
        final BaoMaRecordActivity a = open();
        Rows.click(info(a), "姓名");
        Activity name = AppHost.follow();
        ((EditText) name.findViewById(R.id.et_text)).setText("张妈妈");
        name.findViewById(R.id.complete).performClick();
        shadowOf(a).receiveResult(name.getIntent(), Activity.RESULT_OK, shadowOf(name).getResultIntent());
        AppHost.until(() -> "张妈妈".equals(value(a, 1)));
        Rows.click(info(a), "血型");
        // Wheel entry 1 is expected to show as "B型" in row 4.
        Rows.pick(1);
        AppHost.until(() -> "B型".equals(value(a, 4)));
        // Medical history: two tags and a note of her own.
        Activity h = history(a, "既往病史", 0, 2);
        ((EditText) h.findViewById(R.id.medical_history)).setText("哮喘");
        // Confirms the typed note so it joins the chosen tags.
        h.findViewById(R.id.tv_complete).performClick();
        save(a, h);
        // Tags 0 and 2 and the note are joined with ", " in the order they were chosen.
        AppHost.until(() -> "心脏病, 高血压, 哮喘".equals(value(a, 7)));
        save(a, history(a, "家族遗传史", 1));
        AppHost.until(() -> "糖尿病".equals(value(a, 8)));
        // With the due date set, back finishes at once and shows no dialog.
        a.doBack();
        assertTrue(a.isFinishing());
        // Gives pending work time to end before the record is read again.
        AppHost.run(500);

        BaoMaRecordActivity again = open();
        assertEquals("张妈妈", value(again, 1));
        assertEquals("B型", value(again, 4));
        assertEquals("心脏病, 高血压, 哮喘", value(again, 7));
        assertEquals("糖尿病", value(again, 8));
    }

    @Test
    public void requiredDueDateAndHistoryChoiceRules() throws Exception {
        pregnantMother("13900000172", "");
        BaoMaRecordActivity a = open();
        // No due date yet: leaving asks first; "继续编辑" stays, "取消" leaves.
        a.doBack();
        // The setup left userEdc out, so back asks before leaving.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("有必填项尚未填写，是否取消保存？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        // The negative button keeps the screen open; the positive one below leaves.
        AppHost.tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(a.isFinishing());
        a.doBack();
        AppHost.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(a.isFinishing());
        // History screen: an empty note is refused; "无既往史" drops every other choice.
        Activity h = history(open(), "既往病史", 0, 12);
        h.findViewById(R.id.tv_complete).performClick();
        // Confirming with an empty note gives this toast.
        assertEquals("您没有补充其他病史", ShadowToast.getTextOfLatestToast());
        // Choosing tag 12 drops tag 0, so only "无既往史" is left showing.
        assertEquals("无既往史", ((TextView) h.findViewById(R.id.text_tv)).getText().toString());
        h.findViewById(R.id.complete).performClick();
        assertEquals(AnamnesisHistoryActivity.RESULT_OK, shadowOf(h).getResultCode());
        // The chosen text goes back in the "subString" extra.
        assertEquals("无既往史", shadowOf(h).getResultIntent().getStringExtra("subString"));
    }
}
