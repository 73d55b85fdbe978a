/*
 * Loads and saves the screening record for the view, turning the activity's photo list into server
 * image paths before saving. getData maps the server's untyped response into a Tangshi for
 * setData. commitData keeps the record and the list in fields, copies existing URLs into the
 * record and starts one upload per local file. Each upload callback appends the returned path, and
 * the record is saved once the number of paths matches the number of photo entries. Only a "0000"
 * response code counts as success.
 */
package cn.ixvoza.letmumsmile.ui.me.tangshi;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.Image;
import cn.ixvoza.letmumsmile.data.network.model.me.Tangshi;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class TangshiPresenter extends TangshiContract.Presenter {

    /**
     * Shared with the upload callbacks, which read these fields when they complete. They therefore
     * see the record and list from the latest commitData call.
     */
    private Tangshi tangshi;
    private List<Image> imgs;

    @Override
    public void getData() {
        mRxManage.add(mModel.getData().subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Any other code is ignored, and the view is not updated.
                if ("0000".equals(httpResult.getCode())) {
                    Object tangshiData = httpResult.getData();
                    // An empty-string data field means there is no saved record. setData(null)
                    // still lets the view show the add tile.
                    if (tangshiData != null && !"".equals(tangshiData)) {
                        // Gson maps an untyped JSON object to LinkedTreeMap, so each field is read
                        // by key and cast.
                        LinkedTreeMap<String, Object> data = (LinkedTreeMap<String, Object>) tangshiData;
                        Tangshi tangshi = new Tangshi("0", (String) data.get("result"),
                                (String) data.get("openNeu"), (String) data.get("syndromeEt"),
                                (String) data.get("syndromeTo"), (List<String>) data.get("resultImg"));
                        mView.setData(tangshi);
                    } else {
                        mView.setData(null);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void commitData(Tangshi data, List<Image> imgs) {
        this.tangshi = data;
        this.imgs = imgs;
        // With no entries at all, the record is saved without images.
        if (imgs == null || imgs.isEmpty()) {
            commit(data);
            return;
        }
        List<String> uploadImgs = new ArrayList<>();
        for (Image img : imgs
                ) {
            if (!TextUtils.isEmpty(img.getUrl())) {
                // Photos already on the server are kept by URL. The record's list is the fresh one
                // the activity created, so it can be appended to.
                tangshi.getResultImg().add(img.getUrl());
            } else {
                if (!TextUtils.isEmpty(img.getPath())) {
                    uploadImgs.add(img.getPath());
                }
            }
        }
        // Entries with neither a URL nor a path, such as the add tile, are skipped. A list of only
        // server photos therefore saves at once.
        if (uploadImgs.isEmpty()) {
            commit(data);
        } else {
            for (String path : uploadImgs
                    ) {
                // Uploads run concurrently and may finish in any order, so the save is left to the
                // upload callback.
                uploadImg(path);
            }
        }
    }

    private void uploadImg(String path) {


        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        String fileName = "tangshi_" + System.currentTimeMillis();
        // The part is sent under the form field "img" with a timestamped file name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("img", fileName, requestFile);
        mRxManage.add(mModel.uploadImg(part).subscribe(new RxSubscriber<ImgHttpResult>(mContext, false) {
            @Override
            protected void _onNext(ImgHttpResult imgHttpResult) {
                tangshi.getResultImg().add(imgHttpResult.getImagePath());
                // every entry with a URL or path; the "add" placeholder has neither
                int i = 0;
                // Example: 2 URLs, 3 local files and the placeholder make 6 entries, so the target
                // is 5 and the save runs after the third upload.
                for (Image img : imgs) {
                    if (!TextUtils.isEmpty(img.getUrl()) || !TextUtils.isEmpty(img.getPath())) {
                        i++;
                    }
                }
                if (tangshi.getResultImg().size() == i) {
                    commit(tangshi);
                }
            }

            @Override
            protected void _onError(String message) {
                // After a failed upload the path count never reaches the target, so that save does
                // not happen.
                mView.showErrorTip("上传图片失败");
            }
        }));
    }

    private void commit(Tangshi data) {

        // The whole record, including the resultImg paths, becomes the JSON body.
        String tang = new Gson().toJson(data);

        RequestBody route = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tang);

        mRxManage.add(mModel.commitData(route).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Only "0000" reaches commitSuccess. Other codes update nothing in the view.
                if ("0000".equals(httpResult.getCode())) {
                    mView.commitSuccess();
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));


    }
}
