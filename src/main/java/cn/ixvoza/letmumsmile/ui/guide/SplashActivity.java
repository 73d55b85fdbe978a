/*
 * Shows the splash layout, asks the server for the app's latest version, and then either shows an
 * update dialog or, after one second, moves on. On first launch it moves to the guide screen, and
 * otherwise to the main screen. The version request's subscription is held in rxManager and the
 * delayed navigation is posted on handler. Both are cleared in onDestroy, so nothing navigates
 * after the activity is gone. Analytics session tracking follows onResume and onPause.
 */
package cn.ixvoza.letmumsmile.ui.guide;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AppUpdataResultBean;
import cn.ixvoza.letmumsmile.ui.main.MainActivity;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.umeng.analytics.MobclickAgent;

import rx.Subscriber;

public class SplashActivity extends AppCompatActivity {
    /**
     * Carries the one-second delayed navigation posts; onDestroy removes every pending post so
     * startNext cannot run on a destroyed activity.
     */
    Handler handler = new Handler();
    /**
     * Keeps the version-check subscription so onDestroy can cancel it.
     */
    RxManager rxManager = new RxManager();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // The version check is what leads off this screen: every outcome ends in startNext or in
        // the update dialog.
        checkUpdataVersion();
    }

    /**
     * Calls checkAppVersion with 2, the installed version name and 1, scheduled through io_main,
     * so the request and the callbacks run on different threads. Only onError and onNext act;
     * completion is ignored.
     */
    private void checkUpdataVersion() {
        rxManager.add(Api.getInstance(Constants.SERVER_HOST)
                .retrofit
                .create(WeiMaApiService.class)
                .checkAppVersion(2, WeiMaAppCatche.getInstance().getVersionName(SplashActivity.this), 1)
                .compose(RxSchedulers.<HttpResult<AppUpdataResultBean>>io_main())
                .subscribe(new Subscriber<HttpResult<AppUpdataResultBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request does not stop the user: after one second the app
                        // continues exactly as when no update is offered.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startNext();
                            }
                        }, 1000);
                    }

                    @Override
                    public void onNext(HttpResult<AppUpdataResultBean> appUpdataResultBeanHttpResult) {
                        final AppUpdataResultBean bean = appUpdataResultBeanHttpResult.getData();
                        // The dialog needs data, a release note and an update URL all present, and
                        // forceUpdate equal to 1. For example, forceUpdate 0 with a note and a URL
                        // still goes straight on after one second.
                        if (bean != null && !TextUtils.isEmpty(bean.getReleaseNote()) && !TextUtils.isEmpty(bean.getUpdateUrl())) {
                            if (bean.getForceUpdate() == 1) {
                                showUpdataTipDialog(bean.getUpdateUrl(), bean.getReleaseNote());
                            } else {
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startNext();
                                    }
                                }, 1000);
                            }
                        } else {
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startNext();
                                }
                            }, 1000);
                        }
                    }
                }));
    }

    /**
     * The dialog is not cancelable, so back and outside taps do nothing. Both buttons finish this
     * activity, which means startNext never runs once the dialog is shown. The positive button
     * opens url in whatever handles an ACTION_VIEW intent.
     */
    private void showUpdataTipDialog(final String url, String updataNote) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("发现需要升级的版本，现在去更新？")
                .setMessage(updataNote.replace("_", "\r\n"))
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * On first open the guide is started and the flag is then set, so later launches go to
     * MainActivity. finish drops the splash from the back stack in both cases.
     */
    private void startNext() {
        if (WeiMaAppCatche.getInstance().getFirstOpen()) {
            startActivity(new Intent(SplashActivity.this, GuideActivity.class));
            WeiMaAppCatche.getInstance().setFirstOpen();
        } else {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request and then clears all handler posts (a null token matches
        // every one) before the base teardown.
        rxManager.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
