/*
 * Implements the home Model. Each network method builds a Retrofit call on one of three service
 * interfaces for Constants.SERVER_HOST, adds the session token read from WeiMaAppCatche at call
 * time, and applies RxSchedulers.io_main() before returning the Observable to the presenter.
 * getTools is the exception: it makes no request and builds the tool shortcut list locally from a
 * stage number.
 */
package cn.ixvoza.letmumsmile.ui.home.model;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.api.MessageApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;
import cn.ixvoza.letmumsmile.ui.home.contract.HomeContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class HomeModel implements HomeContract.Model {
    @Override
    public Observable<HttpResult<List<MessageMainBean>>> getUnReadMessageNum() {
        // Fetches the full message list from MessageApiService; no count is computed here, and the
        // list is returned as is.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(MessageApiService.class)
                .getMessageMainList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<List<BannerBean>>> getBanner() {
        // The arguments "home" and 2 are fixed, so every caller gets the same banner set.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getBanner(WeiMaAppCatche.getInstance().getToken(), "home", 2)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<UserStatusAndInfo>> getUser() {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getUserStatusAndInfo(WeiMaAppCatche.getInstance().getToken(), "")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> clickBanner(String bannerId) {
        // Reports a banner click by id; as with any Retrofit RxJava call, the returned Observable
        // sends nothing until the presenter subscribes.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .clickBanner(WeiMaAppCatche.getInstance().getToken(), bannerId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<List<RecommendationTab>>> getRecommendationTab(int stage) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getRecommendationTab(WeiMaAppCatche.getInstance().getToken(), stage)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<PageBean<Recommendation>>> getRecommendation(String specialId) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .getRecommendation(WeiMaAppCatche.getInstance().getToken(), specialId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public List<IconAndName> getTools(int stage) {
        List<IconAndName> data = new ArrayList<>();
        // Stages 0 to 3 are the only ones handled; each branch fixes both the set and the display
        // order, so stage 0 puts menstruation before temperature and stage 1 reverses that.
        if (stage == 0) {
            data.add(new IconAndName(R.drawable.tool_menstruation, "经期记录"));
            data.add(new IconAndName(R.drawable.tool_temperature, "体温记录"));
            data.add(new IconAndName(R.drawable.tool_quickening, "胎动记录"));
        } else if (stage == 1) {
            data.add(new IconAndName(R.drawable.tool_temperature, "体温记录"));
            data.add(new IconAndName(R.drawable.tool_menstruation, "经期记录"));
        } else if (stage == 2) {
            data.add(new IconAndName(R.drawable.tool_antenatal_time, "产检时间表"));
            data.add(new IconAndName(R.drawable.tool_quickening, "胎动记录"));
            data.add(new IconAndName(R.drawable.tool_temperature, "体温记录"));
        } else if (stage == 3) {
            data.add(new IconAndName(R.drawable.tool_feed, "喂养记录"));
            data.add(new IconAndName(R.drawable.tool_shit, "臭臭记录"));
            data.add(new IconAndName(R.drawable.tool_temperature, "体温记录"));
        }
        // Appended after the branches, so an unknown stage such as 4 or -1 still returns a
        // one-item list holding only the more-tools entry, never an empty list.
        data.add(new IconAndName(R.drawable.tool_more, "更多工具"));
        return data;
    }

    @Override
    public Observable<HttpResult<List<HomeCouponBean>>> getCoupon() {
        // Uses CouponApiService instead of WeiMaApiService, with the fixed argument "APP".
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(CouponApiService.class)
                .homeCoupon(WeiMaAppCatche.getInstance().getToken(), "APP")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> commitCity(RequestBody body) {
        // Sends the body built by the caller with an explicit "application/json" content type, so
        // the body must already hold JSON.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class)
                .commitCity(WeiMaAppCatche.getInstance().getToken(), "application/json", body)
                .compose(RxSchedulers.io_main());
    }
}
