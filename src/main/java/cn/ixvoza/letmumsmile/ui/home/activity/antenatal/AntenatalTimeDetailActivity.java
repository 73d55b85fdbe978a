/*
 * Shows the details of one antenatal check picked in AntenatalTimeActivity. initView reads the id,
 * type and time extras, starts the detail request for the id, and styles the header from type.
 * When the response arrives, _onNext fills the week label chosen by that same type and renders the
 * target, items and tips as HTML. type is the state the two steps share, and it must match the
 * branch initView took.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.antenatal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.model.AntenatalTimeDetailBean;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

public class AntenatalTimeDetailActivity extends BaseActivity {

    @Bind(R.id.tv_week_type2)
    TextView tvWeekType2;
    @Bind(R.id.v_left)
    View vLeft;
    @Bind(R.id.iv_time_timekeeper)
    ImageView ivTimeTimekeeper;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_week)
    TextView tvWeek;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_mudi)
    TextView tvMudi;
    @Bind(R.id.tv_xiangmu)
    TextView tvXiangmu;
    @Bind(R.id.tv_tieshi)
    TextView tvTieshi;
    /**
     * Holds 1, 2 or 3 for a past, next or later check in the pregnancy phase, or -1 outside it or
     * when the extra is missing.
     */
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_antenatal_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // When the extra is missing, id defaults to -1 and is still sent to the server as is.
        int id = getIntent().getIntExtra("id", -1);
        type = getIntent().getIntExtra("type", -1);
        String time = getIntent().getStringExtra("time");

        // The request starts before the styling, but its result comes back through the main thread
        // after initView has set type, so _onNext sees the final value.
        getDataFromNet(id);
        switch (type) {
            case 1:
                // Past, next and later checks each get their own clock icon, bar colour and
                // week-text colour, and all three show the passed time.
                Glide.with((Context) mContext).load(R.drawable.icon_time_drak).into(ivTimeTimekeeper);
                vLeft.setBackgroundColor(Color.parseColor("#acacac"));
                tvWeek.setTextColor(Color.parseColor("#c0c1c4"));
                tvTime.setText(time);
                break;
            case 2:
                vLeft.setBackgroundColor(Color.parseColor("#f99a94"));
                Glide.with((Context) mContext).load(R.drawable.icon_time_red).into(ivTimeTimekeeper);
                tvWeek.setTextColor(Color.parseColor("#ff7070"));
                tvTime.setText(time);
                break;
            case 3:
                vLeft.setBackgroundColor(Color.parseColor("#4fbad4"));
                Glide.with((Context) mContext).load(R.drawable.icon_time_blue).into(ivTimeTimekeeper);
                tvWeek.setTextColor(Color.parseColor("#676e80"));
                tvTime.setText(time);
                break;
            // Any other type, -1 included, hides the time, the clock and the normal week label and
            // shows tvWeekType2 instead.
            default:
                vLeft.setBackgroundColor(Color.parseColor("#4fbad4"));
                Glide.with((Context) mContext).load(R.drawable.icon_time_blue).into(ivTimeTimekeeper);
                tvWeek.setTextColor(Color.parseColor("#676e80"));
                tvWeekType2.setVisibility(View.VISIBLE);
                tvWeek.setVisibility(View.GONE);
                tvTime.setVisibility(View.GONE);
                ivTimeTimekeeper.setVisibility(View.GONE);
                break;
        }
    }


    private void getDataFromNet(int id) {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getAntenatalTimeDetail(WeiMaAppCatche.getInstance().getToken(), id)
                .compose(RxSchedulers.<HttpResult<AntenatalTimeDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<AntenatalTimeDetailBean>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<AntenatalTimeDetailBean> antenatalTimeDetailBeanHttpResult) {
                        AntenatalTimeDetailBean bean = antenatalTimeDetailBeanHttpResult.getData();

                        // For -1 the week goes into tvWeekType2, the only week label the default
                        // branch leaves visible.
                        if (type == -1) {
                            tvWeekType2.setText("孕" + bean.getGestational() + "周");
                        } else {
                            tvWeek.setText("孕" + bean.getGestational() + "周");
                        }
                        tvRemark.setText("重点：" + bean.getFocus());
                        // Target, items and tips arrive as HTML markup and are rendered with
                        // Html.fromHtml. The focus line stays plain text after its prefix.
                        tvMudi.setText(Html.fromHtml(bean.getTarget()));
                        tvXiangmu.setText(Html.fromHtml(bean.getItem()));
                        tvTieshi.setText(Html.fromHtml(bean.getTips()));
                    }

                    @Override
                    protected void _onError(String message) {


                    }
                }));
    }

}
