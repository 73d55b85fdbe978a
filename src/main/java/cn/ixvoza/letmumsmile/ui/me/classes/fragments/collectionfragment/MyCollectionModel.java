/*
 * Builds each request from a Retrofit SchoolApiService on Constants.SERVER_HOST and passes the
 * cached user token with it. Each Observable is composed with RxSchedulers.io_main before the
 * presenter subscribes.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * description: 我的收藏
 */
public class MyCollectionModel implements MyCollectionContract.Model {
    @Override
    public Observable<HttpResult<PageBean<AddlearnBean>>> getMyCollectionList(int pageNo, int pageNum) {
        // pageNo is counted from 1, as the fragment's first request shows. pageNum is the page
        // size.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .getMyCollectionList(WeiMaAppCatche.getInstance().getToken(),pageNo,pageNum)
                .compose(RxSchedulers.<HttpResult<PageBean<AddlearnBean>>>io_main());
    }

    @Override
    public Observable<HttpResult> cancelCollection(RequestBody requestBody) {
        // The cancel goes through the course-collection endpoint with an explicit JSON content
        // type, so the body's status field decides the action.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(SchoolApiService.class)
                .CouresCollection(WeiMaAppCatche.getInstance().getToken(),"application/json",requestBody)
                .compose(RxSchedulers.<HttpResult>io_main());
    }
}
