/*
 * Shows three grids of record tools, two per grid, and opens the matching screen for a tap once
 * the user is logged in and has chosen a stage. onResume refreshes the login flag from the cached
 * token and asks the server for the stored period length. The click listener reads both values, so
 * a tap that comes before the first reply finds mensesLength still at -1, and the period tool does
 * nothing. Grids are told apart by comparing the tapped adapter with each RecyclerView's adapter,
 * and items by position, which must match the order getTools adds them in. A result code of 99
 * from a started screen is passed back and closes this one.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.MvpApp;
import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;
import cn.ixvoza.letmumsmile.ui.home.IconNameAdapter;
import cn.ixvoza.letmumsmile.ui.home.activity.antenatal.AntenatalTimeActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.menstruation.MenstruationActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.QuickeningActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.shit.ShitActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.netease.nim.uikit.LiveSPUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

public class ToolsActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    CommenTitleBar mTitle;
    @Bind(R.id.tools_prepare)
    RecyclerView mPrepare;
    @Bind(R.id.tools_pregnancy)
    RecyclerView mPregnancy;
    @Bind(R.id.tools_baby)
    RecyclerView mBaby;

    /**
     * Set to 0 rather than left at -1 when the request fails, returns another code, has no data or
     * lacks the key, so after any reply the period tool opens, possibly with 0.
     */
    int mensesLength = -1;   //服务器上存储的经期时长 -1为还未获取到

    /**
     * Recomputed on every onResume from whether the cached token is non-empty; the click listener
     * checks it before anything else.
     */
    private boolean isLogined;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tools;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle.setTitle("全部工具");

        // Three columns with two items per group, so each grid shows a single row.
        mPrepare.setLayoutManager(new GridLayoutManager(this, 3));
        mPregnancy.setLayoutManager(new GridLayoutManager(this, 3));
        mBaby.setLayoutManager(new GridLayoutManager(this, 3));

        // getTools takes group 1, 2 or 3; any other value would give an empty grid.
        IconNameAdapter prepareAdapter = new IconNameAdapter(this, getTools(1));
        IconNameAdapter pregnancyAdapter = new IconNameAdapter(this, getTools(2));
        IconNameAdapter babyAdapter = new IconNameAdapter(this, getTools(3));

        mPrepare.setAdapter(prepareAdapter);
        mPregnancy.setAdapter(pregnancyAdapter);
        mBaby.setAdapter(babyAdapter);

        // One listener serves all three adapters and works out which grid was tapped from the
        // adapter's identity.
        ToolsClickListener listener = new ToolsClickListener();
        prepareAdapter.setOnItemClickListener(listener);
        pregnancyAdapter.setOnItemClickListener(listener);
        babyAdapter.setOnItemClickListener(listener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so 98 from the stool record screen is treated like any
        // other; other result codes leave this screen open.
        super.onActivityResult(requestCode, resultCode, data);
        // 结果码 99 时向上一页传递并关闭
        if (resultCode == 99) {
            setResult(99);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the login state and the period length are
        // refreshed after the login screen or another tool closes.
        String token = WeiMaAppCatche.getInstance().getToken();
        if (!TextUtils.isEmpty(token)) {
            isLogined = true;
        } else {
            isLogined = false;
        }
        // Requested even when the token is empty; a failed or non-matching reply sets mensesLength
        // to 0.
        getMenstruationSetting();
    }

    /**
     * 点击监听
     */
    private class ToolsClickListener implements BaseQuickAdapter.OnItemClickListener {
        /**
         * Checks run in order: login first, then stage selection, then the tool itself, so a
         * logged-out user sees only the login prompt.
         */
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //未登录
            if (!isLogined) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle("提醒").setMessage("为避免记录的信息丢失，请登录后再使用哦~")
                        .setCancelable(true)
                        .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Sets the shared static flag in Constants before the login screen
                                // starts, so code that reads it after login finds it true.
                                Constants.isNeedToSelectState = true;
                                startActivity(LoginActivity.class);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }
            //未选状态
            else if (LiveSPUtils.getBoolean(MvpApp.getMainContext(), "SELECT_STATUS", true)) {
                // The stage prompt shows while the stored SELECT_STATUS flag is true, which is
                // also the default when it was never written.
                AlertDialog.Builder builder = new AlertDialog.Builder(ToolsActivity.this);
                builder.setTitle("提醒").setMessage("为了提供更好的服务，请先完善您的阶段信息哦~")
                        .setCancelable(true)
                        .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                startActivity(SelectStautsActivity.class);
                            }
                        }).setNegativeButton("留在本页", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            } else if (adapter == mPrepare.getAdapter()) {
                // Silently ignored while mensesLength is still -1, that is, before the first reply
                // to getMenstruationSetting.
                if (position == 0) {    //经期记录
                    if (mensesLength != -1) {
                        MobclickAgent.onEvent(mContext, "Home_Menstrual_Click");
                        // Reuses the Intent this activity was started with and changes its target
                        // class, so the original extras travel along with mensesLength and the
                        // activity's own Intent is altered.
                        Intent intent = getIntent();
                        intent.setClass(ToolsActivity.this, MenstruationActivity.class);
                        intent.putExtra("mensesLength", mensesLength);
                        startActivity(intent);
                    }
                } else if (position == 1) {    //体温记录
                    MobclickAgent.onEvent(mContext, "Home_Temperature_Click");
                    Intent intent = new Intent(ToolsActivity.this, WebViewActivity.class);
                    // The page receives the login token in its query string; the token is
                    // non-empty here because the logged-out branch came first.
                    String url = Constants.SERVER_H5_FRONT + "#/tools/animal-heat?app=ixvoza&appToken=" + WeiMaAppCatche.getInstance().getToken();
                    intent.putExtra("url", url);
                    startActivity(intent);
                }
            } else if (adapter == mPregnancy.getAdapter()) {
                if (position == 0) {    //产检时间表
                    startActivity(AntenatalTimeActivity.class);
                } else if (position == 1) {    //胎动记录
                    MobclickAgent.onEvent(mContext, "Home_Fetal_Movement_Click");
                    startActivity(QuickeningActivity.class);
                }
            } else if (adapter == mBaby.getAdapter()) {
                if (position == 0) {      //臭臭记录
                    // Started for a result with request code 98; only a result code of 99 coming
                    // back has any effect.
                    startActivityForResult(ShitActivity.class, 98);
                } else if (position == 1) {    //喂养记录
                    MobclickAgent.onEvent(mContext, "Home_Feed_Click");
                    // Like the period tool, forwards this activity's own Intent and its extras,
                    // retargeted to the feed screen.
                    Intent intent = getIntent();
                    intent.setClass(ToolsActivity.this, FeedActivity.class);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Positions 0 and 1 in the click listener refer to the first and second item added here, so
     * reordering these adds changes which screen a tap opens.
     */
    private List<IconAndName> getTools(int state) {
        List<IconAndName> data = new ArrayList<>();
        if (state == 1) {
            data.add(new IconAndName(R.drawable.tool_menstruation, "经期记录"));
            data.add(new IconAndName(R.drawable.tool_temperature, "体温记录"));
        } else if (state == 2) {
            data.add(new IconAndName(R.drawable.tool_antenatal_time, "产检时间表"));
            data.add(new IconAndName(R.drawable.tool_quickening, "胎动记录"));
        } else if (state == 3) {
            data.add(new IconAndName(R.drawable.tool_shit, "臭臭记录"));
            data.add(new IconAndName(R.drawable.tool_feed, "喂养记录"));
        }
        return data;
    }

    /**
     * Fetches the period settings on an IO thread and handles the reply on the main thread, so
     * mensesLength is written on the same thread the click listener reads it.
     */
    private void getMenstruationSetting() {
        Subscription subscription = Api.getInstance(Constants.SERVER_HOST).retrofit
                .create(WeiMaApiService.class)
                .getMenses(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        String code = httpResult.getCode();
                        // Only a code of "0000" leads to parsing; every other code sets 0.
                        if ("0000".equals(code)) {
                            Object data = httpResult.getData();
                            if (data == null) {
                                mensesLength = 0;
                            } else {
                                Gson gson = new Gson();
                                // The data arrives as a generic object, so Gson writes it back to
                                // JSON text and JSONObject reads one int out of it. For example,
                                // the text {"mensesLength":5} gives 5; a missing key, a
                                // non-numeric value or a non-object payload throws JSONException
                                // and falls back to 0.
                                String json = gson.toJson(data);
                                if (TextUtils.isEmpty(json)) {
                                    mensesLength = 0;
                                } else {
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        mensesLength = jsonObject.getInt("mensesLength");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        mensesLength = 0;
                                    }
                                }
                            }
                        } else {
                            mensesLength = 0;
                        }
                    }

                    // A failed request also ends at 0 rather than -1, so the period tool still
                    // opens without the server's value.
                    @Override
                    protected void _onError(String message) {
                        //请求数据失败
                        mensesLength = 0;
                    }
                });
        // Registered with the base activity's mRxManager; each onResume adds another subscription
        // there.
        mRxManager.add(subscription);
    }
}
