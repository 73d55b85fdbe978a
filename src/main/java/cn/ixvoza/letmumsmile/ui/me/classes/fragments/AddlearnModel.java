/*
 * Builds SchoolApiService requests against Constants.SERVER_HOST, each carrying the token that
 * WeiMaAppCatche holds when the call is made. Both methods apply RxSchedulers.io_main() through
 * compose before returning, and leave subscribing to the presenter. The service is created anew on
 * every call.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

public class AddlearnModel implements AddlearnContract.Model {
    public AddlearnModel() {
    }

    @Override
    public Observable<HttpResult<PageBean<AddlearnBean>>>  getAddlearnList(int pageNo, int pageNum) {
        // pageNo and pageNum are passed to the service unchanged, after the token.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getAddlearnList(WeiMaAppCatche.getInstance().getToken(),pageNo,pageNum).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> deletItem(String courseId) {
        // Only courseId and the token go to the server; the caller keeps the bean to match the
        // reply to its row.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .deletItem(WeiMaAppCatche.getInstance().getToken(),courseId).compose(RxSchedulers.io_main());
    }
}
