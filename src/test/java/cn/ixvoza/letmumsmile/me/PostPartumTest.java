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

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.postpartum.UserPostPartumActivity;

import static org.junit.Assert.assertNotNull;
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
        AppHost.until(() -> rows(a).getAdapter() != null && rows(a).getAdapter().getItemCount() == 9);
        return a;
    }

    @Test
    public void fieldsAreKeptAndShownAgain() throws Exception {
        AppHost.logIn("13900000109");
        final UserPostPartumActivity a = open();
        Rows.click(rows(a), "分娩方式");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        AppHost.until(() -> Rows.find(rows(a), "顺产") != null);
        Rows.click(rows(a), "宝宝出生身长");
        Activity height = AppHost.follow();
        ((EditText) height.findViewById(R.id.et_text)).setText("50");
        height.findViewById(R.id.complete).performClick();
        shadowOf(a).receiveResult(height.getIntent(), Activity.RESULT_OK, shadowOf(height).getResultIntent());
        AppHost.until(() -> Rows.find(rows(a), "50") != null);

        UserPostPartumActivity again = open();
        assertNotNull(Rows.find(rows(again), "顺产"));
        assertNotNull(Rows.find(rows(again), "50.0"));
    }
}
