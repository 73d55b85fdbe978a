/*
 * Supplies the personal profile screen's model with three network calls: profile details, coupon
 * count and the message overview list. Each call builds its Retrofit service from the shared Api
 * instance for Constants.SERVER_HOST. It passes the token cached in WeiMaAppCatche, plus the fixed
 * client tag "APP" for the profile and coupon calls. Each result is composed with
 * RxSchedulers.io_main and returned unsubscribed, so nothing is sent until the presenter
 * subscribes.
 */
package cn.ixvoza.letmumsmile.ui.me;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.CouponApiService;
import cn.ixvoza.letmumsmile.data.network.api.MessageApiService;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class MeModle implements MeContract.Model {

    @Override
    public Observable<HttpResult<PersonalInfor>> getPersonalInfor() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .getPersonalInfor(WeiMaAppCatche.getInstance().getToken(), "APP").compose(RxSchedulers.<HttpResult<PersonalInfor>>io_main());
    }

    @Override
    public Observable<HttpResult<Integer>> getCouponCount() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(CouponApiService.class)
                .getCouponCount(WeiMaAppCatche.getInstance().getToken(), "APP").compose(RxSchedulers.<HttpResult<Integer>>io_main());
    }

    @Override
    public Observable<HttpResult<List<MessageMainBean>>> getUnReadMessageNum() {
        // The unread count is not computed here: the whole message overview list is returned, and
        // MePresenter sums the unreadNum of each entry.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(MessageApiService.class)
                .getMessageMainList(WeiMaAppCatche.getInstance().getToken()).compose(RxSchedulers.<HttpResult<List<MessageMainBean>>>io_main());

    }
}
