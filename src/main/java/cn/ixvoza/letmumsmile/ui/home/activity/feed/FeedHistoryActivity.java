/*
 * Shows feeding history, with one page per baby. initView calls setScrollable(false) on the pager
 * and then fetches the baby list. When the reply arrives, a FeedListFragment is built for each
 * baby's id and set as the pager's pages, and the linked tab strip gets each baby's name. With a
 * single baby the tab strip is hidden and that baby's fragment is told so through setHidTab.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.feed;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.FragmentsViewPagerAdapter;
import cn.ixvoza.letmumsmile.ui.view.ShitHostoryViewpager;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:喂养历史
 */
public class FeedHistoryActivity extends BaseActivity {
    @Bind(R.id.tab_layout)
    TabLayout mBabys;
    @Bind(R.id.vp_content)
    ShitHostoryViewpager vpContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shit_history;
    }

    @Override
    public void initPresenter() {

    }

    public void hidTab(boolean hide) {
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        vpContent.setScrollable(false);
        initTabAndViewPager();
    }

    private void initTabAndViewPager() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<RecordList>>io_main())
                .subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<RecordList> babyListHttpResult) {

                        List<FeedListFragment> viewLists = new ArrayList<>();

                        List<BabyListBean> babyList = babyListHttpResult.getData().getBabyList();
                        // The limit equals the baby count, so every baby's page stays loaded once
                        // it has been created.
                        vpContent.setOffscreenPageLimit(babyList.size());
                        // The strip is linked before the adapter is set; the loop below then reads
                        // back one tab per page by index.
                        mBabys.setupWithViewPager(vpContent);
                        for (int i = 0; i < babyList.size(); i++) {
                            viewLists.add(FeedListFragment.getInstance(babyList.get(i).getPid()));
                        }
                        vpContent.setAdapter(new FragmentsViewPagerAdapter(getSupportFragmentManager(), viewLists));
                        // More than five tabs scroll, while five or fewer share the width.
                        if (mBabys.getTabCount() > 5) {
                            mBabys.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            mBabys.setTabMode(TabLayout.MODE_FIXED);
                        }
                        for (int i = 0; i < babyList.size(); i++) {
                            mBabys.getTabAt(i).setText(babyList.get(i).getBabyName());
                        }
                        // Exactly one baby hides the strip; zero babies or several leave it
                        // visible.
                        if (babyList.size() == 1) {
                            mBabys.setVisibility(View.GONE);
                            viewLists.get(0).setHidTab();
                        } else {
                            mBabys.setVisibility(View.VISIBLE);
                        }

                    }

                    // A failed load shows its message and leaves the pager without an adapter.
                    @Override
                    protected void _onError(String message) {
                        showShortToast(message);
                    }
                }));
    }
}
