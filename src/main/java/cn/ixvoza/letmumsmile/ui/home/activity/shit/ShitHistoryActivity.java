/*
 * Shows stool history with one pager page per baby. initView calls setScrollable(false) on the
 * pager and then requests the account's record list. The reply's baby list yields one
 * ShitListFragment per baby, built with that baby's pid and name, shown in the pager with a linked
 * tab strip. Tab labels are set from the baby names after the adapter is attached, and the strip
 * is hidden when there is exactly one baby. A failed request shows its message in a toast.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Toast;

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

public class ShitHistoryActivity extends BaseActivity {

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

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        vpContent.setScrollable(false);
        initTabAndViewPager();
    }

    private void initTabAndViewPager() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<RecordList>>io_main())
                .subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<RecordList> recordListHttpResult) {
                        List<ShitListFragment> viewLists = new ArrayList<>();
                        List<BabyListBean> babyList = recordListHttpResult.getData().getBabyList();

                        // The offscreen limit equals the baby count, so ViewPager keeps every
                        // baby's fragment alive while the user switches; with 4 babies the limit
                        // is 4.
                        vpContent.setOffscreenPageLimit(babyList.size());
                        // The strip is linked before the adapter exists; setAdapter below then
                        // creates one tab per fragment, which is why the tab count and labels are
                        // read only after that call.
                        mBabys.setupWithViewPager(vpContent);
                        int i;
                        for (i = 0; i < babyList.size(); i++) {
                            viewLists.add(ShitListFragment.getInstance(babyList.get(i).getPid(), babyList.get(i).getBabyName()));
                        }

                        vpContent.setAdapter(new FragmentsViewPagerAdapter(getSupportFragmentManager(), viewLists));
                        // More than five tabs scroll, five or fewer share the width: 6 babies give
                        // MODE_SCROLLABLE, 5 give MODE_FIXED.
                        if (mBabys.getTabCount() > 5) {
                            mBabys.setTabMode(TabLayout.MODE_SCROLLABLE);
                        } else {
                            mBabys.setTabMode(TabLayout.MODE_FIXED);
                        }

                        // One baby hides the strip and flags its fragment through setHidTab; zero
                        // or several babies fall to the else branch and keep the strip visible.
                        if (babyList.size() == 1) {
                            mBabys.setVisibility(View.GONE);
                            viewLists.get(0).setHidTab();
                        } else {
                            mBabys.setVisibility(View.VISIBLE);

                        }
                        // Tab i receives baby i's name, the same index used to build fragment i,
                        // so each label matches its page.
                        for (i = 0; i < babyList.size(); i++) {
                            mBabys.getTabAt(i).setText(babyList.get(i).getBabyName());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure no fragments are created and the pager stays empty; only the
                        // message is shown.
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                })
        );

    }

    //是否还有记录
    public void hidTab(boolean empty) {
    }

}
