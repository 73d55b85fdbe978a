/*
 * Groups the model, view and presenter contracts of the find screen. The Presenter is typed over
 * this View and Model through BasePresenter. Model calls return Observables wrapping HttpResult,
 * and View setters take the unwrapped data.
 */
package cn.ixvoza.letmumsmile.ui.find;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import rx.Observable;

/**
 * @Describe  mvpContract类
 */
public interface FindContract {


    /**
     * Data source for banners, banner clicks, recommendation tabs and items, paged articles and
     * user info.
     */
    interface Model extends BaseModel {
        Observable<HttpResult<List<BannerBean>>> getBanner();
        Observable<HttpResult> clickBanner(String adId);
        Observable<HttpResult<List<RecommendationTab>>> getRecommendationTab(int startPage);
        Observable<HttpResult<PageBean<Recommendation>>> getRecommendation(String classifyId);
        Observable<HttpResult<PageBean<ArticleListBean>>> getDeepArticle(int pageNum,int pageSize);
        Observable<HttpResult<UserStatusAndInfo>> getUser();
    }

    /**
     * Receives results; setArticleList takes the whole PageBean, so the page count travels with
     * the items.
     */
    interface View extends BaseView {
        void setBanner(List<String> imgUrls);
        void setRecommendationTab(List<RecommendationTab> tabList);
        void setRecommendation(List<Recommendation> tabList);
        void setArticleList(PageBean<ArticleListBean> list);
        void setUser(UserStatusAndInfo user);
    }

    /**
     * Actions the screen triggers. clickBanner takes a list position, while the Model's
     * clickBanner takes an ad id.
     */
    abstract class Presenter extends BasePresenter<FindContract.View, FindContract.Model> {

        abstract public void getBanner();
        abstract public void clickBanner(int position);
        abstract public void getRecommendationTab(int startPage);
        abstract public void getRecommendation(String classifyId);
        abstract public void getDeepArticle(int pageNum,int pageSize);
        abstract public void getSelectGood();
        abstract public void getUser();
    }
}
