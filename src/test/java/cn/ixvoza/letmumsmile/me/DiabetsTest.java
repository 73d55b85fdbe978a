/*
 * Robolectric tests of the diabetes screening screen. Answers chosen there must be posted when
 * Back is pressed and shown again on the next visit. A chosen 其他 row left without a value must
 * keep the screen open and show a toast. open builds the screen and allows 800 ms for saved
 * answers to load.
 */
package cn.ixvoza.letmumsmile.me;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.diabetes.DiabetsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** H7: the diabetes screening answers are posted on leaving and shown on the next visit. */
@RunWith(RobolectricTestRunner.class)
public class DiabetsTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static DiabetsActivity open() throws Exception {
        DiabetsActivity a = Robolectric.buildActivity(DiabetsActivity.class).setup().get();
        AppHost.run(800);
        return a;
    }

    @Test
    public void answersAreKeptAndShownAgain() throws Exception {
        AppHost.logIn("13900000107");
        DiabetsActivity a = open();
        // Row 2 takes its value from et_diabets_1, and 5.5 must come back as 其他（5.5) on the next
        // visit.
        AppHost.tap(a.findViewById(R.id.rv_diabets_2));
        ((EditText) a.findViewById(R.id.et_diabets_1)).setText("5.5");
        AppHost.tap(a.findViewById(R.id.rv_diabets_3));
        // Back must post the answers and finish; 800 ms pass before the screen is opened again.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        AppHost.run(800);
        final DiabetsActivity again = open();
        AppHost.until(() -> "其他（5.5)".equals(((TextView) again.findViewById(R.id.tv_diabets_2)).getText().toString()));
        assertTrue(again.findViewById(R.id.iv_diabets_3).isSelected());
        // Opening the saved 其他 row again shows its value, and Back still leaves the screen.
        AppHost.tap(again.findViewById(R.id.rv_diabets_2));
        assertEquals("5.5", ((EditText) again.findViewById(R.id.et_diabets_1)).getText().toString());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void otherChosenWithoutValueKeepsTheScreen() throws Exception {
        AppHost.logIn("13900000117");
        DiabetsActivity a = open();
        // Row 4 is a 其他 choice left empty, so Back must be refused with a toast.
        AppHost.tap(a.findViewById(R.id.rv_diabets_4));
        a.onBackPressed();
        assertEquals("请在选定的其他项中输入数值", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }
}
