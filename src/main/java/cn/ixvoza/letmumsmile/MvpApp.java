/*
 * Application entry point that sets up process-wide services before any screen runs. onCreate
 * writes the server base addresses into Constants according to the build's ENVIRONMENT, then sets
 * up logging, the IM client with any saved login, push and the UI kit (push and UI kit only in the
 * main process), and the scanner, map and analytics SDKs. It also holds static state that other
 * classes reach through getters: the app instance, its context, one DemoHandler, and the
 * MainActivity that the handler refreshes.
 */
package cn.ixvoza.letmumsmile;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.live.DemoCache;
import cn.ixvoza.letmumsmile.ui.live.Preferences;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;
import cn.ixvoza.letmumsmile.utils.SystemUtil;

import com.baidu.mapapi.SDKInitializer;
import com.jaydenxiao.common.baseapp.BaseApplication;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.mixpush.NIMPushClient;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.umeng.analytics.MobclickAgent;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.List;

public class MvpApp extends BaseApplication {

    /**
     * Equals the application ID; used as the logcat tag for the push SDK's log lines.
     */
    public final static String TAG = BuildConfig.APPLICATION_ID;
    private static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    private static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    /**
     * Static fields are set in onCreate or through setMainActivity; their getters return null
     * until then.
     */
    private static MvpApp instance;
    private static Context applicationContext;
    private static DemoHandler sHandler = null;
    private static MainActivity sMainActivity = null;


    /**
     * Created with the no-argument Handler constructor during onCreate, so it is bound to the main
     * thread's looper and handleMessage runs there.
     */
    public static class DemoHandler extends Handler {
        private Context context;

        public DemoHandler(Context ctx) {
            this.context = ctx;
        }

        @Override
        public void handleMessage(Message msg) {
            // The message's obj must be a String or null; any other type throws ClassCastException
            // here.
            String str = (String) msg.obj;
            //回调监听
            if (sMainActivity != null) {
                sMainActivity.refreshLogInfo();
            }
            if (!TextUtils.isEmpty(str)) {
                Logger.e(str);
            }
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        //不同flavor设置不同的environment
        switch (BuildConfig.ENVIRONMENT) {
            case "test"://测试环境
                Constants.SERVER_HOST = "http://fapi.server.example/";//测试环境网关
                Constants.SERVER_IMAGE_UPLOAD = "http://fbabyapi.server.example/";//测试环境图片上传
                Constants.SERVER_H5 = "http://fmall.server.example/";
                Constants.SERVER_H5_FRONT = "https://ffuer.server.example/";
                Constants.SERVER_INOCULATION_CLASSROOM = "http://fbabyapi.server.example";
                break;
            case "pre"://预生产环境
                Constants.SERVER_HOST = "http://pre.server.example/";//预发布环境网关
                Constants.SERVER_IMAGE_UPLOAD = "http://pre.server.example/";
                Constants.SERVER_H5 = "http://mall.server.example/";
                Constants.SERVER_H5_FRONT = "https://fuer.server.example/";
                Constants.SERVER_INOCULATION_CLASSROOM = "http://pre.server.example";
                break;
            case "online"://生产环境
                Constants.SERVER_HOST = "http://api.server.example/";//线上环境网关
                Constants.SERVER_IMAGE_UPLOAD = "http://api.server.example/";
                Constants.SERVER_H5 = "http://shop.server.example/";
                Constants.SERVER_H5_FRONT = "https://www.shopfront.example/";
                Constants.SERVER_INOCULATION_CLASSROOM = "http://babyhos.server.example";
                break;
            case "dev":
                Constants.SERVER_HOST="http://kong.server.example/";//开发环境网关
                Constants.SERVER_IMAGE_UPLOAD="http://fbabyapi.server.example/";
                Constants.SERVER_H5 = "http://fmall.server.example/";
                Constants.SERVER_H5_FRONT = "https://web2.server.example/";
                Constants.SERVER_INOCULATION_CLASSROOM = "http://fbabyapi.server.example";
                break;
        }
        // DemoCache gets its context before loginInfo() runs below, since that method writes the
        // account into DemoCache.
        DemoCache.setContext(this);
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("applog")        // (Optional) Global tag for every log. Default PRETTY_LOGGER
                .build();
        // isLoggable returns LOG_DEBUG for every priority and tag, so with it false all Logger
        // output is dropped, including Logger.e in DemoHandler.
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {
                return BuildConfig.LOG_DEBUG;
            }
        });

        // Set before the SDK calls below, so getInstance and getMainContext return non-null from
        // here on.
        instance = this;
        applicationContext = getApplicationContext();
        // Runs in every process, ahead of the main-process check; loginInfo() returns null when no
        // account and token are saved.
        NIMClient.init(this, loginInfo(), options());

        // 以下逻辑只在主进程初始化时执行
        if (shouldInit()) {
            /**
             * im 初始化
             */
            NIMPushClient.registerMiPush(this, APP_ID, APP_ID, APP_KEY);
            // Reached only when shouldInit finds this process is the main one, so push is not
            // registered twice from helper processes.
            MiPushClient.registerPush(this, APP_ID, APP_KEY);
            NimUIKit.init(this, null, null);
        }

        /**
         * 注册小米推送monitoring
         */
        LoggerInterface newLogger = new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d(TAG, content, t);
            }

            @Override
            public void log(String content) {
                Log.d(TAG, content);
            }
        };
        // Sends the push SDK's own log output to logcat at debug level under TAG; setTag is
        // ignored.
        com.xiaomi.mipush.sdk.Logger.setLogger(this, newLogger);

        // The null check keeps a single handler even if onCreate runs again in the same process.
        if (sHandler == null) {
            sHandler = new DemoHandler(getApplicationContext());
        }

        ZXingLibrary.initDisplayOpinion(this);
        SDKInitializer.initialize(this);
        MobclickAgent.setScenarioType(this,MobclickAgent.EScenarioType.E_UM_NORMAL);
        MobclickAgent.enableEncrypt(true);
    }

    /**
     * Needs both a saved account and token; otherwise returns null. The account goes to DemoCache
     * lower-cased but to LoginInfo as stored, e.g. "Alice" becomes "alice" in DemoCache and stays
     * "Alice" in the login.
     */
    private LoginInfo loginInfo() {
        String account = Preferences.getUserAccount();
        String token = Preferences.getUserToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            DemoCache.setAccount(account.toLowerCase());
            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }
    /**
     * True only when the process name from SystemUtil equals the package name; a helper process
     * named like "package:push" gives false.
     */
    public boolean inMainProcess() {
        String packageName = getPackageName();
        String processName = SystemUtil.getProcessName(this);
        return packageName.equals(processName);
    }

    /**
     * Scans the running processes for the one with this pid, and returns true only if its name is
     * the package name.
     */
    private boolean shouldInit() {
        ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }


    /**
     * The IM SDK's storage root is the letmumsmile/nim folder under external storage.
     */
    private SDKOptions options() {
        SDKOptions options = new SDKOptions();

        String sdkPath = Environment.getExternalStorageDirectory() + "/letmumsmile/nim";
        options.sdkStorageRootPath = sdkPath;

        return options;
    }
    public static DemoHandler getHandler() {
        return sHandler;
    }
    /**
     * The handler refreshes whatever activity is stored here; passing null stops those refreshes.
     */
    public static void setMainActivity(MainActivity activity) {
        sMainActivity = activity;
    }


    public static Context getMainContext() {
        return applicationContext;
    }
    /**
     * Returns the instance stored in onCreate, or null before it ran.
     */
    public static synchronized MvpApp getInstance() {
        return instance;
    }

}
