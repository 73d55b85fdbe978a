/*
 * Supplies the postpartum-record screen with two network calls and a set of fixed label arrays.
 * The calls fetch and update the record, each sending the cached user token and composed with the
 * library's io_main transformer. The presenter reads the server's numeric codes as indexes into
 * the label arrays, so the order of each array must match the code values the server uses.
 */
package cn.ixvoza.letmumsmile.ui.postpartum;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostPartumRecordResponseBean;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import okhttp3.RequestBody;

import rx.Observable;

public class UserPostPartumModel implements UserPostPartumContract.Model {
    /**
     * Row labels for the record screen. The presenter builds one row per entry and switches on the
     * index 0–8 to choose the field, so reordering or adding entries also requires changing that
     * switch.
     */
    private String[] postPartumRecordKey = {"分娩孕周", "分娩日期", "分娩方式", "有无分娩侧切伤口",
            "分娩是否有异常情况", "喂养方式", "宝宝出生身长", "宝宝出生体重", "宝宝异常情况"};
    /**
     * Indexed by the gestational-week code, so valid codes are 0–3; for example, code "1" shows
     * "满37周不满42周".
     */
    private String[] weekType = {"满28周不满37周", "满37周不满42周", "42周及以上", "终止妊娠"};
    /**
     * The trailing comma adds no element, so this array has two entries and only codes 0 and 1 map
     * to a label.
     */
    String[] confinedType = {"顺产", "剖宫产",};
    String[] knifeType = {"是", "否"};
    String[] feedType = {"纯母乳喂养", "纯人工喂养", "混合喂养,奶粉为主", "混合喂养,母乳为主"};
    /**
     * Looked up once for each code in a comma-separated list, so several abnormal conditions can
     * be shown together.
     */
    String[] abnormalType = {"出血", "发热", "感染", "其他", "无异常"};
    String[] babynormalType = {"黄疸", "湿疹", "过敏", "新生儿其他疾病",
            "无异常"};

    @Override
    public Observable<HttpResult<PostPartumRecordResponseBean>> getUserPostParumRecord() {
        // A fresh service proxy is created on every call from the shared Api instance for
        // SERVER_HOST.
        return Api.getInstance(Constants.SERVER_HOST).retrofit
                .create(UserApiService.class)
                .getPostPartumRecordResponseBean(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<PostPartumRecordResponseBean>>io_main());
    }

    @Override
    public String[] getPostPartumRecordKey() {
        return postPartumRecordKey;
    }

    @Override
    public String[] getWeekValue() {
        return weekType;
    }

    @Override
    public String[] getConfinedTypeValue() {
        return confinedType;
    }

    @Override
    public String[] getIsOrNo() {
        return knifeType;
    }

    @Override
    public String[] getAnormalTypeValue() {
        return abnormalType;
    }

    @Override
    public String[] getFeedTypeValue() {
        return feedType;
    }

    @Override
    public String[] getBabyAnormalType() {
        return babynormalType;
    }

    @Override
    public Observable<HttpResult> updataPostPartumRecordResponseBean(RequestBody for_map_params_body) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit
                .create(UserApiService.class)
                .updataPostPartumRecordResponseBean(WeiMaAppCatche.getInstance().getToken(), for_map_params_body)
                .compose(RxSchedulers.<HttpResult>io_main());
    }
}
