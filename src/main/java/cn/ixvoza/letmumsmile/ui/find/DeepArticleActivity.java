/*
 * Shows a paged list of articles with pull-to-refresh and load-more, and opens an article's detail
 * screen on tap. initView wires the adapter and listeners, then requests page 1. Every fetch goes
 * through getArticleList, whose reply appends a page, replaces the list after a refresh, or shows
 * the empty view. The fields pageNum, totalPage and refresh carry the paging state between the
 * listeners and the response callbacks.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;

/**
 * 功能 : 深度好文
 */

public class DeepArticleActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    CommenTitleBar titleBar;
    @Bind(R.id.recy_articlelist)
    RecyclerView recyArticlelist;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    private DeepArticleAdapter deepArticleAdapter;
    /**
     * Pages are numbered from 1. This is the last page requested, stepped back when a load-more
     * page fails, and pull-to-refresh sets it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest reply. It stays 0 until the first reply arrives, so a load-more
     * triggered before then ends the list at once.
     */
    private int totalPage;
    private View emptyView;
    /**
     * Set by pull-to-refresh so the next successful reply replaces the list instead of appending
     * to it; cleared once used.
     */
    private boolean refresh = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_deeparticle;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("深度好文");
        recyArticlelist.setLayoutManager(new LinearLayoutManager(this));
        deepArticleAdapter = new DeepArticleAdapter(0, null);
        recyArticlelist.setAdapter(deepArticleAdapter);

        emptyView = getLayoutInflater().inflate(R.layout.empty_layout, null, false);

        deepArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A stored token gates the detail screen; without one the user is sent to login.
                // The extra key must match the one DeepArticleDetailActivity reads.
                if (!TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
                    Intent intent = new Intent(DeepArticleActivity.this, DeepArticleDetailActivity.class);
                    intent.putExtra("articleId", deepArticleAdapter.getData().get(position).getArticleId());
                    startActivity(intent);
                } else {
                    startActivity(new Intent(DeepArticleActivity.this, LoginActivity.class));
                }
            }
        });
        deepArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalPage 3 and pageNum 3 the list is marked finished; with
                // pageNum 2 the field becomes 3 and page 3 is requested.
                if (pageNum >= totalPage) {
                    deepArticleAdapter.loadMoreEnd();
                } else {
                    pageNum++;
                    getArticleList(pageNum, pageSize);
                }
            }
        }, recyArticlelist);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                refresh = true;
                getArticleList(pageNum, pageSize);
                // The spinner is hidden as soon as the request is issued, not when the reply
                // arrives.
                swipeRefresh.setRefreshing(false);
            }
        });
        getArticleList(pageNum, pageSize);
    }

    /**
     * The parameter shadows the field, so the callbacks see the page this request asked for, while
     * DeepArticleActivity.this.pageNum may have moved on since.
     */
    private void getArticleList(final int pageNum, int pageSize) {
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getDeepArticle(pageNum, pageSize)
                .compose(RxSchedulers.<HttpResult<PageBean<ArticleListBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<PageBean<ArticleListBean>>>(this, false) {
                    @Override
                    protected void _onNext(HttpResult<PageBean<ArticleListBean>> pageBeanHttpResult) {
                        totalPage = pageBeanHttpResult.getData().getPageCount();
                        // Only an empty first page shows the empty view; an empty later page is
                        // appended as no items and still completes the load-more.
                        if (pageNum == 1 && pageBeanHttpResult.getData().getList().size() <= 0) {
                            deepArticleAdapter.setEmptyView(emptyView);
                        } else {
                            if (refresh) {
                                deepArticleAdapter.setNewData(pageBeanHttpResult.getData().getList());
                                refresh = false;
                            } else {
                                deepArticleAdapter.addData(pageBeanHttpResult.getData().getList());
                            }
                            deepArticleAdapter.loadMoreComplete();

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Steps the page back only for a failed load-more page that is still the
                        // latest request. Example: the field is 2 and page 2 fails, so the field
                        // returns to 1 and the next load-more asks for page 2 again; if a refresh
                        // already reset the field to 1, the stale failure leaves it alone.
                        if (pageNum > 1 && DeepArticleActivity.this.pageNum == pageNum) {
                            DeepArticleActivity.this.pageNum = pageNum - 1;
                            deepArticleAdapter.loadMoreFail();
                        }
                        ToastUitl.showShort(message);
                    }
                });

    }

}
