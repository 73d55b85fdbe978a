/*
 * A tab fragment that lists recommended products for one topic id, with pull-to-refresh and paged
 * load-more. Tapping a product opens its detail page in a web view. getNewInstance stores the
 * topic id in the arguments, and initView reads it before the first fetch. getDataFromNet sends
 * the token, topic id, page and size. It treats any response whose code is not the success code as
 * an error, so paging rollback works the same way for both kinds of failure. The page field is
 * shared by refresh, load-more and the response callbacks.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice;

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
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class ServiceConboChildrenView extends StickTabBaseFragment {

    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    RecommendationAdapter adapter;

    /** Read from the arguments, so a fragment the system recreates keeps its topic. */
    String specialId;
    /**
     * The number of items requested per page.
     */
    int size = 10;
    /**
     * The one-based page to fetch next. It is changed before the request and restored in _onError
     * if a load-more fails.
     */
    int page = 1;
    @Override
    public String getTitle() {
        // Returns an empty tab title.
        return "";
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycler_wiht_refreshlayout;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Needs the arguments bundle that getNewInstance sets; a fragment made any other way has
        // no arguments here.
        specialId = getArguments().getString("specialId");
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecommendationAdapter(null);
        recycler.setAdapter(adapter);
        adapter.bindToRecyclerView(recycler);
        adapter.setEmptyView(R.layout.message_empty);

        // The first fetch starts only after the adapter exists, because the response callbacks
        // write into it.
        getDataFromNet();
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getDataFromNet();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before fetching, and _onError takes it back if the request
                // fails.
                page++;
                getDataFromNet();
            }
        }, recycler);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object itemObject = adapter.getItem(position);
                if (itemObject == null) return;
                // The detail URL uses the product id as its uuid parameter.
                Recommendation recommendation = (Recommendation) itemObject;
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                String url = Constants.SERVER_H5  + "product_detail.html" + "?ixvozaToken="
                        + WeiMaAppCatche.getInstance().getToken()
                        + "&uuid=" + recommendation.getProductId()
                        + "&platform=" + "APP";
                intent.putExtra("url", url);
                intent.putExtra("isShopH5", true);
                startActivity(intent);
            }
        });
    }

    /**
     * @param specialId 专题ID
     */
    public static ServiceConboChildrenView getNewInstance(String  specialId) {
        ServiceConboChildrenView medicineChildren = new ServiceConboChildrenView();
        // Putting the id in the arguments bundle is what lets initView find it through
        // getArguments.
        Bundle args = new Bundle();
        args.putString("specialId", specialId);
        medicineChildren.setArguments(args);
        return medicineChildren;
    }


    /**
     * Loads the current page of recommendations for specialId. The response is delivered on the
     * main thread, which lets the callbacks update the list and spinner.
     */
    public void getDataFromNet() {
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecommendationList(WeiMaAppCatche.getInstance().getToken(),specialId, page, size)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<PageBean<Recommendation>>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<PageBean<Recommendation>> listHttpResult) {
                        // The spinner is stopped before the code check, so it stops even when the
                        // response is treated as a failure.
                        refresh.setRefreshing(false);
                        // Only the code "0000" counts as success. Any other code is handled as a
                        // failed request.
                        if ("0000".equals(listHttpResult.getCode())) {

                            PageBean<Recommendation> bean = listHttpResult.getData();
                            // The first page replaces the list. If the server reports only one
                            // page in total, load-more is closed at once so no second request is
                            // made.
                            if (page == 1) {
                                adapter.setNewData(bean.getList());
                                if (bean.getPageCount() == 1) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                adapter.addData(bean.getList());
                                // For example, currentPage 2 of 3 keeps load-more open, while
                                // currentPage 3 of 3 appends the rows and then shows the end of
                                // the list.
                                if(bean.getCurrentPage() < bean.getPageCount()){
                                    adapter.loadMoreComplete();
                                }else{
                                    adapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // Passing the server message here gives a non-success code the same
                            // page rollback as a network error.
                            _onError(listHttpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        refresh.setRefreshing(false);
                        // Only a failed load-more is undone, so a failed request for page 2 sets
                        // page back to 1. A failed refresh leaves the existing rows in place.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }



    /**
     * Draws one recommendation row. The thumbnail is loaded with a placeholder and no crop, and
     * the price is always shown as the currency sign plus the server's price string, with no
     * special case for zero.
     */
    private class RecommendationAdapter extends BaseQuickAdapter<Recommendation, BaseViewHolder> {
        public RecommendationAdapter(List<Recommendation> data) {
            super(R.layout.item_home_recommendation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Recommendation item) {
            ImageView img = helper.getView(R.id.icon);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.banner_load_error);
            Glide.with(getActivity())
                    .load(item.getThumbnail())
                    .apply(options)
                    .into(img);

            helper.setText(R.id.title, item.getName())
                    .setText(R.id.desc, item.getSecondName());
            TextView mPrice = helper.getView(R.id.price);
            mPrice.getPaint().setFakeBoldText(true);
            mPrice.setText("￥"+item.getPriceStr());
        }
    }
}
