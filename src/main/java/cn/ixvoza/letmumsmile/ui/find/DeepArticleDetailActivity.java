/*
 * Shows one article's full text and lets the user like or unlike it. initView reads the article id
 * from the launching intent and requests the detail with the stored token. A successful reply
 * fills the title, subtitle, HTML body, read count and like state. Clicking the like view sends
 * the opposite of the current like state. On a successful code it updates the likeNum and isLike
 * fields and the icon locally instead of reloading the article.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleDetailBean;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.HtmlImageGetterArticle;

import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能 : 深度好文详情页面
 */

public class DeepArticleDetailActivity extends BaseActivity {
    @Bind(R.id.title_bar)
    CommenTitleBar titleBar;
    @Bind(R.id.tv_article_title)
    TextView tvArticleTitle;
    @Bind(R.id.tv_article_subtitle)
    TextView tvArticleSubtitle;
    @Bind(R.id.tv_article_content)
    TextView tvArticleContent;
    @Bind(R.id.tv_article_readnum)
    TextView tvArticleReadnum;
    @Bind(R.id.tv_article_zan)
    TextView tvArticleZan;
    /**
     * Set once in initView and reused by the like request, so a click sends the same id the detail
     * was loaded for.
     */
    private String articleId;
    /**
     * Mirrors the server's like flag, where 1 means liked, and decides which value the next click
     * sends.
     */
    private boolean isLike;
    /**
     * Local copy of the like count, adjusted by one per successful toggle rather than fetched
     * again.
     */
    private int likeNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_deeparticledetail;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        titleBar.setTitle("文章详情");
        // Null if the launching intent carried no articleId extra; the list screen puts the id
        // under this key.
        articleId = getIntent().getStringExtra("articleId");
        getArticleDetical(articleId);

    }

    private void getArticleDetical(String articleId) {
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getDeepArticleDetail(WeiMaAppCatche.getInstance().getToken(), articleId)
                .compose(RxSchedulers.<HttpResult<ArticleDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<ArticleDetailBean>>(this, false) {
                    @Override
                    protected void _onNext(HttpResult<ArticleDetailBean> articleDetailBeanHttpResult) {
                        // Only code "0000" counts as success; any other code leaves the views
                        // unchanged.
                        if (articleDetailBeanHttpResult.getCode().equals("0000")) {
                            tvArticleTitle.setText(articleDetailBeanHttpResult.getData().getTitle());
                            tvArticleSubtitle.setText(articleDetailBeanHttpResult.getData().getSubTitle());
                            // The body is HTML. HtmlImageGetterArticle supplies drawables for its
                            // image tags using the content view, and no custom tag handler is
                            // given.
                            tvArticleContent.setText(Html.fromHtml(articleDetailBeanHttpResult.getData().getContent(), new HtmlImageGetterArticle(DeepArticleDetailActivity.this, tvArticleContent), null));
                            tvArticleReadnum.setText("阅读 " + articleDetailBeanHttpResult.getData().getReadNum());
                            likeNum = articleDetailBeanHttpResult.getData().getLikeNum();
                            tvArticleZan.setText("" + articleDetailBeanHttpResult.getData().getLikeNum());
                            isLike = 1 == articleDetailBeanHttpResult.getData().getLike();
                            if (isLike) {
                                // A relative drawable sits at the start edge, so it follows the
                                // layout direction.
                                tvArticleZan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_article_open_zan, 0, 0, 0);
                            } else {
                                tvArticleZan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_article_close_zan, 0, 0, 0);
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    @OnClick(R.id.tv_article_zan)
    public void onViewClicked() {
        // Builds a JSON body holding articleId and like with Gson, and sends it with the token and
        // a JSON content type.
        Map<String, String> map = new HashMap<>();
        map.put("articleId", articleId);
        // The request asks for the opposite state. Example: the article is liked now, so like is
        // "0".
        map.put("like", isLike ? "0" : "1");
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .IsOrNoZan(WeiMaAppCatche.getInstance().getToken(), "application/json", body)
                .compose(RxSchedulers.<HttpResult>io_main())
                .subscribe(new RxSubscriber<HttpResult>(this, false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Example: isLike is false and likeNum is 5. The click sends "1", and a
                        // "0000" reply sets isLike true, likeNum 6 and the filled icon.
                        isLike = ! isLike;
                        if (httpResult.getCode().equals("0000")) {
                            if (isLike) {
                                likeNum++;
                                tvArticleZan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_article_open_zan, 0, 0, 0);
                            } else {
                                likeNum--;
                                tvArticleZan.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_article_close_zan, 0, 0, 0);
                            }
                            tvArticleZan.setText("" + likeNum);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                });
    }

}
