/*
 * Fetches the user's quickening records and groups them by day for display, and deletes a single
 * record by id. Both calls subscribe to mModel observables that are added to mRxManage and report
 * back to mView. A successful delete only calls deleteSuccess and does not reload the list, so
 * calling getData again is left to the caller.
 */
package cn.ixvoza.letmumsmile.ui.home.presenter;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.ui.home.contract.QuickeningHistoryContract;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuickeningHistoryPresenter extends QuickeningHistoryContract.Presenter {
    @Override
    public void getData() {
        mRxManage.add(mModel.getData().subscribe(new RxSubscriber<HttpResult<List<Quickening>>>(mContext) {
            @Override
            protected void _onNext(HttpResult<List<Quickening>> httpResult) {
                String code =httpResult.getCode();
                if ("0000".equals(code)){
                    List<Quickening> quickenings =httpResult.getData();
                    // A success with a null or empty list calls neither setData nor showErrorTip,
                    // so the view keeps whatever it showed before.
                    if (quickenings!=null&&!quickenings.isEmpty()) {
                        // Records are bucketed by getMd(). For example, three records with md
                        // "03-01", "03-01" and "03-02" give two keys, holding lists of two records
                        // and one record. Each list keeps the server's order, but HashMap key
                        // order is unspecified, so any ordering of days is left to the view.
                        Map<String,List<Quickening>> lists =new HashMap<>();
                        for (Quickening quickening:quickenings){
                            if (lists.containsKey(quickening.getMd())){
                                lists.get(quickening.getMd()).add(quickening);
                            }
                            else {
                                List<Quickening> list =new ArrayList<>();
                                list.add(quickening);
                                lists.put(quickening.getMd(),list);
                            }
                        }
                        mView.setData(lists);
                    }
                }else {
                    mView.showErrorTip(httpResult.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void deleteById(int id) {
        mRxManage.add(mModel.deleteById(id).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                String code =httpResult.getCode();
                if ("0000".equals(code)){
                    mView.deleteSuccess();
                }else if ("9002".equals(code)){
                    mView.showErrorTip("9002");
                }else {
                    // Any other failure code shows the string form of the data payload as the tip.
                    mView.showErrorTip(httpResult.getData().toString());
                }
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
