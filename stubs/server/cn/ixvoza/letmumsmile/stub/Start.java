package cn.ixvoza.letmumsmile.stub;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.guide.SplashActivity;

/**
 * The start (README: `mvn -q test -Dtest=Start`). Robolectric is the host: it creates MvpApp from the
 * manifest; this class starts the server stand-in, launches the launcher activity and each one the app
 * moves on to, runs the main looper, and for each screen writes target/screens/NAME.png and prints its texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        AppHost.pointAppAtServer();
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        show(screen, "1-splash");
        Activity next;
        int n = 2;
        while (true) {
            AppHost.run(1500);
            next = AppHost.follow();
            if (next == null) {
                break;
            }
            screen = next;
            show(screen, n++ + "-" + screen.getClass().getSimpleName());
            if (screen.getClass().getSimpleName().equals("GuideActivity")) {
                // A person swipes to the guide's last page and taps its button.
                ViewPager pager = (ViewPager) screen.findViewById(R.id.scr_guide_pager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                AppHost.run(300);
                show(screen, n++ + "-guide-last");
                for (int i = 0; i < pager.getChildCount(); i++) {
                    View enter = pager.getChildAt(i).findViewById(R.id.scr_guide_enter);
                    if (enter.getVisibility() == View.VISIBLE) {
                        enter.performClick();
                    }
                }
            }
        }
        int[] tabs = {R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4};
        for (int i = 0; i < tabs.length; i++) {
            View tab = screen.findViewById(tabs[i]);
            if (tab == null) {
                break;
            }
            tab.performClick();
            AppHost.run(1500);
            show(screen, n++ + "-tab" + (i + 1));
        }
        System.out.println("reached: " + screen.getClass().getName());
    }

    private static void show(Activity screen, String name) throws Exception {
        System.out.println("== " + name + " (" + AppHost.shot(screen, name) + ")");
        System.out.print(AppHost.texts(screen));
    }
}
