/*
 * Shows one stool record. On start it reads a record id and a baby name from the launching intent
 * and asks the server for that record's detail, sending the stored token. When the reply arrives,
 * four label/value rows (baby name, start time, type string, colour string) go to a list through
 * MeInfoAdapter, and the remark goes to its own text view. The photo and its caption show only
 * when the record has an image URL, and tapping the photo opens the image pager.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.ui.home.model.ShitDettailBean;
import cn.ixvoza.letmumsmile.ui.me.info.MeInfoAdapter;

import com.bumptech.glide.Glide;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.imagePager.BigImagePagerActivity;

import java.util.ArrayList;
import java.util.List;

public class ShitDetailActivity extends BaseActivity {


    @Bind(R.id.recycle)
    RecyclerView mList;
    @Bind(R.id.tv_remark)
    TextView tvRemark;
    @Bind(R.id.tv_pic)
    TextView tvPic;
    @Bind(R.id.iv_shit)
    ImageView ivShit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shit_detail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // A missing "shitId" extra yields 0, which is still sent as the record id; a missing
        // "babyName" yields null, which becomes the first row's value.
        final int shitId = getIntent().getIntExtra("shitId", 0);
        final String babyName = getIntent().getStringExtra("babyName");
        // The layout manager is set before the request starts, so the adapter installed when the
        // reply arrives can lay out rows at once.
        mList.setLayoutManager(new LinearLayoutManager(this));
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getShitDetail(WeiMaAppCatche.getInstance().getToken(), shitId).compose(RxSchedulers
                .<HttpResult<ShitDettailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<ShitDettailBean>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<ShitDettailBean> shitDettailBeanHttpResult) {
                        // Every value shown below comes from this one bean; the baby name is the
                        // only row not taken from the server reply.
                        ShitDettailBean bean = shitDettailBeanHttpResult.getData();
                        List<MeInfo> data = new ArrayList<>();
                        data.add(new MeInfo("宝宝", babyName));
                        // The bean's begin time is divided by 1000 before formatting, so
                        // 1500000000000 reaches formatData as 1500000000.
                        data.add(new MeInfo("开始时间", TimeUtil.formatData(TimeUtil.dateFormatYMDHM, bean.getBeginTime() / 1000)));
                        data.add(new MeInfo("软硬", bean.getShitTypeStr()));
                        data.add(new MeInfo("颜色", bean.getShitColorStr()));
                        // TextUtils.isEmpty covers both null and "", so a record without a remark
                        // shows the fixed placeholder instead of a blank view.
                        tvRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "无" : bean.getRemark());

                        // Photo and caption are switched together, so one never shows without the
                        // other.
                        if (!TextUtils.isEmpty(bean.getImg())) {
                            ivShit.setVisibility(View.VISIBLE);
                            tvPic.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(bean.getImg() + "?imageMogr2/thumbnail/!50p").into(ivShit);
                            // Final so the click listener can capture it; it holds a single URL,
                            // and index 0 opens the pager on that image.
                            final List<String> list = new ArrayList<String>();
                            // The pager gets the plain URL. The inline view above loads the URL
                            // with a query suffix appended.
                            list.add(bean.getImg());
                            ivShit.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    BigImagePagerActivity.startImagePagerActivity(ShitDetailActivity.this, list, 0);
                                }
                            });
                        } else {
                            ivShit.setVisibility(View.GONE);
                            tvPic.setVisibility(View.GONE);
                        }
                        // The adapter is created only after all four rows are in the list, so the
                        // view receives the complete set in one step.
                        MeInfoAdapter adapter = new MeInfoAdapter(R.layout.item_name_value, data);
                        mList.setAdapter(adapter);

                    }

                    // A failed request leaves the screen as inflated: no rows, no remark, and the
                    // photo views in their layout state.
                    @Override
                    protected void _onError(String message) {

                    }
                })
        );

    }
}
