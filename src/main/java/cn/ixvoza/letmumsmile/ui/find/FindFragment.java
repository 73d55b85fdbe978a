/*
 * Shows a screen made of a banner carousel, three entry buttons, a block of up to two recommended
 * goods and a one-page article pager, all inside a sticky scrolling layout with pull-to-refresh.
 * initView sets up the banner, refresh and scroll listeners and creates the article page. onResume
 * and each refresh ask the presenter for banner, recommendations and articles, and results come
 * back through the set methods. Recommendations are chained: without a token, tabs are requested
 * for stage 0. Otherwise getUser runs first, setUser requests tabs for the user's stage, and
 * setRecommendationTab requests goods for the first tab. userStage is also read by the goods-shop
 * button.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.activity.ToolsActivity;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.FragmentsViewPagerAdapter;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.CloudClassActivity;
import cn.ixvoza.letmumsmile.ui.slectstatus.SelectStautsActivity;
import cn.ixvoza.letmumsmile.ui.view.VpSwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alrovo.library.StickyNavLayout;
import com.jaydenxiao.common.base.BaseFragment;
import com.netease.nim.uikit.LiveSPUtils;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("ALL")
public class FindFragment extends BaseFragment<FindPresenter, FindModel> implements FindContract.View {

    @Bind(R.id.find_banner)
    Banner findBanner;
    @Bind(R.id.find_yunyutool)
    TextView findYunyutool;
    @Bind(R.id.find_yunyuschool)
    TextView findYunyuschool;
    @Bind(R.id.find_goodshop)
    TextView findGoodshop;
    @Bind(R.id.select_good)
    TextView selectGood;
    @Bind(R.id.rl_select_good)   //精选好物
            RelativeLayout rlSelectGood;
    @Bind(R.id.deep_article)   //推荐文章
            TextView deepArticle;
    @Bind(R.id.deep_article_more)
    TextView deepArticleMore;

    @Bind(R.id.id_stickynavlayout_viewpager)
    ViewPager viewPager;
    @Bind(R.id.id_stickynavlayout_indicator)
    RelativeLayout rlDeepSrticle;
    @Bind(R.id.id_stickynavlayout_topview)
    LinearLayout topView;
    @Bind(R.id.rl_title)
    RelativeLayout rlTitle;
    @Bind(R.id.rl_banner)
    RelativeLayout rlBanner;
    @Bind(R.id.id_stick)
    StickyNavLayout idStick;
    @Bind(R.id.rv_deep_article)
    LinearLayout rvDeepArticle;
    @Bind(R.id.select_good1) //精选好物
            RelativeLayout selectGood1;
    @Bind(R.id.select_good2)
    RelativeLayout selectGood2;
    @Bind(R.id.realtive_root)
    RelativeLayout relativeRoot;

    @Bind(R.id.swiperefresh)
    VpSwipeRefreshLayout swipeRefreshLayout;


    /**
     * Pages of the article pager. initView fills it with exactly one DeepArticleFragment, and
     * setArticleList writes to index 0, so initView has to run before any article result arrives.
     */
    private ArrayList<DeepArticleFragment> fragments = new ArrayList<>();
    /**
     * Status bar height in pixels. It stays -1 when the system dimen lookup finds no resource, and
     * the title-bar offset math in scrollPercent uses it either way.
     */
    int statusBarHeight = -1;
    /**
     * Screen y set once in initView to the status bar height plus 44dp. When the article block's
     * top rises above this line, the title bar starts being pushed up.
     */
    float flagPositon;
    /**
     * Stage from the latest setUser call. It stays 0 until the first call and is passed to the
     * goods-shop screen as its status extra.
     */
    private int userStage;

    /**
     * The loading and error callbacks of the view contract are empty, so nothing is shown from
     * here for loading or failures.
     */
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
        return R.layout.fragment_find;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter; every mPresenter call in this class
        // relies on that link.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {

        // Looks up the platform's status_bar_height dimen by name. A result of 0 means no such
        // resource, and statusBarHeight then keeps -1.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        flagPositon = statusBarHeight + ScreenUtil.dip2px(44);

        // Glide loads each banner item whatever type its path holds. So one loader shows both the
        // URL strings from setBanner and the integer drawable id used as a fallback. The error
        // drawable also serves as the placeholder while loading.
        findBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                RequestOptions myOptions = new RequestOptions()
                        .placeholder(R.drawable.banner_load_error);
                Glide.with(context)
                        .load(path)
                        .apply(myOptions)
                        .into(imageView);
            }
        });
        //设置banner点击事件
        findBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only the clicked position is forwarded; turning it into a banner item happens in
                // the presenter.
                mPresenter.clickBanner(position);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the request sequence from onResume, so keep the two in step when adding
                // or changing a request.
                mPresenter.getBanner();
                if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
                    mPresenter.getRecommendationTab(0);
                } else {
                    mPresenter.getUser();
                }
                mPresenter.getDeepArticle(1, 5);
                // The spinner is cleared right after the requests are issued, not when their
                // results arrive.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

        // The title bar starts fully transparent and fades in as scrollPercent grows.
        rlTitle.setAlpha(0);
        idStick.setOnStickStateChangeListener(new StickyNavLayout.onStickStateChangeListener() {

            @Override
            public void scrollPercent(float percent) {
                // Pull-to-refresh is enabled only at percent 0, so a downward drag partway through
                // a scroll moves the content instead of starting a refresh.
                if (percent == 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
                // Alpha is twice the percent, so the title is fully opaque at half scroll: percent
                // 0.25 gives 0.5, and percent 0.5 gives 1. setY(0) then resets the bar before any
                // push-up offset is applied below.
                rlTitle.setAlpha(2 * percent);
                rlTitle.setY(0);
                int[] position = new int[2];
                rvDeepArticle.getLocationOnScreen(position);
                // Shifts the title bar up in proportion once the article block's top passes
                // flagPositon. Example with statusBarHeight 60 and 44dp = 132px, so flagPositon is
                // 192: a top at 126 gives (126-60)/132 = 0.5, then -44*0.5 = -22dp, about -66px,
                // and setY gets twice that, -132. A top at the status bar edge gives the full
                // -44dp before doubling.
                if (position[1] < flagPositon) {
                    float flag = ScreenUtil.dip2px(-44 * (1 - (position[1] - statusBarHeight) / (flagPositon - statusBarHeight)));
                    rlTitle.setY(2 * flag);
                    Log.e("flag", "flag==" + flag);
                }

            }

            @Override
            public void isStick(boolean isStick) {

            }
        });

        //viewpager
        fragments.clear();
        // A single article page is created with a null argument, so the pager holds just this one
        // page.
        fragments.add(DeepArticleFragment.getInstance(null));
        viewPager.setAdapter(new FragmentsViewPagerAdapter(getChildFragmentManager(), fragments));

    }

    @Override
    public void onResume() {
        super.onResume();
        // Returns the sticky layout to its top on every resume before the data is requested again.
        idStick.scrollTo(0,0);
        mPresenter.getBanner();
        // The token decides the path. If it is empty, recommendation tabs are requested for stage
        // 0 directly. Otherwise getUser runs, and setUser later requests tabs with the user's
        // stage. Articles are always page 1 with 5 items.
        if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
            mPresenter.getRecommendationTab(0);
        } else {
            mPresenter.getUser();
        }
        mPresenter.getDeepArticle(1, 5);
    }

    @Override
    public void setBanner(List<String> images) {
        // A null or empty list falls back to a one-item list holding the error drawable id, so the
        // carousel never starts empty. start() runs after setImages in both cases.
        if (images != null && !images.isEmpty()) {
            findBanner.setImages(images);
        } else {
            List<Integer> img = new ArrayList<>();
            img.add(R.drawable.banner_load_error);
            findBanner.setImages(img);
        }
        findBanner.start();
    }

    @Override
    public void setArticleList(PageBean<ArticleListBean> data) {
        // Only a non-empty list shows the article block and goes to the single page at index 0. An
        // empty list leaves the block's visibility as it was.
        if (fragments != null && data.getList() != null && data.getList().size() > 0) {
            rlDeepSrticle.setVisibility(View.VISIBLE);
            fragments.get(0).refreshData(data.getList());
        }

    }

    @Override
    public void setRecommendationTab(List<RecommendationTab> recommendationTabs) {
        // Only the first tab's specialId is used. A null or empty list hides the goods block and
        // requests nothing more.
        if (recommendationTabs != null && !recommendationTabs.isEmpty()) {
            rlSelectGood.setVisibility(View.VISIBLE);
            mPresenter.getRecommendation(recommendationTabs.get(0).getSpecialId());
        } else {
            rlSelectGood.setVisibility(View.GONE);
        }

    }

    @Override
    public void setRecommendation(final List<Recommendation> recommendations) {
        // Fills at most two cards: item 0 into selectGood1 and, if present, item 1 into
        // selectGood2. Items after the second are ignored. Both cards use the same child ids, so
        // every lookup is scoped to its own card.
        if (recommendations != null && !recommendations.isEmpty()) {
            rlSelectGood.setVisibility(View.VISIBLE);
            idStick.updateTopViews();
            Glide.with(getActivity()).load(recommendations.get(0).getThumbnail()).
                    into((ImageView) selectGood1.findViewById(R.id.iv_selcet_good));
            ((TextView) selectGood1.findViewById(R.id.tv_select_good_name))
                    .setText(recommendations.get(0).getName());
            ((TextView) selectGood1.findViewById(R.id.tv_select_good_price))
                    .setText("¥" + recommendations.get(0).getPriceStr());
            if (recommendations.size() > 1) {
                Glide.with(getActivity()).load(recommendations.get(1).getThumbnail()).
                        into((ImageView) selectGood2.findViewById(R.id.iv_selcet_good));
                ((TextView) selectGood2.findViewById(R.id.tv_select_good_name))
                        .setText(recommendations.get(1).getName());
                ((TextView) selectGood2.findViewById(R.id.tv_select_good_price))
                        .setText("¥" + recommendations.get(1).getPriceStr());
            }
            // A click logs an analytics event with the product name and opens the product page in
            // WebViewActivity. The URL is SERVER_H5 plus product_detail.html with the token, the
            // product id as uuid, and platform=APP. For example, token abc and id 7 give
            // ixvozaToken=abc&uuid=7&platform=APP. The token is read at click time, so a login
            // after the list loaded is picked up.
            selectGood1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("product", recommendations.get(0).getName());
                    MobclickAgent.onEvent(getActivity(), "Home_Recommend_Product_Select", map);
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    String url = Constants.SERVER_H5 + "product_detail.html?ixvozaToken=" +
                            WeiMaAppCatche.getInstance().getToken() + "&uuid=" +
                            recommendations.get(0).getProductId() + "&platform=APP";
                    intent.putExtra("url", url);
                    intent.putExtra("isShopH5", true);
                    startActivity(intent);
                }
            });
            // The second card gets its own listener only when a second item exists.
            if (recommendations.size() > 1) {
                selectGood2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("product", recommendations.get(1).getName());
                        MobclickAgent.onEvent(getActivity(), "Home_Recommend_Product_Select", map);
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        String url = Constants.SERVER_H5 + "product_detail.html?ixvozaToken=" +
                                WeiMaAppCatche.getInstance().getToken() + "&uuid=" +
                                recommendations.get(1).getProductId() + "&platform=APP";
                        intent.putExtra("url", url);
                        intent.putExtra("isShopH5", true);
                        startActivity(intent);
                    }
                });
            }
        } else {
            // A null or empty list hides the whole goods block.
            rlSelectGood.setVisibility(View.GONE);
        }

    }

    @Override
    public void setUser(UserStatusAndInfo user) {
        // Stores the stage for the goods-shop button, then continues the chain by requesting tabs
        // for that stage.
        userStage = user.getUserStage();
        mPresenter.getRecommendationTab(userStage);
    }

    /**
     * Called by the view binder for these four ids; each branch opens a different screen.
     */
    @OnClick({R.id.find_yunyutool, R.id.find_yunyuschool, R.id.find_goodshop, R.id.deep_article_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_yunyutool:
                // Request code 98 identifies this launch in any onActivityResult handling.
                startActivityForResult(new Intent(getActivity(), ToolsActivity.class), 98);
                break;
            case R.id.find_yunyuschool:
                // Without a token the user is sent to login. With a token, the SELECT_STATUS
                // preference (true when never written) chooses between two paths. If true, a
                // dialog offers SelectStautsActivity or staying here. If false, CloudClassActivity
                // opens directly with position 3.
                if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    if (LiveSPUtils.getBoolean(getContext(), "SELECT_STATUS", true)) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        AlertDialog dialog;
                        builder.setTitle("提醒")
                                .setMessage("为了提供更好的服务，请先完善您的阶段信息哦~")
                                .setCancelable(true)
                                .setPositiveButton("去完善", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(SelectStautsActivity.class);
                                    }
                                })
                                .setNegativeButton("留在本页", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                        dialog = builder.create();
                        dialog.show();

                    } else {
                        Intent intent = new Intent(getActivity(), CloudClassActivity.class);
                        intent.putExtra("position", 3);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.find_goodshop:  //好物
                // Passes userStage as the status extra; before any setUser call it is 0.
                Bundle bundle = new Bundle();
                bundle.putInt("status", userStage);
                startActivity(GoodShopActivity.class, bundle);
                break;
            case R.id.deep_article_more:
                startActivity(new Intent(getActivity(), DeepArticleActivity.class));
                break;
        }
    }

}
