/*
 * Shows the signed-in user's phone number and lets the user rebind it. initView requests the
 * personal info with the cached token, keeps the raw number in phoneNum and shows a masked form.
 * Tapping the rebinding row passes phoneNum to ReBindingAccountActivity and waits for a result.
 * onActivityResult then stores and shows the new number that comes back.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class AccountsAndSecurityActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @Bind(R.id.rv_rebinding)
    RelativeLayout rvRebinding;

    boolean isNeedUpdataPass;
    /**
     * Holds the raw, unmasked number. It stays null until the info request succeeds, so a tap
     * before then sends a null "phoneNum" extra.
     */
    String phoneNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_and_security;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("账户和安全");
        initPhone();
    }

    private void initPhone() {
        // A new UserApiService is created from the Api instance for the server host on every call.
        UserApiService etApiService = Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class);
        // _onError is empty, so a failed request leaves tvPhoneNumber at its layout text and
        // phoneNum at null.
        mRxManager.add(etApiService.getPersonalInfor(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<PersonalInfor>>io_main())
                .subscribe(new RxSubscriber<HttpResult<PersonalInfor>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<PersonalInfor> personalInforHttpResult) {
                        phoneNum = personalInforHttpResult.getData().getMobile();
                        // mask the middle four digits of the phone number
                        tvPhoneNumber.setText(personalInforHttpResult.getData().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @OnClick({R.id.rv_rebinding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rv_rebinding:
                Intent intent = new Intent(AccountsAndSecurityActivity.this, ReBindingAccountActivity.class);
                intent.putExtra("phoneNum", phoneNum);
                // Request code 0 is the value that onActivityResult checks for.
                startActivityForResult(intent, 0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 with result code 0 and a non-null intent updates the view. The new number
        // is shown unmasked, and phoneNum is updated to it.
        if (requestCode == 0 && resultCode == 0 && data != null) {
            String newPhoneNum = data.getStringExtra("phoneNum");
            phoneNum = newPhoneNum;
            tvPhoneNumber.setText(newPhoneNum);
        }
    }
}
