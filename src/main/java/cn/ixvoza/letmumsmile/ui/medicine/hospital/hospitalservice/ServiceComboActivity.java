/*
 * Shows one hospital's service packages in a paged list with pull-to-refresh and load-more.
 * Tapping a package opens its detail page in a web view. start passes the hospital id in the
 * intent, and initView reads it before any request is made. initOther wires the back button, list
 * adapter and listeners. getDataFromNet fetches the page held in the shared page field: load-more
 * increments it first, refresh resets it to 1, and a failed load-more rolls it back. The nested
 * adapter draws each package row.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.ServiceComboBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.SPUtils;
import com.jaydenxiao.common.commonutils.StatusBarUtil;

import java.util.List;

/**
 * 描述: 套餐列表
 */
public class ServiceComboActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    ImageView btnBack;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * One-based number of the page to request next. It is changed before each fetch, not after the
     * response arrives.
     */
    int page = 1;
    /**
     * The page size sent with every request.
     */
    int size = 10;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    int userStage;
    RecommendationAdapter adapter;
    /**
     * The hospital id taken from the "hosId" extra and sent with every request. It is null if the
     * activity was started without that extra.
     */
    String hosId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_service_combo;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // Read from shared preferences under the key "UserStage".
        userStage = SPUtils.getSharedIntData(this, "UserStage");
        // Must be set before getDataFromNet runs, because the request uses hosId.
        hosId = getIntent().getStringExtra("hosId");
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        getDataFromNet();
        initOther();
    }


    /**
     * The intended way to open this screen, since it sets the "hosId" extra that initView reads.
     */
    public static void start(Context context, String hosId) {
        Intent starter = new Intent(context, ServiceComboActivity.class);
        starter.putExtra("hosId", hosId);
        context.startActivity(starter);
    }


    private void initOther() {

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecommendationAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position with no item, so the click is ignored rather
                // than cast.
                Object itemObject = adapter.getItem(position);
                if (itemObject == null) return;

                ServiceComboBean.ReturnObjectBean.ListBean recommendation = (ServiceComboBean.ReturnObjectBean.ListBean) itemObject;
                Intent intent = new Intent(ServiceComboActivity.this, WebViewActivity.class);
                // The detail page URL carries the login token, the package uuid and a fixed
                // platform value as query parameters.
                String url = Constants.SERVER_H5 +"product_detail.html" + "?ixvozaToken="
                        + WeiMaAppCatche.getInstance().getToken()
                        + "&uuid=" + recommendation.getUuid()
                        + "&platform=" + "APP";
                intent.putExtra("url", url);
                // Tells the web view screen that this is a shop page.
                intent.putExtra("isShopH5", true);
                startActivity(intent);
            }
        });
        adapter.bindToRecyclerView(recyclerView);
        // Shown by the adapter whenever its data list is empty, including before the first
        // response.
        adapter.setEmptyView(R.layout.message_empty);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request so that getDataFromNet sees the new
                // value. If the request fails, _onError undoes the increment.
                page++;
                getDataFromNet();
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);

        getDataFromNet();
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from the first page, and that page's response replaces the
                // list instead of appending to it.
                page = 1;
                getDataFromNet();
            }
        });

    }

    /**
     * Requests the current page of packages for hosId. The work runs off the main thread and the
     * result comes back on the main thread, which is why the callbacks touch views directly.
     * Because this reads the page field at call time, callers set page first.
     */
    public void getDataFromNet() {
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getHospitalServiceCombo(hosId,page, size)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ServiceComboBean>(mContext, false) {
                    @Override
                    protected void _onNext(ServiceComboBean            serviceComboBean) {
                        // The refresh spinner is stopped on both success and error, whichever way
                        // the request was started.
                        swipeRefreshLayout.setRefreshing(false);

                        ServiceComboBean.ReturnObjectBean bean = serviceComboBean.getReturnObject();
                        List<ServiceComboBean.ReturnObjectBean.ListBean> list = bean.getList();

                        // Page 1 replaces the whole list, and any later page is appended.
                        if (page == 1) {
                            adapter.setNewData(list);
                        } else {
                            // Uses the server's paging info: currentPage 2 of pageCount 3 appends
                            // the rows and allows more loading, while currentPage 4 of 3 appends
                            // nothing and ends load-more.
                            if (bean.getCurrentPage() <= bean.getPageCount()) {
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only a load-more is rolled back. For example, a failed request for page
                        // 3 returns page to 2, so the next load-more asks for page 3 again. A
                        // failed first-page load leaves the list and page unchanged.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Draws one package row: image, name, subtitle and bold price.
     */
    private class RecommendationAdapter extends BaseQuickAdapter<ServiceComboBean.ReturnObjectBean.ListBean, BaseViewHolder> {
        public RecommendationAdapter(List<ServiceComboBean.ReturnObjectBean.ListBean> data) {
            super(R.layout.item_home_recommendation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServiceComboBean.ReturnObjectBean.ListBean item) {
            ImageView img = helper.getView(R.id.icon);
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.banner_load_error)
                    .centerCrop();
            // The image request is tied to the activity's lifecycle, with a placeholder shown
            // until the image loads or if it fails.
            Glide.with(ServiceComboActivity.this)
                    .load(item.getPics())
                    .apply(myOptions)
                    .into(img);
            helper.setText(R.id.title, item.getName())
                    .setText(R.id.desc, item.getSecondName());
            TextView mPrice = helper.getView(R.id.price);
            // Makes the price bold through its paint rather than a typeface.
            mPrice.getPaint().setFakeBoldText(true);

            // A numeric price of 0 shows the word for free. Any other price shows the currency
            // sign followed by the server's price string, so the display text comes from
            // getPriceStr, not getPrice.
            if (item.getPrice() == 0) {
                mPrice.setText("免费");
            } else {
                mPrice.setText("￥" + item.getPriceStr());
            }
        }
    }

}
