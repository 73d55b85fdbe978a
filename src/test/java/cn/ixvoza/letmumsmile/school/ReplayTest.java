/*
 * Opens the expert detail of a finished live course, follows its main button into
 * PlayBackActivity, and checks the replay screen. The checks cover the lecturer, duration, count
 * and audio label, the courseware toggle, and the comment panel. setUp points the app at the
 * server before the test logs in. The started-activity queue is cleared just before the tap, so
 * ClassroomViews.follow picks up the replay that the tap requested.
 */
package cn.ixvoza.letmumsmile.school;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.playback.PlayBackActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D6: a finished live course opens its replay with the lecturer, counts, courseware and comments. */
@RunWith(RobolectricTestRunner.class)
public class ReplayTest {

    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    public void finishedLiveOpensReplay() throws Exception {
        AppHost.logIn("13910060001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("courseId", "EC012");
        final ExpertDetailActivity detail = Robolectric.buildActivity(ExpertDetailActivity.class, intent).setup().get();
        // The main button's label changes only once the course data have arrived, so waiting for
        // it also waits for the page to load.
        AppHost.until(() -> "进入直播间".equals(((TextView) detail.findViewById(R.id.add_learn)).getText().toString()));
        assertEquals("观看直播回放", ((TextView) detail.findViewById(R.id.course_type)).getText().toString());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        detail.findViewById(R.id.add_learn).performClick();
        PlayBackActivity replay = ClassroomViews.follow(PlayBackActivity.class);
        AppHost.run(300);
        String shown = AppHost.texts(replay);
        assertTrue(shown, shown.contains("孙伟") && shown.contains("48分钟") && shown.contains("42") && shown.contains("音频回放"));
        // Courseware: the two pages the course holds open under the label.
        TextView wares = (TextView) replay.findViewById(R.id.live_kejian);
        // Opening the courseware switches the label to its collapse text and shows the page
        // banner.
        wares.performClick();
        assertEquals("收起课件", wares.getText().toString());
        assertEquals(View.VISIBLE, replay.findViewById(R.id.banner).getVisibility());
        // Comments of the finished room, from the player's comment button.
        ClassroomViews.tap(replay.findViewById(R.id.item_video), "评论");
        AppHost.run(1500);
        assertEquals(View.VISIBLE, replay.findViewById(R.id.fragment_allcomment).getVisibility());
        // Opening the comments folds the courseware again, so the label is back to its expand
        // text.
        assertEquals("展开课件", wares.getText().toString());
        // Back first closes the comment panel, which is then GONE, instead of leaving the screen.
        replay.onBackPressed();
        assertEquals(View.GONE, replay.findViewById(R.id.fragment_allcomment).getVisibility());
    }
}
