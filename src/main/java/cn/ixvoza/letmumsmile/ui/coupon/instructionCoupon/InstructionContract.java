/*
 * Defines the paged coupon instructions screen. The View takes one PageBaseBean page at a time,
 * and the Modle fetches a page by number and size as an Observable of the wrapped response. The
 * Presenter exposes the matching page request. The view chooses which page to ask for and keeps
 * its own page counter.
 */
package cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.InstructionCouponBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBaseBean;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import rx.Observable;

public interface InstructionContract {
    interface View extends BaseView {
        void showInstructionList(PageBaseBean<InstructionCouponBean> data);
    }

    interface Modle extends BaseModel {
        Observable<HttpResult<PageBaseBean<InstructionCouponBean>>> instructionList(int pagenum, int pagesize);
    }

    abstract class Presenter extends BasePresenter<InstructionContract.View, InstructionContract.Modle> {
        public abstract void instructionList(int pagenum, int pagesize);
    }
}
