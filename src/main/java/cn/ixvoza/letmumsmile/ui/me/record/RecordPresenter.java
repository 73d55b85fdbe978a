/*
 * Drives the health-record screen by subscribing to the model's requests, keeping each
 * subscription in mRxManage and turning replies into view calls. A reply counts as success only
 * when its code is "0000". Loading forwards the record list to setData, and a role change reports
 * true or false to onChangeRole. A delete clears the remembered tool baby if that baby was the one
 * removed, then tells the view to drop the row.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.me.RecordList;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.netease.nim.uikit.LiveSPUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RecordPresenter extends RecordContract.Presenter {

    @Override
    public void getData() {
        mRxManage.add(mModel.getData().subscribe(new RxSubscriber<HttpResult<RecordList>>(mContext) {
            @Override
            protected void _onNext(HttpResult<RecordList> recordList) {
                // Replies with any other code, and all errors, are ignored, and the list stays as
                // it was.
                if ("0000".equals(recordList.getCode())) {
                    mView.setData(recordList.getData());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }

    @Override
    public void changeRole(int position,int roleId) {
        Map<String, Object> maps = new HashMap<>();
        // Body example: position 0 gives {"role":"BAOMA"} with no roleId; position 2 with roleId
        // 15 gives role BAOBAO and roleId 15, and the key order in the JSON follows the HashMap.
        if (position == 0) {// 选择宝妈
            maps.put("role", "BAOMA");
        } else {// 选择宝宝
            maps.put("role", "BAOBAO");
            maps.put("roleId", roleId);
        }
        String stringJson = new Gson().toJson(maps);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), stringJson);
        mRxManage.add(mModel.changeRole(body).subscribe(new RxSubscriber<HttpResult>(mContext, false) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                mView.onChangeRole("0000".equals(httpResult.getCode()));
            }

            @Override
            protected void _onError(String message) {
                // Network errors are reported as a failed change, so the view shows its failure
                // toast.
                mView.onChangeRole(false);
            }
        }));
    }

    @Override
    public void deletRecordItem(final int pid, final int position) {
        mRxManage.add(mModel.deletRecordItem(pid).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                if ("0000".equals(httpResult.getCode())) {
                    // If the deleted pid is the one saved under LAST_USE_TOOL_BABY_ID, both saved
                    // keys are reset: the id to -1 and the name to empty.
                    if (LiveSPUtils.getInt(mContext, "LAST_USE_TOOL_BABY_ID", -1) == pid) {
                        LiveSPUtils.put(mContext, "LAST_USE_TOOL_BABY_ID", -1);
                        LiveSPUtils.put(mContext, "LAST_USE_TOOL_BABY_NAME", "");
                    }
                    mView.showDeletRecordItem(position);
                } else {
                    ToastUtil.showToast(httpResult.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showToast("删除失败");
            }
        }));
    }
}
