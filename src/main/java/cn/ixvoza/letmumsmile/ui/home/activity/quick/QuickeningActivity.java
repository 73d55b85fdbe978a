/*
 * Runs a one-hour fetal-movement counting session. The first tap on the circle area starts a
 * countdown; after that, each press records a click, but counts a movement only when five whole
 * minutes have passed since the last counted one. Whether a session is running is read from the
 * begin label's text, so every branch compares that text with the idle caption. On destroy the
 * running record is cached in shared preferences, and initView restores it. Confirming the result
 * dialog commits the record through the presenter, and commitSuccess resets the screen.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.quick;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.contract.QuickeningContract;
import cn.ixvoza.letmumsmile.ui.home.model.QuickeningModel;
import cn.ixvoza.letmumsmile.ui.home.presenter.QuickeningPresenter;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.base.BaseActivity;
import com.netease.nim.uikit.LiveSPUtils;

import java.util.Date;

/**
 * @Desc TODO(胎动记录)
 */
public class QuickeningActivity extends BaseActivity<QuickeningPresenter, QuickeningModel> implements QuickeningContract.View {
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.circle_purple)
    View mPurple;//外紫圆圈
    @Bind(R.id.circle_pink)
    View mPink;//内粉圆圈
    @Bind(R.id.circle_white)
    View mwhite;//最内白色圆圈
    @Bind(R.id.countdown_text)
    TextView mCountdown;
    @Bind(R.id.begin)
    TextView mBegin;//开始
    @Bind(R.id.finish)
    TextView mFinish;//结束
    @Bind(R.id.click_time)
    TextView mClickCount;//点击次数
    @Bind(R.id.quickening_time)
    TextView mQuickeningCount;//胎动次数
    private Animation counterclockwise, clockwise;//逆时针，顺时针
    private CountDownTimer timer;//倒计时
    /**
     * True between onResume and onPause; the timer keeps running while the screen is paused but
     * skips label updates.
     */
    private boolean isResume;
    private final String SPNAME_QUICKENING = "quickening";//本地缓存以便意外关闭后保存数据
    private final int TOTAL_MINUTE = 60;//倒计时总共的时间（分钟）
    private Quickening quickening;
    private Date date = new Date();
    /**
     * Set after the first five-minute warning, so that toast shows at most once per activity
     * instance.
     */
    private boolean alreadyAlert = false;
    private AlertDialog resultDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quickening;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("胎动记录");
        clockwise = AnimationUtils.loadAnimation(this, R.anim.rotation_clockwise);
        counterclockwise = AnimationUtils.loadAnimation(this, R.anim.rotation_counterclockwise);
        setonTouchListener();
        // A cached record exists only if an earlier instance was destroyed mid-session or with the
        // result dialog open; otherwise a fresh record starts on the idle screen.
        Quickening quickening = LiveSPUtils.getObject(this, SPNAME_QUICKENING, Quickening.class);
        if (quickening == null) {
            this.quickening  = new Quickening();
        } else {
            //恢复之前关闭时的数据
            this.quickening = quickening;
            restoreScene();
        }
    }

    /**
     * 恢复之前关闭的场景（计时在进行，或已过1小时，显示未保存数据对话框）
     */
    private void restoreScene() {
        mQuickeningCount.setText(String.valueOf(quickening.getQuickeningCount()));
        mClickCount.setText(String.valueOf(quickening.getClickCount()));
        // Remaining time is the full hour, 3,600,000 ms, minus the time since the stored start. A
        // start 45 minutes ago leaves 900,000 ms, so the countdown resumes at 15:00. After 70
        // minutes the value is negative, and the result dialog appears instead.
        long difference = System.currentTimeMillis() - quickening.getStartTime();
        long remainingTime = TOTAL_MINUTE * 1000 * 60 - difference;
        if (remainingTime > 0) {
            changeStartView(remainingTime);
        } else {
            showResultDialog();
        }
    }

    /**
     * 显示胎动结果对话框
     */
    private void showResultDialog() {
        Spanned result = Html.fromHtml("有效胎动：" + "<font color=\"#ff7070\">" + quickening.getQuickeningCount() + "次" + "</font>" + "　　点击次数：" + "<font color=\"#ff7070\">" + quickening.getClickCount() + "次" + "</font>");
        String alert = "准妈妈要坚持每天数胎动，并对数据做比较，观察变化，一旦出现异常胎动情况，要立即咨询医生。";
        // The dialog is built once and then reused with refreshed texts; its OK listener reads the
        // quickening field when clicked, so it commits the current record.
        if (resultDialog == null) {
            resultDialog = new AlertDialog(this, R.drawable.icon_quickening_result, result, alert, new AlertDialog.OnClickListener() {
                @Override
                public void onOkClick(AlertDialog dialog) {
                    //确定时提交数据
                    mPresenter.commit(quickening);
                }
            });
        } else {
            resultDialog.setTipAndDetail(result, alert);
        }
        resultDialog.show();
    }

    //点击屏幕开始监听
    private void setonTouchListener() {
        final TextPaint paint = mCountdown.getPaint();
        findViewById(R.id.circle_layout).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    mwhite.setVisibility(View.VISIBLE);
                    // Presses while idle only show the inner white circle; recording starts only
                    // once the label has left its idle caption.
                    if (!"开始".equals(mBegin.getText().toString())) {//开始了，点击动一下开始记录数据
                        paint.setFakeBoldText(true);
                        // Setting the same text again makes the view redraw with the changed bold
                        // flag on its paint.
                        mCountdown.setText(mCountdown.getText());
                        mPink.startAnimation(counterclockwise);
                        mPurple.startAnimation(clockwise);
                        //点击后记录
                        long clickTime = System.currentTimeMillis();
                        quickening.setClickCount(quickening.getClickCount() + 1);
                        // A last time of zero means no movement has been counted yet, so the first
                        // press counts as one.
                        if (quickening.getLastTime() == 0) {
                            quickening.setLastTime(clickTime);
                            quickening.setQuickeningCount(1);
                        } else if ((clickTime - quickening.getLastTime()) / 1000 / 60 < 5) {
                            if (!alreadyAlert) {
                                showShortToast("5分钟内多次胎动只算一次有效");
                                alreadyAlert = true;
                            }
                        } else {
                            quickening.setLastTime(clickTime);
                            quickening.setQuickeningCount(quickening.getQuickeningCount() + 1);
                        }
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    mwhite.setVisibility(View.GONE);
                    // Releasing on the idle screen starts the session; the start time is stored
                    // first so that a later restore can compute what remains of the hour.
                    if ("开始".equals(mBegin.getText().toString())) {
                        quickening.setStartTime(System.currentTimeMillis());//设置开始时间
                        changeStartView(TOTAL_MINUTE * 1000 * 60);
                        showShortToast("动一下，点一下");
                    } else {//开始了，松开停止记录数据View
                        paint.setFakeBoldText(false);
                        mCountdown.setText(mCountdown.getText());
                        mPink.clearAnimation();
                        mPurple.clearAnimation();
                        mClickCount.setText(String.valueOf(quickening.getClickCount()));
                        mQuickeningCount.setText(String.valueOf(quickening.getQuickeningCount()));
                    }
                }
                // Returning false leaves the event unconsumed, so it also reaches the view's own
                // touch handling.
                return false;
            }
        });
    }

    /**
     * 切换为开始的界面图
     */
    private void changeStartView(long millisInFuture) {
        // Moving the label off the idle caption is what marks the session as running for the touch
        // listener and onDestroy.
        mBegin.setText("动一下");
        mFinish.setVisibility(View.VISIBLE);
        timer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isResume) {
                    // The remaining milliseconds are formatted with the pattern mm:ss, so 900,000
                    // ms shows as 15:00.
                    date.setTime(millisUntilFinished);
                    mCountdown.setText(Utils.getDateByDate(date, "mm:ss"));
                }
            }

            @Override
            public void onFinish() {
                //倒计时结束
                showResultDialog();
                timer.cancel();
                timer = null;
            }
        };
        timer.start();
    }

    /**
     * 结束计数器（取消后的结果不保存，变为初始界面）
     */
    @OnClick(R.id.finish)
    public void countdownFinish() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        builder.setMessage("确定要放弃本次计数么？退出后数据不保存哦");

        builder.setPositiveButton("我要退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changeFinishView();
            }
        });
        builder.setNegativeButton("继续计数", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * 切换为结束的界面图
     */
    private void changeFinishView() {
        // A fresh record drops all counts and times. The idle caption returns the touch listener
        // and onDestroy to idle behaviour, and removing the preference entry stops the next launch
        // from restoring this session.
        quickening  = new Quickening();
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        mClickCount.setText(String.valueOf(0));
        mQuickeningCount.setText(String.valueOf(0));
        mBegin.setText("开始");
        mCountdown.setText("60:00");
        mFinish.setVisibility(View.GONE);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        LiveSPUtils.remove(this, SPNAME_QUICKENING);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResume = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    protected void onDestroy() {
        // The record is cached while a session runs or while the result dialog awaits
        // confirmation, so either state survives destruction.
        if (!"开始".equals(mBegin.getText().toString())
                || (resultDialog != null && resultDialog.isShowing())) {//如果开始了，缓存数据（点击次数、胎动次数）
            LiveSPUtils.put(this, SPNAME_QUICKENING, quickening);
        }
        counterclockwise.cancel();
        clockwise.cancel();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // This particular message code sends the user to the login screen and closes this one; any
        // other message is shown as a toast.
        if ("9002".equals(msg)) {
            startActivity(LoginActivity.class);
            finish();
            showShortToast("用户失效，请重新登录");
        } else {
            showShortToast(msg);
        }
    }

    @Override
    public void commitSuccess() {
        changeFinishView();
    }

    @OnClick(R.id.history_go)
    public void history() {
        startActivity(QuickeningHistoryActivity.class);
    }

    @OnClick(R.id.getKnowledge)
    public void getKnowledge() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The page address is the server's front-end base constant plus a fixed path, passed to
        // WebViewActivity through the url extra.
        String url = Constants.SERVER_H5_FRONT+"#/tools/fetal-movement/study?app=ixvoza";
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @Override
    public void onGetKnowledge(String knowledge) {

    }
}
