/*
 * Builds VideoPlayerActivity through create, start, resume and visible with no extras. It checks
 * that the activity has not finished itself; any exception thrown while starting fails the test.
 */
package cn.ixvoza.letmumsmile.school;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.school.activity.VideoPlayerActivity;

import static org.junit.Assert.assertFalse;

/** D10: the video page opens under the theme the manifest gives it. */
@RunWith(RobolectricTestRunner.class)
public class VideoPageTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    @Test
    public void videoPageOpens() {
        VideoPlayerActivity page = Robolectric.buildActivity(VideoPlayerActivity.class).setup().visible().get();
        assertFalse(page.isFinishing());
    }
}
