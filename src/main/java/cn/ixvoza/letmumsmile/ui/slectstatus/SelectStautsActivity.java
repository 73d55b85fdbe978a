/*
 * Lets the user pick one of three stages and type a real name, then posts the name to the
 * user-info API. When the response code matches, it opens EditStateInfroActiyity with the chosen
 * stage. Tapping a stage row clears all three switch images and selects one, keeping userState in
 * step; the pregnancy stage starts selected on both sides. The title bar's right-hand text acts as
 * the submit button and validates the name before postRealName runs. The activity finishes itself
 * when the opened screen returns RESULT_OK for REQUEST_EXIT.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SwitchImageView;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SelectStautsActivity extends BaseActivity {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.toPrepareForPregnancy)
    RelativeLayout toPrepareForPregnancy;
    @Bind(R.id.toPregnancy)
    RelativeLayout toPregnancy;
    @Bind(R.id.toRaisingChild)
    RelativeLayout toRaisingChild;
    @Bind(R.id.switch_item0)
    SwitchImageView switchItem0;
    @Bind(R.id.switch_item1)
    SwitchImageView switchItem1;
    @Bind(R.id.switch_item2)
    SwitchImageView switchItem2;
    @Bind(R.id.et_name)
    EditText etName;
    /**
     * These three values are the only ones onViewClicked assigns to userState, and userState is
     * what gets sent as the "state" extra.
     */
    private final int PREPAREFORPREGNANCY = 0;
    private final int BREED = 1;
    private final int RAISINGCHILD = 2;

    /**
     * Starts at BREED to match switchItem1 being selected in initView; changing one without the
     * other would send a stage the screen does not show.
     */
    private int userState = BREED;
    Dialog dialog;
    private Intent intent;
    /**
     * Request code checked in onActivityResult; any other code, or a result other than RESULT_OK,
     * leaves this screen open.
     */
    private int REQUEST_EXIT = 44;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_status;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("选择阶段");
        ImageView imageView = (ImageView) titleBar.findViewById(R.id.btn_back);
        imageView.setVisibility(View.GONE);
        titleBar.showOrHideRight(true);
        titleBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utils.checkUserRealName is checked first, and on failure a toast asks for 2 to 5
                // Chinese characters and nothing is posted; a name must also pass the length test
                // before postRealName is called.
                if(!Utils.checkUserRealName(etName.getText().toString())){
                    ToastUtil.showToast("请输入2-5个汉字");
                    return;
                } else if(etName.getText().toString().length()<2){
                    ToastUtil.showToast("姓名不得少于两个字");
                } else{
                    postRealName(etName.getText().toString());
                }
            }
        });
        switchItem1.setIsSelected(true);
        // The intent is built once and reused; each matching response overwrites its "state" extra
        // with the current userState.
        intent = new Intent(SelectStautsActivity.this, EditStateInfroActiyity.class);
    }

    private void postRealName(String s) {

        // The body is a JSON object with the single key "realName"; the token from WeiMaAppCatche
        // is passed as a separate argument.
        Map<String, String> postmap = new HashMap<>();
        postmap.put("realName", s);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), (new Gson()).toJson(postmap));
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(UserApiService.class)
                .updataUserInfor( WeiMaAppCatche.getInstance().getToken(),body)
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(SelectStautsActivity.this,
                        false) {

                    @Override
                    protected void _onNext(HttpResult httpResult) {
                       // Only a response code equal to "0000" moves on to the next screen; any
                       // other code is dropped without a message, while errors delivered to
                       // _onError are shown as a toast.
                       if("0000".equals(httpResult.getCode())){
                           // userState is read when the response arrives, so a stage tapped while
                           // the request is still pending is the one sent.
                           intent.putExtra("state", userState);
                           startActivityForResult(intent, REQUEST_EXIT);
                       }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The next screen returning RESULT_OK for this request closes this screen too.
        if (requestCode == REQUEST_EXIT && resultCode == RESULT_OK){
            finish();
        }
    }

    @OnClick({R.id.toPrepareForPregnancy, R.id.toPregnancy, R.id.toRaisingChild})
    public void onViewClicked(View view) {
        // Clearing all three first keeps exactly one switch selected afterwards; for example,
        // tapping toRaisingChild leaves only switchItem2 selected and sets userState to 2.
        switchItem0.setIsSelected(false);
        switchItem1.setIsSelected(false);
        switchItem2.setIsSelected(false);

        switch (view.getId()) {
            case R.id.toPrepareForPregnancy:
                switchItem0.setIsSelected(true);
                userState = PREPAREFORPREGNANCY;
                break;
            case R.id.toPregnancy:
                switchItem1.setIsSelected(true);
                userState = BREED;
                break;
            case R.id.toRaisingChild:
                userState = RAISINGCHILD;
                switchItem2.setIsSelected(true);
                break;
            // The binder routes only the three row ids here, so this branch is not reached from
            // those listeners.
            default:
                break;
        }
    }


}
