/*
 * Shows and edits the user's menstruation settings: period length, cycle length and, only when no
 * record exists yet, the date of the last period. initView checks whether editing is allowed and
 * then calls getData, which fetches the stored record with the cached token. Either it fills the
 * three fields and keeps the record id, or it calls showLast to ask for the last date. The pickers
 * write their chosen text straight into the TextViews, and save reads that text back into a JSON
 * body. getObservable sends the body as an update when an id is known and as a new save otherwise.
 * On success the activity returns hasChange and mensesLength to its caller and finishes.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.menstruation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonwidget.ChangeDateDialog;
import com.jaydenxiao.common.commonwidget.ListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class MenstruationSettingActivity extends BaseActivity {

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.duration_select)
    TextView mDuration;
    @Bind(R.id.distance_select)
    TextView mDistance;
    @Bind(R.id.last_select)
    TextView mLast;
    @Bind(R.id.save)
    TextView mSave;
    /**
     * Each picker dialog is built on first use and reused afterwards, so its item list is only
     * built once.
     */
    private ListDialog durationDialog;
    private ListDialog distanceDialog;
    private ChangeDateDialog lastDialog;


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_menstruation_setting;
    }

    /**
     * A value of -1 means no record has been loaded. It chooses update or save in getObservable,
     * whether save must send lastTime, and whether onBackPressed sets a result.
     */
    private int id = -1;
    /**
     * When false, the picker handlers return at once and the save view is hidden, so the screen is
     * view-only.
     */
    private boolean canEdit = true;

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("经期设置");
        // Only a stage extra of exactly 2 makes the screen read-only; a missing extra reads as 0
        // and leaves it editable.
        if (getIntent().getIntExtra("stage", 0) == 2) {
            canEdit = false;
            mSave.setVisibility(View.GONE);
        }
        getData();

    }


    /**
     * 获取月经信息
     */
    private void getData() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getMenses(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(MenstruationSettingActivity.this) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        String code = httpResult.getCode();
                        // Under "0000" the data is read. A missing, empty or unreadable record
                        // falls back to showLast, which starts a new entry. Under "9002" a toast
                        // asks the user to log in again. Any other code changes nothing.
                        if ("0000".equals(code)) {
                            Object data = httpResult.getData();
                            if (data == null) {
                                showLast();
                                return;
                            }
                            // The data object is turned back into JSON text so that org.json can
                            // read it by key. getInt also accepts a number written as 5.0 and
                            // truncates it to 5.
                            String s = new Gson().toJson(data);
                            if (TextUtils.isEmpty(s)) {
                                showLast();
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // A stored length of 5 is shown as "5天", the same form the picker
                                // uses, so save can strip the suffix the same way.
                                mDuration.setText(jsonObject.getInt("mensesLength") + "天");
                                mDistance.setText(jsonObject.getInt("cycleLength") + "天");
                                mLast.setText(jsonObject.getString("lastTime"));
                                // id is assigned last. If any key above is missing, the
                                // JSONException skips this line, id stays -1, and showLast treats
                                // the screen as a new entry.
                                id = jsonObject.getInt("id");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                showLast();
                            }
                        } else if ("9002".equals(code)) {
                            showShortToast("用户失效，请重新登录");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    /**
     * 无数据则需要选择上一次月经时间
     */
    private void showLast() {
        // Reveals the last-period row, which is needed only for a new record, and relabels the
        // save view to "确认".
        mSave.setText("确认");
        mLast.setVisibility(View.VISIBLE);
        findViewById(R.id.last).setVisibility(View.VISIBLE);
        findViewById(R.id.last_text).setVisibility(View.VISIBLE);
    }

    //经期长度
    @OnClick(R.id.duration_select)
    public void duration() {
        if (!canEdit) {
            return;
        }
        if (durationDialog == null) {
            List<String> texts = new ArrayList<>();
            // The loop adds 13 entries, from "2天" to "14天".
            for (int i = 2; i <= 14; i++) {
                texts.add(i + "天");
            }
            durationDialog = new ListDialog(this, "经期长度", texts, new ListDialog.OnClickListener() {
                @Override
                public void onOkClick(String content) {
                    // content is the chosen entry text, for example "5天". The suffix stays in the
                    // view and save strips it.
                    mDuration.setText(content);
                }
            });
        }
        durationDialog.show();
    }

    //月经周期
    @OnClick(R.id.distance_select)
    public void distance() {
        if (!canEdit) {
            return;
        }
        if (distanceDialog == null) {
            List<String> texts = new ArrayList<>();
            // The loop adds 86 entries, from "15天" to "100天".
            for (int i = 15; i <= 100; i++) {
                texts.add(i + "天");
            }
            distanceDialog = new ListDialog(this, "月经周期长度", texts, new ListDialog.OnClickListener() {
                @Override
                public void onOkClick(String content) {
                    mDistance.setText(content);
                }
            });
        }
        distanceDialog.show();
    }

    //上一次月经时间
    @OnClick(R.id.last_select)
    public void last() {
        if (!canEdit) {
            return;
        }
        if (lastDialog == null) {
            lastDialog = new ChangeDateDialog(this, "最近一次月经", 1, -10, new ChangeDateDialog.OnClickListener() {
                @Override
                public void onOkClick(int year, int month, int day) {
                    // Writes the date as year-month-day with no zero padding. save passes this
                    // text to Utils.getMillis, so the two formats must agree.
                    mLast.setText(year + "-" + month + "-" + day);
                }
            });
        }
        lastDialog.show();
    }


    @OnClick(R.id.save)
    public void save() {
        final Map<String, Object> map = new HashMap<>();
        // The text "未选择" (not selected) counts as no choice; any other text is taken as a picked
        // value.
        String duration = mDuration.getText().toString();
        if ("未选择".equals(duration)) {
            showShortToast("请选择经期长度");
            return;
        }
        // Removing the suffix turns "7天" into "7". It goes into the map as a String, not a number.
        duration = duration.replace("天", "");
        map.put("mensesLength", duration);
        String distance = mDistance.getText().toString();
        if ("未选择".equals(distance)) {
            showShortToast("请选择周期长度");
            return;
        }
        distance = distance.replace("天", "");
        map.put("cycleLength", distance);
        // With a known record only the id goes with the two lengths, because the last-period date
        // is asked for only on a new entry. A new entry must have that date, converted to
        // milliseconds.
        if (id != -1) {
            map.put("id", id);
        } else {
            String last = mLast.getText().toString();
            if ("未选择".equals(last)) {
                showShortToast("请选择最近一次月经");
                return;
            }
            map.put("lastTime", Utils.getMillis(last));
        }
        post(map);
    }

    private void post(final Map<String, Object> map) {
        // The map is sent as a UTF-8 JSON body, with mensesLength, cycleLength, and id or lastTime
        // as keys.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        // This request runs on a fresh RxManager, not on the activity's mRxManager used by
        // getData.
        new RxManager().add(getObservable(body)
                .subscribe(new RxSubscriber<HttpResult>(this) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        String code = httpResult.getCode();
                        if ("0000".equals(code)) {
                            showShortToast("保存成功");
                            Intent data = new Intent();
                            data.putExtra("hasChange", true);
                            // The stripped text goes back to an int, so "7" returns 7. This
                            // depends on the view holding only digits plus "天", as the picker
                            // entries do.
                            data.putExtra("mensesLength", Integer.parseInt(map.get("mensesLength") + ""));
                            setResult(RESULT_OK, data);
                            finish();
                        } else if ("9002".equals(code)) {
                            showShortToast("用户失效，请重新登录");
                        } else {
                            // For any other code the data object's text is shown as the message.
                            showShortToast(httpResult.getData().toString());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                }));
    }

    @Override
    public void onBackPressed() {
        // Only a screen without a loaded record reports hasChange false. With a record, no result
        // is set here, so any result set earlier still stands.
        if (id == -1) {
            Intent data = new Intent();
            data.putExtra("hasChange", false);
            setResult(RESULT_OK, data);
        }
        super.onBackPressed();
    }

    private Observable getObservable(RequestBody body) {
        WeiMaApiService service = Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class);
        // The same body goes to updateMenses when a record id is known and to saveMenses
        // otherwise, both with the cached token and the io_main scheduler transform.
        return id != -1 ? service.updateMenses(WeiMaAppCatche.getInstance().getToken(), body)
                .compose(RxSchedulers.<HttpResult>io_main()) :
                service.saveMenses(WeiMaAppCatche.getInstance().getToken(), body)
                        .compose(RxSchedulers.<HttpResult>io_main());
    }
}
