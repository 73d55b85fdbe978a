/*
 * Builds the network requests behind the find screen. Each method creates WeiMaApiService from the
 * shared Api instance for SERVER_HOST, calls one endpoint and applies the io_main transformer from
 * RxSchedulers. The result is returned as an Observable for the presenter to subscribe to. Every
 * call except getDeepArticle sends the token WeiMaAppCatche holds at the moment the method runs.
 */
package cn.ixvoza.letmumsmile.ui.find;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

@SuppressWarnings("ALL")
public class FindModel implements FindContract.Model{
    @Override
    public Observable<HttpResult<List<BannerBean>>> getBanner() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getBanner(WeiMaAppCatche.getInstance().getToken(),"home",2)
                .compose(RxSchedulers.<HttpResult<List<BannerBean>>>io_main());
    }

    @Override
    public Observable<HttpResult> clickBanner(String bannerId) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .clickBanner(WeiMaAppCatche.getInstance().getToken(),bannerId)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult<PageBean<ArticleListBean>>> getDeepArticle(int pageNum, int pageSize) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getDeepArticle(pageNum,pageSize)
                .compose(RxSchedulers.<HttpResult<PageBean<ArticleListBean>>>io_main());
    }

    @Override
    public Observable<HttpResult<List<RecommendationTab>>> getRecommendationTab(int stage) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecommendationTab(WeiMaAppCatche.getInstance().getToken(), stage)
                .compose(RxSchedulers.<HttpResult<List<RecommendationTab>>>io_main());
    }

    @Override
    public Observable<HttpResult<PageBean<Recommendation>>> getRecommendation(String specialId) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecommendation(WeiMaAppCatche.getInstance().getToken(), specialId)
                .compose(RxSchedulers.<HttpResult<PageBean<Recommendation>>>io_main());
    }

    @Override
    public Observable<HttpResult<UserStatusAndInfo>> getUser() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getUserStatusAndInfo(WeiMaAppCatche.getInstance().getToken(),"")
                .compose(RxSchedulers.<HttpResult<UserStatusAndInfo>>io_main());
    }
}
