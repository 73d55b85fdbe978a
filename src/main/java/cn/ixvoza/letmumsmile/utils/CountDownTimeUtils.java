package cn.ixvoza.letmumsmile.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * @ClassName: CountDownTimeUtils
 * @Description: 封装倒数工具类
 *
 */

public abstract class CountDownTimeUtils extends CountDownTimer {
    /**
     * The countdown drives this view's text, clickable and selected state.
     */
    private TextView tv;
    /**
     * @param millisInFuture    The number of millis in the future from the call
     *   to {@link #start()} until the countdown is done and {@link #onFinish()}
     *   is called.
     * @param countDownInterval The interval along the way to receive
     *   {@link #onTick(long)} callbacks.
     */
    public CountDownTimeUtils(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.tv = tv;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // While counting, the view cannot be clicked and is shown selected. Seconds are truncated:
        // 59500 ms left shows 59s.
        tv.setClickable(false);
        tv.setSelected(true);
        tv.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        // The view is restored before the subclass hook runs.
        tv.setText("重新获取");
        tv.setClickable(true);
        tv.setSelected(false);
        _onFinish();
    }

    /**
     * Called after the view is reset when the countdown ends.
     */
    protected abstract void _onFinish();

}
