package cn.ixvoza.letmumsmile.ui.home.presenter;

import android.content.Intent;

import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;
import cn.ixvoza.letmumsmile.ui.home.contract.HomeContract;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home screen presenter. banners keeps the last list from getBanner so that clickBanner can map a
 * position back to the item shown.
 */
public class HomePresenter extends HomeContract.Presenter {
    private List<BannerBean> banners;

    @Override
    public List<IconAndName> getTools(int state){
        return mModel.getTools(state);
    }
    @Override
    public void getCoupon() {
        mRxManage.add(mModel.getCoupon().subscribe(new RxSubscriber<HttpResult<List<HomeCouponBean>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<List<HomeCouponBean>> httpResult) {
                // The coupon dialog is shown only when at least one coupon came back.
                if (httpResult.getData().size() > 0) {
                    mView.showCouponDialog(httpResult.getData());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void commitCity(final Map<String, Object> map) {
        Gson gson = new Gson();
        String s = gson.toJson(map);
        // The map is sent as a JSON body. Constants.city changes only once a result reaches
        // _onNext, whatever its code, so an error leaves the previous city in place.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), s);
        mRxManage.add(mModel.commitCity(requestBody).subscribe(new RxSubscriber<HttpResult>(mContext,false) {
            @Override
            protected void _onNext(HttpResult listHttpResult) {
                Constants.city=(String)map.get("cityName");
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getBanner() {
        mRxManage.add(mModel.getBanner().subscribe(new RxSubscriber<HttpResult<List<BannerBean>>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<List<BannerBean>> listHttpResult) {
                List<String> urls =new ArrayList<>();
                // Every response replaces banners, so later clicks index into the latest list.
                // Null or empty data sends null to setBanner, the same as an error.
                banners =listHttpResult.getData();
                if (banners!=null&&!banners.isEmpty()) {
                    for (BannerBean bannerBean:banners){
                        // urls keeps the order of banners, so a position reported by the banner
                        // view matches banners.get(position).
                        urls.add(bannerBean.getPicUrl());
                    }
                    mView.setBanner(urls);
                }else {
                    mView.setBanner(null);
                }
            }
            @Override
            protected void _onError(String message) {
                mView.setBanner(null);
            }
        }));
    }

    @Override
    public void getUser() {
            mRxManage.add(mModel.getUser().subscribe(new RxSubscriber<HttpResult<UserStatusAndInfo>>(mContext) {
            @Override
            protected void _onNext(HttpResult<UserStatusAndInfo> personalInforHttpResult) {
                if ("0000".equals(personalInforHttpResult.getCode())){
                    mView.setUser(personalInforHttpResult.getData());
                }else if ("9002".equals(personalInforHttpResult.getCode())||"9001".equals(personalInforHttpResult.getCode())){
                    mView.showErrorTip("9002");
                }
            }

            @Override
            protected void _onError(String message) {
                Logger.e(message);
            }
        }));
    }

    @Override
    public void clickBanner(final int position) {
        // position is not range-checked here. It must index the list last delivered by getBanner.
        if (banners!=null&&!banners.isEmpty()){
            HashMap<String,String> map=new HashMap();
            map.put("name",banners.get(position).getName());
            // The analytics event is recorded before the click request, so it counts even if that
            // request fails.
            MobclickAgent.onEvent(mContext, "Home_banner_Click", map);
            mRxManage.add(mModel.clickBanner(banners.get(position).getId()).subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                @Override
                protected void _onNext(HttpResult httpResult) {
                    // Navigation waits for the click request to return. "APP" jumps go through
                    // Utils.spliteStr, and anything else opens in WebViewActivity. banners is read
                    // again here, so it reflects any list loaded since the click.
                    if ("APP".equals(banners.get(position).getJumpType())){
                        Utils.spliteStr(mContext,banners.get(position).getJumpUrl());
                    }
                    else {
                        Intent intent =new Intent();
                        intent.setClass(mContext, WebViewActivity.class);
                        intent.putExtra("url", banners.get(position).getJumpUrl());
                        mContext.startActivity(intent);
                    }
                }

                @Override
                protected void _onError(String message) {

                }
            }));
        }

    }

    @Override
    public void getRecommendationTab(int stage) {
        mRxManage.add(mModel.getRecommendationTab(stage).subscribe(new RxSubscriber<HttpResult<List<RecommendationTab>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<List<RecommendationTab>> listHttpResult) {
                mView.setRecommendationTab(listHttpResult.getData());
            }

            @Override
            protected void _onError(String message) {
                mView.setRecommendationTab(null);
            }
        }));
    }

    @Override
    public void getRecommendation(String specialId) {
        mRxManage.add(mModel.getRecommendation(specialId).subscribe(new RxSubscriber<HttpResult<PageBean<Recommendation>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<PageBean<Recommendation>> listHttpResult) {
                // Any code other than "0000" sends null to setRecommendation, the same as an
                // error.
                if ("0000".equals(listHttpResult.getCode()))
                    mView.setRecommendation(listHttpResult.getData().getList());
                else mView.setRecommendation(null);
            }

            @Override
            protected void _onError(String message) {
                mView.setRecommendation(null);
            }
        }));
    }

    @Override
    public void initUnReadMessageNum() {
        mRxManage.add(mModel.getUnReadMessageNum().subscribe(new RxSubscriber<HttpResult<List<MessageMainBean>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<List<MessageMainBean>> listHttpResult) {
                // Unread counts are summed over all message groups, e.g. groups with 2, 0 and 5
                // give 7. With null data the view is not updated, so it keeps its previous count.
                int unReadNum = 0;
                if (listHttpResult.getData()!=null) {
                    for (MessageMainBean mainBean : listHttpResult.getData()) {
                        unReadNum += mainBean.getUnreadNum();
                    }
                    mView.setUnReadMessage(unReadNum);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
