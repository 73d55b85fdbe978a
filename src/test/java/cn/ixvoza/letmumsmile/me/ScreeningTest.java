package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.widget.RadioButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.jixing.JixingActivity;
import cn.ixvoza.letmumsmile.ui.me.tangshi.TangshiActivity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H8: Down screening and NT screening results are saved apart and shown again. */
@RunWith(RobolectricTestRunner.class)
public class ScreeningTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static Activity open(Class<? extends Activity> type) throws Exception {
        Activity a = Robolectric.buildActivity(type).setup().get();
        AppHost.run(800);
        return a;
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void resultsAreKeptApartAndShownAgain() throws Exception {
        AppHost.logIn("13900000108");
        Activity down = open(TangshiActivity.class);
        AppHost.tap(down.findViewById(R.id.unnormal));
        AppHost.tap(down.findViewById(R.id.high_21));
        AppHost.until(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
        Activity nt = open(JixingActivity.class);
        ShadowToast.reset();
        AppHost.tap(nt.findViewById(R.id.normal));
        AppHost.until(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));

        final Activity downAgain = open(TangshiActivity.class);
        AppHost.until(() -> checked(downAgain, R.id.unnormal));
        assertTrue(checked(downAgain, R.id.high_21));
        assertFalse(checked(downAgain, R.id.low_18));
        final Activity ntAgain = open(JixingActivity.class);
        AppHost.until(() -> checked(ntAgain, R.id.normal));
    }
}
