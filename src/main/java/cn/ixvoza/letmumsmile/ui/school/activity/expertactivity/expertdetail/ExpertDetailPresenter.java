/*
 * Runs the screen's requests through ExpertDetailModel and turns their results into View calls or
 * toasts. Each method subscribes to a model Observable and hands the subscription to mRxManage.
 * Most handlers check the response code against "0000" before calling the view, and otherwise show
 * the server message. Course collection sends a map as JSON. A PDF download is streamed to a file
 * under the app's external files directory and then handed to the view to open.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class ExpertDetailPresenter extends ExpertDetailContract.Presenter {

    @Override
    void getExpertCourseDetail(String courseId) {
        // The bean data goes to the view only when the code equals "0000". Any other code shows
        // the server's message as a toast, and a request error is dropped without any view call.
        mRxManage.add(mModel.getExpertCourseDetail(courseId).subscribe(new RxSubscriber<HttpResult<ExpertCourseDetaiBean>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<ExpertCourseDetaiBean> expertCourseDetaiBeanHttpResult) {
                if ("0000".equals(expertCourseDetaiBeanHttpResult.getCode())) {
                    mView.showGetExpertCourseDetail(expertCourseDetaiBeanHttpResult.getData());
                } else {
                    ToastUtil.showToast(expertCourseDetaiBeanHttpResult.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));

    }

    @Override
    public void CourseCollection(Map<String, String> map) {
        // Gson turns the map into a flat JSON object, so a map with one entry a→1 becomes
        // {"a":"1"}, which is sent with a utf-8 JSON media type.
        String json = new Gson().toJson(map);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                json);
        mRxManage.add(mModel.CoureseCollection(body).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult t) {
                if ("0000".equals(t.getCode())) {
                    mView.showCollection();
                } else {
                    ToastUtil.showToast(t.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void downLoadPdfFile(final String url, final String FileName) {
        mRxManage.add(mModel.downLoadFile(url).subscribe(new RxSubscriber<ResponseBody>(mContext, false) {
            @Override
            protected void _onNext(ResponseBody responseBody) {
                writeFileToSDCard(responseBody, url, FileName);
            }

            @Override
            protected void _onError(String message) {
            }
        }));
    }

    @Override
    public void addLearn(String wareId) {
        // A non-"0000" code and a request error both give showAddLearnSuc(false), so the view
        // cannot tell them apart.
        mRxManage.add(mModel.addLearn(wareId).subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                if ("0000".equals(httpResult.getCode())) {
                    mView.showAddLearnSuc(true);
                } else {
                    mView.showAddLearnSuc(false);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showAddLearnSuc(false);
            }
        }));
    }

    @Override
    public void getLiveStae(String dId) {
        // Unlike the handlers above, this one also shows a request error as a toast, using the
        // message RxSubscriber supplies.
        mRxManage.add(mModel.getLiveState(dId).subscribe(new RxSubscriber<HttpResult<LiveStateBean>>(mContext,false){
            @Override
            protected void _onNext(HttpResult<LiveStateBean> httpResult) {
                if (httpResult.getCode().equals("0000")){
                    mView.startNext(httpResult.getData());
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
    public void addLearnCount(String courseId) {
        // Only a "0000" code reaches the view, and other codes and errors produce no callback or
        // toast.
        mRxManage.add(mModel.addLearnCount(courseId).subscribe(new RxSubscriber<HttpResult>(mContext,false){
            @Override
            protected void _onNext(HttpResult httpResult) {
                if (httpResult.getCode().equals("0000")){
                    mView.addLearnCountSuccess();
                }

            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    private boolean writeFileToSDCard(ResponseBody responseBody, String url, String fileName) {
        boolean flag;
        try {
            // The file name is appended to the app's external files directory, so "a.pdf" gives
            // <that directory>/a.pdf. FileOutputStream overwrites any existing file of that name.
            File mFile = new File(mContext.getExternalFilesDir(null) + File.separator+fileName);
            InputStream is = null;
            byte[] buf = new byte[4096];
            int len = 0;
            FileOutputStream fos = null;
            try {
                is = responseBody.byteStream();
                long total = responseBody.contentLength();
                fos = new FileOutputStream(mFile);
                long sum = 0;
                // Copies at most 4096 bytes per read until read returns -1. A 10000-byte body
                // takes at least three reads: 4096, 4096 and 1808 when the buffer fills each time.
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                }
                fos.flush();
                // 下载完成
                mView.openDownLoad(mFile);
                Logger.e("++++" +mFile.getName());
                flag = true;
            } catch (IOException e) {
                // A read or write failure shows a toast, returns false and skips openDownLoad.
                flag = false;
                ToastUtil.showToast("下载失败");
            } finally {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            }
        } catch (IOException e) {
            // An IOException from either close call lands here and also yields false, even if
            // openDownLoad has already run.
            flag = false;
        }
        return flag;
    }

}
