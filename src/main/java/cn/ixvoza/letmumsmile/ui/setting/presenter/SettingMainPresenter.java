/*
 * Implements the settings presenter. Cache size and clearing run synchronously through
 * ClearCacheUtil, while logout and the version check subscribe to the model's observables and
 * register each subscription with mRxManage. A successful logout wipes the stored session, push
 * account and instant-messaging login before sending the view to login. The version check chooses
 * between an "up to date" toast and the update dialog.
 */
package cn.ixvoza.letmumsmile.ui.setting.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AppUpdataResultBean;
import cn.ixvoza.letmumsmile.ui.live.Preferences;
import cn.ixvoza.letmumsmile.ui.setting.contract.SettingMainContract;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ClearCacheUtil;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.xiaomi.mipush.sdk.MiPushClient;

public class SettingMainPresenter extends SettingMainContract.Presenter
{
    @Override
    public void clearCache(Context context)
    {
        // Clears the cache first, then shows a fixed "0k" instead of measuring again, so the label
        // assumes everything was removed.
        ClearCacheUtil.clearAllCache(context);
        Toast.makeText(context, "缓存已清理", Toast.LENGTH_SHORT).show();
        mView.setCacheCount("0k");
    }

    @Override
    public void calculateCacheCount(Context context)
    {
        // A failed size lookup is only logged, and the cache label keeps its previous text.
        try
        {
            mView.setCacheCount(ClearCacheUtil.getTotalCacheSize(context));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void exitLogin()
    {
        mRxManage.add(mModel.exitLogin().subscribe(new RxSubscriber<HttpResult>(mContext)
        {
            @Override
            protected void _onNext(HttpResult httpResult)
            {
                // A code such as "0000" or "0" parses to 0 and counts as success, while a
                // non-numeric code makes parseInt throw.
                if (Integer.parseInt(httpResult.getCode()) == 0)
                {
                    ToastUtil.showToast("已退出");
                    clearUserCache();
                    mView.startToLogin();
                }
                // Runs whether or not the logout succeeded, setting SHOW_INQUARY_TIP back to true.
                LiveSPUtils.put(mContext, "SHOW_INQUARY_TIP", true);
            }

            @Override
            protected void _onError(String message)
            {
                ToastUtil.showToast(message);
            }
        }));
    }

    /**
     * 清除用户缓存
     */
    private void clearUserCache()
    {
        // Reads the stored push account before anything is removed so the push client can unset
        // it; an absent value falls back to an empty string.
        String account = LiveSPUtils.getString(mContext, "USER_XIAOMI_ACOUNT", "");
        MiPushClient.unsetUserAccount(mContext, account, null);

        LiveSPUtils.remove(mContext, "IXVOZA_TOKEN");
        LiveSPUtils.remove(mContext, "SCHOOLID");
        // In-memory values in WeiMaAppCatche are reset alongside the removed preference keys so
        // the process state matches storage.
        WeiMaAppCatche.getInstance().setSchoolid("");
        LiveSPUtils.remove(mContext, "SELECT_STATUS");

        LiveSPUtils.remove(mContext, "V_CLOUD_ACCOUNT");
        LiveSPUtils.remove(mContext, "V_CLOUD_TOKEN");
        Preferences.saveUserAccount("");
        Preferences.saveUserToken("");
        WeiMaAppCatche.getInstance().setToken("");
        // 清除用户信息
        WeiMaAppCatche.getInstance().setWeiMaUser(null);
        // 云信登出
        NIMClient.getService(AuthService.class).logout();
    }

    @Override
    public void versionCheck()
    {
        mRxManage.add(mModel.versionCheck(WeiMaAppCatche.getInstance().getVersionName(mContext)).subscribe(new RxSubscriber<HttpResult<AppUpdataResultBean>>(mContext, false)
        {
            @Override
            protected void _onNext(HttpResult<AppUpdataResultBean> appUpdataResultBeanHttpResult)
            {
                // Success here is the exact string "0000". Unlike exitLogin, there is no numeric
                // parse, so "0" counts as failure.
                if (!"0000".equals(appUpdataResultBeanHttpResult.getCode()))
                {
                    ToastUtil.showToast("查询版本失败，请稍后再试");
                } else
                {
                    AppUpdataResultBean appUpdataResultBean = appUpdataResultBeanHttpResult.getData();
                    // An empty release note or an empty URL means no update is offered.
                    if (TextUtils.isEmpty(appUpdataResultBean.getReleaseNote()) || TextUtils.isEmpty(appUpdataResultBean.getUpdateUrl()))
                    {
                        ToastUtil.showToast("已经是最新版本");
                        return;
                    }
                    // Only a forceUpdate of 1 marks the update as forced. In both branches
                    // underscores in the note become line breaks, so "Fix_Speed" shows as two
                    // lines.
                    if (appUpdataResultBean.getForceUpdate() == 1)
                    {
                        mView.showVersionCheckDialog(appUpdataResultBean.getUpdateUrl(), appUpdataResultBean.getReleaseNote().replace("_", "\r\n"), true);
                    } else
                    {
                        mView.showVersionCheckDialog(appUpdataResultBean.getUpdateUrl(), appUpdataResultBean.getReleaseNote().replace("_", "\r\n"), false);

                    }
                }
            }

            @Override
            protected void _onError(String message)
            {
                ToastUtil.showToast("查询版本失败，请稍后再试");
            }
        }));
    }
}
