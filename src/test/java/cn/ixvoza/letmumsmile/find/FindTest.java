/*
 * Checks the discovery tab and the screens it leads to against the app's server. Each test logs
 * in, drives real activities under Robolectric, and reads the intents they start through next().
 * One test walks the tab's banner, goods, tools, articles and shop links. Another likes an article
 * and reopens it to see that the like was kept. A third checks which stage tabs the shop shows.
 * The last places an order over HTTP as the product page would, passes it to the pay screen
 * through the page's JavaScript bridge, and checks that both payment choices fail and leave the
 * screen open.
 */
package cn.ixvoza.letmumsmile.find;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.PayH5Activity;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.find.DeepArticleActivity;
import cn.ixvoza.letmumsmile.ui.find.DeepArticleDetailActivity;
import cn.ixvoza.letmumsmile.ui.find.GoodShopActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindTest {
    @Before
    public void setUp() throws Exception {
        // Each test needs the app aimed at the test server before any screen loads data.
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }


    /**
     * Pops the oldest queued activity start from the Robolectric application, or returns null when
     * none is queued. Every call consumes one intent, so tests call it once just to drop a start
     * they do not care about.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void findTabShowsBannerGoodsAndArticlesAndOpensThem() throws Exception {
        AppHost.logIn("13950000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_3).performClick();
        AppHost.untilShows(main, "叶酸片", "基础体温计", "孕早期饮食的十个要点");
        // Drops the start already queued at this point, so the next call reads the one that the
        // goods click makes.
        next();
        main.findViewById(R.id.select_good1).performClick();
        Intent good = next();
        assertEquals(WebViewActivity.class.getName(), good.getComponent().getClassName());
        assertTrue(good.getBooleanExtra("isShopH5", false));
        // The link carries the product's uuid, so the web page can show that product.
        assertTrue(good.getStringExtra("url").contains("uuid=p1"));

        // The banner view wraps its ViewPager as its first child.
        ViewPager pager = (ViewPager) ((ViewGroup) main.findViewById(R.id.find_banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // The banner plays on by itself, and a second load builds its pages anew: tap the one page
        // shown once the pages are laid out and have settled.
        AppHost.until(() -> !pager.isLayoutRequested() && pager.getWidth() > 0
                && pager.getScrollX() == pager.getCurrentItem() * pager.getWidth());
        // The current page is recorded before the tap, because the banner keeps turning on its
        // own. The URL numbers pages from 1: page 0 leads to h5/banner/1.
        final int page = pager.getCurrentItem();
        // Only the child whose left edge equals the pager's scroll offset is the page on screen,
        // so only that one is tapped.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                pager.getChildAt(i).performClick();
                break;
            }
        }
        // The banner's click can start the web screen later, so the test waits until a start is
        // queued before reading it.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        String url = next().getStringExtra("url");
        assertTrue(url, url.endsWith("h5/banner/" + (page + 1)));
        main.findViewById(R.id.find_yunyutool).performClick();
        assertEquals(ToolsActivity.class.getName(), next().getComponent().getClassName());
        // Lets queued work run before the next click.
        AppHost.run(100);
        main.findViewById(R.id.deep_article_more).performClick();
        assertEquals(DeepArticleActivity.class.getName(), next().getComponent().getClassName());
        AppHost.run(100);
        main.findViewById(R.id.find_goodshop).performClick();
        assertEquals(GoodShopActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void deepArticleIsOpenedAndItsLikeIsKept() throws Exception {
        AppHost.logIn("13950000002");
        DeepArticleActivity list = Robolectric.buildActivity(DeepArticleActivity.class).setup().get();
        AppHost.untilShows(list, "孕早期饮食的十个要点", "如何读懂产检报告");
        next();
        android.support.v7.widget.RecyclerView rv = list.findViewById(R.id.recy_articlelist);
        // The second row is the article about reading the check-up report, which shows 12 likes.
        rv.getChildAt(1).performClick();
        final Activity detail = AppHost.follow();
        AppHost.untilShows(detail, "如何读懂产检报告", "12");
        detail.findViewById(R.id.tv_article_zan).performClick();
        // A like raises the count from 12 to 13.
        AppHost.untilShows(detail, "13");
        // A fresh detail screen for the same article id must read 13 from the server. A second tap
        // takes the like back, so the count returns to 12.
        Intent again = new Intent().putExtra("articleId", "a2");
        Activity reopened = Robolectric.buildActivity(DeepArticleDetailActivity.class, again).setup().get();
        AppHost.untilShows(reopened, "如何读懂产检报告");
        assertEquals("13", ((TextView) reopened.findViewById(R.id.tv_article_zan)).getText().toString());
        reopened.findViewById(R.id.tv_article_zan).performClick();
        AppHost.untilShows(reopened, "12");
    }

    @Test
    public void goodShopShowsTheStageTabsAndTheirGoods() throws Exception {
        AppHost.logIn("13950000003");
        // With status 2 the shop shows the pregnancy tabs and their goods, but not the tab for
        // goods used while preparing for pregnancy.
        Activity shop = Robolectric.buildActivity(GoodShopActivity.class, new Intent().putExtra("status", 2)).setup().get();
        AppHost.untilShows(shop, "孕期必备", "热门推荐", "孕妇枕");
        assertTrue(!AppHost.texts(shop).contains("备孕好物"));
    }

    @Test
    public void shopPageHandsItsOrderToThePayScreenWhichStaysUnpaid() throws Exception {
        AppHost.logIn("13950000004");
        String token = WeiMaAppCatche.getInstance().getToken();
        // What the H5 product page does: it places the order, then calls android.pay.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.server.url() + "shop/order/create").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("ixvozaToken", token);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"uuid\":\"p4\",\"delivery\":\"上海市\"}".getBytes(StandardCharsets.UTF_8));
        }
        // The "\A" delimiter makes the Scanner return the whole response body as one token.
        String answer = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        // Pulls the string held in "data" out of the JSON reply. If nothing matches, replaceAll
        // leaves the whole reply unchanged.
        String orderId = answer.replaceAll(".*\"data\":\"([^\"]+)\".*", "$1");

        Intent open = new Intent().putExtra("url", AppHost.server.url() + "h5/product_detail.html?uuid=p4").putExtra("isShopH5", true);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        // Gets the object that the web screen registered under the name "android", which is what
        // page scripts call.
        Object android = shadowOf((WebView) web.findViewById(R.id.scr_web_view)).getJavascriptInterface("android");
        assertNotNull(android);
        // Reflection is used because the bridge object's class is not named here. setAccessible
        // lets the call go through even if that class is not public.
        Method pay = android.getClass().getMethod("pay", String.class, String.class, String.class);
        pay.setAccessible(true);
        pay.invoke(android, orderId, "p4", "上海市");
        Activity payScreen = AppHost.follow();
        assertEquals(PayH5Activity.class, payScreen.getClass());

        // With the default payment choice, the screen asks for the WeChat client, which is not
        // installed under Robolectric.
        payScreen.findViewById(R.id.pay_now).performClick();
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return "请先安装微信客户端软件".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // Switching to the other payment option and paying again ends in a failure toast. The
        // screen stays open, so the order stays unpaid.
        payScreen.findViewById(R.id.pay_zfb).performClick();
        AppHost.run(100);
        payScreen.findViewById(R.id.pay_now).performClick();
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return "支付失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertTrue(!payScreen.isFinishing());
    }
}
