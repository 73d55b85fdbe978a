/*
 * Creates the two list requests: each call gets the Api instance for Constants.SERVER_HOST, builds
 * a SchoolApiService from its Retrofit, forwards hosId, pageNo and pageSize unchanged, and
 * composes RxSchedulers.io_main onto the result. The two methods differ only in endpoint and item
 * type.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist;

import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import rx.Observable;

public class ExpertListModel implements ExpertListContract.Modle {
    @Override
    public Observable<HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>>> getExpertList(String hosId,int pageNo, int pageSize) {
        // The service is built anew on each call; nothing is sent until the presenter subscribes
        // to the returned Observable.
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .getExpertList(hosId,pageNo,pageSize)
                .compose(RxSchedulers.<HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>>>io_main());
    }

    @Override
    public Observable<HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>>> getMaMiSchoolList(String hosId,int pageNo, int pageSize) {
        return Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(SchoolApiService.class)
                .getMaMiSchoolList(hosId,pageNo,pageSize)
                .compose(RxSchedulers.<HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>>>io_main());
    }
}
