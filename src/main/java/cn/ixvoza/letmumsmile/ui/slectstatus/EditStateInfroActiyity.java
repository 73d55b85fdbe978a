/*
 * Shows the form for one of three life stages, chosen by the "state" intent extra. initView sets
 * the title, tagline, icon and stage fragment, and the confirm button takes the fragment's field
 * map and posts it as JSON to that stage's endpoint. On a "0000" reply the activity stores false
 * under SELECT_STATUS, returns result code -1 (Activity.RESULT_OK) and finishes. Any other code
 * does nothing, and network errors show a toast. The state field and fragment are set once in
 * initView and read later by the click handler, onActivityResult and postMessage.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments.Breed;
import cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments.PrepareForPregnancy;
import cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments.RaisingChild;
import cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments.StatusFragment;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.netease.nim.uikit.LiveSPUtils;
import com.orhanobut.logger.Logger;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class EditStateInfroActiyity extends BaseActivity {

    /**
     * Set by initFragment to the stage's fragment. The click handler casts it to StatusFragment,
     * so each stage fragment must be of that type.
     */
    BaseFragment bussinessFragment;

    @Bind(R.id.tv_into_main)
    TextView btnIntoMain;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @Bind(R.id.icon_state)
    View iconState;
    @Bind(R.id.tv_state)
    TextView tvState;

    /**
     * Stage code from the intent, defaulting to 0 (PREPAREFORPREGNANCY) when the extra is absent;
     * postMessage switches on it to pick the endpoint.
     */
    int state;

    /**
     * Stage codes are matched against the "state" extra in both initFragment and postMessage, so
     * the two switches must stay in step.
     */
    private final int PREPAREFORPREGNANCY = 0;
    private final int BREED = 1;
    private final int RAISINGCHILD = 2;


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_state_infor;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initFragment runs before the listener is attached because the listener reads
        // bussinessFragment.
        state = getIntent().getIntExtra("state", 0);
        initFragment(state);
        btnIntoMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusFragment statusFragment = (StatusFragment) bussinessFragment;
                // getPostMap is called twice, and only a non-null map is posted; a null map makes
                // the click do nothing.
                if (statusFragment.getPostMap() != null) {
                    postMessage(statusFragment.getPostMap());
                }
            }
        });
    }


    private void initFragment(int state) {
        FragmentTransaction ft = this.getSupportFragmentManager().beginTransaction();
        // A state outside 0 to 2 matches no case, so no title, tagline, icon or fragment is set.
        switch (state) {
            case PREPAREFORPREGNANCY://备孕
                titleBar.setTitle("备孕阶段");
                tvState.setText("助您轻松好孕");
                iconState.setBackgroundResource(R.drawable.first_into_select_state_beuyun);
                bussinessFragment = new PrepareForPregnancy();
                break;
            case BREED://孕期
                titleBar.setTitle("孕期阶段");
                tvState.setText("呵护最美孕期");
                iconState.setBackgroundResource(R.drawable.first_into_select_state_yunqi);
                bussinessFragment = new Breed();
                break;
            case RAISINGCHILD://育儿
                titleBar.setTitle("育儿阶段");
                tvState.setText("陪伴宝宝成长");
                iconState.setBackgroundResource(R.drawable.first_into_select_state_yuer);
                bussinessFragment = new RaisingChild();
                break;
        }
        // replace swaps out any fragment already in the container, and commit schedules the
        // transaction rather than running it at once.
        ft.replace(R.id.fragment_container, bussinessFragment);
        ft.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result on to the stage fragment, whatever the request code.
        bussinessFragment.onActivityResult(requestCode, resultCode, data);
    }

    void postMessage(HashMap<String, String> map) {
        switch (state) {
            case PREPAREFORPREGNANCY://备孕
                // The map becomes a flat JSON object, for example {"k":"v"} for one entry, which
                // is sent as a UTF-8 body along with the session token.
                final String json = new Gson().toJson(map);
                Logger.e("保存备孕阶段必填信息：" + json);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                Logger.e(body.toString());
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST)
                        .retrofit.create(WeiMaApiService.class)
                        .saveMensesInfo(WeiMaAppCatche.getInstance().getToken(), body)
                        .compose(RxSchedulers.<HttpResult>io_main())
                        .subscribe(new RxSubscriber<HttpResult>(this) {
                            @Override
                            protected void _onNext(HttpResult httpResult) {
                                // Only code "0000" closes the screen. Any other code is ignored
                                // silently, and the user stays on the form.
                                if (httpResult.getCode().equals("0000")) {
                                    ToActivity();
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showShort(message);
                            }
                        }));
                break;
            case BREED://孕期
                String jsonyunYu = new Gson().toJson(map);
                RequestBody bodyyunYu = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonyunYu);
                Logger.e(bodyyunYu.toString());
                // Unlike the pre-pregnancy call, the pregnancy and child-rearing calls also pass
                // "application/json" as a separate argument.
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST)
                        .retrofit.create(WeiMaApiService.class)
                        .updateUserStateYunYu(WeiMaAppCatche.getInstance().getToken(), "application/json", bodyyunYu)
                        .compose(RxSchedulers.<HttpResult>io_main())
                        .subscribe(new RxSubscriber<HttpResult>(this) {
                            @Override
                            protected void _onNext(HttpResult httpResult) {

                                if (httpResult.getCode().equals("0000")) {
                                    ToActivity();
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showShort(message);
                            }
                        }));
                break;
            case RAISINGCHILD://育儿
                String jsonYuer = new Gson().toJson(map);
                Logger.e("jsonYuer" + jsonYuer);
                RequestBody bodyYuer = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonYuer);
                mRxManager.add(Api.getInstance(Constants.SERVER_HOST)
                        .retrofit.create(WeiMaApiService.class)
                        .updateUserStateYuer(WeiMaAppCatche.getInstance().getToken(), "application/json", bodyYuer)
                        .compose(RxSchedulers.<HttpResult>io_main())
                        .subscribe(new RxSubscriber<HttpResult>(this) {
                            @Override
                            protected void _onNext(HttpResult httpResult) {
                                if (httpResult.getCode().equals("0000")) {
                                    Logger.e("httpResult" + httpResult.toString());
                                    ToActivity();
                                }
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUitl.showShort(message);
                            }
                        }));
                break;
        }

    }

    private void ToActivity() {
        // Stores false under SELECT_STATUS, the key the settings presenter removes on logout,
        // before returning result -1 and closing.
        LiveSPUtils.put(MvpApp.getMainContext(), "SELECT_STATUS", false);
        setResult(-1, null);
        finish();
    }


}
