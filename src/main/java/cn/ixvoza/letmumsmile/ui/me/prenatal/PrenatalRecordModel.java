/*
 * Builds the rows of the prenatal record screen and supplies the network calls and picker choices
 * behind it. Both requests use the token cached in WeiMaAppCatche against the server host.
 * getPrenatalRecordMeInfo walks keyName by index, and switch case i fills the row at position i
 * from the fetched bean, so keyName's order and the case numbers must stay in step. For the
 * yes/no, household and baby-count fields, a server code of 1 shows the second entry of the
 * matching array and any other non-negative code shows the first.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.UserApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;

import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public class PrenatalRecordModel implements PrenatalRecordContract.Model {

    /**
     * Row labels in display order. Index i here is handled by case i in getPrenatalRecordMeInfo.
     * Entry 9 is empty because row 9 carries its text in the value instead.
     */
    private String[] keyName = {"姓名", "年龄", "预产期", "宝宝胎数",
            "建档医院", "户籍", "住址", "身高", "孕前体重", "", "当前体重",
            "怀孕次数", "将是第几次分娩", "自然流产次数", "胎停育次数",
             "是否中期引产", "是否有早产历史",
            "是否有足月分娩历史", "是否有巨大儿分娩历史", "是否生育过畸形婴儿",
            "是否有剖宫产历史", "父母兄弟姐妹是否有糖尿病病史",
            "既往病史", "既往妊娠并发症病史",
            "紧急联系人姓名", "紧急联系人电话"};

    /**
     * Gates whether rows 12–20 can be edited. It is a field, not a local, and is set back to true
     * at the start of each build of the rows.
     */
    private boolean isEdit = true;

    /**
     * Position matters: houseHoldRegister shows code 1 as entry 1 and other codes as entry 0, so
     * an entry's index equals the code it is shown for.
     */
    private String[] houseHoldRegisters = {"外地", "本地"};

    /**
     * Same index-equals-code order as fetNum uses: entry 1 for code 1, entry 0 otherwise.
     */
    private String[] babyCounts={"单胎","多胎"};

    /**
     * Entry 1 is both what isOrNo shows for code 1 and the fixed value of locked yes/no rows.
     */
    private String[] isOrNos={"是","否"};

    /**
     * 从网络请求产检记录数据
     */
    @Override
    public Observable<HttpResult<PrenatalRecordBean>> getPrenatalRecordData() {
        // The token is read from the cache each time this Observable is built, not stored in the
        // model.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .getPrenatalRecordData(WeiMaAppCatche.getInstance().getToken())
                .compose(RxSchedulers.io_main());
    }

    /**
     * 将网络请求的数据转换成列举的信息
     */
    @Override
    public List<MeInfo> getPrenatalRecordMeInfo(PrenatalRecordBean prenatalRecordBean) {
        List<MeInfo>meInfos=new ArrayList<>();
        // The reset is needed because isEdit is a field. Without it, a build that ended with
        // isEdit false would lock rows 12–20 on the next build, even for a record with more
        // pregnancies.
        isEdit=true;
        for (int i=0;i<keyName.length;i++){
            MeInfo meInfo=new MeInfo();
            meInfo.setName(keyName[i]);
            switch (i){
                case 0://姓名
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getRealName());
                    // The top flag is set only on rows 0, 7, 11, 21, 22 and 24, and only the last
                    // row, 25, gets setBottom.
                    meInfo.setTopGary(true);
                    break;
                case 1://年龄
                    // A negative number means the field is unset. Picker rows fall back to
                    // RECORD_DEFAULT, while typed rows (height and the two weights, cases 7, 8 and
                    // 10) use RECORD_DEFAULT_INPUT.
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getAge()>=0?
                            prenatalRecordBean.getAntenatalArchivesDto().getAge()+"":Constants.RECORD_DEFAULT);
                    break;
                case 2://预产期
                    // The stored due date is divided by 1000 before TimeUtil formats it with the
                    // year-month-day pattern. A negative value shows RECORD_DEFAULT instead.
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getUserEdc()>=0?
                            TimeUtil.formatData(TimeUtil.dateFormatYMD,prenatalRecordBean.getAntenatalArchivesDto().getUserEdc()/1000)
                            :Constants.RECORD_DEFAULT);
                    break;
                case 3://宝宝胎数
                    // fetNum shows code 1 as the second babyCounts label and any other
                    // non-negative code as the first.
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getFetusNum()>=0?
                            fetNum(prenatalRecordBean.getAntenatalArchivesDto().getFetusNum()):Constants.RECORD_DEFAULT);
                    break;
                case 4://建档医院
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getArchivesHosName());
                    break;
                case 5://户籍
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHouseholdRegister()>=0?
                            houseHoldRegister(prenatalRecordBean.getAntenatalArchivesDto().getHouseholdRegister())
                            :Constants.RECORD_DEFAULT);
                    break;
                case 6://住址
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getAddress());
                    break;
                case 7://身高
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHeight()>=0?
                            prenatalRecordBean.getAntenatalArchivesDto().getHeight()+"":Constants.RECORD_DEFAULT_INPUT);
                    meInfo.setTopGary(true);
                    break;
                case 8://孕前体重
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getPregnancyWeight()>=0?
                            prenatalRecordBean.getAntenatalArchivesDto().getPregnancyWeight()+"":Constants.RECORD_DEFAULT_INPUT);
                    break;
                case 9://BMI指数
                    // Row 9 shows fixed text, not a value from the bean. It is the only row made
                    // non-editable outside the 12–20 gate.
                    meInfo.setValue("BMI指数");
                    meInfo.setEdit(false);
                    break;
                case 10://当前体重
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getNowWeight()>=0?
                            prenatalRecordBean.getAntenatalArchivesDto().getNowWeight()+"":Constants.RECORD_DEFAULT_INPUT);
                    break;
                case 11://怀孕次数
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getPregnantNum()>=0?
                            prenatalRecordBean.getAntenatalArchivesDto().getPregnantNum()+"":Constants.RECORD_DEFAULT);
                    meInfo.setTopGary(true);
                    // A pregnancy count of 0 or 1, or an unset negative one, turns editing off
                    // from row 12 onward until the next build resets it.
                    if(prenatalRecordBean.getAntenatalArchivesDto().getPregnantNum()<=1){
                        isEdit=false;
                    }
                    break;
                case 12://将是第几次分娩
                    // Row 12 is gated only by the pregnancy count. When it is locked it shows 1
                    // whatever childbirth count is stored.
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue("1");
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getChildbirthTimes()>=0?
                                prenatalRecordBean.getAntenatalArchivesDto().getChildbirthTimes()+"":Constants.RECORD_DEFAULT);
                    }
                    // This check runs whether or not row 12 was editable, so rows 13–20 stay
                    // editable only when both the pregnancy count and the stored childbirth count
                    // exceed 1. Example: pregnancies 3 and childbirths 1 give an editable row 12
                    // and locked rows 13–20. Pregnancies 3 and childbirths 2 leave all of them
                    // editable. Pregnancies 1 locks 12–20 whatever the childbirth count.
                    if(prenatalRecordBean.getAntenatalArchivesDto().getChildbirthTimes()<=1){
                        isEdit=false;
                    }
                    break;
                case 13://自然流产次数
                    meInfo.setEdit(isEdit);
                    // Locked count rows 13 and 14 read 0 instead of the stored numbers.
                    if(!isEdit){
                        meInfo.setValue("0");
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getNaturalAbortionNum()>=0?
                                prenatalRecordBean.getAntenatalArchivesDto().getNaturalAbortionNum()+"":Constants.RECORD_DEFAULT);
                    }
                    break;
                case 14://胎停育次数
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue("0");
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getStopChildNum()>=0?
                                prenatalRecordBean.getAntenatalArchivesDto().getStopChildNum()+"":Constants.RECORD_DEFAULT);
                    }
                    break;
                case 15://是否中期引产
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        // Locked yes/no rows 15–20 show the second isOrNos entry, the same label
                        // isOrNo gives for code 1. Unlocked rows map their stored code through
                        // isOrNo.
                        meInfo.setValue(getisOrNo().get(1));
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasOdinopoeia() >=0?
                                isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasOdinopoeia()):Constants.RECORD_DEFAULT);
                    }
                    break;
                case 16://是否有早产史
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue(getisOrNo().get(1));
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasPrematureBirth()>=0?
                                isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasPrematureBirth()):Constants.RECORD_DEFAULT);
                    }
                    break;
                case 17://是否有足月分娩史
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue(getisOrNo().get(1));
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasTermBirth()>=0?
                                isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasTermBirth()):Constants.RECORD_DEFAULT);
                    }
                    break;
                case 18://是否有巨大儿分娩史
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue(getisOrNo().get(1));
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasGiantBaby()>=0?
                                isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasGiantBaby()):Constants.RECORD_DEFAULT);
                    }
                    break;
                case 19://是否生育过畸形婴儿
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue(getisOrNo().get(1));
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasAbnormalFetus()>=0?
                                isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasAbnormalFetus()):Constants.RECORD_DEFAULT);
                    }
                    break;
                case 20://是否有剖宫产史
                    meInfo.setEdit(isEdit);
                    if(!isEdit){
                        meInfo.setValue(getisOrNo().get(1));
                    }else {
                        meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasCesareanSection()>=0?
                                isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasCesareanSection()):Constants.RECORD_DEFAULT);
                    }
                    break;
                case 21://父母兄弟姐妹是否有糖尿病病史
                    // Row 21 is outside the gate, so it shows its stored answer however rows 12–20
                    // are set.
                    meInfo.setValue(prenatalRecordBean.getAntenatalArchivesDto().getHasFamilialDiabetes()>=0?
                            isOrNo(prenatalRecordBean.getAntenatalArchivesDto().getHasFamilialDiabetes()):Constants.RECORD_DEFAULT);
                    meInfo.setTopGary(true);
                    break;
                case 22://既往病史
                    // When history entries exist, the value is left empty and the row is flagged
                    // to carry the list. Otherwise it shows RECORD_DEFAULT. Both history lists are
                    // read without a null check, so the bean must supply them.
                    meInfo.setValue(prenatalRecordBean.getNormalMedicalHistoryList().size()>0?"":Constants.RECORD_DEFAULT);
                    meInfo.setTopGary(true);
                    if(prenatalRecordBean.getNormalMedicalHistoryList().size()>0){
                        meInfo.setNormalHistoryList(true);
                    }
                    break;
                case 23://既往妊娠并发症病史
                    meInfo.setValue(prenatalRecordBean.getGestationMedicalHistoryList().size()>0?"":Constants.RECORD_DEFAULT);
                    if(prenatalRecordBean.getGestationMedicalHistoryList().size()>0){
                        meInfo.setGestationHistoryList(true);
                    }
                    break;
                case 24://紧急联系人姓名
                    // TextUtils.isEmpty treats both null and an empty string as missing, so either
                    // one shows the placeholder constant.
                    meInfo.setValue(TextUtils.isEmpty(prenatalRecordBean.getAntenatalArchivesDto().getEmergencyContact())
                    ?Constants.RECORD_EMERGENCYCONTACT:prenatalRecordBean.getAntenatalArchivesDto().getEmergencyContact());
                    meInfo.setTopGary(true);
                    break;
                case 25://紧急联系人电话
                    meInfo.setValue(TextUtils.isEmpty(prenatalRecordBean.getAntenatalArchivesDto().getEmergencyMobile())?
                            Constants.RECORD_EMERGENCYMOBILE:prenatalRecordBean.getAntenatalArchivesDto().getEmergencyMobile());
                    meInfo.setBottom(true);
                    break;
            }
            // Each index adds exactly one row, so the result has keyName.length entries in keyName
            // order.
            meInfos.add(meInfo);
        }
        return meInfos;
    }

    /**
     * Public, unlike fetNum and isOrNo. Code 1 gives the second houseHoldRegisters label, and any
     * other value gives the first.
     */
    public String houseHoldRegister(int type){
        return 1==type?"本地":"外地";
    }
    private String fetNum(int num){
        return 1==num?"多胎":"单胎";
    }

    /**
     * Code 1 yields the second isOrNos label and any other code the first, so a stored 0 reads as
     * the first.
     */
    private String isOrNo(int num){
        return 1==num?"否":"是";
    }

    @Override
    public String[] getKeyName() {
        // Returns the array itself, not a copy, so changing an element renames that row in later
        // builds.
        return keyName;
    }

    @Override
    public List<String> getHouseHoldRegisters() {
        // A fresh list on each call, so callers can alter it without touching the field array.
        List<String>strings=new ArrayList<>();
        for (String street:houseHoldRegisters){
            strings.add(street);
        }
        return strings;
    }

    @Override
    public Observable<HttpResult> updateAntenalRecord(RequestBody requestBody) {
        // The content type is passed as an argument along with the cached token, and the body is
        // forwarded as given.
        return Api.getInstance(Constants.SERVER_HOST).retrofit.create(UserApiService.class)
                .updateAntenalRecord("application/json",WeiMaAppCatche.getInstance().getToken(),requestBody)
                .compose(RxSchedulers.io_main());
    }

    public List<String> getBabyCountType() {
        List<String>strings=new ArrayList<>();
        for (String str:babyCounts){
            strings.add(str);
        }
        return strings;
    }

    public List<String> getHeithtCount() {
        List<String> ranges = new ArrayList<>();
        // 101 entries, from 100cm to 200cm inclusive, so index i stands for i + 100 cm.
        for (int i = 100; i <= 200; i++) {
            ranges.add(i + "cm");
        }
        return ranges;
    }

    public List<String> getWeightData() {
        List<String> weightData = new ArrayList<>();
        // 176 entries, from 25kg to 200kg inclusive, so index i stands for i + 25 kg.
        for (int i = 25; i <= 200; i++) {
            weightData.add(i + "kg");
        }
        return weightData;
    }

    public List<String> getisOrNo() {
        // getPrenatalRecordMeInfo calls this for each locked yes/no row, building a new list every
        // time only to read index 1.
        List<String>strings=new ArrayList<>();
        for (String str:isOrNos){
            strings.add(str);
        }
        return strings;
    }
}
