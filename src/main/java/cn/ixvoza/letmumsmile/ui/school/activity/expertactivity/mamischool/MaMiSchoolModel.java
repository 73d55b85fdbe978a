/*
 * Implements the contract's Model by turning each call into a Retrofit request on SchoolApiService
 * at Constants.SERVER_HOST. Every method builds the service from the shared Api instance and
 * applies RxSchedulers.io_main to the Observable it returns. Where the endpoint takes one, it also
 * passes the token cached in WeiMaAppCatche. The request is only sent when the presenter
 * subscribes.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class MaMiSchoolModel implements MaMiSchoolContract.Model {

    @Override
    public Observable<HttpResult<MaMiCourseDetailBean>> getMomCourseDetail(String courseId) {
        // The token is read when the call is made, so a changed token is picked up on the next
        // request.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .getMomCourseDetail(WeiMaAppCatche.getInstance().getToken(), courseId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ResponseBody> downLoadFile(String wareUrl) {
        // The only call here that sends no token; wareUrl is passed straight to the service
        // method.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .dowmloadFile(wareUrl)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> CoureseCollection(RequestBody body) {
        // The presenter has already serialised the body to JSON; this literal content-type string
        // goes to the service together with it.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .CouresCollection(WeiMaAppCatche.getInstance().getToken(), "application/json", body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> addLearn(String courseId) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .addLearn(WeiMaAppCatche.getInstance().getToken(), courseId)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<LiveStateBean>> getLiveState(String lid) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .getLiveState(WeiMaAppCatche.getInstance().getToken(), lid)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> addLearnCount(String courseId) {
        // addLearn and addLearnCount send the same pair of cached token and courseId, but to two
        // different service methods.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .addLearnCount(WeiMaAppCatche.getInstance().getToken(), courseId)
                .compose(RxSchedulers.io_main());
    }
}
