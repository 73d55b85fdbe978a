/*
 * Saves a Down screening result on TangshiActivity and an NT result on JixingActivity, then
 * reopens both to check that each kept its own choice. Each save is confirmed by the "已保存" toast.
 * ShadowToast.reset before a save stops an earlier toast from ending the wait early. pickEight
 * then adds eight generated pictures through each screen's picture grid and waits for the same
 * toast.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.jixing.JixingActivity;
import cn.ixvoza.letmumsmile.ui.me.tangshi.TangshiActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H8: Down screening and NT screening results are saved apart and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static Activity open(Class<? extends Activity> type) throws Exception {
        Activity a = Robolectric.buildActivity(type).setup().get();
        // A fixed pause lets the screen load saved results before any taps or checks.
        AppHost.run(800);
        return a;
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    /** Taps the add tile and hands back eight picked pictures (eight plus the add tile fill the grid's nine). */
    private static void pickEight(Activity a) throws Exception {
        ShadowToast.reset();
        // Position 0 of the picture grid is the add tile.
        AppHost.tap(((RecyclerView) a.findViewById(R.id.pic_layout)).findViewHolderForAdapterPosition(0).itemView);
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Each picture gets its own name, so the eight paths point to eight files rather than
            // one overwritten file.
            File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "scan" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picked.add(picture.getPath());
        }
        // The intent the tap started is handed back as the request, with the paths in
        // "outputList".
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("outputList", picked));
        AppHost.until(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void resultsAreKeptApartAndShownAgain() throws Exception {
        AppHost.logIn("13900000108");
        Activity down = open(TangshiActivity.class);
        // Marks the result as unusual and then ticks high_21; the save toast follows.
        AppHost.tap(down.findViewById(R.id.unnormal));
        AppHost.tap(down.findViewById(R.id.high_21));
        AppHost.until(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
        Activity nt = open(JixingActivity.class);
        // Without the reset, the Down screen's toast would satisfy the wait below at once.
        ShadowToast.reset();
        AppHost.tap(nt.findViewById(R.id.normal));
        AppHost.until(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));

        final Activity downAgain = open(TangshiActivity.class);
        AppHost.until(() -> checked(downAgain, R.id.unnormal));
        assertTrue(checked(downAgain, R.id.high_21));
        // Only the chosen risk is ticked; low_18 stays unticked.
        assertFalse(checked(downAgain, R.id.low_18));
        final Activity ntAgain = open(JixingActivity.class);
        AppHost.until(() -> checked(ntAgain, R.id.normal));
        // Eight pictures are uploaded and the record saved on both screens.
        pickEight(ntAgain);
        // pickEight resets toasts first, so the NT screen's toast cannot satisfy this wait.
        pickEight(downAgain);
    }
}
