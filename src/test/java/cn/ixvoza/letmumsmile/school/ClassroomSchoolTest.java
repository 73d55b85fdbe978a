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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.school.activity.HospitalDeatil;
import cn.ixvoza.letmumsmile.ui.school.activity.HospitalListActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.CloudClassActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D7: with no school yet the classroom asks for one; the bound school's courses and its detail show. */
@RunWith(RobolectricTestRunner.class)
public class ClassroomSchoolTest {

    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lines are measured as on a device
    public void pickSchoolThenSeeItsCoursesAndDetail() throws Exception {
        AppHost.logIn("13910070001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        WeiMaAppCatche.getInstance().setSchoolid(""); // a fresh install: no school kept from other tests in this JVM
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudClassActivity.class).putExtra("position", 3);
        ActivityController<CloudClassActivity> controller = Robolectric.buildActivity(CloudClassActivity.class, intent).setup();
        final CloudClassActivity room = controller.get();
        final Activity list = ClassroomViews.follow(HospitalListActivity.class);
        AppHost.until(() -> ClassroomViews.tap(list, "西湖妇产孕妇学校"));
        AppHost.until(list::isFinishing);
        assertEquals("S002", WeiMaAppCatche.getInstance().getSchoolid());
        AppHost.until(() -> AppHost.texts(room).contains("西湖妇产孕妇学校"));
        AppHost.until(() -> AppHost.texts(room).contains("孕晚期自我监护"));
        // The bound school is shown apart at the top of the list next time.
        final HospitalListActivity again = Robolectric.buildActivity(HospitalListActivity.class).setup().get();
        AppHost.until(() -> "西湖妇产孕妇学校".contentEquals(((TextView) again.findViewById(R.id.select_hospitalname)).getText()));
        // The school's detail from its header.
        room.findViewById(R.id.relative_hospitaldetail).performClick();
        final Activity detail = ClassroomViews.follow(HospitalDeatil.class);
        AppHost.until(() -> AppHost.texts(detail).contains("陈海燕"));
        String shown = AppHost.texts(detail);
        assertTrue(shown, shown.contains("西湖妇产孕妇学校定期开设") && shown.contains("西湖妇产孕妇学校"));
        // The long introduction is clamped to four lines and keeps its toggle.
        final TextView brief = (TextView) detail.findViewById(R.id.hospital_brief);
        AppHost.until(() -> brief.getMaxLines() == 4);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.chakan).getVisibility());
        controller.pause().stop().destroy(); // leaving it lets the next classroom screen start afresh
        // A second user, who has no school, does not keep the first one's.
        AppHost.logIn("13910070002");
        assertEquals("", WeiMaAppCatche.getInstance().getSchoolid());
    }
}
