/*
 * Presenter for a discovery screen: each request method subscribes to the matching model call,
 * registers the subscription with mRxManage, and pushes the result to mView, passing null on most
 * error paths so the view can fall back to an empty state. getBanner caches the full banner list
 * in the banners field, and clickBanner reads that cache by position, so getBanner must have
 * delivered data before a banner click does anything. clickBanner records an analytics event,
 * reports the click to the server and navigates only once the server responds. getUser forwards
 * user data only for code "0000" and turns two other codes into one error tip.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.content.Intent;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.ui.WebViewActivity;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindPresenter extends FindContract.Presenter {

    /**
     * Last banner list delivered by getBanner, in server order, so a carousel position maps back
     * to its BannerBean; null until the first response, then replaced by whatever each later
     * response holds, null included.
     */
    private List<BannerBean> banners;

    @Override
    public void getBanner() {

        mRxManage.add(mModel.getBanner()
                .subscribe(new RxSubscriber<HttpResult<List<BannerBean>>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<List<BannerBean>> listHttpResult) {
                        // Only picture URLs reach the view, in the same order as banners, which is
                        // what lets clickBanner index banners with the view's position.
                        ArrayList<String> list = new ArrayList<>();
                        banners = listHttpResult.getData();//获取到所有的banner
                        if (banners != null && !banners.isEmpty()) {
                            for (BannerBean banner : banners) {//取出所有的图片用于Ui显示
                                list.add(banner.getPicUrl());
                            }
                            mView.setBanner(list);
                        } else {
                            // Null rather than an empty list tells the view there is nothing to
                            // show; the error path below does the same.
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
    public void getSelectGood() {

    }

    @Override
    public void getDeepArticle(int pageNum, int pageSize) {
        mRxManage.add(mModel.getDeepArticle(pageNum, pageSize).subscribe(new RxSubscriber<HttpResult<PageBean<ArticleListBean>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<PageBean<ArticleListBean>> pageBeanHttpResult) {
                // The whole PageBean is passed on, not just its list; pageNum and pageSize go to
                // the model unchanged.
                mView.setArticleList(pageBeanHttpResult.getData());
            }

            // A failed page load calls nothing on the view.
            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void getRecommendationTab(int stage) {

        mRxManage.add(mModel.getRecommendationTab(stage)
                .subscribe(new RxSubscriber<HttpResult<List<RecommendationTab>>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<List<RecommendationTab>> listHttpResult) {
                        // The tab list is forwarded exactly as the response holds it, so the view
                        // can receive null here as well as on error.
                        mView.setRecommendationTab(listHttpResult.getData());
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.setRecommendationTab(null);
                    }
                }));
    }

    @Override
    public void clickBanner(final int position) {

        // With no loaded banner list there is nothing to map the position to, so the click is
        // ignored.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        final BannerBean banner = banners.get(position);
        HashMap<String, String> map = new HashMap<>();
        map.put("name", banners.get(position).getName());
        // The event carries the banner name under the key "name" and is sent before the server
        // call, so it is recorded even if that call fails.
        MobclickAgent.onEvent(mContext, "Home_banner_Click", map);

        // Navigation waits for the server to answer the click report; if the request errors,
        // nothing opens.
        mRxManage.add(mModel.clickBanner(banners.get(position).getId())
                .subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // The banner clicked is kept from the time of the click, so a reload in
                        // between does not change it. Any jump type other than
                        // "APP" opens the URL in WebViewActivity.
                        if (!"APP".equals(banner.getJumpType())) {

                            Intent intent = new Intent();
                            intent.setClass(mContext, WebViewActivity.class);
                            intent.putExtra("url", banner.getJumpUrl());
                            mContext.startActivity(intent);
                        } else {
                            // Jump type "APP" hands the URL string and the context to
                            // Utils.spliteStr instead of opening a web view.
                            Utils.spliteStr(mContext, banner.getJumpUrl());

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));


    }

    @Override
    public void getRecommendation(String specialId) {

        mRxManage.add(mModel.getRecommendation(specialId)
                .subscribe(new RxSubscriber<HttpResult<PageBean<Recommendation>>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<PageBean<Recommendation>> listHttpResult) {
                        // Only code "0000" with at least two items reaches the view as a list;
                        // e.g. a page of 1 item gives null, 3 items give the list, and any other
                        // code or a network error also gives null.
                        if ("0000".equals(listHttpResult.getCode())){
                            mView.setRecommendation(listHttpResult.getData().getList().size()>=2?listHttpResult.getData().getList():null);
                        }else {
                            mView.setRecommendation(null);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.setRecommendation(null);
                    }
                }));
    }

    @Override
    public void getUser() {
        mRxManage.add(mModel.getUser().subscribe(new RxSubscriber<HttpResult<UserStatusAndInfo>>(mContext) {
            @Override
            protected void _onNext(HttpResult<UserStatusAndInfo> personalInforHttpResult) {
                if ("0000".equals(personalInforHttpResult.getCode())) {

                    mView.setUser(personalInforHttpResult.getData());
                } else if ("9002".equals(personalInforHttpResult.getCode())||"9001".equals(personalInforHttpResult.getCode())) {
                    mView.showErrorTip("9002");
                }
            }

            @Override
            protected void _onError(String message) {
                // Errors are only logged, so the view receives nothing.
                Logger.e(message);
            }
        }));
    }
}
