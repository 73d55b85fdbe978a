/*
 * Declares the three sides of the prenatal record screen. The Presenter is typed on View and Model
 * through BasePresenter. The Model returns Observables for fetching and updating, and it also
 * converts a fetched PrenatalRecordBean into MeInfo rows for the View to show.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MeInfo;

import com.jaydenxiao.common.base.BaseModel;
import com.jaydenxiao.common.base.BasePresenter;
import com.jaydenxiao.common.base.BaseView;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface PrenatalRecordContract {

    interface View extends BaseView{

        void showRecordPid(int pid);
        void showPrenatalRecordData(List<MeInfo> meInfoList);  //展示产检档案数据
        void showPrenatalRecordList(HttpResult<PrenatalRecordBean> prenatalRecordBeanHttpResult);
        /**
         * Takes the same int position that updateAntenalRecord receives, so a row index can be
         * carried from the request to its result.
         */
        void showUpdateSuccess(int position);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getPrenatalRecordData(); //获取产检档案数据
        public abstract void updateAntenalRecord(RequestBody body,int position);   //更新产检档案

    }

    interface Model extends BaseModel{
       Observable<HttpResult<PrenatalRecordBean>> getPrenatalRecordData(); //获取产检档案数据
       List<MeInfo> getPrenatalRecordMeInfo(PrenatalRecordBean recordBean); //PrenatalRecordBean转为List<MeInfo>集合

        /**
         * Has no parameters and returns a plain array.
         */
        String[] getKeyName();
       List<String> getHouseHoldRegisters();  //户籍

       /**
        * Returns a raw HttpResult, unlike the typed fetch, because no body type is declared for
        * the update reply.
        */
       Observable<HttpResult> updateAntenalRecord(RequestBody body); //更新产检档案
    }
}
