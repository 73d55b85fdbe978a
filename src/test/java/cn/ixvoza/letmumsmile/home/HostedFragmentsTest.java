/*
 * Checks that the home and school fragments load their data when hosted on their own. host() adds
 * a fragment to an activity's content view and polls until every expected text appears in the
 * fragment's visible views, which texts() collects recursively. HomeFragment needs MainActivity as
 * its host, while NewHomeFragment and SchoolFragment run in a plain AppCompatActivity.
 */
package cn.ixvoza.letmumsmile.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.home.HomeFragment;
import cn.ixvoza.letmumsmile.ui.home.NewHomeFragment;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.SchoolFragment;
import cn.ixvoza.letmumsmile.ui.school.vpviews.MySchool;

@RunWith(RobolectricTestRunner.class)
public class HostedFragmentsTest {
    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Returns an empty string for any view that is not VISIBLE, which also skips its whole
     * subtree. Each TextView's text is followed by a newline, so separate texts cannot run
     * together into a false match.
     */
    static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(texts(((ViewGroup) v).getChildAt(i)));
        return out.toString();
    }

    /** Hosts the fragment in the given activity and waits until it shows every text. */
    static void host(FragmentActivity a, final Fragment f, final String... expected) throws Exception {
        // commitNow attaches the fragment at once, so its view exists before polling starts. With
        // no expected texts, the check passes on its first call.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                String all = texts(f.getView());
                for (String t : expected) if (!all.contains(t)) return false;
                return true;
            }
        });
    }

    @Test
    public void homeFragmentShowsStageToolsAndGoodsInTheMainScreen() throws Exception {
        AppHost.logIn("13950000021");
        // It asks its host for the location check, so MainActivity hosts it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // These are the stage label plus one item each from the tools and the goods.
        host(main, new HomeFragment(), "备孕", "叶酸片", "基础体温计");
    }

    @Test
    public void newHomeAndSchoolFragmentsWorkInAPlainActivity() throws Exception {
        AppHost.logIn("13950000022");
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The app theme is applied by hand, since a plain AppCompatActivity does not get it here.
        a.setTheme(R.style.AppTheme);
        final NewHomeFragment home = new NewHomeFragment();
        host(a, home);
        // The home shows the school page inside it.
        AppHost.until(() -> {
            Fragment school = home.getChildFragmentManager().findFragmentById(R.id.new_home_content);
            // Besides the type, the school fragment's view must sit directly inside the home
            // fragment's root view.
            return school instanceof MySchool && school.getView() != null && school.getView().getParent() == home.getView();
        });
        AppCompatActivity b = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        b.setTheme(R.style.AppTheme);
        host(b, new SchoolFragment(), "今日开讲", "高龄妊娠注意事项", "专家讲堂");
    }
}
