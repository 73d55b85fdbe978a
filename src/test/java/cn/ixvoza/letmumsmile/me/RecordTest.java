/*
 * The first test gives a logged-in user a real name through MeInfoModel. It then checks that the
 * records home lists her row under that name, refuses to delete it, and opens
 * PersonalRecordActivity from it, whose grid starts TangshiActivity for the "唐氏筛查" entry. The
 * second test opens MyAttentionActivity with only the server set and checks that its title is its
 * only text.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.info.MeInfoModel;
import cn.ixvoza.letmumsmile.ui.me.record.PersonalRecordActivity;
import cn.ixvoza.letmumsmile.ui.me.record.RecordActivity;
import cn.ixvoza.letmumsmile.ui.me.tangshi.TangshiActivity;
import cn.ixvoza.letmumsmile.ui.me.myattention.MyAttentionActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H3: the records home shows the mother's row from her profile and opens her record entries; H11 my attention. */
@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    public void motherRowAndHerRecordEntries() throws Exception {
        AppHost.logIn("13900000103");
        final int[] done = {0};
        // Waiting for the single reply makes sure the name is stored before the records home
        // opens.
        new MeInfoModel().updataUserInfor(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                "{\"realName\":\"王小美\"}")).subscribe(r -> done[0]++);
        AppHost.until(() -> done[0] == 1);

        final RecordActivity home = Robolectric.buildActivity(RecordActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) home.findViewById(R.id.recycle);
        AppHost.until(() -> Rows.find(list, "王小美") != null);
        View mother = Rows.find(list, "王小美");
        // The default record cannot be deleted; the tap only gives a toast.
        AppHost.tap(mother.findViewById(R.id.item_deltel));
        assertEquals("默认档案不能删除", ShadowToast.getTextOfLatestToast());
        mother.findViewById(R.id.toAll).performClick();
        // toAll opens the record page for this person.
        Activity hers = AppHost.follow();
        assertTrue(hers instanceof PersonalRecordActivity);
        final RecyclerView grid = (RecyclerView) hers.findViewById(R.id.recycle);
        // Waits until the grid has loaded its entries.
        AppHost.until(() -> Rows.find(grid, "产后档案") != null);
        Rows.click(grid, "唐氏筛查");
        // The started screen is read from the application's queue of started intents instead of
        // being built.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TangshiActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void myAttentionOpensWithItsTitleOnly() throws Exception {
        AppHost.pointAppAtServer();
        Activity attention = Robolectric.buildActivity(MyAttentionActivity.class).setup().get();
        assertNotNull(attention);
        // The screen's whole text, trimmed, must be just the title, so no entries are shown.
        assertEquals("我的关注", AppHost.texts(attention).trim());
    }
}
