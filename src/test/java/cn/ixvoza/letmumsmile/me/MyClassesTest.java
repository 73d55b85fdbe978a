/*
 * Prepares the learning and collection lists through ExpertDetailModel instead of the course
 * screens: course EC001 is added to study, and EC003 is collected with a JSON body built by Gson.
 * MyClassesActivity is then checked tab by tab through the titles AppHost.texts returns. The study
 * tab shows only the added course, and the collection tab shows the collected one. Deleting from
 * the study tab must remove the course for a freshly opened screen as well.
 */
package cn.ixvoza.letmumsmile.me;

import android.app.Activity;
import android.content.DialogInterface;

import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.classes.MyClassesActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertFalse;

/** H10: courses added to study and collected (as the course screens do) show in my classes; one is removed. */
@RunWith(RobolectricTestRunner.class)
public class MyClassesTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    public void addedAndCollectedCoursesShowAndOneIsRemoved() throws Exception {
        AppHost.logIn("13900000110");
        // Two replies are awaited, one for each call below.
        final int[] done = {0};
        ExpertDetailModel course = new ExpertDetailModel();
        course.addLearn("EC001").subscribe(r -> done[0]++);
        Map<String, String> follow = new HashMap<>();
        follow.put("subjectType", "course");
        follow.put("subjectId", "EC003");
        follow.put("status", "attention");
        course.CoureseCollection(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new Gson().toJson(follow))).subscribe(r -> done[0]++);
        AppHost.until(() -> done[0] == 2);

        final Activity mine = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        AppHost.until(() -> AppHost.texts(mine).contains("孕期糖尿病的预防与管理"));
        // The collected course must not show in the study tab.
        assertFalse(AppHost.texts(mine).contains("剖宫产还是顺产"));
        AppHost.tap(mine.findViewById(R.id.my_collection));
        AppHost.until(() -> AppHost.texts(mine).contains("剖宫产还是顺产"));
        AppHost.tap(mine.findViewById(R.id.add_learn));
        AppHost.run(200);
        // findViewById returns the first matching view, so this taps the delete button of the
        // first row.
        mine.findViewById(R.id.item_deltel).performClick();
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.until(() -> !AppHost.texts(mine).contains("孕期糖尿病的预防与管理"));
        final Activity again = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        // Waiting for the title's absence would pass before the list even loads, so the fresh
        // screen runs for a fixed time before the check.
        AppHost.run(1500);
        assertFalse(AppHost.texts(again).contains("孕期糖尿病的预防与管理"));
    }
}
