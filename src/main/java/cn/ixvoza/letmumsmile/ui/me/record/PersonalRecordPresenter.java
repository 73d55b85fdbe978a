/*
 * Relays the icon list straight from the model and turns the big-card request into a single
 * initPage call on the view.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.home.IconAndName;

import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

public class PersonalRecordPresenter extends PersonalRecordContract.Presenter {
    @Override
    public List<IconAndName> getIconByRole(int role, boolean hasBigCard) {
        return mModel.getIconByRole(role, hasBigCard);
    }

    @Override
    void getHasBigCard() {
        mRxManage.add(mModel.getHasBigCard().subscribe(new RxSubscriber<HttpResult<Integer>>(mContext) {
            @Override
            protected void _onNext(HttpResult<Integer> integerHttpResult) {
                // Only a data value of 1 counts as having a big card; any other value, and any
                // error below, builds the page without the big-card entry, so the grid still
                // appears.
                if (integerHttpResult.getData() == 1) {
                    mView.initPage(true);
                } else {
                    mView.initPage(false);
                }
            }

            @Override
            protected void _onError(String message) {
                mView.initPage(false);

            }
        }));
    }

}
