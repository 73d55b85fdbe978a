/*
 * Screen that shows recommended goods as tabs: initView sets the title, reads the integer extra
 * "status" and passes it to getTab, which calls the API service directly rather than through a
 * presenter. Each returned RecommendationTab becomes both a tab title and a GoodShopFragment. The
 * pager adapter and TabLayout are wired only after the response arrives, so the screen has no tabs
 * until then and stays without them if the request fails.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.base.BaseFragmentAdapter;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;

public class GoodShopActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    CommenTitleBar titleBar;
    @Bind(R.id.table)
    TabLayout table;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    @Override
    public int getLayoutId() {
        return R.layout.activity_goodshop;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {

        titleBar.setTitle("优选商城");
        // A missing extra defaults to 0, which makes getTab send an empty token.
        int status = getIntent().getIntExtra("status",0);
        getTab(status);
    }

    public void getTab(int status) {
        Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getRecommendationTab(status>0?WeiMaAppCatche.getInstance().getToken():"", status)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<List<RecommendationTab>>>(this, false) {
                    @Override
                    protected void _onNext(HttpResult<List<RecommendationTab>> listHttpResult) {
                        // Titles and fragments are filled in the same loop, so index i of one
                        // matches index i of the other, which is how the adapter pairs tab labels
                        // with pages.
                        ArrayList<Fragment> fragments = new ArrayList<>();
                        ArrayList<String> tablesName = new ArrayList<>();
                        for (RecommendationTab recommendationTab : listHttpResult.getData()) {
                            tablesName.add(recommendationTab.getSpecialName());
                            fragments.add(GoodShopFragment.getInstance(recommendationTab));
                        }
                        viewPager.setAdapter(new GoodShopAdapter(getSupportFragmentManager(),fragments,tablesName));
                        // setupWithViewPager builds the tabs from the adapter's page titles, so it
                        // must run after setAdapter.
                        table.setupWithViewPager(viewPager);
                        // Five or more tabs switch to scrollable mode; e.g. 5 tabs scroll, while 4
                        // keep the layout's default mode.
                        if (tablesName.size()>=5){
                            table.setTabMode(TabLayout.MODE_SCROLLABLE);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });

    }

    /**
     * Adds nothing to BaseFragmentAdapter; it only passes the fragment and title lists through.
     */
    private class GoodShopAdapter extends BaseFragmentAdapter {

        public GoodShopAdapter(FragmentManager fm, List<Fragment> fragmentList, List<String> mTitles) {
            super(fm, fragmentList, mTitles);
        }
    }
}
