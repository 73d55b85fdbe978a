/*
 * Loads the saved record into the view and saves edits, uploading any local photos first.
 * commitData keeps the record and image list in fields, copies URLs that are already remote into
 * the record and starts one upload per local path. Each upload callback adds the returned path and
 * sends the record once its list holds one entry per image that had a URL or path. commit
 * serializes the record with Gson and reports success to the view only for code "0000".
 */
package cn.ixvoza.letmumsmile.ui.me.jixing;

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

public class JixingPresenter extends JixingContract.Presenter {
    @Override
    public void getData() {
        mRxManage.add(mModel.getData().subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Only "0000" counts as success; other codes leave the view unchanged. Empty data,
                // null or an empty string, becomes setData(null) so the view still shows the add
                // tile. Otherwise Gson has delivered the untyped data as a LinkedTreeMap, from
                // which "result" and "resultImg" are read.
                if ("0000".equals(httpResult.getCode())) {
                    Object data = httpResult.getData();
                    if (data == null || "".equals(data)) {
                        mView.setData(null);
                    } else {
                        LinkedTreeMap<String, Object> map = (LinkedTreeMap) data;
                        Tangshi tangshi = new Tangshi("1", (String) map.get("result"), (List<String>) map.get("resultImg"));
                        mView.setData(tangshi);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    /**
     * Shared with the upload callbacks, which need the record being built and the list to count
     * against. Each commitData call replaces both.
     */
    private List<Image> imgs;
    private Tangshi tangshi;

    @Override
    public void commitData(Tangshi tangshi, List<Image> imgs) {
        this.tangshi = tangshi;
        this.imgs = imgs;

        // With no images to resolve, the record goes out as given.
        if (imgs == null || imgs.isEmpty()) {
            commit(tangshi);
            return;
        }

        List<String> paths = new ArrayList<>();

        for (Image img : imgs) {
            if (!TextUtils.isEmpty(img.getUrl())) {
                // URL is checked first, so an entry already on the server is copied as is and
                // never uploaded.
                tangshi.getResultImg().add(img.getUrl());
            } else if (!TextUtils.isEmpty(img.getPath())) {
                paths.add(img.getPath());
            }
        }

        // When every entry has a URL or neither field, the record is sent at once; otherwise the
        // save waits for the uploads to finish.
        if (paths.isEmpty()) {
            commit(tangshi);
        } else {
            for (String path : paths) {
                uploadImg(path);
            }
        }
    }

    private void uploadImg(String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The form field is "img", and the file name gets a millisecond suffix.
        String name = "jixing" + System.currentTimeMillis();
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", name, requestFile);
        mRxManage.add(mModel.uploadImg(body).subscribe(new RxSubscriber<ImgHttpResult>(mContext, false) {
            @Override
            protected void _onNext(ImgHttpResult imgHttpResult) {
                tangshi.getResultImg().add(imgHttpResult.getImagePath());

                // 上传图片数
                int tupian = 0;
                // Expected total: every entry with a URL or path. The add tile has neither and is
                // not counted. For example, 2 URLs + 3 paths + add tile = 6 entries → commit when 5
                // are collected.
                for (Image img : imgs) {
                    if (!TextUtils.isEmpty(img.getUrl()) || !TextUtils.isEmpty(img.getPath())) {
                        tupian++;
                    }
                }

                if (tangshi.getResultImg().size() == tupian) {
                    commit(tangshi);
                }
            }

            @Override
            protected void _onError(String message) {
                // A failed upload only shows a tip. The list then never reaches the expected
                // count, so this round sends no commit.
                mView.showErrorTip("上传图片失败");
            }
        }));
    }

    private void commit(Tangshi tangshi) {
        Gson gson = new Gson();
        String tang = gson.toJson(tangshi);
        // The Tangshi fields are written as a JSON object and sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), tang);
        mRxManage.add(mModel.commitData(body)
                .subscribe(new RxSubscriber<HttpResult>(mContext) {
                    @Override
                    protected void _onNext(HttpResult httpResult) {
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
