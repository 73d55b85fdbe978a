/*
 * Takes one logged-in user through the expert course list, one course's detail, adding it to
 * study, sharing, and downloading its courseware. Each step is checked by rendered text, view
 * state, or the intents the app starts. The single test depends on its order: the course added on
 * the detail screen is then looked for in a fresh MyClassesActivity. The started-activity queue is
 * drained before the download, so the viewer intent is the next one seen. collect flattens a view
 * tree's TextView texts, and dialogText applies it to a dialog's window.
 */
package cn.ixvoza.letmumsmile.school;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.classes.MyClassesActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist.ExpertListActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.adapter.CloudClassExpertAdapter;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** D2: expert course list and detail: add to study (then in my classes), share declined, ware download. */
@RunWith(RobolectricTestRunner.class)
public class ExpertCourseTest {
    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * A dialog's content sits in its own window, so its text is read from that window's decor
     * view.
     */
    static String dialogText(Dialog d) {
        return collect(d.getWindow().getDecorView());
    }

    /**
     * Depth-first, each TextView's text followed by a newline, children in index order; invisible
     * views are included.
     */
    static String collect(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(collect(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lines are measured as on a device
    public void listDetailAddShareAndDownload() throws Exception {
        AppHost.logIn("13955502001");
        Intent list = new Intent(RuntimeEnvironment.getApplication(), ExpertListActivity.class).putExtra("type", 1);
        Activity screen = Robolectric.buildActivity(ExpertListActivity.class, list).setup().get();
        // Gives the list request 1500 ms of AppHost time before its text is read.
        AppHost.run(1500);
        String shown = AppHost.texts(screen);
        assertTrue(shown, shown.contains("精选好课") && shown.contains("剖宫产还是顺产"));
        RecyclerView rows = (RecyclerView) screen.findViewById(R.id.expert_recycler);
        // Scrolled down the list, normal courses show no live icon, also on a row view that showed
        // a live course before.
        List<CloudClassMainBean.CloudClassExpertItem> items = ((CloudClassExpertAdapter) rows.getAdapter()).getData();
        // Eight steps of a third of the list height each move about 2.7 screen heights down (8 ×
        // 1/3). This recycles row views from the top rows onto later ones.
        for (int i = 0; i < 8; i++) {
            rows.scrollBy(0, rows.getHeight() / 3);
            AppHost.run(50);
        }
        // getChildAdapterPosition gives -1 for a view no longer bound to the adapter, so such
        // children and any position past the data are skipped. Only items of type 1 are checked.
        for (int i = 0; i < rows.getChildCount(); i++) {
            int at = rows.getChildAdapterPosition(rows.getChildAt(i));
            if (at >= 0 && at < items.size() && items.get(at).getType() == 1)
                assertNull(items.get(at).getName(), ((ImageView) rows.getChildAt(i).findViewById(R.id.content_type)).getDrawable());
        }
        // findViewHolderForAdapterPosition returns null for a position with no laid-out row, so
        // position 3 is scrolled into view and laid out first.
        rows.scrollToPosition(3);
        AppHost.run(200);
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        // The row tap only asks for an activity; AppHost.follow is expected to return the detail
        // screen it asked for.
        Activity detail = AppHost.follow();
        assertTrue(detail instanceof ExpertDetailActivity);
        AppHost.run(1500);
        assertTrue(AppHost.texts(detail), AppHost.texts(detail).contains("孕期贫血怎么补"));
        // The lecturer's long introduction starts folded with its arrow, and a tap opens it.
        final TextView intro = (TextView) detail.findViewById(R.id.expert_info);
        // Folding is applied after layout, so the test waits for the end ellipsis. It then checks
        // the three-line limit and that the top compound drawable (index 1 of start, top, end,
        // bottom) has real bounds.
        AppHost.until(() -> intro.getEllipsize() == TextUtils.TruncateAt.END);
        assertEquals(3, intro.getMaxLines());
        assertTrue(intro.getCompoundDrawablesRelative()[1].getBounds().width() > 0);
        intro.performClick();
        AppHost.run(200);
        // After the tap, more than three lines are laid out, which shows the limit was lifted.
        assertTrue(intro.getLineCount() > 3);

        detail.findViewById(R.id.add_learn).performClick();
        AppHost.run(1500);
        // A new MyClassesActivity loads from the server, so the course shows there only if the add
        // was stored.
        Activity mine = Robolectric.buildActivity(MyClassesActivity.class).setup().get();
        AppHost.run(1500);
        assertTrue(AppHost.texts(mine), AppHost.texts(mine).contains("孕期贫血怎么补"));

        detail.findViewById(R.id.iv_share).performClick();
        // The share dialog's WeChat entry is tapped. After 800 ms the latest dialog is a new one
        // carrying the failure text, so it is fetched again rather than reused.
        ShadowDialog.getLatestDialog().findViewById(R.id.plarform_wecat).performClick();
        AppHost.run(800);
        assertTrue(dialogText(ShadowDialog.getLatestDialog()), dialogText(ShadowDialog.getLatestDialog()).contains("分享失败"));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        // The loop above empties the started-activity queue, so the first intent after confirming
        // the download belongs to it.
        detail.findViewById(R.id.course_type).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(dialogText(ask), dialogText(ask).contains("是否下载"));
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download completes asynchronously, so this polls until an activity start has been
        // asked for.
        AppHost.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The started intent carries the file-viewing intent in EXTRA_INTENT, the way a chooser
        // intent does; the inner one must name the PDF MIME type.
        Intent file = open.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(open.toString(), file != null);
        assertEquals("application/pdf", file.getType());
    }
}
