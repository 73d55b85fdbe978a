/*
 * Loads a mother's profile through the model, turns each field into a display string with a
 * placeholder when unset, and hands the finished rows to the view. It also uploads an avatar
 * image, sends profile updates, and commits record data from a map. getBaoMaInfo stores the
 * response in the data field, which selectBaoMaState and setBaMaStateData then read, so those rows
 * can only be built after a successful load. For stage 3, a second request decides whether rows
 * come from data or the baby list goes to the view. url keeps the last uploaded image path so a
 * later updateMomInfo can announce it.
 */
package cn.ixvoza.letmumsmile.ui.me.record.presenter;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaoMaInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.me.BabyListBean;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.ui.me.record.contract.BaoMaContract;
import cn.ixvoza.letmumsmile.ui.me.record.model.BaoMaModel;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaoMaPresenter extends BaoMaContract.Presenter {

    /**
     * Null until getBaoMaInfo succeeds; cases 1 and 2 of selectBaoMaState and setBaMaStateData
     * dereference it without a check.
     */
    private BaoMaInfo data;

    private ArrayList<String> stringBeiYun, stringYunYu, stringsYuEr;
    private ArrayList<String> strings, stringValue;
    /**
     * Empty until an upload succeeds, then overwritten by each later upload and never cleared.
     */
    private String url = "";

    @Override
    public void updateMomInfo(RequestBody body) {
        // Events are posted only for code "0000"; any other code produces no message or event.
        mRxManage.add(mModel.updateMomInfo(body).subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                if (httpResult.getCode().equals("0000")) {
                    mRxManage.post("UPDATA_BABY_INFO", ""); // 更新孕妈信息
                    mRxManage.post("success", "");
                    // UPDATA_ICON goes out only if an upload on this presenter has succeeded,
                    // carrying the latest uploaded path.
                    if (!TextUtils.isEmpty(url))
                        mRxManage.post("UPDATA_ICON", url);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        }));
    }

    @Override
    public void upLoadImg(String imaPath) {
        // A null or empty path sends no request and leaves url unchanged.
        if (imaPath == null || imaPath.isEmpty())
            return;
        File file = new File(imaPath);
        //构建body
        final RequestBody image = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        mRxManage.add(mModel.getImgUrl(image)
                .subscribe(new RxSubscriber<ImgHttpResult>(mContext, false) {
                    @Override
                    protected void _onNext(ImgHttpResult imgHttpResult) {
                        String url = imgHttpResult.getImagePath();
                        mView.commitPortraitSuccess(url); // 拿到返回的URL
                        // The view is told first, then the path is kept for the next
                        // updateMomInfo.
                        BaoMaPresenter.this.url = url;
                    }

                    @Override
                    protected void _onError(String message) {
                        // On failure url keeps its previous value.
                        ToastUtil.showToast("上传图片失败");
                    }
                }));
    }

    @Override
    public void getBaoMaInfo() {
        mRxManage.add(mModel.getBaoMaInfo().subscribe(new RxSubscriber<HttpResult<BaoMaInfo>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<BaoMaInfo> baoMaInfoHttpResult) {
                Logger.e("BaoMaInfo" + new Gson().toJson(baoMaInfoHttpResult));
                if ("0000".equals(baoMaInfoHttpResult.getCode())) {
                    mView.setcontactId(baoMaInfoHttpResult.getData().getContactId(), baoMaInfoHttpResult.getData().getStage(), baoMaInfoHttpResult.getData().getPid()); // 设置contactId、阶段和pid
                    // The nine values are added in a fixed order (avatar, name, birthday, height,
                    // blood type, Rh, income, disease history, past history); getBaoMaInfolist
                    // receives them by position.
                    ArrayList<String> baoMaInfoStrings = new ArrayList<String>();
                    data = baoMaInfoHttpResult.getData();
                    baoMaInfoStrings.add(data.getAvatar()); // 头像
                    baoMaInfoStrings.add(data.getRealName()); // 姓名
                    // getBirth is divided by 1000 before formatting, so 1000000 becomes 1000. Zero
                    // means unset and shows RECORD_DEFAULT.
                    baoMaInfoStrings.add(data.getBirth() != 0 ? TimeUtil.formatData(TimeUtil.dateFormatYMD, (data.getBirth() / 1000)) : Constants.RECORD_DEFAULT); // 宝妈生日
                    baoMaInfoStrings.add(data.getHeight() > 0 ? data.getHeight() + "" : Constants.RECORD_DEFAULT_INPUT); // 身高
                    // Blood type is 1-based: 1 reads booldTypes[0]. Zero or negative shows the
                    // default.
                    baoMaInfoStrings.add(data.getBloodType() > 0 ? BaoMaModel.booldTypes[data.getBloodType() - 1] : Constants.RECORD_DEFAULT); // 血型
                    // Any positive value selects RhType[1] and anything else RhType[0], so this
                    // row never shows a placeholder.
                    baoMaInfoStrings.add(data.getRhBloodType() > 0 ? BaoMaModel.RhType[1] : BaoMaModel.RhType[0]); // RH血型
                    // Income uses the same 1-based lookup as blood type.
                    baoMaInfoStrings.add(data.getSalary() > 0 ? BaoMaModel.familyMonthly[data.getSalary() - 1] : Constants.RECORD_DEFAULT); // 家庭月收入
                    baoMaInfoStrings.add(TextUtils.isEmpty(data.getDiseaseHistory()) ? Constants.RECORD_DEFAULT : data.getDiseaseHistory()); // 疾病问史
                    baoMaInfoStrings.add(TextUtils.isEmpty(data.getAncientDiseaseHistory()) ? Constants.RECORD_DEFAULT : data.getAncientDiseaseHistory()); // 既往病史
                    mView.setBaoMaInfo(mModel.getBaoMaInfolist(baoMaInfoStrings));


                    // Runs after data is assigned because the stage rows read it.
                    selectBaoMaState(data.getStage()); // 选择怀孕状态
                    if (data.getStage() == 2) {
                        // Only for stage 2. The Date is built from the raw getBirth value, not the
                        // divided one used for display. The bounds are inclusive, so 15 and 55
                        // pass without a toast.
                        long age = TimeUtil.getAgeByBirthday(new Date(data.getBirth()));
                        Logger.e("TAG", age);
                        if (age < 15 || age > 55) {
                            mView.showBirthToast();
                        }
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUitl.showShort(message);
            }
        }));
    }


    /**
     * Cases 1 and 2 build rows synchronously from data, case 3 starts a request, and any other
     * value does nothing. stateType is indexed with postion - 1, so 1 reads stateType[0].
     */
    public void selectBaoMaState(int postion) {
        switch (postion) {
            case 1:
                ArrayList<String> baoMaStateBeiYunStrings = new ArrayList<String>();
                baoMaStateBeiYunStrings.add(BaoMaModel.stateType[postion - 1]); // 怀孕当前状态
                baoMaStateBeiYunStrings.add(TextUtils.isEmpty(data.getLastTime()) ? Constants.RECORD_DEFAULT : data.getLastTime());// 最近一次例假
                // A positive length gets the day suffix, so 5 shows as "5天".
                baoMaStateBeiYunStrings.add(data.getMensesLength() > 0 ? data.getMensesLength() + "天" : Constants.RECORD_DEFAULT); // （例假）经期长度
                baoMaStateBeiYunStrings.add(data.getCycleLength() > 0 ? data.getCycleLength() + "天" : Constants.RECORD_DEFAULT); // 经周期
                // This fixed text is not data. BaoMaRecordAdapter matches it to show the tip view
                // and blank the value text.
                baoMaStateBeiYunStrings.add("若月经周期不规律"); // 固定文字
                baoMaStateBeiYunStrings.add(TextUtils.isEmpty(data.getInspectionHospitalName()) ? Constants.RECORD_DEFAULT : data.getInspectionHospitalName()); // 常检医院名称
                mView.setBaoMaStateInfo(mModel.getBaoMaStateBeiYunlist(baoMaStateBeiYunStrings));
                break;
            case 2:
                ArrayList<String> baoMaStateYunYuStrings = new ArrayList<String>();
                baoMaStateYunYuStrings.add(BaoMaModel.stateType[postion - 1]); // 怀孕当前状态
                baoMaStateYunYuStrings.add(data.getUserEdc() > 0 ? TimeUtil.formatData(TimeUtil.dateFormatYMD, (data.getUserEdc() / 1000)) : Constants.RECORD_DEFAULT); // 预产期 userEdc
                // This fixed text is matched by BaoMaRecordAdapter to show the rili view and blank
                // the value text.
                baoMaStateYunYuStrings.add("不知道预产期"); // 预产期 userEdc 固定死值
                baoMaStateYunYuStrings.add(TextUtils.isEmpty(data.getInspectionHospitalName()) ? Constants.RECORD_DEFAULT : data.getInspectionHospitalName()); // 常检医院名称
                mView.setBaoMaStateInfo(mModel.getBaoMaStateYunYulist(baoMaStateYunYuStrings));
                break;
            case 3:
                // Asynchronous, so the rows appear only when the response arrives.
                getIsHasBaby(postion); // 判断有没有baby
                break;
        }
    }

    /**
     * 表示当前是宝妈，没有宝宝情况下的情况
     *
     * @param postion
     */
    private void setBaMaStateData(int postion) {
        // Builds the same row layout as setBaoMaOnlyOne, but from the baby fields stored on data.
        // It is used when the server reports an empty baby list.
        ArrayList<String> baoMaStateYuErStrings = new ArrayList<String>();
        baoMaStateYuErStrings.add(BaoMaModel.stateType[postion - 1]);
        baoMaStateYuErStrings.add(TextUtils.isEmpty(data.getBabyName()) ? Constants.RECORD_DEFAULT_INPUT : data.getBabyName()); // 宝贝名字
        baoMaStateYuErStrings.add(data.getBabyBirthday() > 0 ? TimeUtil.formatData(TimeUtil.dateFormatYMD, (data.getBabyBirthday() / 1000)) : Constants.RECORD_DEFAULT);// 宝贝生日
        // Sex and birth type are used directly as indexes, not minus 1; zero falls back to the
        // default.
        baoMaStateYuErStrings.add(data.getBabySex() > 0 ? BaoMaModel.Babysex[data.getBabySex()] : Constants.RECORD_DEFAULT); // 宝贝性别
        baoMaStateYuErStrings.add(data.getBirthType() > 0 ? BaoMaModel.birtyType[data.getBirthType()] : Constants.RECORD_DEFAULT); // 生产方式
        baoMaStateYuErStrings.add(data.getGestationalAge() > 0 ? data.getGestationalAge() + "" : Constants.RECORD_DEFAULT); // 孕周
        baoMaStateYuErStrings.add(data.getBirthWeight() > 0 ? data.getBirthWeight() + "" : Constants.RECORD_DEFAULT_INPUT); // 出生体重
        baoMaStateYuErStrings.add(data.getBirthHeight() > 0 ? data.getBirthHeight() + "" : Constants.RECORD_DEFAULT_INPUT); // 出生身长
        mView.setBaoMaStateInfo(mModel.getBaoMaStateYuErlist(baoMaStateYuErStrings));
    }

    @Override
    public List<String> getDialogTypes(int position) {
        // Pure delegation to the model.
        return mModel.getDialogTypes(position);
    }

    @Override
    public void getIsHasBaby(int postion) {
        // An empty list builds rows from data. Otherwise the whole RecordList goes to the view
        // with a state row. Errors are dropped silently.
        mRxManage.add(mModel.getIsHasBaby().subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<RecordList> recordResult) {
                if ("0000".equals(recordResult.getCode())) {
                    if (recordResult.getData().getBabyList().size() == 0) { // 没有宝宝
                        setBaMaStateData(postion);
                    } else { // 有宝宝
                        // State row passed along with the baby list for the view to display.
                        MeInfo meInfo = new MeInfo();
                        meInfo.setName("当前状态");
                        meInfo.setValue("育儿");
                        mView.showIsHasBaby(recordResult.getData(), meInfo);
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void commitData(Map<String, Object> data, int possion) {
        // A null map sends nothing and leaves any loading dialog as it is.
        if (data != null) {

            // The map is serialised to JSON with Gson and sent as a UTF-8 JSON body.
            String baobao = new Gson().toJson(data);
            Logger.e("baobao" + baobao);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), baobao);
            mRxManage.add(mModel.commitData(body)
                    .subscribe(new RxSubscriber<HttpResult<BaByRecordBean>>(mContext, false) {
                        @Override
                        protected void _onNext(HttpResult<BaByRecordBean> httpResult) {
                            if ("0000".equals(httpResult.getCode())) {
                                // The loading dialog is cancelled in all three outcomes: success,
                                // a non-"0000" code, and error.
                                LoadingDialog.cancelDialogForLoading();
                                // possion is passed back unchanged. The pid from the response then
                                // goes to the view, and UPDATA_BABY_INFO is posted.
                                mView.commitSuccess(possion);
                                BaByRecordBean bean = httpResult.getData();
                                mView.setPid(bean.getPid());
                                mRxManage.post("UPDATA_BABY_INFO", "");

                            } else {
                                LoadingDialog.cancelDialogForLoading();
                                ToastUitl.showShort("提交失败, 请重试");
                            }
                        }

                        @Override
                        protected void _onError(String message) {
                            LoadingDialog.cancelDialogForLoading();
                            ToastUitl.showShort(message);
                        }
                    })
            );
        }
    }

    /**
     * 显示单个宝宝的内容
     */
    public void setBaoMaOnlyOne(BabyListBean babyListBean, int postion) {
        // Builds the same row layout as setBaMaStateData from one BabyListBean, without reading
        // data, and then sets the view's pid from that bean.
        ArrayList<String> baoMaStateYuErStrings = new ArrayList<String>();
        baoMaStateYuErStrings.add(BaoMaModel.stateType[postion - 1]);
        baoMaStateYuErStrings.add(TextUtils.isEmpty(babyListBean.getBabyName()) ? Constants.RECORD_DEFAULT_INPUT : babyListBean.getBabyName()); // 宝贝名字
        baoMaStateYuErStrings.add(babyListBean.getBirthday() > 0 ? TimeUtil.formatData(TimeUtil.dateFormatYMD, (babyListBean.getBirthday() / 1000)) : Constants.RECORD_DEFAULT);// 宝贝生日
        // Gender is already text here, so no lookup table is used.
        baoMaStateYuErStrings.add(TextUtils.isEmpty(babyListBean.getGender()) ? Constants.RECORD_DEFAULT : babyListBean.getGender()); // 宝贝性别
        // The test is >= 0, so 0 reads birtyType[0]; in setBaMaStateData, 0 shows the default
        // instead.
        baoMaStateYuErStrings.add(babyListBean.getBirthType() >= 0 ? BaoMaModel.birtyType[babyListBean.getBirthType()] : Constants.RECORD_DEFAULT); // 生产方式
        // Gestational age is a string on this bean, so emptiness decides the placeholder.
        baoMaStateYuErStrings.add(TextUtils.isEmpty(babyListBean.getGestationalAge()) ? Constants.RECORD_DEFAULT : babyListBean.getGestationalAge() + ""); // 孕周
        baoMaStateYuErStrings.add(babyListBean.getBirthWeight() > 0 ? babyListBean.getBirthWeight() + "" : Constants.RECORD_DEFAULT_INPUT); // 出生体重
        baoMaStateYuErStrings.add(babyListBean.getBirthHeight() > 0 ? babyListBean.getBirthHeight() + "" : Constants.RECORD_DEFAULT_INPUT); // 出生身长
        mView.setBaoMaStateInfo(mModel.getBaoMaStateYuErlist(baoMaStateYuErStrings));
        mView.setPid(babyListBean.getPid());
    }
}
