/*
 * Builds each network request of the expert course detail screen as an RxJava Observable. Every
 * method gets a SchoolApiService proxy from Retrofit on the Api instance for Constants.SERVER_HOST
 * and composes the call with RxSchedulers.io_main(). The Observables are cold, so no request goes
 * out until the presenter subscribes. All calls except downLoadFile send the token from
 * WeiMaAppCatche as their first argument.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public class ExpertDetailModel implements ExpertDetailContract.Model {
    @Override
    public Observable<HttpResult<ExpertCourseDetaiBean>> getExpertCourseDetail(String courseId) {
        // retrofit.create makes a new service proxy on each call, and this class caches none.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getExpertCourseDetail(WeiMaAppCatche.getInstance().getToken(), courseId)
                .compose(RxSchedulers.<HttpResult<ExpertCourseDetaiBean>>io_main());
    }

    @Override
    public Observable<HttpResult> CoureseCollection(RequestBody body) {
        // Sends the JSON body built by the presenter along with the token and an explicit
        // "application/json" argument.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .CouresCollection(WeiMaAppCatche.getInstance().getToken(), "application/json", body).compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<ResponseBody> downLoadFile(String url) {
        // The url goes to dowmloadFile as given, with no token, and the raw ResponseBody comes
        // back for the presenter to write to disk.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class).dowmloadFile(url).compose(RxSchedulers.<ResponseBody>io_main());
    }

    @Override
    public Observable<HttpResult> addLearn(String wareId) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .addLearn(WeiMaAppCatche.getInstance().getToken(), wareId)
                .compose(RxSchedulers.<HttpResult>io_main());
    }

    @Override
    public Observable<HttpResult<LiveStateBean>> getLiveState(String courseId) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getLiveState(WeiMaAppCatche.getInstance().getToken(),courseId)
                .compose(RxSchedulers.<HttpResult<LiveStateBean>>io_main());
    }

    @Override
    public Observable<HttpResult> addLearnCount(String courseId) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .addLearnCount(WeiMaAppCatche.getInstance().getToken(),courseId)
                .compose(RxSchedulers.<HttpResult>io_main());
    }
}
