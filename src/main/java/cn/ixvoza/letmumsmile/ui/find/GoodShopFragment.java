/*
 * One tab page of recommended goods: getInstance stores a RecommendationTab in the arguments under
 * "recommedation", and initView reads it back, sets up a vertical list with an empty-state view,
 * and loads that tab's goods through getRecommendation. The request goes straight to the API
 * service with the cached token and replaces the adapter's data on success. Tapping an item opens
 * WebViewActivity on an H5 product page built from the H5 base address, the token and the product
 * ID, while RecommendationAdapter renders each good's image, names and price.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.List;

public class GoodShopFragment extends BaseFragment {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView idStickynavlayoutInnerscrollview;
    private RecommendationAdapter recommendationAdapter;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycle_view_nobottom;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        // The key must stay identical to the one written in getInstance; a fragment created any
        // other way has no arguments to read here.
        RecommendationTab recommendationTab = (RecommendationTab) getArguments().getSerializable("recommedation");

        idStickynavlayoutInnerscrollview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; setEmptyView with a layout ID inflates against the
        // bound RecyclerView, so bindToRecyclerView has to come first.
        recommendationAdapter = new RecommendationAdapter(null);
        idStickynavlayoutInnerscrollview.setAdapter(recommendationAdapter);
        recommendationAdapter.bindToRecyclerView(idStickynavlayoutInnerscrollview);
        recommendationAdapter.setEmptyView(R.layout.view_empty_text);
        recommendationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到商品详情的H5
                Object item = adapter.getItem(position);
                // getItem returns null for a position outside the data, so such a click does
                // nothing.
                if(item!=null){
                    Recommendation good = (Recommendation) item;
                    HashMap<String, String> map = new HashMap<>();
                    map.put("product", good.getName());
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // The query string carries the token as ixvozaToken, the product ID as uuid
                    // and platform=APP, appended to Constants.SERVER_H5.
                    String url = Constants.SERVER_H5 + "product_detail.html?ixvozaToken=" + WeiMaAppCatche.getInstance().getToken() + "&uuid=" + good.getProductId() + "&platform=APP";
                    intent.putExtra("url", url);
                    intent.putExtra("isShopH5", true);
                    startActivity(intent);
                }
            }
        });

        // The load starts only after the adapter exists, because the response callback writes into
        // recommendationAdapter.
        getRecommendation(recommendationTab.getSpecialId());


    }

    /**
     * Used by GoodShopActivity for each tab; the tab travels in the argument Bundle rather than a
     * field because arguments survive the fragment being re-created.
     */
    public static Fragment getInstance(RecommendationTab recommendationTab) {
        GoodShopFragment fragment = new GoodShopFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("recommedation", recommendationTab);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void getRecommendation(String specialId) {
        Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getRecommendation(WeiMaAppCatche.getInstance().getToken(), specialId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResult<PageBean<Recommendation>>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<PageBean<Recommendation>> pageBeanHttpResult) {
                        // setNewData replaces the whole list, so an empty page brings up the empty
                        // view.
                        recommendationAdapter.setNewData(pageBeanHttpResult.getData().getList());
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private class RecommendationAdapter extends BaseQuickAdapter<Recommendation, BaseViewHolder> {
        public RecommendationAdapter(List<Recommendation> data) {
            super(R.layout.item_home_recommendation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Recommendation item) {
            ImageView img = helper.getView(R.id.icon);
            // A placeholder image is shown while the thumbnail loads.
            RequestOptions myOptions = new RequestOptions()
                    .placeholder(R.drawable.banner_load_error);

            Glide.with(getActivity())
                    .load(item.getThumbnail())
                    .apply(myOptions)
                    .into(img);

            helper.setText(R.id.title, item.getName())
                    .setText(R.id.desc, item.getSecondName());
            TextView mPrice = helper.getView(R.id.price);
            // Fake bold thickens the price text through the paint without needing a bold typeface.
            mPrice.getPaint().setFakeBoldText(true);
            // A price of exactly 0 shows the free label instead of a number; any other value shows
            // the yuan sign followed by getPriceStr, e.g. "9.90" becomes "￥9.90".
            if (item.getPrice() == 0) {
                mPrice.setText("免费");
            } else {
                mPrice.setText("￥" + item.getPriceStr());
            }
        }
    }
}
