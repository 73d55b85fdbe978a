/*
 * Drives the preliminary visit screen through the Model and pushes the results to the View. Images
 * are uploaded one request each, either compressed first with Luban or sent as they are, and every
 * successful upload reports its path through updataImage. The record list fetched from the network
 * is cached in a field and read back through getRecordList. Submitting an order joins the URLs of
 * the uploaded images into one string, sends them with the symptom and patient data as JSON, and
 * asks the View to start payment when the order succeeds.
 */
package cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.Image;
import cn.ixvoza.letmumsmile.data.network.model.bean.PersonalInfor;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OrderRequestBean;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonwidget.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PreliminaryVisitPresenter extends PreliminaryVisitContract.Presenter {
    /**
     * Null until the first successful getRecordListFromNet call, and replaced by each later
     * successful call.
     */
    RecordList recordList;

    @Override
    void uploadImage(List<Image> imgs, boolean useUnCompressImage) {
        // An upload error is shown as a toast, so the view only ever hears of successful uploads.
        for (Image imageAsstet :
                imgs) {
            // Each image starts its own request, so uploads run side by side and their updataImage
            // calls can arrive in any order.
            File file =new File(imageAsstet.getPath());
            //是否压缩
            if(!useUnCompressImage){
                // Compression runs asynchronously and the upload starts from onSuccess; if
                // compression fails, nothing is uploaded, a toast is shown and the view is not called.
                Luban.with(mContext)
                        .load(file) // 传入要压缩的图片
                        .setCompressListener(new OnCompressListener() { //设置回调

                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，上传压缩后的图片文件
                                RequestBody requestBody =RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                // The compressed file, not the original, is sent, and the
                                // subscription is kept in mRxManage with the presenter's other
                                // requests.
                                mRxManage.add(mModel.uplodImage(requestBody)
                                .subscribe(new RxSubscriber<ImgHttpResult>(mContext) {
                                    @Override
                                    protected void _onNext(ImgHttpResult imgHttpResult) {
                                            mView.updataImage(imgHttpResult.getImagePath());
                                    }

                                    @Override
                                    protected void _onError(String message) {
                                        ToastUtil.showToast(message);
                                    }
                                }));

                            }

                            @Override
                            public void onError(Throwable e) {
                                // 压缩过程出现问题时调用
                                ToastUtil.showToast("图片压缩失败");
                            }
                        }).launch();    //启动压缩
            } else {
                //不压缩
                RequestBody requestBody =RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The original file is sent unchanged and goes through the same success and error
                // callbacks as a compressed one.
                mRxManage.add(mModel.uplodImage(requestBody)
                        .subscribe(new RxSubscriber<ImgHttpResult>(mContext) {
                            @Override
                            protected void _onNext(ImgHttpResult imgHttpResult) {
                                mView.updataImage(imgHttpResult.getImagePath());
                            }

                            @Override
                            protected void _onError(String message) {
                                ToastUtil.showToast(message);
                            }
                        }));
            }
        }
    }

    @Override
    void getRecordListFromNet(final boolean isAddBaby, final boolean isUpdataPtientInforChange) {
        // On an error nothing is shown and no callback runs, so recordList keeps its previous
        // value.
        mRxManage.add(mModel.getRecordList()
                .subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<RecordList> recordListHttpResult) {
                        recordList=recordListHttpResult.getData();
                        // isUpdataPtientInforChange wins over isAddBaby. For example, (true, true)
                        // calls only updataPatientInforChange, (true, false) calls setNewBabyInfor
                        // and then showReCommitUserInfor, and (false, false) calls only
                        // showReCommitUserInfor.
                        if(isUpdataPtientInforChange) {
                            mView.updataPatientInforChange();
                        } else{
                            if (isAddBaby) {
                                mView.setNewBabyInfor(recordList);
                            }
                            mView.showReCommitUserInfor();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    RecordList getRecordList() {
        return recordList;
    }

    @Override
    void getUserInfor() {
        mRxManage.add(mModel.getUserInfor()
                .subscribe(new RxSubscriber<HttpResult<PersonalInfor>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<PersonalInfor> personalInforHttpResult) {
                        // Builds a one-line summary. For example, a name of "<name>", gender 1,
                        // age 30 and ustatus 2 give "<name>  男 30岁 孕期".
                        final PersonalInfor infor=personalInforHttpResult.getData();
                        // The patient id reaches the view before the summary text.
                        mView.setPatientId(infor.getUserId());
                        StringBuffer stringBuffer =new StringBuffer();
                        stringBuffer.append(infor.getRealName()+"  ");
                        // Any gender value other than 1 is shown as 女.
                        stringBuffer.append(infor.getGender()==1?"男 ":"女 ");
                        stringBuffer.append(infor.getAge()+"岁 ");
                        // A ustatus outside 1 to 3 adds no status word, and the summary then ends
                        // with the age.
                        switch (infor.getUstatus()){
                            case 1:
                                stringBuffer.append("备孕");
                                break;
                            case 2:
                                stringBuffer.append("孕期");
                                break;
                            case 3:
                                stringBuffer.append("育儿");
                                break;
                        }
                        mView.setUserInfor(stringBuffer.toString());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    void postOrder(List<Image> imgs, String mDesc, String preliminartVisitOrder, String patientId, String code) {
            // Keeps only the images that already carry a server URL, in their original order.
            List<Image> imageAssets=new ArrayList<Image>();
            for(Image imageAsset: imgs){
                if(imageAsset.getUrl()!=null){
                    imageAssets.add(imageAsset);
                }
            }
            // Joins the URLs with commas. For example, u1 and u2 first give "u1,u2,", and the
            // substring cuts that to "u1,u2". With no URLs the string stays "".
            String str="";
            if(imageAssets.size()==0){
            }else {
                for(Image  imageAsset: imageAssets){
                    str=str+imageAsset.getUrl()+",";
                }
               str= str.substring(0,str.length()-1);
            }
            postOrder(str,mDesc,preliminartVisitOrder,patientId,code);
    }

    /**
     * Fills the order bean, serializes it with Gson and sends it as a UTF-8 JSON body.
     */
    private void postOrder(String pics, String symptom, final String ORDER, String patientId,String code) {
        OrderRequestBean orderRequestBean=new OrderRequestBean();
        orderRequestBean.setPics(pics);
        orderRequestBean.setSymptom(symptom);
        //病患id
        orderRequestBean.setPatientId(patientId);
        //病患类型
        orderRequestBean.setPatientType(code);
        // The order value passed in from the caller is sent in the bean's tempID field.
        orderRequestBean.setTempID(ORDER);
        Gson gson = new Gson();
        String strEntity = gson.toJson(orderRequestBean);
        RequestBody user = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),strEntity);
        mRxManage.add(mModel.getOrder(user)
                .subscribe(new RxSubscriber<HttpResult<String>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<String> stringHttpResult) {
                        //成功
                        // The dialog is closed for any code; payment opens only for code "0000",
                        // any other code shows the server's message.
                        LoadingDialog.cancelDialogForLoading();
                        if("0000".equals(stringHttpResult.getCode())){
                            mView.startToPay(stringHttpResult.getData());
                        } else if (stringHttpResult.getMessage() != null) {
                            ToastUtil.showToast(stringHttpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // This request closes the dialog and shows its error to the user, as a toast.
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtil.showToast(message);
                    }
                }));
    }
}
