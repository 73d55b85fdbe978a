/*
 * Covers the screens a fresh account passes through after login: entering a real name and picking
 * a stage, filling that stage's form, choosing a hospital by search, and the required-field checks
 * on each form. Helpers find the SelectStautsActivity intent among those the login started, build
 * that activity, and then follow the form it opens. Waits go through AppHost.until with small
 * Callables that look for text on a screen or for an activity that is finishing. Saved results are
 * read back by hosting MeFragment in a bare activity, or by building RecordActivity, and waiting
 * for the expected text.
 */
package cn.ixvoza.letmumsmile.slectstatus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.me.MeFragment;
import cn.ixvoza.letmumsmile.ui.me.record.RecordActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.EditStateInfroActiyity;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital.SelectHospitalActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Stage jobs C1-C2: real name and stage, the stage's form saved to the server, the hospital for checks. */
@RunWith(RobolectricTestRunner.class)
public class StageJobsTest {


    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Condition that becomes true once the text AppHost.texts gathers from the activity contains
     * the given string.
     */
    private static Callable<Boolean> shows(final Activity a, final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return AppHost.texts(a).contains(text);
            }
        };
    }

    /**
     * Condition that ends a wait when the activity has been asked to finish, which the forms do
     * after a successful save.
     */
    private static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    /** Confirms the date or list dialog that is open, with its preselected value. */
    private static void confirmDialog() {
        // The latest dialog is taken to be the picker that the preceding tap opened; its sure
        // button accepts whatever value the picker opened with.
        Dialog d = ShadowDialog.getLatestDialog();
        AppHost.tap(d.findViewById(R.id.btn_myinfo_sure));
    }

    /** The stage screen that logging in with a new account asks for. */
    private static SelectStautsActivity stageScreenAfterLogin() {
        // Drains every started intent and keeps the last one aimed at SelectStautsActivity, so
        // other screens the login launched before or after it do not matter; if none is found, the
        // test fails.
        Intent asked = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(SelectStautsActivity.class.getName())) asked = i;
        }
        assertTrue(asked != null);
        return Robolectric.buildActivity(SelectStautsActivity.class, asked).setup().get();
    }

    /** Enters the name, taps a stage row and the title's right text; returns the stage form it opens. */
    private static EditStateInfroActiyity chooseStage(String name, int row) throws Exception {
        // The name goes in first, then the stage row is tapped, then the title bar's right text,
        // which submits; the wait covers the next screen being started after that tap's
        // asynchronous work.
        SelectStautsActivity select = stageScreenAfterLogin();
        ((EditText) select.findViewById(R.id.et_name)).setText(name);
        AppHost.tap(select.findViewById(row));
        AppHost.tap(((CommenTitleBar) select.findViewById(R.id.titleBar)).getRightTextView());
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        return (EditStateInfroActiyity) AppHost.follow();
    }

    private static String meTabTexts(String expected) throws Exception {
        // MeFragment is added with commitNow to a plain FragmentActivity so it can be inspected
        // without the main screen; the method waits for the expected text and then returns all of
        // the text.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MeFragment()).commitNow();
        AppHost.until(shows(host, expected));
        return AppHost.texts(host);
    }

    @Test
    public void chosenStageAndItsFormAreSavedAndShownOnTheMeTab() throws Exception {
        AppHost.logIn("13970000801");
        EditStateInfroActiyity form = chooseStage("王小丽", R.id.toRaisingChild);
        assertTrue(AppHost.texts(form).contains("育儿阶段"));
        ((RadioButton) form.findViewById(R.id.sun)).setChecked(true);
        AppHost.tap(form.findViewById(R.id.rv_birthday));
        confirmDialog();
        AppHost.tap(form.findViewById(R.id.tv_into_main));
        AppHost.until(finished(form));

        // A Me tab built afresh must show the stage label and the name entered on the stage
        // screen.
        assertTrue(meTabTexts("育儿中").contains("王小丽"));
    }

    @Test
    public void hospitalChosenBySearchIsSavedAndShownInTheRecords() throws Exception {
        AppHost.logIn("13970000802");
        EditStateInfroActiyity form = chooseStage("李小红", R.id.toPregnancy);
        AppHost.tap(form.findViewById(R.id.rv_yuchanqi));
        confirmDialog(); // today, the first day the due-date picker allows
        // Once a date is confirmed, the label must no longer show the "请选择" placeholder.
        assertNotEquals("请选择", ((TextView) form.findViewById(R.id.tv_yuchanqi)).getText().toString());
        AppHost.tap(form.findViewById(R.id.rv_unknow_yuchanqi));
        confirmDialog();
        AppHost.tap(form.findViewById(R.id.rv_jiandang_hospital));
        // The request intent is peeked rather than consumed before following, so it can be handed
        // back with the hospital screen's result further down.
        Intent asked = shadowOf(form).peekNextStartedActivity();
        final SelectHospitalActivity hospitals = (SelectHospitalActivity) AppHost.follow();
        ((EditText) ((ViewGroup) hospitals.findViewById(R.id.search_view)).getChildAt(0)).setText("西湖");
        AppHost.until(shows(hospitals, "西湖区妇产医院"));
        assertFalse(AppHost.texts(hospitals).contains("滨江妇幼保健院"));
        RecyclerView list = (RecyclerView) hospitals.findViewById(R.id.rv_hospital);
        // Tapping the first row picks the hospital left after filtering; the screen must then
        // finish, and its toast must report the update.
        AppHost.tap(list.findViewHolderForAdapterPosition(0).itemView);
        AppHost.until(finished(hospitals));
        assertEquals("更新医院成功", ShadowToast.getTextOfLatestToast());
        // The hospital screen's result code and intent are handed to the form by hand, paired with
        // the original request, so that the form's result handling fills its hospital label.
        shadowOf(form).receiveResult(asked, shadowOf(hospitals).getResultCode(), shadowOf(hospitals).getResultIntent());
        assertEquals("西湖区妇产医院", ((TextView) form.findViewById(R.id.tv_jiandang_hospital)).getText().toString());
        AppHost.tap(form.findViewById(R.id.tv_into_main));
        AppHost.until(finished(form));

        // A fresh RecordActivity must list the chosen hospital and the pregnancy status, showing
        // that both were stored.
        RecordActivity record = Robolectric.buildActivity(RecordActivity.class).setup().get();
        AppHost.until(shows(record, "西湖区妇产医院"));
        assertTrue(AppHost.texts(record).contains("孕期中"));
    }

    @Test
    public void nameAndEachStageFormCheckTheirRequiredFields() throws Exception {
        AppHost.logIn("13970000803");
        SelectStautsActivity select = stageScreenAfterLogin();
        // Submitting with no name and then with a Latin name must give the same toast asking for 2
        // to 5 Chinese characters.
        AppHost.tap(((CommenTitleBar) select.findViewById(R.id.titleBar)).getRightTextView());
        assertEquals("请输入2-5个汉字", ShadowToast.getTextOfLatestToast());
        ((EditText) select.findViewById(R.id.et_name)).setText("Anna");
        AppHost.tap(((CommenTitleBar) select.findViewById(R.id.titleBar)).getRightTextView());
        assertEquals("请输入2-5个汉字", ShadowToast.getTextOfLatestToast());

        // Indexed by the "state" extra: a save on each empty form must toast its first missing
        // field, one message for each state from 0 to 2, and leave the form open.
        String[] firstMissing = {"请选择最近一次月经开始日期", "请先选择好您的预产期哦", "请选择您宝宝的性别"};
        for (int state = 0; state < 3; state++) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStateInfroActiyity.class).putExtra("state", state);
            EditStateInfroActiyity form = Robolectric.buildActivity(EditStateInfroActiyity.class, intent).setup().get();
            AppHost.tap(form.findViewById(R.id.tv_into_main));
            assertEquals(firstMissing[state], ShadowToast.getTextOfLatestToast());
            assertFalse(form.isFinishing());
        }

        // State 0 is filled in order: after the last-period date is set, the next missing field
        // reported is the period length; filling the length and the cycle lets the save finish,
        // and the Me tab must then show that stage's label.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EditStateInfroActiyity.class).putExtra("state", 0);
        EditStateInfroActiyity form = Robolectric.buildActivity(EditStateInfroActiyity.class, intent).setup().get();
        AppHost.tap(form.findViewById(R.id.rv_when_last_menstrual));
        confirmDialog();
        AppHost.tap(form.findViewById(R.id.tv_into_main));
        assertEquals("请选择您的月经大概持续天数", ShadowToast.getTextOfLatestToast());
        AppHost.tap(form.findViewById(R.id.rv_menstrual_last));
        confirmDialog();
        AppHost.tap(form.findViewById(R.id.rv_menstrual_cycle));
        confirmDialog();
        AppHost.tap(form.findViewById(R.id.tv_into_main));
        AppHost.until(finished(form));
        meTabTexts("备孕中");
    }
}
