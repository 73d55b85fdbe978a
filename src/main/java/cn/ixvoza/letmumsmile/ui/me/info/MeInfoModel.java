package cn.ixvoza.letmumsmile.ui.me.info;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AreaBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Builds one Retrofit call per operation and returns it as an observable. Each method gets a
 * service from Api.getInstance for a host and applies RxSchedulers.io_main, so every observable is
 * scheduled the same way. Profile, icon and location calls send the token held by WeiMaAppCatche.
 * Image upload goes to a separate host, and getAreaList sends no token.
 */
public class MeInfoModel implements MeInfoContract.Model {
    /**
     * Row labels are avatar, nickname, real name, birthday, region and shipping address. The
     * presenter switches on each label's index, so reordering or inserting entries changes which
     * profile field fills which row.
     */
    public static final String[] InfoKey = new String[]{"头像","昵称","姓名","生日","地区","收货地址"};
    @Override
    public Observable<HttpResult<PersonalInfor>> getPersonalInfor() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .getPersonalInfor(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ImgHttpResult> getImgUrl(RequestBody file) {
        // Targets SERVER_IMAGE_UPLOAD rather than SERVER_HOST, so the image server returns the
        // path that uploadUserIcon then sends to the user server.
        return Api.getInstance(Constants.SERVER_IMAGE_UPLOAD).retrofit.create(WeiMaApiService.class)
                .uploadImg(file)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> uploadUserIcon(String url) {

        // Sends the URL with the token and a form-urlencoded content-type string as arguments to
        // the service method.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .upLoadUserIcon(url,WeiMaAppCatche.getInstance().getToken(),"application/x-www-form-urlencoded")
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> updataUserInfor(RequestBody json) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .updataUserInfor(WeiMaAppCatche.getInstance().getToken(),json)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult> updataUserLocation(RequestBody json) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .updataUserLocation(WeiMaAppCatche.getInstance().getToken(),json)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<List<AreaBean>>> getAreaList(String type, String parentCode) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .getAreaList(type,parentCode)
                .compose(RxSchedulers.io_main());
    }
}
