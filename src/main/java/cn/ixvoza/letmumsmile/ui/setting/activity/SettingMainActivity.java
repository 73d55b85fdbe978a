/*
 * Settings screen whose rows route by login state, where logged in means the cached token is not
 * empty. The account and password rows send logged-out users to LoginActivity, and the password
 * row chooses between setting a password and changing it based on a stored flag. Cache size, cache
 * clearing, the version check and logout go through the presenter, which answers through
 * setCacheCount, showVersionCheckDialog, startToLogin and showErrorTip. The logout row's
 * visibility is checked again on every resume.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.setting.contract.SettingMainContract;
import cn.ixvoza.letmumsmile.ui.setting.model.SettingMainModel;
import cn.ixvoza.letmumsmile.ui.setting.presenter.SettingMainPresenter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;
import com.netease.nim.uikit.LiveSPUtils;

/**
 * Settings, opened from the Me tab (which may pass the user's "phoneNum"): account and password
 * screens, message settings, cache size and clearing, version check, about us and logout.
 */
public class SettingMainActivity extends BaseActivity<SettingMainPresenter, SettingMainModel>
        implements SettingMainContract.View {
    /**
     * Filled only through setCacheCount.
     */
    private TextView tvCacheSize;
    /**
     * Kept as a field because onResume toggles it each time the screen comes back.
     */
    private View logout;

    @Override
    public int getLayoutId() {
        return R.layout.scr_setting_main;
    }

    @Override
    public void initPresenter() {
        // Wires this screen and the model into the presenter, which the calls in initView then
        // use.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((CommenTitleBar) findViewById(R.id.titleBar)).setTitle("设置");
        tvCacheSize = (TextView) findViewById(R.id.scr_setting_cache_size);
        ((TextView) findViewById(R.id.scr_setting_version_name))
                .setText("当前版本" + WeiMaAppCatche.getInstance().getVersionName(this));
        logout = findViewById(R.id.scr_setting_logout);
        // Started here so the size appears without a tap; the result arrives later through
        // setCacheCount.
        mPresenter.calculateCacheCount(this);

        findViewById(R.id.scr_setting_account).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(isLogin() ? AccountsAndSecurityActivity.class : LoginActivity.class);
            }
        });
        findViewById(R.id.scr_setting_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes first, so a logged-out user never reaches either password
                // screen.
                if (!isLogin()) {
                    startActivity(LoginActivity.class);
                } else if (LiveSPUtils.getBoolean(mContext, "NEED_UPADTA_PASS", false)) {
                    Intent intent = new Intent(mContext, SetPasswordActivity.class);
                    intent.putExtra("phoneNum", getIntent().getStringExtra("phoneNum"));
                    startActivity(intent);
                } else {
                    startActivity(ChangePsswordActivity.class);
                }
            }
        });
        findViewById(R.id.scr_setting_message).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(NewMessageSrttingActivity.class);
            }
        });
        findViewById(R.id.scr_setting_cache).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is cleared unless the user confirms; the negative button has no listener
                // and only closes the dialog.
                new AlertDialog.Builder(mContext).setMessage("确定清除缓存吗？")
                        .setPositiveButton("清除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.clearCache(mContext);
                            }
                        })
                        .setNegativeButton("取消", null).show();
            }
        });
        findViewById(R.id.scr_setting_version).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.versionCheck();
            }
        });
        findViewById(R.id.scr_setting_about).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(AboutUsActivity.class);
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(mContext).setMessage("确定退出登录吗？")
                        .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.exitLogin();
                            }
                        })
                        .setNegativeButton("取消", null).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on resume rather than once in initView, so after returning from login or logout
        // the row matches the current token.
        logout.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
    }

    /**
     * Only the token's presence counts; it is not checked with the server here.
     */
    private boolean isLogin() {
        return !TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken());
    }

    /**
     * Finishes settings after starting login, so pressing back from login does not return here.
     */
    @Override
    public void startToLogin() {
        startActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void setCacheCount(String formatCacheSize) {
        tvCacheSize.setText(formatCacheSize);
    }

    @Override
    public void showVersionCheckDialog(final String updateUrl, String releaseNote, boolean isForceUpdate) {
        // A forced update makes the dialog non-cancellable and leaves out the "以后再说" button, so
        // the only way out is the update button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("发现新版本")
                .setMessage(releaseNote).setCancelable(!isForceUpdate)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
                    }
                });
        if (!isForceUpdate) {
            builder.setNegativeButton("以后再说", null);
        }
        AlertDialog dialog = builder.show();
        // AlertDialog closes itself after a builder button is tapped. Replacing the positive
        // button's listener after show keeps a forced dialog open, so each tap opens the link
        // again and the dialog is still there when the user comes back.
        if (isForceUpdate) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl)));
                }
            });
        }
    }

    /**
     * Left empty: this screen shows no loading indicator.
     */
    @Override
    public void showLoading(String title) {
    }

    @Override
    public void stopLoading() {
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
