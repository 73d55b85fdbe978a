/*
 * Records one feeding for a baby and posts it to the server. initView restores the last used baby
 * from shared preferences, defaults to breast feeding at the current time, and loads the baby
 * list. The size of that list decides whether a picker, a fixed name or an add-baby prompt is
 * shown. The click handlers fill in the form state: clickTop switches between breast and bottle
 * feeding, selectStart stores the start time in mStartTime's tag, and selectAmount stores the
 * amount in mAmount's text. save validates that state according to the feeding type and builds a
 * field map, which post sends as JSON; a success code then resets the form through commitSuccess.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.feed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.ui.home.activity.quick.AlertDialog;
import cn.ixvoza.letmumsmile.ui.home.adapter.ToolBabySelectAdapter;
import cn.ixvoza.letmumsmile.ui.me.baobaorecord.BabyRecordActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.DateAndTimeDialog;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonwidget.ListDialog;
import com.netease.nim.uikit.LiveSPUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.functions.Action1;

/**
 * Des:喂养记录保存
 */
public class FeedActivity extends BaseActivity {
    public static final String PARAM_BABY_COUNT = "baby_count";
    /**
     * Holds the commit subscription made in post and is cleared in onDestroy; the baby-list
     * request goes through the inherited mRxManager instead.
     */
    private RxManager rxManager = new RxManager();
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;

    @Bind(R.id.breast_milk)
    TextView mBreastMilk;
    @Bind(R.id.milk)
    TextView mMilk;
    @Bind(R.id.position_layout)
    View mPositionLayout;
    @Bind(R.id.duration_layout)
    View mDurationLayout;
    @Bind(R.id.select_baby_layout)
    View mSelectBabyLayout;
    @Bind(R.id.start_time)
    TextView mStartTime;
    @Bind(R.id.amount)
    TextView mAmount;
    @Bind(R.id.feed_time)
    EditText mFeedTime;
    @Bind(R.id.position_group)
    RadioGroup mPositionGroup;
    @Bind(R.id.tv_baby)
    TextView tvBaby;

    private ListDialog textDialog;
    private DateAndTimeDialog timeDialog;
    /**
     * -1 means no baby is chosen, and save refuses to post while it holds that value. It is filled
     * from preferences, from the single-baby case, or from a tap in the picker.
     */
    int babyId;
    /**
     * Non-null only while the prompt from showNoBabyDialog is current; the UPDATA_BABY_INFO
     * handler uses this to decide whether to reload the list.
     */
    AlertDialog noBabyDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("喂养记录");
        titleBar.setRightText("历史记录");
        babyId = LiveSPUtils.getInt(mContext, "LAST_USE_TOOL_BABY_ID", -1);
        String babyName = LiveSPUtils.getString(mContext, "LAST_USE_TOOL_BABY_NAME", "");
        tvBaby.setText(TextUtils.isEmpty(babyName) ? "请选择" : babyName);

        // Breast feeding starts selected and milk does not; clickTop only ever flips both flags
        // together, so exactly one of them stays selected.
        mBreastMilk.setSelected(true);
        Date date = new Date();
        // The text is for display only; the epoch-millisecond tag is what save sends as beginTime,
        // so the two are always set together.
        mStartTime.setText(Utils.getDateByDate(date, "yyyy-MM-dd  HH:mm"));
        mStartTime.setTag(date.getTime());
        getBaBayListFromNet();
        // When baby info changes after the no-baby prompt was shown, the baby list is fetched
        // again.
        mRxManager.on("UPDATA_BABY_INFO", new Action1<Object>() {
            @Override
            public void call(Object o) {
                if (noBabyDialog != null) {
                    noBabyDialog.dismiss();
                    noBabyDialog = null;
                    getBaBayListFromNet();
                }
            }
        });
    }

    @OnClick(R.id.complete)
    public void history() {
        startActivity(FeedHistoryActivity.class);
    }

    @OnClick(R.id.save)
    public void save() {
        // This check comes first, so a missing baby is reported even when the rest of the form is
        // also incomplete.
        if (babyId == -1) {
            ToastUtil.showToast("请选择宝宝");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        if (mBreastMilk.isSelected()) {
            // Breast feeding requires a side: left, right and both map to "1", "2" and "3", and an
            // unchecked group returns -1, which stops the save. A checked id that matches none of
            // the three leaves feedLocation out of the map.
            int id = mPositionGroup.getCheckedRadioButtonId();
            if (id == -1) {
                this.showShortToast("请选择母乳喂养时的位置");
                return;
            }
            if (id == R.id.left) {
                map.put("feedLocation", "1");
            } else if (id == R.id.right) {
                map.put("feedLocation", "2");
            } else if (id == R.id.both) {
                map.put("feedLocation", "3");
            }

            map.put("feedType", "1");
            map.put("beginTime", mStartTime.getTag());
            // Duration and amount are optional for breast feeding and are added only when
            // non-empty.
            String time = mFeedTime.getText().toString();
            if (!TextUtils.isEmpty(time)) {
                map.put("feedTime", time);
            }
            String amount = mAmount.getText().toString();
            if (!TextUtils.isEmpty(amount)) {
                map.put("feedVol", amount);
            }

        } else {
            // Bottle feeding requires an amount but sends no position or duration.
            String amount = mAmount.getText().toString();
            if (TextUtils.isEmpty(amount)) {
                this.showShortToast("请选择喂奶量");
                return;
            }
            map.put("feedVol", amount);
            map.put("feedType", "2");
            map.put("beginTime", mStartTime.getTag());
        }

        // Example: bottle feeding with 150 chosen for baby 7 gives feedVol "150", feedType "2",
        // beginTime as a long, and babyId 7.
        map.put("babyId", babyId);
        post(map);
    }

    private void post(Map<String, Object> map) {

        // Values keep their Java types in the JSON, so beginTime and babyId become numbers and the
        // other fields become strings.
        String param = new Gson().toJson(map);
        Logger.e("提交喂养记录：" + param);
        RequestBody body = RequestBody.create(MediaType
                .parse("application/json; charset=utf-8"), param);
        rxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .commitFeed(WeiMaAppCatche.getInstance().getToken(), body)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult>(this) {
                    @Override
                    protected void _onNext(HttpResult o) {
                        String code = o.getCode();
                        // 0000 leads to commitSuccess, 9002 shows a fixed re-login message, and
                        // any other code shows the server's own message.
                        if ("0000".equals(code)) {
                            commitSuccess();
                        } else if ("9002".equals(code)) {
                            showShortToast("用户失效，请重新登录");
                        } else {
                            showShortToast(o.getMessage());
                        }
                        // The baby is remembered after every server reply, whatever its code, so
                        // the next visit starts with that baby; a network error skips this step.
                        LiveSPUtils.put(mContext, "LAST_USE_TOOL_BABY_NAME", tvBaby.getText().toString());
                        LiveSPUtils.put(mContext, "LAST_USE_TOOL_BABY_ID", babyId);
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                }));
    }

    /**
     * Puts the form back to the defaults for the current feeding type: start time now, no side, no
     * duration, and an amount of 150 for bottle or empty for breast, matching what clickTop sets.
     */
    private void commitSuccess() {
        Date date = new Date();
        mStartTime.setText(Utils.getDateByDate(date, "yyyy-MM-dd  HH:mm"));
        mStartTime.setTag(date.getTime());
        mPositionGroup.clearCheck();
        mFeedTime.setText("");
        if (mMilk.isSelected()) {
            mAmount.setText("150");
        } else {
            mAmount.setText("");
        }
        showShortToast("保存成功");
    }

    @OnClick(R.id.start_layout)
    public void selectStart() {
        // The dialog is created once and reused, so it keeps the same listener every time it
        // opens.
        if (timeDialog == null) {
            timeDialog = new DateAndTimeDialog(this,
                    new DateAndTimeDialog.OnClickListener() {

                        @Override
                        public void onOkClick(String timeStr, long time) {
                            mStartTime.setText(timeStr);
                            mStartTime.setTag(time);
                        }
                    });
        }
        timeDialog.show();
    }

    @OnClick(R.id.amount_layout)
    public void selectAmount() {
        if (textDialog == null) {
            List<String> strings = new ArrayList<>();
            // Offers 10 to 500 in steps of 10, which gives 50 choices: 10, 20, ..., 500.
            for (int i = 10; i <= 500; i += 10) {
                strings.add(String.valueOf(i));
            }
            textDialog = new ListDialog(this, strings, 14, new ListDialog.OnClickListener() {

                @Override
                public void onOkClick(String result) {
                    mAmount.setText(result);
                }
            });
        }
        textDialog.show();
    }

    @OnClick({R.id.milk, R.id.breast_milk})
    public void clickTop(View view) {
        // Clicking the type that is already selected does nothing. Switching to bottle hides the
        // side and duration rows and presets 150; switching to breast shows them again and clears
        // the amount.
        if (view.getId() == R.id.milk) {
            if (!mMilk.isSelected()) {
                mPositionLayout.setVisibility(View.GONE);
                mDurationLayout.setVisibility(View.GONE);
                mAmount.setText("150");
                // Both flags flip, so the pair goes from breast-only to milk-only or back.
                mMilk.setSelected(!mMilk.isSelected());
                mBreastMilk.setSelected(mBreastMilk.isSelected() ? false : true);
            }
        } else {
            if (!mBreastMilk.isSelected()) {
                mPositionLayout.setVisibility(View.VISIBLE);
                mDurationLayout.setVisibility(View.VISIBLE);
                mAmount.setText(null);
                mMilk.setSelected(!mMilk.isSelected());
                mBreastMilk.setSelected(mBreastMilk.isSelected() ? false : true);
            }
        }
    }

    public void getBaBayListFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<RecordList>>io_main())
                .subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<RecordList> babyListHttpResult) {
                        // The count decides the baby UI: none prompts the user to add a baby, one
                        // is chosen automatically with the picker hidden, and more than one shows
                        // the picker.
                        List<BabyListBean> babyList = babyListHttpResult.getData().getBabyList();
                        int count = babyList.size();
                        if (count == 0) { //没有宝宝引导添加宝宝
                            showNoBabyDialog();

                        } else if (count == 1) {//只有一个宝宝不显示选择框架
                            // The single baby's id and name are set here.
                            babyId = babyList.get(0).getPid();
                            tvBaby.setText(babyList.get(0).getBabyName());
                            mSelectBabyLayout.setVisibility(View.GONE);

                        } else if (count > 1) {//宝宝多于一个
                            // babyId keeps the value read from preferences until the user taps an
                            // entry in the picker.
                            mSelectBabyLayout.setVisibility(View.VISIBLE);
                            //初始化选择宝宝数据
                            initSelectBaby(babyList);
                        }
                    }

                    // A failed load is ignored, leaving the name and id that came from
                    // preferences.
                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * The left button closes this screen. The right button opens the baby record screen while the
     * prompt stays open and referenced, so a later UPDATA_BABY_INFO event dismisses it and reloads
     * the list.
     */
    private void showNoBabyDialog() {
        noBabyDialog = new AlertDialog(this, R.drawable.feed_no,
                "还没有宝宝相关信息，无法同步记录宝宝喂养信息哦~赶快去完善宝宝信息吧~", new AlertDialog.OnDoubleButtonClickListener() {
            @Override
            public void onLeftButtClick(AlertDialog alertDialog) {
                finish();
            }

            @Override
            public void onRightButtClick(AlertDialog alertDialog) {
                Intent intent = new Intent(FeedActivity.this, BabyRecordActivity.class);
                mContext.startActivity(intent);
            }
        });
        noBabyDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        rxManager.clear();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initSelectBaby(final List<BabyListBean> babyList) {
        // Builds a picker for this list and makes mSelectBabyLayout open it; a reload replaces
        // both the picker and the listener, so the picker reflects the latest list.
        final Dialog dialog = new Dialog(mContext, R.style.area_dialog_style);
        View view = View.inflate(mContext, R.layout.dialog_change_baby, null);
        dialog.setContentView(view);
        dialog.setCancelable(true);
        RecyclerView rcvBaby = (RecyclerView) view.findViewById(R.id.rcv_baby);
        rcvBaby.setLayoutManager(new LinearLayoutManager(mContext));
        ToolBabySelectAdapter toolBabySelectAdapter = new ToolBabySelectAdapter(babyList);
        rcvBaby.setAdapter(toolBabySelectAdapter);
        toolBabySelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                tvBaby.setText(babyList.get(position).getBabyName());
                babyId = babyList.get(position).getPid();
                dialog.dismiss();
            }
        });

        mSelectBabyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
        // The window sits at the bottom, spans the full width with no decor padding, and takes its
        // content's height.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM); //dialog显示在底部
        window.getDecorView().setPadding(0, 0, 0, 0); //消除边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;  //宽度持平
        lp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
