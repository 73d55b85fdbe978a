/*
 * Drives the baby record screen by turning view actions into model requests and feeding the
 * results back. getData fetches a record by pid and, on code 0000, converts it into form rows for
 * the view. commitData serializes a field map to JSON and saves it, then hands the returned pid to
 * the view and posts it as an UPDATA_BABY_INFO event. commitPortrait uploads an image file and
 * returns its URL to the view. Every subscription is registered with mRxManage, and the view,
 * model and context are inherited from the base presenter.
 */
package cn.ixvoza.letmumsmile.ui.me.baobaorecord;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.YuEr;
import cn.ixvoza.letmumsmile.utils.ToastUtil;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonwidget.LoadingDialog;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class BabyRecordPresenter extends BabyRecordContract.Presenter{

    @Override
    void getData(int pid) {
        mRxManage.add(mModel.getData(pid).subscribe(new RxSubscriber<HttpResult<YuEr>>(mContext) {
            @Override
            protected void _onNext(HttpResult<YuEr> yuErHttpResult) {
                // Any other code, and any error, leaves the view unchanged.
                if("0000".equals(yuErHttpResult.getCode())){
                    YuEr data = yuErHttpResult.getData();
                    List<MeInfo> datas = mModel.getDataByBaby(data);
                    mView.setData(datas);
                }
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    void commitData(Map<String, Object> babyData,final int position) {
        // A null map means nothing is sent and no callback runs.
        if(babyData != null){
            String baobao = new Gson().toJson(babyData);
            Logger.e("baobao"+baobao);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), baobao);
            mRxManage.add(mModel.commitData(body).subscribe(new RxSubscriber<HttpResult<BaByRecordBean>>(mContext) {
                @Override
                protected void _onNext(HttpResult<BaByRecordBean> httpResult) {
                    if("0000".equals(httpResult.getCode())){
                        // The loading dialog is closed on every outcome: success, failure code or
                        // error.
                        LoadingDialog.cancelDialogForLoading();
                        mView.commitSuccess(position);
                        // Storing the returned pid makes the next save carry it, and the same pid
                        // is broadcast as a string.
                        mView.setPid(httpResult.getData().getPid());
                        mRxManage.post("UPDATA_BABY_INFO", String.valueOf(httpResult.getData().getPid()));
                    }else {
                        LoadingDialog.cancelDialogForLoading();
                        mView.showErrorTip("提交失败, 请重试");
                    }

                }

                @Override
                protected void _onError(String message) {
                    LoadingDialog.cancelDialogForLoading();
                    mView.showErrorTip(message);
                }
            }));
        }
    }

    /**
     * Validates the form rows, reading them by index in the model's label order, and builds the
     * field map. It shows a tip and returns null at the first missing nickname, sex, birthday or
     * birth type.
     */
    private Map<String, Object> getCommitData(List<MeInfo> data) {
        Map<String,Object> babyData = new HashMap<>();
        babyData.put("avatar",data.get(0).getValue());
        String babyName = data.get(1).getValue();
        if(!TextUtils.isEmpty(babyName) && !"请输入".equals(babyName)){
            babyData.put("babyName",babyName);
        }else {
            mView.showErrorTip("请完善宝宝小名");
            return null;
        }
        String sexText = data.get(2).getValue();
        if("请选择".equals(sexText)){
            mView.showErrorTip("请完善宝宝性别");
            return null;
        }else {
            // Sex is sent as 1 for 男 and 0 for anything else.
            babyData.put("sex","男".equals(sexText) ?1:0);//1男 0女
        }
        long millis = Utils.getMillis(data.get(3).getValue(), "yyyy-MM-dd");
        // A result of -1 is treated as no birthday chosen.
        if(millis ==-1){
            mView.showErrorTip("请完善宝宝出生日期");
            return null;
        }else {
            babyData.put("birthday",millis);
        }
        String birthType = data.get(4).getValue();
        if("请选择".equals(birthType)){
            mView.showErrorTip("请完善宝宝生产方式");
            return null;
        }else {
            babyData.put("birthType","剖宫产".equals(birthType) ?1:0);//1剖宫产；0顺产
        }
        String gestationalAge = data.get(5).getValue();
        if(gestationalAge.contains("周")){
            // For example, "38周" becomes 38; a value without 周 leaves the key out.
            int age = Integer.parseInt(gestationalAge.replace("周", ""));
            babyData.put("gestationalAge",age);
        }
        String birthWeight = data.get(6).getValue();
        double weight = Double.parseDouble(birthWeight);
        // Gson writes the Integer 0 as 0 rather than 0.0; any other weight, such as 3.25, goes in
        // as a double.
        if(weight == 0)
            babyData.put("birthWeight", 0);
        else
            babyData.put("birthWeight", weight);
        String birthHeight = data.get(7).getValue();
        double height = Double.parseDouble(birthHeight);
        if(height == 0)
            babyData.put("birthHeight", 0);
        else
            babyData.put("birthHeight", height);

        babyData.put("refer",0);
        // A pid of 0 is left out, so the request carries no pid until one has been stored.
        int pid = mView.getPid();
        if(pid != 0)
            babyData.put("pid",pid);

        return babyData;
    }

    @Override
    void commitPortrait(String imgPath) {
        if(!TextUtils.isEmpty(imgPath)){
            File file = new File(imgPath);
            // 创建 RequestBody，用于封装构建RequestBody
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);

            // The timestamp gives each upload a distinct file name under the img form field.
            String imgFileName = "babyportrait_"+System.currentTimeMillis();
            MultipartBody.Part body =
                    MultipartBody.Part.createFormData("img", imgFileName, requestFile);

            mRxManage.add(mModel.commitPortrait(body).
                    subscribe(new RxSubscriber<ImgHttpResult>(mContext,false) {
                @Override
                protected void _onNext(ImgHttpResult imgHttpResult) {
                    String imagePath = imgHttpResult.getImagePath();
                    mView.commitPortraitSuccess(imagePath);
                }

                @Override
                protected void _onError(String message) {
                    // On failure only a toast is shown, and commitPortraitSuccess is not called.
                    ToastUtil.showToast("上传头像失败, 请重试");
                }
            }));
        }
    }
}
