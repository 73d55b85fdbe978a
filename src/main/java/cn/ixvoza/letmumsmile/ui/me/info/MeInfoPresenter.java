/*
 * Drives the personal-info screen by subscribing to MeInfoModel observables and forwarding the
 * results to the view. Every subscription is registered with mRxManage. The profile load turns the
 * server record into one row per InfoKey label. Changing the avatar is a chain: compress the
 * image, upload it to the image server, then send the returned path to the user server. Name,
 * birthday and location updates serialise their input to JSON with Gson and check for the "0000"
 * response code before touching the view.
 */
package cn.ixvoza.letmumsmile.ui.me.info;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.AreaBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.bean.UpdataLocationRequest;
import cn.ixvoza.letmumsmile.data.network.model.bean.UpdataUserBirthdayBean;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MeInfoPresenter extends MeInfoContract.Presenter {
    @Override
     void getPersonalInfor() {
        mRxManage.add(mModel.getPersonalInfor()
                .subscribe(new RxSubscriber<HttpResult<PersonalInfor>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<PersonalInfor> personalInforHttpResult) {
                        // Only a "0000" code builds the rows; any other code leaves the view
                        // unchanged.
                        if (personalInforHttpResult.getCode().equals("0000")) {
                            PersonalInfor personalInfor = personalInforHttpResult.getData();
                            List<MeInfo> data = new ArrayList<>();
                            // Iterates over InfoKey indices, so the switch cases line up
                            // one-to-one with the label array.
                            for(int i=0;i<MeInfoModel.InfoKey.length;i++){
                                MeInfo meInfo = new MeInfo();
                                meInfo.setName(MeInfoModel.InfoKey[i]);
                                switch (i){
                                    case 0:
                                        meInfo.setValue(personalInfor.getAvatar());
                                        break;
                                    case 1:
                                        meInfo.setValue(personalInfor.getNickNameZN());
                                        break;
                                    case 2:
                                        meInfo.setValue(personalInfor.getRealName());
                                        break;
                                    case 3:
                                        // Birth arrives as a string and is parsed as a long. Zero
                                        // or a negative value shows the "去设置" (go set)
                                        // placeholder. Otherwise the number is divided by 1000 and
                                        // formatted as year-month-day; for example, 1500000000000
                                        // is passed to formatData as 1500000000.
                                        if (Long.parseLong(personalInfor.getBirth()) <=0){
                                            meInfo.setValue("去设置");
                                        }else {
                                            meInfo.setValue(TimeUtil.formatData(TimeUtil.dateFormatYMD,Long.parseLong(personalInfor.getBirth())/1000));
                                        }
                                        break;
                                    case 4:
                                        // The placeholder appears only when province, city and
                                        // county are all empty or null; otherwise they are shown
                                        // separated by spaces.
                                        if (TextUtils.isEmpty(personalInfor.getProvince()) && TextUtils.isEmpty(personalInfor.getCity()) && TextUtils.isEmpty(personalInfor.getCounty())) {
                                            meInfo.setValue("去设置");
                                        } else {
                                            meInfo.setValue(personalInfor.getProvince()+" "+ personalInfor.getCity()+" "+personalInfor.getCounty());
                                        }
                                        break;
                                    case 5:
                                        // An empty or null default address shows the same
                                        // placeholder as the other unset rows.
                                        if (TextUtils.isEmpty(personalInfor.getDefaultAddr())) {
                                            meInfo.setValue("去设置");
                                        } else {
                                            meInfo.setValue(personalInfor.getDefaultAddr());
                                        }
                                        break;
                                }
                                data.add(meInfo);
                            }

                            // The view gets all six rows at once, along with getUstatus from the
                            // same record.
                            mView.setDefaultPersonalInfor(data,personalInfor.getUstatus());

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
     void upLoadImg(String imaPath) {

        // A null or empty path does nothing: no compression, no upload and no callback.
        if (imaPath !=null && !imaPath.isEmpty()){
            File file = new File(imaPath);
            // Luban compresses the file first, and only its onSuccess continues the chain, with
            // the compressed file.
            Luban.with(mContext)
                    .load(file)
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(File file) {
                            // Sends the compressed file as a request body with the
                            // multipart/form-data media type.
                            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                            mRxManage.add(mModel.getImgUrl(requestBody)
                                    .subscribe(new RxSubscriber<ImgHttpResult>(mContext,false) {
                                        @Override
                                        protected void _onNext(ImgHttpResult imgHttpResult) {
                                            String url = imgHttpResult.getImagePath();
                                            // The image server's returned path becomes the avatar
                                            // URL, which starts the second request to the user
                                            // server.
                                            upLoadUserIcon(url);
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            ToastUtil.showToast("上传图片失败");
                                        }
                                    }));
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        }
    }

    @Override
     void upLoadUserIcon(final String url) {
        mRxManage.add(mModel.uploadUserIcon(url)
                .subscribe(new RxSubscriber<HttpResult>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if ("0000".equals(httpResult.getCode())){
                            ToastUtil.showToast("更新头像成功");
                            // On success, posts the URL under the "UPDATA_ICON" tag through
                            // mRxManage before updating this view.
                            mRxManage.post("UPDATA_ICON",url);
                            mView.showImageSuccess(url);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }

    @Override
     void updataUserName(final Map map) {
        Gson gson = new Gson();
        // The map is sent as the JSON body exactly as given; the view later receives the same map
        // object.
        String postData = gson.toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        mRxManage.add(mModel.updataUserInfor(body)
                .subscribe(new RxSubscriber<HttpResult>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        if ("0000".equals(httpResult.getCode())){
                            mView.setUserName(map);
                        }else{
                            ToastUtil.showToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }

    @Override
    void updataUserBirthday(String time) {
        // Wraps the time in UpdataUserBirthdayBean and sends it through updataUserInfor, the same
        // call the name update uses, so only the body differs.
        UpdataUserBirthdayBean bean = new UpdataUserBirthdayBean(time);
        Gson gson = new Gson();
        String postData = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        mRxManage.add(mModel.updataUserInfor(body)
                .subscribe(new RxSubscriber<HttpResult>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Only a "0000" code updates the view; otherwise the server's message is
                        // shown.
                        if ("0000".equals(httpResult.getCode())){
                            mView.setUserBirthday();
                        }else{
                            ToastUtil.showToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }

    @Override
    void getAreaList(String type, String parentCode) {
        mRxManage.add(mModel.getAreaList(type,parentCode)
                .subscribe(new RxSubscriber<HttpResult<List<AreaBean>>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<List<AreaBean>> listHttpResult) {
                        // Forwards getData without checking the response code, so the view
                        // receives whatever list or null the response holds.
                        mView.setNewAreaData(listHttpResult.getData());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
     void updataUserLocation(final UpdataLocationRequest bean) {
        Gson gson = new Gson();
        String postData = gson.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postData);
        mRxManage.add(mModel.updataUserLocation(body)
                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Any code other than "0000" shows the server message and returns before
                        // the view changes.
                        if (!"0000".equals(httpResult.getCode())){
                            ToastUtil.showToast(httpResult.getMessage());
                            return;
                        }
                        ToastUtil.showToast("更新地区成功");
                        // The area text is built from the request that was sent, not from the
                        // response, joined with spaces, e.g. province, city and county become "P C
                        // K".
                        mView.setArea(bean.getProvince()+" "+ bean.getCity()+" "+bean.getCounty());
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showToast(message);
                    }
                }));
    }
}
