/*
 * Robolectric tests of the two live room screens, reached the way a user reaches them, from a
 * course's detail screen. imLogIn logs in and builds MainActivity until the IM client reports an
 * account. enter waits for the join button and takes the screen it starts. say types into the
 * input dialog and sends. One test covers the audience room; the other covers the host room and
 * its finished screen. Both assert on the text AppHost.texts gathers from the screen.
 */
package cn.ixvoza.letmumsmile.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.chairlive.ChairLiveActivity;
import cn.ixvoza.letmumsmile.ui.live.LiveRoomActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D5: the live rooms, entered from a free course that is live now, over the IM stand-in: typed text shows once in the room's list, flowers, room info. */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    private static void imLogIn(String phone) throws Exception {
        AppHost.logIn(phone);
        // The wait below relies on building MainActivity to bring about the IM login.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.until(() -> NIMClient.getAccount() != null);
    }

    /** Opens the course screen of a live course and enters its room, as a user does. */
    private static Activity enter(String courseId) throws Exception {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ExpertDetailActivity.class).putExtra("courseId", courseId);
        final TextView join = Robolectric.buildActivity(ExpertDetailActivity.class, in).setup().get().findViewById(R.id.add_learn);
        // The join button must read 进入直播间 before it is tapped.
        AppHost.until(() -> "进入直播间".equals(join.getText().toString()));
        // Clears earlier started screens, so the peek and follow below see only the one the tap
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        join.performClick();
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppHost.follow();
    }

    private static void say(Activity room, String text) throws Exception {
        room.findViewById(R.id.rv_input_message).performClick();
        Dialog box = ShadowDialog.getLatestDialog();
        // Relies on the dialog layout: the first child of its content holds the EditText at index
        // 0 and the send view at index 1.
        ViewGroup row = (ViewGroup) ((ViewGroup) box.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) row.getChildAt(0)).setText(text);
        row.getChildAt(1).performClick();
        AppHost.run(500);
    }

    private static int count(String all, String part) {
        // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of matches. For example, "aXbX" split on "X" gives a, b and an empty piece, and 3
        // - 1 = 2. part is read as a regular expression; the texts counted here contain no regex
        // metacharacters.
        return all.split(part, -1).length - 1;
    }

    @Test
    public void audienceTypesAndSendsFlowers() throws Exception {
        imLogIn("13955505001");
        Activity room = enter("EC013");
        assertTrue(String.valueOf(room), room instanceof LiveRoomActivity);
        AppHost.run(800);
        String shown = AppHost.texts(room);
        assertTrue(shown, shown.contains("孕晚期运动直播") && shown.contains("孙伟"));

        say(room, "老师好，请问孕期能喝咖啡吗");
        shown = AppHost.texts(room);
        // Exactly one copy must be on screen, so a message shown both as sent and as received
        // fails the check.
        assertEquals(shown, 1, count(shown, "老师好，请问孕期能喝咖啡吗"));

        assertEquals("1人", ((TextView) room.findViewById(R.id.online_count_text)).getText().toString());
        room.findViewById(R.id.rv_flower).performClick();
        AppHost.run(500);
        // One flower tap must bring the shown count to 44 within 500 ms.
        assertEquals("44", ((TextView) room.findViewById(R.id.flower_num)).getText().toString());

        room.findViewById(R.id.tv_barrage_tip).performClick();
        // The barrage tip tap gets 1.5 s before the listed question must appear.
        AppHost.run(1500);
        shown = AppHost.texts(room);
        assertTrue(shown, shown.contains("请问孕晚期可以游泳吗？"));
    }

    @Test
    public void hostRoomShowsChatAndClosesWhenFinished() throws Exception {
        imLogIn("13955505002");
        Activity room = enter("EC014");
        assertTrue(String.valueOf(room), room instanceof ChairLiveActivity);
        AppHost.run(800);
        say(room, "大家好，我们开始上课");
        String shown = AppHost.texts(room);
        assertTrue(shown, shown.contains("母乳喂养PPT课") && shown.contains("鲜花 44"));
        assertEquals(shown, 1, count(shown, "大家好，我们开始上课"));

        // Starts the host screen again with a duration of 45分钟. The finished screen must show that
        // duration after 直播时长 and state that messages are closed.
        ChairLiveActivity.startChair(3, RuntimeEnvironment.getApplication(), "5904", 0, "45分钟", new ArrayList<String>(),
                "王丽华", "孕期糖尿病的预防与管理", "", 5, "lecturerEC001");
        Activity ended = AppHost.follow();
        AppHost.run(500);
        shown = AppHost.texts(ended);
        assertTrue(shown, shown.contains("直播时长 45分钟") && shown.contains("留言已关闭"));
    }
}
