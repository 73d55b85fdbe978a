/*
 * Defines the MVP contract for the home screen. The Presenter's methods drive the Model's network
 * calls, each returning an RxJava Observable of an HttpResult, and pass results to the View's
 * setters: banners, unread message count, user status, headline tabs and items, and a coupon
 * dialog. getTools is the one synchronous call and returns a ready list. Presenter methods take
 * screen-level inputs, such as a banner position or a Map, while the Model takes request-ready
 * ones, such as a banner id or a RequestBody.
 */
package cn.ixvoza.letmumsmile.ui.home.contract;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BannerBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.HomeCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.home.Recommendation;
import cn.ixvoza.letmumsmile.data.network.model.home.RecommendationTab;
import cn.ixvoza.letmumsmile.data.network.model.home.UserStatusAndInfo;
import cn.ixvoza.letmumsmile.data.network.model.message.MessageMainBean;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface HomeContract {

    //对于经常使用的关于UI的方法可以定义到BaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends BaseView{
        /**
         * The View takes banner entries as plain strings while Model.getBanner yields BannerBean
         * objects, so a conversion sits between the two.
         */
        void setBanner(List<String> data);
        void setUnReadMessage(int num);
        void setUser(UserStatusAndInfo data);
        void setRecommendationTab(List<RecommendationTab> data);
        void setRecommendation(List<Recommendation> data);
        void showCouponDialog(List<HomeCouponBean> data);
    }
    //Model层定义接口,外部只需关心model返回的数据，无需关心内部细节，及是否使用缓存
    interface Model extends BaseModel{
        Observable<HttpResult<List<BannerBean>>> getBanner();
        Observable<HttpResult<List<MessageMainBean>>> getUnReadMessageNum();
        Observable<HttpResult<UserStatusAndInfo>> getUser();
        Observable<HttpResult> clickBanner(String bannerId);
        Observable<HttpResult<List<RecommendationTab>>> getRecommendationTab(int gestation);
        Observable<HttpResult<PageBean<Recommendation>>> getRecommendation(String specialId);
        /**
         * Returns a plain list rather than an Observable, so no request is involved; HomeModel
         * builds it from the stage value alone.
         */
        List<IconAndName> getTools(int tool);
        Observable<HttpResult<List<HomeCouponBean>>> getCoupon();
        Observable<HttpResult> commitCity(RequestBody body);
    }

    //Persenter定义业务逻辑的集中处理层
    public abstract class Presenter extends BasePresenter<View,Model> {
        public abstract void getBanner();
        public abstract void initUnReadMessageNum();
        public abstract void getUser();
        /**
         * Takes a list position while Model.clickBanner takes a banner id string, so the position
         * has to be resolved to an id before the report is sent.
         */
        public abstract void clickBanner(int position);//点击banner上报
        public abstract void getRecommendationTab(int gestation);//获取头条tab
        public abstract void getRecommendation(String specialId);//获取头条
        public abstract List<IconAndName> getTools(int tool);
        public abstract void getCoupon();
        /**
         * A Map here but a RequestBody in Model.commitCity, so the map is turned into a request
         * body first; HomeModel sends it as application/json.
         */
        public abstract void commitCity(Map<String, Object> map);
    }
}
