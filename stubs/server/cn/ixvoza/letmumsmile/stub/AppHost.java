package cn.ixvoza.letmumsmile.stub;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.bumptech.glide.Glide;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.utils.CheckButtonUtils;
import com.jaydenxiao.common.baserx.RxBus;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part, for the start and the tests, under Robolectric: starts the server stand-in,
 * points the app's SERVER_* hosts at it once the application has started, starts each activity that
 * the app asks for, runs the main looper while the app's background calls finish, and records screens.
 */
public final class AppHost {
    public static StubServer server;
    private static Application process;

    private AppHost() {
    }

    /** Starts the server stand-in once and points the app's hosts at it (the URLs in MvpApp stay as written). */
    public static StubServer pointAppAtServer() throws Exception {
        if (server == null) {
            server = StubServer.start();
            RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
                public Scheduler call(Scheduler io) {
                    return new Counted(io);
                }
            });
        }
        if (process != RuntimeEnvironment.getApplication()) {
            process = RuntimeEnvironment.getApplication();
            newProcess();
        }
        String url = server.url();
        Constants.SERVER_HOST = url;
        Constants.SERVER_IMAGE_UPLOAD = url;
        Constants.SERVER_H5 = url + "h5/";
        Constants.SERVER_H5_FRONT = url + "h5front/";
        Constants.SERVER_INOCULATION_CLASSROOM = url.substring(0, url.length() - 1);
        // The image upload names a fixed host of its own: a proxy setting sends it to the stand-in too.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        // The permissions a person grants when the app asks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CALL_PHONE);
        return server;
    }

    /** Logs in through the login screen with an SMS code, as a person would; returns the login screen. */
    public static LoginActivity logIn(final String phone) throws Exception {
        pointAppAtServer();
        WeiMaAppCatche.getInstance().setToken(""); // a token kept from an earlier test would end the wait below at once
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.telnum)).setText(phone);
        final String before = server.smsCode(phone);
        login.findViewById(R.id.sendCode).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return server.smsCode(phone) != null && !server.smsCode(phone).equals(before);
            }
        });
        ((EditText) login.findViewById(R.id.telcode)).setText(server.smsCode(phone));
        run(600);
        login.findViewById(R.id.tellogin).performClick();
        until(new Callable<Boolean>() {
            public Boolean call() {
                return !TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken());
            }
        });
        return login;
    }

    /**
     * Robolectric gives each run a new application but keeps the JVM's statics: clears those a new
     * process of the app (and of the stand-ins living in it) starts without.
     */
    private static void newProcess() {
        // ButterKnife takes no tap until a task it posts has run; a run that ended before that task
        // would leave every later tap dropped.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(CheckButtonUtils.class, "lastButtonId", -1);
        ReflectionHelpers.setStaticField(LiveSPUtils.class, "sSharedPreferences", null);
        ReflectionHelpers.setStaticField(LiveSPUtils.class, "sEditor", null);
        LiveSPUtils.getString(process, "", null); // the app's start reads its settings file first
        ReflectionHelpers.setStaticField(RxBus.class, "instance", null);
        WeiMaAppCatche.setInstance(null);
        NIMClient.setState(StatusCode.UNLOGIN, null);
        ((List<?>) ReflectionHelpers.getStaticField(AuthServiceObserver.class, "observers")).clear();
        ((List<?>) ReflectionHelpers.getStaticField(MsgServiceObserve.class, "receivers")).clear();
        ((List<?>) ReflectionHelpers.getStaticField(ChatRoomServiceObserver.class, "receivers")).clear();
        ((List<?>) ReflectionHelpers.getStaticField(ChatRoomServiceObserver.class, "statusObservers")).clear();
    }

    /**
     * Ends what the test started, as Android ends the app's screens, before Robolectric drops this
     * application and empties the main looper: each test calls it last in its teardown. The screens
     * still open are paused, stopped and destroyed (their own cleanup stops their timers and
     * subscriptions); then the server calls still running and Glide's loads are waited for, so that
     * nothing of this test can post to the main looper once the next test has begun.
     */
    public static void end() throws Exception {
        Instrumentation host = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity screen : screens.getActivitiesInStage(Stage.RESUMED)) {
            host.callActivityOnPause(screen);
        }
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                host.callActivityOnStop(screen);
            }
        }
        for (Stage stage : new Stage[]{Stage.STOPPED, Stage.CREATED}) {
            for (Activity screen : screens.getActivitiesInStage(stage)) {
                host.callActivityOnDestroy(screen);
            }
        }
        // What the calls post now stays queued and is dropped with this test's main looper.
        for (int turn = 0; Counted.busy.get() > 0; turn++) {
            if (turn == 1500) {
                throw new AssertionError("server calls were still running 15 s after the test");
            }
            Thread.sleep(10);
        }
        Glide.tearDown(); // waits for its running loads and stops its threads
    }

    /**
     * Rx's io scheduler, where the app's server calls run, counting the work given to it until that
     * work has run or was dropped.
     */
    private static final class Counted extends Scheduler {
        static final AtomicInteger busy = new AtomicInteger();
        private final Scheduler io;

        Counted(Scheduler io) {
            this.io = io;
        }

        @Override
        public Worker createWorker() {
            final Worker worker = io.createWorker();
            final CompositeSubscription pending = new CompositeSubscription();
            return new Worker() {
                @Override
                public Subscription schedule(Action0 action) {
                    return schedule(action, 0, TimeUnit.MILLISECONDS);
                }

                @Override
                public Subscription schedule(final Action0 action, long delay, TimeUnit unit) {
                    busy.incrementAndGet();
                    final Subscription counted = Subscriptions.create(new Action0() {
                        public void call() {
                            busy.decrementAndGet();
                        }
                    });
                    pending.add(counted);
                    Subscription run = worker.schedule(new Action0() {
                        public void call() {
                            try {
                                action.call();
                            } finally {
                                pending.remove(counted);
                            }
                        }
                    }, delay, unit);
                    if (run.isUnsubscribed()) {
                        pending.remove(counted);
                    }
                    return new CompositeSubscription(run, Subscriptions.create(new Action0() {
                        public void call() {
                            pending.remove(counted);
                        }
                    }));
                }

                @Override
                public void unsubscribe() {
                    worker.unsubscribe();
                    pending.unsubscribe();
                }

                @Override
                public boolean isUnsubscribed() {
                    return worker.isUnsubscribed();
                }
            };
        }
    }

    /** Runs the main looper, letting posted and delayed work run, for about the given time. */
    public static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Runs the main looper until the condition holds, or fails after 1500 turns: 15 s of real time at
     * least, for the app's calls to the stand-in (Robolectric's clock moves on by 50 ms a turn).
     */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int turn = 0; !Boolean.TRUE.equals(condition.call()); turn++) {
            if (turn == 1500) {
                throw new AssertionError("the app did not reach the expected state in time");
            }
            run(20);
        }
    }

    /** Runs the main looper until the activity's screen shows every one of the texts. */
    public static void untilShows(final Activity activity, final String... texts) throws Exception {
        until(new Callable<Boolean>() {
            public Boolean call() {
                String shown = texts(activity);
                for (String text : texts) {
                    if (!shown.contains(text)) {
                        return false;
                    }
                }
                return true;
            }
        });
    }

    /** Taps a view as a person would and lets the main looper run what the tap posted. */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the app asked for last, as Android would; null when it asked for none. */
    public static Activity follow() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts a person sees on the activity's screen, one a line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Writes a picture of the activity's screen to target/screens/NAME.png. */
    public static File shot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
