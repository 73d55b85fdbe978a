/*
 * Loads the user's postpartum record and turns it into nine name/value rows for the view, and
 * sends edits back as a JSON body. On load, each coded field in the response is translated through
 * the model's label arrays, and empty fields show Constants.RECORD_DEFAULT. Both subscriptions are
 * registered with mRxManage. The two calls treat different codes as success: "0000" for loading
 * and "0" for updating.
 */
package cn.ixvoza.letmumsmile.ui.postpartum;

import android.text.TextUtils;

import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.PostPartumRecordResponseBean;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.google.gson.Gson;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.TimeUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UserPostPartumPresenter extends UserPostPartumContract.Presenter {
    @Override
    public void getUserPostParumRecord() {
        mRxManage.add(mModel.getUserPostParumRecord().subscribe(new RxSubscriber<HttpResult<PostPartumRecordResponseBean>>(mContext,false) {
            @Override
            protected void _onNext(HttpResult<PostPartumRecordResponseBean> postPartumRecordResponseBeanHttpResult) {
                // Any code other than "0000" shows the server message as a toast and leaves the
                // view untouched.
                if ("0000".equals(postPartumRecordResponseBeanHttpResult.getCode())){
                    PostPartumRecordResponseBean data = postPartumRecordResponseBeanHttpResult.getData();
                    List<MeInfo> list = new ArrayList<>();
                    // The index i selects both the label and the switch case, so row i always
                    // pairs label i with field i; a key array longer than nine would produce rows
                    // with no value set.
                    for (int i = 0; i < mModel.getPostPartumRecordKey().length; i++) {
                        MeInfo meInfo = new MeInfo();
                        meInfo.setName(mModel.getPostPartumRecordKey()[i]);
                        switch (i) {
                            case 0:
                                // A non-empty code is parsed and used as an array index; for
                                // example, "2" gives "42周及以上". A non-numeric or out-of-range code
                                // throws inside _onNext.
                                meInfo.setValue(TextUtils.isEmpty(data.getGestationalWeek()) ? Constants.RECORD_DEFAULT
                                        :mModel.getWeekValue()[Integer.parseInt(data.getGestationalWeek())]);
                                break;
                            case 1:
                                // The date is a numeric timestamp, and zero or negative values are
                                // treated as not recorded.
                                meInfo.setValue(data.getGestationalDate() <= 0 ? Constants.RECORD_DEFAULT : TimeUtil.formatData(TimeUtil.dateFormatYMD, data.getGestationalDate()));
                                break;
                            case 2:
                                meInfo.setValue(TextUtils.isEmpty(data.getGestationalType()) ? Constants.RECORD_DEFAULT
                                        :mModel.getConfinedTypeValue()[Integer.parseInt(data.getGestationalType())]);
                                break;
                            case 3:
                                meInfo.setValue(TextUtils.isEmpty(data.getSideCutWound() )? Constants.RECORD_DEFAULT
                                        :mModel.getIsOrNo()[Integer.parseInt(data.getSideCutWound())]);
                                break;
                            case 4:
                                if (TextUtils.isEmpty(data.getGestationalAbnormal())) {
                                    meInfo.setValue(Constants.RECORD_DEFAULT);
                                }else {
                                    // Builds a comma-joined label list; for example, codes "0,2"
                                    // append "出血,感染," before the trailing comma is trimmed.
                                    StringBuffer str = new StringBuffer();
                                    String[] arr = data.getGestationalAbnormal().split(",");
                                    for (int j = 0; j < arr.length; j++) {
                                        int im = Integer.parseInt(arr[j]);
                                        str.append(mModel.getAnormalTypeValue()[im] + ",");
                                    }
                                    // Drops the comma appended after the last label, so "出血,感染,"
                                    // becomes "出血,感染".
                                    str.replace(str.length() - 1, str.length(), "");
                                    meInfo.setValue(str.toString());
                                }
                                break;
                            case 5:
                                meInfo.setValue(TextUtils.isEmpty(data.getFeedingMode()) ? Constants.RECORD_DEFAULT :
                                        mModel.getFeedTypeValue()[Integer.parseInt(data.getFeedingMode())]);
                                break;
                            case 6:
                                // Height and weight have no default text: a negative value shows
                                // "0", and any other value is shown through string concatenation.
                                meInfo.setValue(data.getBabyHeight()<0?"0":data.getBabyHeight()+"");
                                break;
                            case 7:
                                meInfo.setValue(data.getBabyWeight()<0?"0":data.getBabyWeight()+"");

                                break;
                            case 8:
                                if (TextUtils.isEmpty(data.getBabyAbnormal())){
                                    meInfo.setValue(Constants.RECORD_DEFAULT);
                                }else{
                                    // Same join-and-trim as the mother's abnormal conditions,
                                    // using the baby label array; for example, "0,4" gives
                                    // "黄疸,无异常".
                                    StringBuffer str = new StringBuffer();
                                    String[] arr = data.getBabyAbnormal().split(",");
                                    for (int j = 0; j < arr.length; j++) {
                                        int i1 = Integer.parseInt(arr[j]);
                                        str.append(mModel.getBabyAnormalType()[i1] + ",");
                                    }
                                    str.replace(str.length() - 1, str.length(), "");
                                    meInfo.setValue(str.toString());
                                }
                                break;
                        }
                        list.add(meInfo);
                    }
                    // The view receives all rows in one call, only after every field has been
                    // converted.
                    mView.showUserPostPartumRecord(list);
                }else{
                    ToastUtil.showToast(postPartumRecordResponseBeanHttpResult.getMessage());
                }
            }

            // A failed request produces no toast and no view update.
            @Override
            protected void _onError(String message) {

            }
        }));

    }

    @Override
    public void PostParams(Map<String, Object> map) {
        // Gson serialises the whole map as the request body, so the map keys become the JSON field
        // names sent to the server.
        RequestBody
                for_map_params_body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        mRxManage.add(mModel.updataPostPartumRecordResponseBean(for_map_params_body).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // The view is told about success only for code "0"; any other code is silently
                // ignored.
                if ("0".equals(httpResult.getCode())){
                    mView.showSuccess(true);
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }));
    }
}
