/*
 * Lets the user switch antenatal check reminders on or off. getDataFromNet loads the saved
 * setting, shows it on the switch, and only afterwards attaches the listener, so displaying the
 * loaded state is not sent back to the server. Each later toggle goes from setStateChangeListener
 * to postData. On failure, postData puts the switch back without firing the listener again and
 * then shows the error message.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.antenatal;

import android.os.Bundle;
import android.widget.Toast;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.suke.widget.SwitchButton;

public class AntenatalTimeTipActivity extends BaseActivity {

    @Bind(R.id.sbtn_tip)
    SwitchButton sbtnTip;

    @Override
    public int getLayoutId() {
        return R.layout.activity_antenatal_tip;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        getDataFromNet();
    }


    /**
     * flag is 1 for on and 2 for off, as chosen in setStateChangeListener. The response is
     * ignored; on error the switch is set back and the message is shown.
     */
    private void postData(final int flag) {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .setAntenatalTip(WeiMaAppCatche.getInstance().getToken(), flag)
                .compose(RxSchedulers.<HttpResult<Object>>io_main())
                .subscribe(new RxSubscriber<HttpResult<Object>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<Object> objectHttpResult) {

                    }

                    @Override
                    protected void _onError(String message) {
                        // The listener is detached while reverting so setChecked does not start
                        // another postData. For example, a failed switch-on (flag 1) sets the
                        // switch back to off, and then the listener is attached again.
                        sbtnTip.setOnCheckedChangeListener(null);
                        sbtnTip.setChecked(flag != 1);
                        setStateChangeListener();
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    public void getDataFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getAntenatalTip(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<Integer>>io_main())
                .subscribe(new RxSubscriber<HttpResult<Integer>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<Integer> integerHttpResult) {
                        // Only a value of 1 shows the switch as on. Any other value shows it as
                        // off.
                        if (integerHttpResult.getData() == 1) {
                            sbtnTip.setChecked(true);
                        } else {
                            sbtnTip.setChecked(false);
                        }
                        // attach the listener only after the initial state is shown
                        sbtnTip.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                setStateChangeListener();
                            }
                        }, 500);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The listener is still attached after a failed load so the switch stays
                        // usable, starting from its layout state.
                        setStateChangeListener();
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }));

    }

    /**
     * Called in three places: after the delayed start, after a failed load, and after a revert in
     * postData.
     */
    private void setStateChangeListener() {
        sbtnTip.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {

                int flag;
                if (isChecked) {
                    flag = 1;
                } else {
                    flag = 2;
                }
                postData(flag);
            }
        });
    }

}
