/*
 * Supplies the data behind the baby record form: eight label/value rows, either defaults or filled
 * from a fetched record, plus the fixed option lists for the pickers and three network calls. Row
 * order is fixed by the babyData array, and the presenter reads values back by index in that same
 * order, so the label, default and fill lists must stay aligned. Record fetch and save send the
 * cached user token to the main server host. Portrait upload goes to a separate image host without
 * a token.
 */
package cn.ixvoza.letmumsmile.ui.me.baobaorecord;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.YuEr;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class BabyRecordModel implements BabyRecordContract.Model {

    /**
     * Row labels; index i here, in babyDataValue and in getDataByBaby's list always describes the
     * same field.
     */
    private String[] babyData = new String[]{"宝贝头像","宝宝小名","宝宝性别","宝宝生日","生产方式","出生孕周","出生体重","出生身长"};
    /**
     * Default value per row: placeholders for unfilled fields, 40 weeks for gestational age, and 0
     * for weight and length so they parse as numbers.
     */
    private final String[] babyDataValue = new String[]{"","请输入","请选择","请选择","请选择","40周","0","0"};
    private String[] sexType = new String[]{"男","女"};
    private String[] productionType = new String[]{"顺产","剖宫产"};
    /**
     * Gestational age choices run from 28 to 43 weeks, and the 40-week default is one of them.
     */
    private String[] productionTypeWeek = new String[]{"28周","29周","30周","31周","32周",
            "33周","34周","35周","36周","37周","38周","39周","40周","41周","42周","43周"};
    @Override
    public List<MeInfo> getDefultdata() {
        List<MeInfo> datas = new ArrayList<>();
        for (int i=0;i<babyData.length;i++) {
            MeInfo info = new MeInfo();
            info.setName(babyData[i]);
            info.setValue(babyDataValue[i]);
            // Only the nickname and birthday rows are marked required.
            if(babyData[i].contains("宝宝小名") || babyData[i].contains("宝宝生日"))
                info.setIsneed(true);
            datas.add(info);
        }
        return datas;
    }

    @Override
    public List<MeInfo> getDataByBaby(YuEr baby) {
        // Values are added in label order, one per row; every branch adds exactly one value so
        // that get(i) below stays in step with babyData.
        List<String> babyFillInfo = new ArrayList<>();
        babyFillInfo.add(baby.getAvatar());
        babyFillInfo.add(baby.getBabyName());
        babyFillInfo.add(TextUtils.isEmpty(baby.getSexText())? "请选择" : baby.getSexText());
        String birthday = baby.getBirthday();
        if(TextUtils.isEmpty(birthday))
            babyFillInfo.add("请选择");
        else{
            // The birthday arrives as a millisecond string and is shown as yyyy-MM-dd, the same
            // pattern the presenter parses back into millis.
            babyFillInfo.add(Utils.getDateByMillis(Long.parseLong(birthday),"yyyy-MM-dd"));
        }
        babyFillInfo.add(TextUtils.isEmpty(baby.getBirthTypeText())? "请选择" : baby.getBirthTypeText());
        int gestationalAge = baby.getGestationalAge();
        // A negative age falls back to the default 40周; otherwise a value such as 38 becomes
        // "38周".
        if(gestationalAge < 0)
            babyFillInfo.add("40周");
        else
            babyFillInfo.add(gestationalAge+"周");
        babyFillInfo.add(baby.getBirthWeight());
        babyFillInfo.add(baby.getBirthHeight());

        List<MeInfo> datas = new ArrayList<>();
        for (int i=0;i<babyData.length;i++) {
            MeInfo info = new MeInfo();
            info.setName(babyData[i]);
            info.setValue(babyFillInfo.get(i));
            if(babyData[i].contains("宝宝小名") || babyData[i].contains("宝宝生日"))
                info.setIsneed(true);
            datas.add(info);
        }
        return datas;
    }

    @Override
    public Observable<HttpResult<YuEr>> getData(int pid) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getBabyRecord(WeiMaAppCatche.getInstance().getToken(), pid)
                .compose(RxSchedulers.io_main());

    }

    @Override
    public Observable<HttpResult<BaByRecordBean>> commitData(RequestBody baby) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .setBabyRecord(WeiMaAppCatche.getInstance().getToken(),"application/json",baby)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ImgHttpResult> commitPortrait(MultipartBody.Part body) {
        return Api.getInstance(Constants.SERVER_IMAGE_UPLOAD).retrofit.create(WeiMaApiService.class)
                .uploadImage(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public List<String> getSexType() {
        // Returns a new list on each call, so callers may change it without touching the array.
        List<String> typeList = new ArrayList<>();
        for(String type : sexType)
            typeList.add(type);
        return typeList;
    }

    @Override
    public List<String> getProductionType() {
        List<String> typeList = new ArrayList<>();
        for(String type : productionType)
            typeList.add(type);
        return typeList;
    }

    @Override
    public List<String> getProductionWeekType() {
        List<String> typeList = new ArrayList<>();
        for(String type : productionTypeWeek)
            typeList.add(type);
        return typeList;
    }
}
