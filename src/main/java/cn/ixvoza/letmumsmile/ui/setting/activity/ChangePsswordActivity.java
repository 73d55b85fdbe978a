/*
 * Changes the signed-in user's password. onViewClicked either toggles whether the new password is
 * shown or, on confirm, checks both lengths and sends the request. A "0000" reply logs the user
 * out through clearUserCache and restarts at LoginActivity, and any other reply shows the server's
 * message. clearUserCache unsets the Mi push account, removes the stored token, school and
 * selection keys, empties the cached token and user, and logs out of NIM.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.xiaomi.mipush.sdk.MiPushClient;

public class ChangePsswordActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.et_old_password)
    EditText etOldPassword;
    @Bind(R.id.et_new_password)
    EditText etNewPassword;
    @Bind(R.id.iv_pwd_show_or_hide)
    ImageView ivPwdShowOrHide;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.rl_pwd_show_or_hide)
    RelativeLayout rlPwdShowOrHide;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("修改密码");
    }

    @OnClick({R.id.rl_pwd_show_or_hide, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pwd_show_or_hide:
                // The check is exact equality, so only the value set by the else branch counts as
                // visible. The first tap from any other input type therefore shows the password.
                if (etNewPassword.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    etNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);//隐藏密码
                    etNewPassword.setSelection(etNewPassword.getText().length());//设置光标到字符最后一位
                    // The icon's selected state tracks visibility: false while the password is
                    // hidden, true while it is shown.
                    ivPwdShowOrHide.setSelected(false);
                } else {
                    etNewPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);//显示密码
                    etNewPassword.setSelection(etNewPassword.getText().length());//设置光标到字符最后一位
                    ivPwdShowOrHide.setSelected(true);
                }
                break;
            case R.id.btn_ok:
                // The old password is measured untrimmed and the new one trimmed. For example, a
                // new password of "  abc12 " trims to 5 characters and is rejected. Each failed
                // check breaks out without sending anything.
                if (etOldPassword.getText().toString().length()<6) {
                    ToastUtil.showToast("请输入6位及6位以上的老密码");
                    break;
                }
                if (etNewPassword.getText().toString().trim().length()<6) {
                    ToastUtil.showToast( "请输入6位及6位以上的新密码");
                    break;
                }
                UserApiService apiService = Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class);
                // The arguments go in the order token, new password, old password, and both
                // passwords are trimmed.
                mRxManager.add(apiService.changePassword(WeiMaAppCatche.getInstance().getToken(),etNewPassword.getText().toString().trim(), etOldPassword.getText().toString().trim())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new RxSubscriber<HttpResult>(mContext) {
                            @Override
                            protected void _onNext(HttpResult httpResult) {
                                // "0000" is the only code treated as success. The session is
                                // cleared before LoginActivity is started, so the stored token and
                                // user are already gone.
                                if("0000".equals(httpResult.getCode())){
                                    ToastUitl.showShort("修改密码成功，请重新登录");
                                    clearUserCache();
                                    Intent intent = new Intent(mContext, LoginActivity.class);
                                    // NEW_TASK together with CLEAR_TASK drops every activity in
                                    // the task, so Back cannot return to the settings screens.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    ChangePsswordActivity.this.finish();
                                }else {
                                    ToastUtil.showToast(httpResult.getMessage());
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtil.showToast("网络访问错误");
                            }
                        }));
                break;
        }
    }

    /**
     * 清除本地缓存
     */
    private void clearUserCache() {
        // The Mi push account is read so it can be unset, but its stored key is not removed here.
        String xiaomiAcount =LiveSPUtils.getString(mContext, "USER_XIAOMI_ACOUNT", "");
        MiPushClient.unsetUserAccount(mContext, xiaomiAcount, null);

        LiveSPUtils.remove(mContext, "IXVOZA_TOKEN");
        LiveSPUtils.remove(mContext, "SCHOOLID");
        LiveSPUtils.remove(mContext, "SELECT_STATUS");
        // The in-memory cache is reset along with the stored keys, so neither copy of the token
        // remains.
        WeiMaAppCatche.getInstance().setToken("");
        WeiMaAppCatche.getInstance().setWeiMaUser(null);
        NIMClient.getService(AuthService.class).logout();
    }
}
