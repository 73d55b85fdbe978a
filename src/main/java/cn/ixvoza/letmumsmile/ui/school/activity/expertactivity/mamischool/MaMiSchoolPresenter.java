/*
 * Implements the contract's Presenter. Each public method subscribes to one Model Observable,
 * registers the subscription with mRxManage, and turns the reply into a View callback or a toast.
 * A reply counts as success only when its code is the string "0000". downLoadPdfFile also streams
 * the response body to a PDF file in the app's external files directory and hands that File to
 * openDownLoad.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.LiveStateBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MaMiCourseDetailBean;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public class MaMiSchoolPresenter extends MaMiSchoolContract.Presenter {
    @Override
    public void getMomCourseDetail(String courseId) {
        mRxManage.add(mModel.getMomCourseDetail(courseId)
                .subscribe(new RxSubscriber<HttpResult<MaMiCourseDetailBean>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<MaMiCourseDetailBean> courseResult) {
                        // Any other code is dropped without feedback, and _onError is empty, so on
                        // failure the view simply receives no data.
                        if ("0000".equals(courseResult.getCode()))
                            mView.showMomData(courseResult.getData());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void downLoadPdfFile(final String wareUrl) {
        mRxManage.add(mModel.downLoadFile(wareUrl)
                .subscribe(new RxSubscriber<ResponseBody>(mContext) {
                    @Override
                    protected void _onNext(ResponseBody responseBody) {
                        // Runs once with the whole body; writeFileToSDCard reports its own
                        // failures by toast.
                        writeFileToSDCard(responseBody, wareUrl);
                    }


                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void CourseCollection(Map<String, String> stringStringMap) {
        // The map is serialised to a JSON object, for example a map with courseId=5 becomes
        // {"courseId":"5"}, and sent as a UTF-8 JSON body.
        Gson gson = new Gson();
        String strEntity = gson.toJson(stringStringMap);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), strEntity);

        mRxManage.add(mModel.CoureseCollection(body)
                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // On a non-"0000" code the server's message is shown as a toast instead of
                        // calling the view.
                        if ("0000".equals(httpResult.getCode()))
                            mView.showCollection();
                        else ToastUtil.showToast(httpResult.getMessage());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void addLearn(String courseId) {
        mRxManage.add(mModel.addLearn(courseId)
                .subscribe(new RxSubscriber<HttpResult>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Unlike the other requests, the view hears about both outcomes through
                        // the boolean.
                        if ("0000".equals(httpResult.getCode())) {
                            mView.showAddLearnSuc(true);
                        } else mView.showAddLearnSuc(false);
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    @Override
    public void getLiveStae(String id) {
        mRxManage.add(mModel.getLiveState(id)
                .subscribe(new RxSubscriber<HttpResult<LiveStateBean>>(mContext,false) {
                    @Override
                    protected void _onNext(HttpResult<LiveStateBean> liveSateBeenHttpResult) {
                        if (liveSateBeenHttpResult.getCode().equals("0000"))
                            mView.startNext(liveSateBeenHttpResult.getData());
                        else ToastUtil.showToast(liveSateBeenHttpResult.getMessage());
                    }

                    @Override
                    protected void _onError(String message) {
                        // Only this request shows transport errors to the user; the other requests
                        // leave _onError empty.
                        ToastUtil.showToast(message);
                    }
                }));
    }

    @Override
    public void addLearnCount(String courseId) {
        mRxManage.add(mModel.addLearnCount(courseId)
                .subscribe(new RxSubscriber<HttpResult>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
                        // Non-"0000" replies and errors both pass silently.
                        if ("0000".equals(httpResult.getCode()))
                            mView.addLearnCountSuccess();
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }


    /**
     * 下载到本地
     */
    private boolean writeFileToSDCard(ResponseBody body, String wareurl) {
        InputStream is = null;
        OutputStream os = null;
        boolean success = true;
        try {
            // Every download is written to the same fixed file name, so each new download replaces
            // the previous file whatever wareurl was.
            File aFile = new File(mContext.getExternalFilesDir(null)
                    + File.separator + "Future Studio Icon.pdf");

            byte[] fileReader = new byte[4096];
            body.contentLength();
            long fileSizeDownloaded = 0;
            is = body.byteStream();
            os = new FileOutputStream(aFile);


            while (true) {
                // Copies in chunks of up to 4096 bytes until read returns -1. A 10000-byte body
                // might arrive as 4096, 4096 and 1808, though read may return fewer bytes per
                // call.
                int read = is.read(fileReader);
                if (read == -1) {
                    break;
                }
                os.write(fileReader, 0, read);
                fileSizeDownloaded += read;
            }

            os.flush();
            // openDownLoad is reached only after the whole body has been copied without an
            // IOException; the streams are closed afterwards in finally.
            mView.openDownLoad(aFile);
            Logger.e("++++" + aFile.getName());

        } catch (IOException e) {
            // On any read or write failure the view is not told, the user sees a toast and the
            // method returns false.
            success = false;
            ToastUtil.showToast("下载失败");
        } finally {
            // The two streams are closed separately, so a failure closing the input still lets the
            // output close. Either failure sets the result to false, even after a successful copy.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    success = false;
                }
            }

            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    success = false;
                }
            }
        }
        return success;
    }
}
