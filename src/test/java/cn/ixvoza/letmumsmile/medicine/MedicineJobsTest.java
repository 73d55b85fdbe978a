/*
 * Drives the medicine tab's screens under Robolectric, with one test per job and a different phone
 * number logged in for each. Each test opens a screen from an Intent, waits until the expected
 * text is drawn, clicks, and follows or inspects the activity that the click started. setUp and
 * tearDown wrap every test with AppHost.pointAppAtServer and AppHost.end. The helpers logIn, open,
 * clickRow, next and ask hold the shared steps. ask chains the doctor detail, preliminary visit
 * and submit steps that the E6 to E9 tests reuse. Tests run in ascending name order, so zE1 runs
 * after every e-test.
 */
package cn.ixvoza.letmumsmile.medicine;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;
import cn.ixvoza.letmumsmile.stub.AppHost;
import cn.ixvoza.letmumsmile.ui.home.activity.SelectCityActivity;
import cn.ixvoza.letmumsmile.ui.medicine.MedicineFragment;
import android.support.v4.app.FragmentActivity;
import cn.ixvoza.letmumsmile.ui.me.inquiry.MyInquiryAcitivity;
import cn.ixvoza.letmumsmile.ui.medicine.doctor.DoctorDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.doctor.EvaluateListActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDoctorListActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalListActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.MapActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice.ServiceComboActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice.SpecialIllnessActivity;
import cn.ixvoza.letmumsmile.ui.medicine.im.MedicineP2PMessageActivity;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.DoctorListActivity;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.OutpatientDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.pay.PayActivity;
import cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits.PreliminaryVisitActivity;
import cn.ixvoza.letmumsmile.utils.CheckButtonUtils;

import com.netease.nim.uikit.LiveSPUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Medicine tab jobs E1-E9 against the server and IM stand-ins. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MedicineJobsTest {
    /**
     * The Robolectric application; its shadow records every activity started through it, which
     * next() reads and logIn clears.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppHost.pointAppAtServer();
    }

    @After
    public void tearDown() throws Exception {
        AppHost.end();
    }

    /**
     * Logs the phone in, presets the stage choice, lets 500 ms of queued work run, then drops the
     * activities started so far, so next() only sees starts the test itself causes.
     */
    private void logIn(String phone) throws Exception {
        // The double-tap guard keeps the last tap across tests (the clock restarts): another button counts first.
        CheckButtonUtils.isFastDoubleClick(0);
        AppHost.logIn(phone);
        // A person who has chosen a stage (what the stage screen keeps) is not asked for it again.
        LiveSPUtils.put(app, "SELECT_STATUS", false);
        AppHost.run(500);
        // Without this, a screen started during login would be the first intent next() returns,
        // and the class-name checks would compare against it.
        shadowOf(app).clearNextStartedActivities();
    }

    /**
     * setClass retargets the caller's intent to the given type, and setup() takes the activity
     * through create, start and resume. The 800 ms run lets its first requests answer before the
     * caller reads its views.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T a = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        AppHost.run(800);
        return a;
    }


    /**
     * Clicks the row at adapter position row of the RecyclerView with id listId in the activity.
     */
    private static void clickRow(Activity a, int listId, int row) throws Exception {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        clickRow(list, row);
    }

    private static void clickRow(RecyclerView list, int row) throws Exception {
        // A RecyclerView has view holders only after layout. Measuring and then laying it out in a
        // 720 by 4000 box binds the rows that fit there, so findViewHolderForAdapterPosition finds
        // them.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Gives the click's own work 300 ms to run before the caller checks what it started.
        AppHost.run(300);
    }

    /**
     * Each call takes one intent off the application's queue of started activities, oldest first,
     * and returns null when the queue is empty.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** Asks a doctor from his detail screen; returns the screen the submitted order leads to. */
    private Activity ask(String doctor, String symptom) throws Exception {
        // The same extras as e5 and e6 use: the doctor is reached from outpatient OP01 under
        // category C01.
        DoctorDetailActivity d = open(DoctorDetailActivity.class, new Intent().putExtra("doctorCode", doctor)
                .putExtra("SourceId", "OP01").putExtra("Source", "1").putExtra("parentSourceId", "C01"));
        // The button is clicked only once its label is drawn, that is once the doctor's details
        // have loaded.
        AppHost.untilShows(d, "立即问诊");
        d.findViewById(R.id.btn_goto_visit).performClick();
        AppHost.run(800);
        Activity visit = AppHost.follow();
        assertTrue(visit instanceof PreliminaryVisitActivity);
        ((EditText) visit.findViewById(R.id.et_desc)).setText(symptom);
        // Submitting runs the symptom check on the visit screen; ask returns whatever screen
        // follows it.
        visit.findViewById(R.id.rv_complete).performClick();
        AppHost.run(1000);
        // This is the pay screen for a paid consultation (e7), the chat (e8), or no pay screen
        // when the symptom is rejected (e6SymptomMustBeTenToFiveHundredCharacters).
        return AppHost.follow();
    }

    @Test
    public void zE1MedicineTabShowsCategoriesAndTheirOutpatients() throws Exception {
        logIn("13907000001");
        // Runs last (name order): after the tab has been shown, later logins in this JVM get no SMS code (unresolved).
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its views exist before the wait below.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MedicineFragment()).commitNow();
        AppHost.untilShows(main, "孕期营养门诊");
        assertTrue(AppHost.texts(main).contains("产科门诊"));
        main.findViewById(R.id.rv_search_hospital).performClick();
        // The search bar only starts the hospital list; the started intent is checked rather than
        // a built screen.
        assertEquals(HospitalListActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void e2HospitalsOfTheChosenCity() throws Exception {
        logIn("13907000002");
        HospitalListActivity list = open(HospitalListActivity.class, new Intent());
        AppHost.untilShows(list, "滨江妇幼保健院");
        list.findViewById(R.id.city).performClick();
        // follow() hands back the city picker that the city button started.
        SelectCityActivity select = (SelectCityActivity) AppHost.follow();
        AppHost.run(800);
        // A location fix without a city name keeps the picker open.
        System.setProperty("stub.location.lat", "30.25");
        System.setProperty("stub.location.lng", "120.20");
        try {
            select.findViewById(R.id.location_again).performClick();
            AppHost.run(1500);
            assertFalse(select.isFinishing());
        } finally {
            // Cleared in finally, so a failed assertion still leaves no location set for the other
            // steps and tests in this JVM.
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
        ((EditText) select.findViewById(R.id.search)).setText("上海");
        // The search text narrows the city list, and row 0 is then the first match. Picking a row
        // finishes the picker with its result.
        clickRow(select, R.id.search_city, 0);
        assertTrue(select.isFinishing());
        // The picker's result intent is handed to the hospital list by hand. receiveResult matches
        // the picker intent against the list's own request to find the request code.
        shadowOf(list).receiveResult(new Intent(app, SelectCityActivity.class), Activity.RESULT_OK,
                shadowOf(select).getResultIntent());
        AppHost.untilShows(list, "上海市");
        AppHost.run(800);
        // The chosen city has no hospitals, so the first city's hospital must no longer be listed.
        assertFalse(AppHost.texts(list).contains("滨江妇幼保健院"));
        // The city is kept for the user: a new list shows the same (empty) city.
        HospitalListActivity again = open(HospitalListActivity.class, new Intent());
        AppHost.run(800);
        assertFalse(AppHost.texts(again).contains("滨江妇幼保健院"));
    }

    @Test
    public void e3HospitalDetailServicesDoctorsCallAndMap() throws Exception {
        // Set before login and before the screens open, so the map screen can work out the
        // distance line checked at the end.
        System.setProperty("stub.location.lat", "30.25");
        System.setProperty("stub.location.lng", "120.20");
        try {
            logIn("13907000003");
            HospitalDetailActivity d = open(HospitalDetailActivity.class, new Intent().putExtra("hosId", "H001"));
            AppHost.untilShows(d, "滨江妇幼保健院");
            String texts = AppHost.texts(d);
            assertTrue(texts.contains("母婴热线0571-88000011"));
            assertTrue(texts.contains("集医疗、保健、教学于一体"));
            // Service tiles: combos and special outpatients of this hospital.
            RecyclerView tiles = (RecyclerView) d.findViewById(R.id.id_stickynavlayout_viewpager)
                    .findViewById(R.id.id_stickynavlayout_innerscrollview);
            clickRow(tiles, 0);
            Activity combos = AppHost.follow();
            assertTrue(combos instanceof ServiceComboActivity);
            AppHost.untilShows(combos, "孕早期检查套餐");
            clickRow(tiles, 1);
            Activity special = AppHost.follow();
            assertTrue(special instanceof SpecialIllnessActivity);
            AppHost.untilShows(special, "孕期营养门诊");
            // The classroom tile opens this hospital's own school with its courses.
            clickRow(tiles, 2);
            AppHost.untilShows(AppHost.follow(), "滨江妇幼孕妇学校", "自然分娩的准备");
            // Departments and their doctors.
            AppHost.untilShows(d, "产科门诊(");
            d.findViewById(R.id.rv_tel).performClick();
            // The phone button opens a dialog; getLatestDialog returns the last dialog created,
            // and the assertion makes sure it was created.
            Object dialog = ShadowDialog.getLatestDialog();
            assertNotNull(dialog);
            View sheet = ((android.app.Dialog) dialog).getWindow().getDecorView();
            // Row 0 of the dialog's list is the hotline shown on the page. Tapping it starts a
            // call intent carrying that number as a tel: URI.
            clickRow((RecyclerView) sheet.findViewById(R.id.recyclerView), 0);
            Intent call = next();
            assertEquals(Intent.ACTION_CALL, call.getAction());
            assertEquals("tel:0571-88000011", call.getData().toString());
            d.findViewById(R.id.rv_location).performClick();
            Activity map = AppHost.follow();
            assertTrue(map instanceof MapActivity);
            assertTrue(AppHost.texts(map).contains("地址：江南大道100号"));
            // The distance line appears only because a location was set at the top of this test.
            assertTrue(AppHost.texts(map).contains("距您约"));
        } finally {
            System.clearProperty("stub.location.lat");
            System.clearProperty("stub.location.lng");
        }
    }

    /** Logs in and opens the high-risk outpatient once its doctors have loaded. */
    private OutpatientDetailActivity openHighRiskOutpatient() throws Exception {
        logIn("13907000004");
        OutpatientDetailActivity o = open(OutpatientDetailActivity.class, new Intent().putExtra("OutpatientCode", "OP02")
                .putExtra("parentSourceId", "C01").putExtra("OutpatientName", "高危妊娠门诊"));
        // The doctor total is the loaded state that both e4 tests wait for before acting.
        AppHost.untilShows(o, "全部2名专家");
        return o;
    }

    @Test
    public void e4OutpatientDetailAndItsDoctors() throws Exception {
        OutpatientDetailActivity o = openHighRiskOutpatient();
        o.findViewById(R.id.tv_more_doctor).performClick();
        Activity list = AppHost.follow();
        // The more-doctors link opens the outpatient's full doctor list.
        assertTrue(list instanceof DoctorListActivity);
        AppHost.untilShows(list, "刘文静");
        assertTrue(AppHost.texts(list).contains("已解答"));
        // Another outpatient's doctor list leaves the first list's rows as they were.
        AppHost.untilShows(open(DoctorListActivity.class, new Intent().putExtra("outpatientCode", "OP03")
                .putExtra("parentSourceId", "C01")), "李建国");
        // The first list's row 0 is clicked only after the second list (OP03) has loaded. Its
        // doctor must still carry OP02 as SourceId.
        clickRow(list, R.id.id_stickynavlayout_innerscrollview, 0);
        assertEquals("OP02", next().getStringExtra("SourceId"));
    }

    @Test
    public void e4DoctorsReachingABannerThatLeftTheWindowStartNoTimer() throws Exception {
        OutpatientDetailActivity o = openHighRiskOutpatient();
        // The banner is removed from its parent before the reply is fed in directly with an empty
        // list.
        View banner = o.findViewById(R.id.rcv_banner);
        ((ViewGroup) banner.getParent()).removeView(banner);
        // The doctors' reply arrives after the banner has left the window.
        o.initDoctorBanner(new ArrayList<OutpatitientDoctorListBean>(), 0);
        // Within a minute the screen's own one-off posts have run; a moving banner reposts every 3 s.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        // getNextScheduledTaskTime is Duration.ZERO when nothing is left queued on the main
        // looper. A banner timer still reposting every 3 s would leave a task and fail this.
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // lines are measured as on a device
    public void e5DoctorDetailAndEvaluations() throws Exception {
        logIn("13907000005");
        DoctorDetailActivity d = open(DoctorDetailActivity.class, new Intent().putExtra("doctorCode", "DR001")
                .putExtra("SourceId", "OP01").putExtra("Source", "1").putExtra("parentSourceId", "C01"));
        AppHost.untilShows(d, "王丽华医生从事妇产科临床工作");
        // The consult button carries the doctor's price next to its label.
        assertTrue(AppHost.texts(d).contains("立即问诊 ¥20"));
        // The long introduction gets its look-more flag; the short speciality does not.
        final View intro = d.findViewById(R.id.lmv_doctor_introduce);
        // The flag is set only after the text has been laid out, so it is polled rather than
        // checked once.
        AppHost.until(() -> intro.findViewById(R.id.iv_flag).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, d.findViewById(R.id.lmv_doctor_be_good_at).findViewById(R.id.iv_flag).getVisibility());
        // The look-more link leads to the doctor's full list of evaluations.
        d.findViewById(R.id.look_more_evaluate).performClick();
        Activity all = AppHost.follow();
        assertTrue(all instanceof EvaluateListActivity);
        AppHost.untilShows(all, "医生非常负责");
    }

    @Test
    public void e6AskADoctorWithAPicture() throws Exception {
        logIn("13907000006");
        DoctorDetailActivity d = open(DoctorDetailActivity.class, new Intent().putExtra("doctorCode", "DR002")
                .putExtra("SourceId", "OP01").putExtra("Source", "1").putExtra("parentSourceId", "C01"));
        AppHost.untilShows(d, "立即问诊");
        d.findViewById(R.id.btn_goto_visit).performClick();
        AppHost.run(800);
        PreliminaryVisitActivity visit = (PreliminaryVisitActivity) AppHost.follow();
        // The add tile opens the picker; it hands back a picture file.
        RecyclerView pics = (RecyclerView) visit.findViewById(R.id.pic_layout);
        // With no picture chosen yet, row 0 of the picture list is the add tile, and tapping it
        // starts the picker.
        clickRow(pics, 0);
        Intent picker = next();
        assertNotNull(picker);
        // A real 40 by 40 PNG is written to a temp file, so the screen gets a decodable picture at
        // the returned path.
        File photo = File.createTempFile("symptom", ".png");
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker answers with its paths in the outputList extra; receiveResult matches the
        // picker intent to the visit screen's request.
        shadowOf(visit).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("outputList", paths));
        // Two items means the added picture plus the add tile.
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((RecyclerView) visit.findViewById(R.id.pic_layout)).getAdapter().getItemCount() == 2;
            }
        });
        ((EditText) visit.findViewById(R.id.et_desc)).setText("孕28周，最近三天夜里小腿抽筋");
        visit.findViewById(R.id.rv_complete).performClick();
        AppHost.run(1000);
        Activity pay = AppHost.follow();
        assertTrue(pay instanceof PayActivity);
        // The consultation is kept with its symptom and picture.
        MyInquiryAcitivity mine = open(MyInquiryAcitivity.class, new Intent());
        AppHost.untilShows(mine, "孕28周，最近三天夜里小腿抽筋");
        assertTrue(AppHost.texts(mine).contains("待支付"));
    }

    @Test
    public void e6SymptomMustBeTenToFiveHundredCharacters() throws Exception {
        logIn("13907000016");
        // The three-character symptom is below the ten-character minimum, so submit shows the
        // toast and no pay screen follows.
        Activity stay = ask("DR004", "肚子疼");
        assertFalse(stay instanceof PayActivity);
        assertEquals("症状描述不能少于10个字哦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void e7PayShowsAmountCountdownAndBillingAnswersUnpaid() throws Exception {
        logIn("13907000007");
        PayActivity pay = (PayActivity) ask("DR004", "宝宝出生二十天，黄疸一直不退怎么办");
        // Waiting for the amount makes sure the order details have loaded before the other texts
        // are read.
        AppHost.untilShows(pay, "50.0元");
        String texts = AppHost.texts(pay);
        assertTrue(texts.contains("分钟内未支付，问诊自动取消"));
        assertTrue(texts.contains("支付宝支付 50.0 元"));
        // Paying leads to the failure toast, and the pay screen must stay open.
        pay.findViewById(R.id.btn_pay_now).performClick();
        AppHost.until(new Callable<Boolean>() {
            public Boolean call() {
                return "支付失败".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(pay.isFinishing());
    }

    @Test
    public void e8ChatWithTheDoctor() throws Exception {
        logIn("13907000008");
        Activity chat = ask("DR003", "宝宝这两天有点拉肚子，一天五六次");
        // For this doctor, submitting leads straight to the chat instead of the pay screen.
        assertTrue(chat instanceof MedicineP2PMessageActivity);
        AppHost.untilShows(chat, "宝宝这两天有点拉肚子，一天五六次"); // the medical-record message opens the chat
        ((EditText) chat.findViewById(R.id.nim_kit_message_edit)).setText("医生您好，需要去医院吗");
        chat.findViewById(R.id.nim_kit_send_button).performClick();
        // The sent text must appear in the chat after the medical-record message.
        AppHost.untilShows(chat, "医生您好，需要去医院吗");
    }

    @Test
    public void e9MyConsultationsCancelAndDelete() throws Exception {
        logIn("13907000009");
        ask("DR005", "孕早期总是恶心想吐，吃不下东西");
        // After ask, the consultation is the only one this user has, so it sits at child 0 of the
        // list.
        MyInquiryAcitivity mine = open(MyInquiryAcitivity.class, new Intent());
        AppHost.untilShows(mine, "待支付");
        RecyclerView rows = (RecyclerView) mine.findViewById(R.id.rcv_my_inquiry);
        View row = rows.getChildAt(0);
        String time = ((TextView) row.findViewById(R.id.tv_order_time)).getText().toString();
        // The order time is shown as two digits, a dash, two digits, a space and then
        // hours:minutes; the message argument shows the actual text on failure.
        assertTrue(time, time.matches("\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        row.findViewById(R.id.btn_goto_pay).performClick();
        // The pay button starts the pay screen for this unpaid order.
        assertEquals(PayActivity.class.getName(), next().getComponent().getClassName());
        // Cancelling asks for confirmation first; the alert's positive button confirms it.
        row.findViewById(R.id.btn_cancel_inquiry).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.untilShows(mine, "已取消");
        // A rebind of the row keeps it cancelled.
        AppHost.run(800);
        // Forcing a rebind checks that the row's cancelled state comes from its data, not just
        // from the views changed on the cancel click.
        rows.getAdapter().notifyDataSetChanged();
        AppHost.run(300);
        assertFalse(AppHost.texts(mine).contains("待支付"));
        // A cancelled row hides its cancel button.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.btn_cancel_inquiry).getVisibility());
        // Pull to refresh shows what the server keeps.
        mine = open(MyInquiryAcitivity.class, new Intent());
        // A newly opened list loads from the server, so the cancelled state there is the server's.
        AppHost.untilShows(mine, "已取消");
        rows = (RecyclerView) mine.findViewById(R.id.rcv_my_inquiry);
        // Tapping the row's content opens the consultation's chat.
        rows.getChildAt(0).findViewById(R.id.content).performClick();
        assertEquals(MedicineP2PMessageActivity.class.getName(), next().getComponent().getClassName());
        // The row's right view deletes the order after the alert's positive button confirms it.
        rows.getChildAt(0).findViewById(R.id.right).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.run(800);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        mine = open(MyInquiryAcitivity.class, new Intent());
        AppHost.run(500);
        // A list opened after the delete no longer shows the consultation's symptom.
        assertFalse(AppHost.texts(mine).contains("孕早期总是恶心想吐"));
    }
}
