/*
 * Supplies the mother-profile screen's data in two ways. Network methods build a Retrofit service
 * from Api.getInstance, pass the token cached in WeiMaAppCatche, and compose the result with
 * RxSchedulers.io_main. Local builders join fixed label arrays with caller-supplied values into
 * MeInfo rows, and mark certain rows as required through setIsneed. Option helpers return picker
 * choices as string lists. Apart from its constant arrays the class keeps no state, and each call
 * returns a new list.
 */
package cn.ixvoza.letmumsmile.ui.me.record.model;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaoMaInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.ui.me.record.contract.BaoMaContract;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class BaoMaModel implements BaoMaContract.Model {

    /**
     * The order of each option array is the order shown in a picker, so a selected index maps back
     * to an entry here.
     */
    public static final String[] booldTypes = {"A型", "B型", "AB型", "O型"};
    public static final String[] RhType = {"Rh阴性", "Rh阳性"};
    public static final String[] familyMonthly = {"5万元及以上", "2万元到5万元", "1万元到2万元", "1万元以下"};
    public static final String[] stateType = {"备孕","孕期", "育儿"};
    public static final String[] Babysex = {"女","男"};
    public static final String[] BaoMaYesOrNo = {"是","否"};
    public static final String[] birtyType = {"顺产","剖宫产"};

    /**
     * Nine labels, so getBaoMaInfolist reads list indexes 0 to 8.
     */
    public String[]     baomaInfoKey    ={
            "头像","姓名","出生日期","身高","血型","Rh血型","家庭月收入","既往病史", "家族遗传史"
    };

    public String[] stringValue ={
            "","请选择","请选择","请选择","请选择","请选择","请选择","请选择"

    };
    /**
     * Lines up with the nine baomaInfoKey labels: index 0 for the avatar is empty, and index 5 for
     * the Rh row defaults to "Rh阳性".
     */
    public String[] stringValueInfo={
            "","请选择","请选择","请选择","请选择","Rh阳性","请选择","请选择","请选择"
    };
    /**
     * Index 2 has an empty label, so the pregnancy list holds an untitled row at that position.
     */
    public String[] baoMaStateName2 = {
            "当前状态","预产期","","建档医院"

    };

    /**
     * Six labels, with an empty label at index 4.
     */
    public String[]  baoMaStateBeiYunName2 = {
            "当前状态","最近一次月经开始日期","您的月经大概持续几天","两次月经开始日间隔时间","","建档医院"
    };

    public String[]  baomaStateYuErName = {
            "当前状态","宝宝小名","出生日期","性别","生产方式","出生孕周","出生体重","出生身长"
    };

    /**
     * Index 0 here is "否", while in BaoMaYesOrNo it is "是". An index must be read against the
     * array it came from; sex and Babysex are reversed against each other in the same way.
     */
    public String[] yesOrNo={
            "否","是"
    };
    public String[] sex={
            "男","女"
    };

    @Override
    public List<MeInfo> getData() {
        // Returns a new empty list on each call.
        List<MeInfo>  data= new ArrayList<>();
        return data;
    }


    @Override
    public Observable<ImgHttpResult> getImgUrl(RequestBody body) {
        // Image uploads go to the SERVER_IMAGE_UPLOAD host; every other call in this class uses
        // SERVER_HOST.
        return Api.getInstance(Constants.SERVER_IMAGE_UPLOAD).retrofit.create(WeiMaApiService.class).uploadImg(body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<HttpResult<BaoMaInfo>> getBaoMaInfo() {
        // The token is read from the cache each time the method is called, not stored when the
        // class is built.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).getMomDetail(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }

    @Override
    public List<MeInfo> getBaoMaInfolist(List<String> list) {
        ArrayList<MeInfo> baoMaInfoData = new ArrayList<>();
        // The label array sets the loop bound. Extra values are ignored, and fewer than nine
        // values throw IndexOutOfBoundsException. Example: values ["u", "Ann", ...] give rows 头像=u
        // and 姓名=Ann.
        for (int i = 0; i < baomaInfoKey.length; i++) {
            MeInfo meInfo = new MeInfo();
            meInfo.setName(baomaInfoKey[i]);
            meInfo.setValue(list.get(i));
            baoMaInfoData.add(meInfo);
        }
        return baoMaInfoData;
    }





    @Override
    public List<MeInfo> getBaoMaStateBeiYunlist(List<String> baoMaStateBeiYunStrings) {

        ArrayList<MeInfo> baoMaStateBeiyunData = new ArrayList<>();
        for (int i = 0; i < baoMaStateBeiYunName2.length; i++) {
            MeInfo meInfo = new MeInfo();
            meInfo.setName(baoMaStateBeiYunName2[i]);
            meInfo.setValue(baoMaStateBeiYunStrings.get(i));
            // Only the three menstrual-cycle rows are marked required. An empty label never
            // contains these texts, so the untitled row stays optional.
            if (baoMaStateBeiYunName2[i].contains("最近一次月经开始日期") || baoMaStateBeiYunName2[i].contains("您的月经大概持续几天") || baoMaStateBeiYunName2[i].contains("两次月经开始日间隔时间")) {
                meInfo.setIsneed(true);
            }
            baoMaStateBeiyunData.add(meInfo);
        }

        return baoMaStateBeiyunData;
    }

    @Override
    public List<MeInfo> getBaoMaStateYunYulist(List<String> baoMaStateYunYuStrings) {
        ArrayList<MeInfo> baoMaStateYunYuData= new ArrayList<>();
        for (int i = 0; i < baoMaStateName2.length; i++) {
            MeInfo meInfo = new MeInfo();
            meInfo.setName(baoMaStateName2[i]);
            meInfo.setValue(baoMaStateYunYuStrings.get(i));
            // In the pregnancy list, only the due-date row is marked required.
            if (baoMaStateName2[i].contains("预产期")) {
                meInfo.setIsneed(true);
            }
            baoMaStateYunYuData.add(meInfo);
        }

        return baoMaStateYunYuData;
    }

    @Override
    public List<MeInfo> getBaoMaStateYuErlist(List<String> baoMaStateYuErStrings) {
        ArrayList<MeInfo> baoMaStateYuErData= new ArrayList<>();
        for (int i = 0; i < baomaStateYuErName.length; i++) {
            MeInfo meInfo = new MeInfo();
            meInfo.setName(baomaStateYuErName[i]);
            meInfo.setValue(baoMaStateYuErStrings.get(i));
            // The nickname and birth-date rows are marked required. contains matches any label
            // that includes these texts, not only an exact match.
            if (baomaStateYuErName[i].contains("宝宝小名") || baomaStateYuErName[i].contains("出生日期")) {
                meInfo.setIsneed(true);
            }
            baoMaStateYuErData.add(meInfo);
        }
        return baoMaStateYuErData;
    }

    @Override
    public Observable<HttpResult> updateMomInfo(RequestBody body) {
        // The content type is passed as an explicit "application/json" argument along with the
        // body.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class).postMomDetail(WeiMaAppCatche.getInstance().getToken(),"application/json", body)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public List<String> getDialogTypes(int type) {
        ArrayList<String> types = new ArrayList<>();
        // The cases are row positions. Example: type 4 returns the four blood types, and a
        // position with no case, such as 1, returns an empty list.
        switch (type) {
            case 0:
                for (String s : stateType) {
                    types.add(s);
                }
                break;
            case 4:
                for (String bloodType : booldTypes) {
                    types.add(bloodType);
                }
                break;
            case 5:
                for (String s : RhType) {
                    types.add(s);
                }
                break;
            case 6:
                for (String s : familyMonthly) {
                    types.add(s);
                }
                break;
        }
        return types;
    }

    @Override
    public Observable<HttpResult<RecordList>> getIsHasBaby() {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getRecordList(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.<HttpResult<RecordList>>io_main());
    }

    @Override
    public Observable<HttpResult<BaByRecordBean>> commitData(RequestBody baby) {
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .setBabyRecord(WeiMaAppCatche.getInstance().getToken(), "application/json", baby)
                .compose(RxSchedulers.<HttpResult<BaByRecordBean>>io_main());

    }

    public List<String> getNowWeightNormalData(){
        List<String> nowWeights = new ArrayList<>();

        // The range 25 to 200 is inclusive, giving 176 entries as decimal strings.
        for (int i = 25; i <=200; i++) {
            nowWeights.add(i+"");
        }
        return nowWeights;
    }
    public  List<String> getCount1(){
        List<String> list = new ArrayList<>();
        // Gives 1 to 20 (20 entries); getCount2 below starts at 0 and gives 21 entries.
        for (int i = 1; i <= 20; i++) {
            list.add(i+"");
        }
        return list;
    }

    public  List<String> getCount2(){
        List<String> list = new ArrayList<>();
        for (int i = 0; i <= 20; i++) {
            list.add(i+"");
        }
        return list;
    }

    public List<String> getYesOrNo(){
        List<String> list = new ArrayList<>();
        for (String yes:yesOrNo) {
            list.add(yes);
        }
        return list;
    }


    /**
     * Built from sex, so the order is 男 then 女, the reverse of Babysex.
     */
    public List<String> getSex() {
        List<String> list = new ArrayList<>();
        for (String el:sex) {
            list.add(el);
        }
        return list;
    }

    /**
     * Index 0 is 顺产 and index 1 is 剖宫产, in the order of birtyType.
     */
    public List<String> getBirtyType() {
        List<String> list = new ArrayList<>();
        for (String type:birtyType) {
            list.add(type);
        }
        return list;
    }
}
