/*
 * Runs each list request and routes its outcome to the view: it subscribes to the model's
 * Observable with an RxSubscriber, sends a result to showExpertList or showMaMiSchoolList and an
 * error message to showErrorTip. Paging state stays in the activity; the presenter only forwards
 * the arguments it gets. Each subscription is added to mRxManage.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;

import com.jaydenxiao.common.baserx.RxSubscriber;

public class ExpertListPresenter extends ExpertListContract.Presenter {
    @Override
    public void getExpertList(String hosId, int pageNo, int pageSize) {
        // Every call starts a new subscription, so a refresh and a load-more in flight together
        // both reach the view, in whatever order they complete.
        mRxManage.add(mModel.getExpertList(hosId,pageNo, pageSize).subscribe(new RxSubscriber<HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>> expertCourseBeanHttpResult) {
                mView.showExpertList(expertCourseBeanHttpResult);
            }

            @Override
            protected void _onError(String message) {
                // Both lists share this error path, so showErrorTip tells them apart by the
                // activity's type, not by which request failed.
                mView.showErrorTip(message);
            }
        }));
    }

    @Override
    public void getMaMiSchoolList(String hosId, int pageNo, int pageSize) {
        mRxManage.add(mModel.getMaMiSchoolList(hosId,pageNo, pageSize).subscribe(new RxSubscriber<HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>> schoolPageBaseBeanHttpResultInoculationClassroom) {
                mView.showMaMiSchoolList(schoolPageBaseBeanHttpResultInoculationClassroom);
            }

            @Override
            protected void _onError(String message) {
                mView.showErrorTip(message);
            }
        }));
    }
}
