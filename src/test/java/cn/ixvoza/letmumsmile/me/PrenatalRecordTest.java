/*
 * Fills a new prenatal record on PrenatalRecordActivity and checks it after reopening. Rows are
 * reached with Rows.click and wheels set with Rows.pick; text and history go through started
 * screens whose results are forwarded with receiveResult. Fixed AppHost.run pauses let each save
 * go out. The test covers the birth count needing the pregnancy count, a reload after the age
 * dialog, the BMI derived from height and weight, and a history saved empty clearing the nested
 * list in row 22.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.prenatal.PrenatalRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.prenatal.PrenatalRecordAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H6: prenatal record entries (address, height and weight with the BMI, a medical history with its years) are kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class PrenatalRecordTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.recycler_prenatalrecord);
    }

    private static PrenatalRecordActivity open() throws Exception {
        final PrenatalRecordActivity a = Robolectric.buildActivity(PrenatalRecordActivity.class).setup().get();
        // Twenty-six rows in the adapter mean the record has loaded.
        AppHost.until(() -> rows(a).getAdapter() != null && rows(a).getAdapter().getItemCount() == 26);
        return a;
    }

    @Test
    public void entriesAreKeptAndShownAgain() throws Exception {
        AppHost.logIn("13900000161");
        final PrenatalRecordActivity a = open();
        // A new record: the birth count asks for the pregnancy count first.
        Rows.click(rows(a), "将是第几次分娩");
        assertEquals("请选择怀孕次数", ShadowToast.getTextOfLatestToast());
        // Pregnancy count 3, birth 2: a new birth date reloads the record and the birth row keeps 2, still open.
        Rows.click(rows(a), "怀孕次数");
        // Sets the pregnancy count, after which the birth row accepts a choice.
        Rows.pick(2); // 3
        AppHost.run(500);
        Rows.click(rows(a), "将是第几次分娩");
        Rows.pick(2); // 2
        AppHost.run(500);
        // Keeps the current adapter; a reload installs a new one, which is what the wait below
        // looks for.
        final RecyclerView.Adapter<?> first = rows(a).getAdapter();
        Rows.click(rows(a), "年龄");
        // Confirming the age dialog sets a birth date, which reloads the record.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        AppHost.until(() -> rows(a).getAdapter() != first);
        // Row 12 is the birth row; after the reload it must keep "2" and stay editable.
        MeInfo births = ((PrenatalRecordAdapter) rows(a).getAdapter()).getItem(12);
        assertEquals("2", births.getValue());
        assertTrue(births.isEdit());
        Rows.click(rows(a), "住址");
        Activity address = AppHost.follow();
        ((EditText) address.findViewById(R.id.et_text)).setText("西湖路1号");
        address.findViewById(R.id.complete).performClick();
        shadowOf(a).receiveResult(address.getIntent(), Activity.RESULT_OK, shadowOf(address).getResultIntent());
        AppHost.run(500);
        Rows.click(rows(a), "身高");
        Rows.pick(60); // 160cm
        AppHost.run(500);
        Rows.click(rows(a), "孕前体重");
        Rows.pick(30); // 55kg
        // With 160 cm and 55 kg, BMI = 55 / 1.6² = 55 / 2.56 ≈ 21.484, shown to two places as
        // 21.48.
        AppHost.until(() -> Rows.find(rows(a), "BMI=21.48") != null);
        Rows.click(rows(a), "既往病史");
        Activity history = AppHost.follow();
        ViewGroup tags = (ViewGroup) history.findViewById(R.id.id_flowlayout);
        tags.getChildAt(2).performClick(); // 高血压, then how many years
        Rows.pick(3); // 3 years
        history.findViewById(R.id.complete).performClick();
        // Forwards the code the history screen set, not an assumed RESULT_OK.
        shadowOf(a).receiveResult(history.getIntent(), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        AppHost.run(500);

        final PrenatalRecordActivity again = open();
        assertNotNull(Rows.find(rows(again), "西湖路1号"));
        assertNotNull(Rows.find(rows(again), "160"));
        assertNotNull(Rows.find(rows(again), "55"));
        // The history text may show after the other rows, so it is waited for.
        AppHost.until(() -> Rows.find(rows(again), "高血压") != null);
        // Saving the history with nothing chosen clears it on the screen too.
        Rows.click(rows(again), "既往病史");
        Activity cleared = AppHost.follow();
        // Saves with no tag chosen.
        cleared.findViewById(R.id.complete).performClick();
        shadowOf(again).receiveResult(cleared.getIntent(), shadowOf(cleared).getResultCode(), shadowOf(cleared).getResultIntent());
        AppHost.until(() -> {
            Rows.find(rows(again), "既往病史"); // lays the list out
            // Position 22 is the history row; its inner list holds the chosen entries and must end
            // up empty.
            RecyclerView shown = rows(again).findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.recycler_item);
            return shown.getAdapter().getItemCount() == 0;
        });
    }
}
