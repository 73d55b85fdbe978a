/*
 * Shows the medicine tab as a sticky header over a pager of child fragments, one per tab returned
 * by the server. initView fills the pager with a single placeholder page and asks the presenter
 * for the tab list. The presenter answers through setIndicator, which rebuilds the pager, picks
 * the flagged tab, syncs the dot indicator and title, and attaches a page listener. onResume
 * refetches the tabs when login state has changed since the last check. Taps on the search and
 * card views require a token, and the card flow ends in startToBigCardH5 opening a web page.
 */
package cn.ixvoza.letmumsmile.ui.medicine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalListActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.FragmentsViewPagerAdapterForMedicine;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.MedicineChildFragmentStickTab;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;
import cn.ixvoza.letmumsmile.ui.view.MedicineIndicator;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.alrovo.library.StickyNavLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 就医Fragment
 */

public class MedicineFragment extends BaseFragment<MedicinePresenter, MedicineModel> implements MedicineContract.View {
    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout idStickynavlayoutTopview;
    @Bind(R.id.rv_top_tab)
    RelativeLayout rvTopTab;
    @Bind(R.id.id_stickynavlayout_indicator)
    RelativeLayout idStickynavlayoutIndicator;
    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager idStickynavlayoutViewpager;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.rv_zhedang)
    RelativeLayout rvZhedang;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.medicineIndicator)
    MedicineIndicator medicineIndicator;

    /**
     * Latest tab list from setIndicator; the page listener and switchToYuEr read it by position,
     * so it must match the adapter's page order.
     */
    List<MedicineIndicatorBean> indicatorListData;

    /**
     * Request code for the card web page, matched in onActivityResult.
     */
    private static final int REQUEST_WEB = 21;

    /**
     * Index of the tab to open first; it is reset to 0 on each setIndicator call.
     */
    int defaultFlag = 0;

    /**
     * Kept so the previous listener can be removed before a new one is added when the tabs are
     * rebuilt.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Token presence seen at the last check; onResume compares it with the current state to decide
     * whether to refetch tabs.
     */
    boolean oldHasToken = false;//旧状态是否有token的判断
    boolean newHasToken = false;//新状态是否有token的判断


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_medicine;
    }

    @Override
    protected void initView() {

        //oncreate时候登录状态的判断
        if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
            oldHasToken = false;
        } else {
            oldHasToken = true;
        }

        //默认加载一个门诊Fragment，在indicator数据返回之前先有Fragment展示
        List<StickTabBaseFragment> viewLists2 = new ArrayList<>();
        List<MedicineIndicatorBean> mindicatorListData2 = new ArrayList<>();

        MedicineIndicatorBean indicatorBean2 = new MedicineIndicatorBean();
        indicatorBean2.setName("门诊");

        mindicatorListData2.add(indicatorBean2);


        // The placeholder child is created with no bean, and the adapter receives one fragment
        // with one matching entry, so the pager has a page before real tabs arrive.
        MedicineChildFragmentStickTab pifu = MedicineChildFragmentStickTab.getNewInstance(null);


        viewLists2.add(pifu);


        idStickynavlayoutViewpager.setAdapter(new FragmentsViewPagerAdapterForMedicine(getChildFragmentManager(), viewLists2,
                mindicatorListData2));

        //请求网络，初始化indicator
        mPresenter.initIndicator();

    }


    public void switchToYuEr(){

        // Every tab whose name contains 育儿 is selected in turn without animation, so when several
        // match, the last one stays selected.
        for (int i = 0; i < indicatorListData.size(); i++) {

            if(indicatorListData.get(i).getName().contains("育儿")){
                idStickynavlayoutViewpager.setCurrentItem(i, false);

            }

        }


    }


    //获取指示器的集合，+成Fragment集合，加载
    @Override
    public void setIndicator(List<MedicineIndicatorBean> indicatorList) {

        this.indicatorListData = indicatorList;
        // setIndicator runs again whenever login state changes, so the old listener is removed
        // first; otherwise onPageSelected would fire once per attached listener.
        if (pageChangeListener != null) {
            idStickynavlayoutViewpager.removeOnPageChangeListener(pageChangeListener);
        }
        rvZhedang.setVisibility(View.GONE);
        idStickynavlayoutViewpager.removeAllViews();
        //indicator创建指定选择的自Fragment
        List<StickTabBaseFragment> viewLists = new ArrayList<>();

        // If several beans are flagged, the last one wins. For example, flags false, true, true
        // give defaultFlag 2, and with none flagged the first tab is used.
        defaultFlag = 0;
        for (int i = 0; i < indicatorList.size(); i++) {

            MedicineChildFragmentStickTab child = MedicineChildFragmentStickTab.getNewInstance(indicatorList.get(i));

            viewLists.add(child);

            /**
             * 判断哪一个被选中
             */
            if (indicatorList.get(i).getFlag()) {
                defaultFlag = i;
            }

        }

        idStickynavlayoutViewpager.setAdapter(new FragmentsViewPagerAdapterForMedicine(getChildFragmentManager(), viewLists,
                indicatorList));

        //保留所有页面，不销毁
        idStickynavlayoutViewpager.setOffscreenPageLimit(indicatorList.size());


        // An empty list leaves the title unchanged and skips the dot setup, since get(defaultFlag)
        // would fail on it.
        if (!indicatorListData.isEmpty()) {
            tvTitle.setText(indicatorListData.get(defaultFlag).getName() + "门诊");
        }
        //当前正在定位第几页
        idStickynavlayoutViewpager.setCurrentItem(defaultFlag, false);

        //设置界面的小圆点
        if (!indicatorList.isEmpty()) {
            medicineIndicator.initIndicatorCountNum(indicatorList.size(), defaultFlag);
        }


        //添加监听
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                medicineIndicator.setCurrentPosition(position);

                tvTitle.setText(indicatorListData.get(position).getName() + "门诊");

                //友盟统计
                HashMap<String, String> map = new HashMap<String, String>();
                // The analytics tab value is rebuilt by stripping 门诊 from the title: for a tab
                // named A the title is A门诊, and the event records A.
                map.put("tab", tvTitle.getText().toString().replace("门诊", ""));

                MobclickAgent.onEvent(getActivity(), "Medicine_Tab_Click", map);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        idStickynavlayoutViewpager.addOnPageChangeListener(pageChangeListener);

    }

    @Override
    public void startToBigCardH5(String bigCardStatus, String orderId) {


        // Default route, also used for any status not matched below.
        String h5_bigCard = "#/archives/results";

        boolean isNeedOrderId = false;

        // Only NEED_BUILD opens the booking route; every other listed status opens the results
        // route, and only NEED_COMPLETE also sends the order id.
        switch (bigCardStatus) {
            case "NOT_RESERVATION":
                h5_bigCard = "#/archives/results";

                break;
            case "RESERVATION":
                h5_bigCard = "#/archives/results";

                break;
            case "NEED_BUILD":
                h5_bigCard = "#/archives/bespeak";

                break;

            case "EXPIRE":
                h5_bigCard = "#/archives/results";

                break;

            case "NEED_COMPLETE":
                //需要带上orderId
                h5_bigCard = "#/archives/results";

                isNeedOrderId = true;

                break;


        }


        Intent intent = new Intent(getActivity(), WebViewActivity.class);

        if (isNeedOrderId) {

            // The token is read at click time and appended as a query parameter. For example,
            // NEED_COMPLETE yields SERVER_H5_FRONT +
            // #/archives/results?platform=APP&ixvozaToken=<token>&orderId=<id>.
            intent.putExtra("url", Constants.SERVER_H5_FRONT + h5_bigCard +
                    "?platform=APP&ixvozaToken=" + WeiMaAppCatche.getInstance().getToken() + "&orderId=" + orderId);

        } else {
            intent.putExtra("url", Constants.SERVER_H5_FRONT + h5_bigCard +
                    "?platform=APP&ixvozaToken=" + WeiMaAppCatche.getInstance().getToken());

        }


        intent.putExtra("title", "预约建大卡");
        intent.putExtra("isShopH5", false);
        // Started for a result so that onActivityResult can handle a returned url under
        // REQUEST_WEB.
        startActivityForResult(intent, REQUEST_WEB);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_WEB:
                // Result code 2 carries a url extra, and a non-empty one is handed to
                // Utils.spliteStr together with the activity.
                if (resultCode == 2) {
                    String partyType = data.getStringExtra("url");


                    if (!TextUtils.isEmpty(partyType)) {

                        Utils.spliteStr(getActivity(), partyType);


                    }


                }
                break;


        }
    }


    @OnClick({R.id.rv_search_hospital, R.id.rc_build_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rv_search_hospital:
                //医院列表
                if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
                    startActivity(LoginActivity.class);
                    Constants.isNeedToSelectState = false;
                } else {

                    startActivity(HospitalListActivity.class);

                }
                break;

            case R.id.rc_build_card:
                if ("".equals(WeiMaAppCatche.getInstance().getToken())) {
                    startActivity(LoginActivity.class);
                    Constants.isNeedToSelectState = false;
                } else {
                    // The presenter fetches the booking status and calls startToBigCardH5 when
                    // data comes back; the analytics event is recorded as soon as the request
                    // starts.
                    mPresenter.getpreBuildBigCardInfor();
                    MobclickAgent.onEvent(getActivity(), "Medicine_Creat_BigCard_Book");

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        //新状态是否有token的判断
        if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
            newHasToken = false;
        } else {
            newHasToken = true;
        }


        //如果旧的状态和新的状态不同，重新请求indicator数据
        if (newHasToken != oldHasToken) {

            //请求网络，初始化indicator
            mPresenter.initIndicator();
            oldHasToken = newHasToken;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so they are not used after the view hierarchy is gone.
        ButterKnife.unbind(this);

    }
}
