/*
 * Shows the user's antenatal check plan. initView sets up the title bar's right-hand reminder
 * button and a vertical list, then getDataFromNet fetches the plan with the cached token. The
 * response's phase (PREPARE, DURING or EDUCATE) chooses the header wording, the list adapter and
 * whether the reminder button opens AntenatalTimeTipActivity or shows a toast. The loop over the
 * time list stores the next check's index in flag. The item click handler later compares the
 * tapped position with flag to tell AntenatalTimeDetailActivity how to style that check.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.antenatal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.adapter.AntenatalTimeAdapter;
import cn.ixvoza.letmumsmile.ui.home.adapter.AntenatalTimeTypeTwoAdapter;
import cn.ixvoza.letmumsmile.ui.home.model.AntenatalTimeBean;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

/**
 * Description:产检计划
 */
public class AntenatalTimeActivity extends BaseActivity {

    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.tv_flag1)
    TextView tvFlag1;
    @Bind(R.id.tv_flag3)
    TextView tvFlag3;
    // position of the next check in the list
    int flag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_antenatal_time;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // The right text view becomes the reminder button, but its click handler is only set in
        // _onNext, so a tap before the data arrives does nothing.
        title.showOrHideRight(true);
        title.getRightTextView().setText("提醒");
        title.getRightTextView().setTextSize(16);
        title.getRightTextView().setTextColor(Color.parseColor("#4fbad4"));
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        getDataFromNet();
    }


    public void getDataFromNet() {
        // The subscription is registered with mRxManager. io_main runs the call off the main
        // thread and delivers the result on it, which lets _onNext touch the views directly.
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getAntenatalTimeList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<AntenatalTimeBean>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<AntenatalTimeBean> antenatalTimeBeanHttpResult) {
                        final AntenatalTimeBean bean = antenatalTimeBeanHttpResult.getData();
                        // These default header texts frame the phase name. Only the DURING branch
                        // below replaces them with the days-until-next-check wording.
                        tvFlag1.setText("您当前处于");
                        tvFlag3.setText("中");
                        title.getRightTextView().setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A phase other than the three listed makes the tap do nothing.
                                switch (bean.getPhase()) {
                                    case "PREPARE":
                                        ToastUtil.showToast("非孕期阶段不能开启提醒");
                                        break;
                                    case "DURING":
                                        startActivity(AntenatalTimeTipActivity.class);
                                        break;
                                    case "EDUCATE":
                                        ToastUtil.showToast("非孕期阶段不能开启提醒");
                                        break;
                                }
                            }
                        });
                        // The phase is expected to be one of the three cases. Each case assigns
                        // the adapter before it is used below.
                        BaseQuickAdapter<AntenatalTimeBean.TimeListBean, BaseViewHolder> adapter = null;
                        switch (bean.getPhase()) {
                            case "PREPARE":
                                tvDay.setText("备孕");
                                // PREPARE and EDUCATE share the type-two adapter. Only DURING uses
                                // AntenatalTimeAdapter and shows a day count.
                                adapter = new AntenatalTimeTypeTwoAdapter(bean.getTimeList());
                                break;
                            case "DURING":
                                tvFlag1.setText("距离下次产检还有");
                                tvFlag3.setText("天");
                                // Concatenating with an empty string always hands setText a
                                // string, whatever type getBetweenDay returns.
                                tvDay.setText("" + bean.getBetweenDay());
                                adapter = new AntenatalTimeAdapter(bean.getTimeList());
                                break;
                            case "EDUCATE":
                                tvDay.setText("育儿");
                                adapter = new AntenatalTimeTypeTwoAdapter(bean.getTimeList());
                                break;
                        }
                        adapter.openLoadAnimation(3);
                        // false makes the load animation play each time an item is shown, not only
                        // on its first appearance.
                        adapter.isFirstOnly(false);
                        recycler.setAdapter(adapter);

                        // The loop does not stop at the first match. If several items are marked
                        // as the next check, flag and the scroll end on the last one. If none is
                        // marked, flag keeps its earlier value, which is 0 on the first load.
                        for (int i = 0; i < bean.getTimeList().size(); i++) {
                            if (bean.getTimeList().get(i).isNextCheck()) {
                                flag = i;
                                recycler.scrollToPosition(i);
                            }
                        }
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(AntenatalTimeActivity.this, AntenatalTimeDetailActivity.class);
                                // The id is what the detail screen sends in its own request, and
                                // the time fills its date line.
                                intent.putExtra("id", bean.getTimeList().get(position).getId());
                                intent.putExtra("time", bean.getTimeList().get(position).getCheckTime());
                                // -1: not pregnant, 1: past check, 2: next check, 3: later check
                                int type;
                                // For example, with flag = 4 in the DURING phase, tapping position
                                // 4 sends 2, position 6 sends 3 and position 1 sends 1. In PREPARE
                                // or EDUCATE every tap sends -1.
                                if (!"DURING".equals(bean.getPhase())) {
                                    type = -1;
                                } else if (position == flag) {
                                    type = 2;
                                } else if (position > flag) {
                                    type = 3;
                                } else {
                                    type = 1;
                                }
                                intent.putExtra("type", type);
                                startActivity(intent);
                            }
                        });
                    }

                    // Errors are dropped here, so the header keeps its layout texts and the list
                    // gets no adapter.
                    @Override
                    protected void _onError(String message) {


                    }
                }));
    }

}
