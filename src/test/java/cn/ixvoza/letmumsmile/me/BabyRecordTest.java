/*
 * A Robolectric test that adds a baby from the records home and checks that it is kept. The baby
 * form is filled through its name screen and birthday dialog, then left with doBack. The baby must
 * then be found in the list of a fresh RecordActivity and in the record that list opens. Rows
 * finds and taps list rows by their text.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.RecordActivity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H5: a baby added from the records home is kept, listed and opened with its record. */
@RunWith(RobolectricTestRunner.class)
public class BabyRecordTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    public void newBabyIsKeptListedAndOpened() throws Exception {
        AppHost.logIn("13900000105");
        RecordActivity home = Robolectric.buildActivity(RecordActivity.class).setup().get();
        AppHost.run(500);
        AppHost.tap(home.findViewById(R.id.add_baobao));
        final BabyRecordActivity baby = (BabyRecordActivity) AppHost.follow();
        final RecyclerView rows = (RecyclerView) baby.findViewById(R.id.recycler_babyrecord);
        Rows.click(rows, "宝宝小名");
        Activity name = AppHost.follow();
        ((EditText) name.findViewById(R.id.et_text)).setText("豆豆");
        name.findViewById(R.id.complete).performClick();
        // The name screen's result is handed to the form by hand, through the form's shadow,
        // together with the intent that started the name screen.
        shadowOf(baby).receiveResult(name.getIntent(), Activity.RESULT_OK, shadowOf(name).getResultIntent());
        Rows.click(rows, "宝宝生日");
        // Confirming the dialog without changing it keeps the default date, which the record must
        // later show as today.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        // doBack must finish the form; the baby is then checked only through a fresh
        // RecordActivity.
        baby.doBack();
        AppHost.until(baby::isFinishing);

        RecordActivity again = Robolectric.buildActivity(RecordActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) again.findViewById(R.id.recycle);
        AppHost.until(() -> Rows.find(list, "豆豆") != null);
        Rows.click(list, "豆豆");
        final Activity record = AppHost.follow();
        assertTrue(record instanceof BabyRecordActivity);
        // Formatted in the default locale and time zone, the form the record is expected to show
        // the birthday in.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        final RecyclerView fields = (RecyclerView) record.findViewById(R.id.recycler_babyrecord);
        AppHost.until(() -> Rows.find(fields, "豆豆") != null);
        assertNotNull(Rows.find(fields, today));
    }
}
