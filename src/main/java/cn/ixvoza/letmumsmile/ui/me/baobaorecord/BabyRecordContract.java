/*
 * Declares the three roles of the baby record screen and how they talk to each other. The
 * presenter asks the model for rows, option lists and network streams. It then pushes rows, commit
 * results and uploaded portrait URLs back to the view. The view also stores the record's pid, so a
 * later save can target the same record.
 */
package cn.ixvoza.letmumsmile.ui.me.baobaorecord;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.ImgHttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.BaByRecordBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;
import cn.ixvoza.letmumsmile.data.network.model.bean.YuEr;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public interface BabyRecordContract {
    interface View extends BaseView{
        void setData(List<MeInfo> data);
        void commitSuccess(int position);
        void commitPortraitSuccess(String url);
        /**
         * Holds the server pid of the record; the presenter writes it after a successful commit
         * and reads it when building a submission.
         */
        int getPid();
        void setPid(int pid);
    }
    abstract class Presenter extends BasePresenter<View,Model>{
        abstract void commitData(Map<String, Object> babyData,int position);
        abstract void commitPortrait(String imgPath);
        abstract void getData(int pid);
    }

    interface Model extends BaseModel{
        List<MeInfo> getDefultdata();
        Observable<ImgHttpResult> commitPortrait(MultipartBody.Part body);
        Observable<HttpResult<BaByRecordBean>> commitData(RequestBody body);
        List<String> getSexType();
        List<String> getProductionWeekType();
        List<String> getProductionType();
        Observable<HttpResult<YuEr>> getData(int pid);
        List<MeInfo> getDataByBaby(YuEr data);
    }
}
