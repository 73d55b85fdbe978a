/*
 * Drives the personal info screen through its real views under Robolectric. Each row is tapped
 * with Rows, and the edit screen, picker dialog or picture picker it opens is answered;
 * AppHost.until then waits for the new value to appear in the list. A second MeInfoActivity is
 * built at the end and must show the same values, so they must have been stored and read back, not
 * only drawn. Results of started screens are passed back by hand with receiveResult. The second
 * test builds MeNameActivity on its own with a title extra and checks its two refusal toasts.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.info.MeInfoActivity;
import cn.ixvoza.letmumsmile.ui.me.info.editactivity.MeNameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** H2: my info - real name, area, birthday and avatar are sent, kept and shown again. */
@RunWith(RobolectricTestRunner.class)
public class MeInfoTest {
    /**
     * Runs after every test, passed or failed, so AppHost.end is always reached.
     */
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static RecyclerView rows(Activity a) {
        return (RecyclerView) a.findViewById(R.id.meinfo_recycle);
    }

    private static MeInfoActivity openInfo() throws Exception {
        final MeInfoActivity info = Robolectric.buildActivity(MeInfoActivity.class).setup().get();
        // Six rows in the adapter are taken as the sign that the profile has loaded; waiting only
        // for an adapter could let taps land on a list not yet filled.
        AppHost.until(() -> rows(info).getAdapter() != null && rows(info).getAdapter().getItemCount() == 6);
        return info;
    }

    /** Taps the row, lets the started screen answer with the given result and hands it back. */
    private static Activity answer(MeInfoActivity info, String row) throws Exception {
        Rows.click(rows(info), row);
        // AppHost.follow returns the screen the tap started, so the caller can fill it in and read
        // its result.
        return AppHost.follow();
    }

    @Test
    public void editsAreKeptAndShownAgain() throws Exception {
        AppHost.logIn("13900000102");
        final MeInfoActivity info = openInfo();
        // Real name through the edit screen.
        Activity name = answer(info, "姓名");
        ((EditText) name.findViewById(R.id.et_text)).setText("李小花");
        name.findViewById(R.id.complete).performClick();
        // Checks that the edit screen set RESULT_OK, the code that is forwarded on the next line.
        assertEquals(Activity.RESULT_OK, shadowOf(name).getResultCode());
        // Robolectric does not return a finished screen's result to the one that started it, so
        // the result intent is delivered to the info screen by hand.
        shadowOf(info).receiveResult(name.getIntent(), Activity.RESULT_OK, shadowOf(name).getResultIntent());
        AppHost.until(() -> Rows.find(rows(info), "李小花") != null);
        // Area: province, city, county in the picker.
        Rows.click(rows(info), "地区");
        Dialog area = ShadowDialog.getLatestDialog();
        final RecyclerView picker = (RecyclerView) area.findViewById(R.id.rv_area);
        // Each level is waited for before it is tapped, because the city and county entries only
        // appear after the level above has been chosen.
        for (final String place : new String[]{"浙江省", "杭州市", "西湖区"}) {
            AppHost.until(() -> Rows.find(picker, place) != null);
            Rows.click(picker, place);
        }
        // The three choices show as one value, joined by single spaces.
        AppHost.until(() -> Rows.find(rows(info), "浙江省 杭州市 西湖区") != null);
        // Birthday: confirm the date the picker offers (today).
        Rows.click(rows(info), "生日");
        // The wheels are left untouched, so confirming keeps the date the picker opened with,
        // which the test takes to be today.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_myinfo_sure).performClick();
        // Four-digit year and two-digit month and day, the same pattern the row shows, so the
        // lookup below can match.
        final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        AppHost.until(() -> Rows.find(rows(info), today) != null);
        // Avatar: a picked picture is compressed, uploaded and saved on the profile.
        Activity picker2 = answer(info, "头像");
        assertNotNull(picker2);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 40 PNG written to the cache dir gives the picker result a real file to
            // compress and upload.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(picture.getPath());
        // The picked paths go back as a string list under the "outputList" extra.
        shadowOf(info).receiveResult(picker2.getIntent(), Activity.RESULT_OK, new Intent().putExtra("outputList", picked));
        AppHost.until(() -> "更新头像成功".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen reads the profile again, so whatever it shows must have been saved.
        MeInfoActivity again = openInfo();
        RecyclerView list = rows(again);
        assertNotNull(Rows.find(list, "李小花"));
        assertNotNull(Rows.find(list, "浙江省 杭州市 西湖区"));
        assertNotNull(Rows.find(list, today));
        // Row 0 holds the avatar; its value is the address the upload produced.
        String avatar = ((cn.ixvoza.letmumsmile.ui.me.info.MeInfoAdapter) list.getAdapter()).getItem(0).getValue();
        // The avatar must point under the test server's img/ path; the value itself serves as the
        // failure message.
        assertTrue(avatar, avatar.startsWith(AppHost.server.url() + "img/"));
    }

    @Test
    public void nameScreenRefusesEmptyOrTooHeavyInput() throws Exception {
        // No login is needed here; the screen only has to reach the server.
        AppHost.pointAppAtServer();
        // The title extra selects which check the screen applies to its text.
        Activity name = Robolectric.buildActivity(MeNameActivity.class,
                new Intent().putExtra("title", "昵称")).setup().get();
        name.findViewById(R.id.complete).performClick();
        assertEquals("您还什么都没有输入呢", ShadowToast.getTextOfLatestToast());
        // Not finishing means the refused input kept the screen open.
        assertFalse(name.isFinishing());
        Activity weight = Robolectric.buildActivity(MeNameActivity.class,
                new Intent().putExtra("title", "出生体重")).setup().get();
        ((EditText) weight.findViewById(R.id.et_text)).setText("12");
        // "12" is refused as a birth weight.
        weight.findViewById(R.id.complete).performClick();
        assertEquals("宝宝出生体重太重啦，系统无法存储", ShadowToast.getTextOfLatestToast());
        assertFalse(weight.isFinishing());
    }
}
