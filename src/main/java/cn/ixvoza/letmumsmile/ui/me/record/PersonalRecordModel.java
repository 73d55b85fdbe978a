/*
 * Supplies the record grid's entries and the network request that reports whether the user has a
 * big card.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PersonalRecordModel implements PersonalRecordContract.Model {

    @Override
    public List<IconAndName> getIconByRole(int role, boolean hasBigCard) {
        List<IconAndName> data = new ArrayList<>();
        data.add(new IconAndName(R.drawable.icon_record_health, "健康档案"));
        data.add(new IconAndName(R.drawable.icon_record_wenzhen, "问诊档案"));
        if (role == PersonalRecordActivity.ROLE_BAOMA) {
            data.add(new IconAndName(R.drawable.icon_record_chanqian, "产前档案"));
            data.add(new IconAndName(R.drawable.icon_record_jixing, "NT检查"));
            data.add(new IconAndName(R.drawable.icon_record_tangshi, "唐氏筛查"));
            data.add(new IconAndName(R.drawable.icon_record_naitangliang, "糖尿病筛查"));
            data.add(new IconAndName(R.drawable.icon_record_chanhou, "产后档案"));
            if (hasBigCard) {
                data.add(new IconAndName(R.drawable.icon_daka, "大卡档案"));
            }
        }
        return data;
    }

    @Override
    public Observable<HttpResult<Integer>> getHasBigCard() {
        // Builds the API service on each call, sends the cached token, and switches threads
        // through RxSchedulers.io_main before the presenter subscribes.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getHasBigCard(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<Integer>>io_main());
    }
}
