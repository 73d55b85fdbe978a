/*
 * Shows a paged list of hospitals from the classroom server and lets the user pick one to bind to
 * their account. initView sets up the list through initRecycler and loads page 1 through initData.
 * Pull-to-refresh and the adapter's load-more callback both call initData again, sharing the
 * pageNo and totalPage fields with it. Tapping a row calls bindSchool, which on success records
 * selectSchoolId, stores the id in the app cache, posts an "update" event and closes the screen.
 * onDestroy and onBackPressed read selectSchoolId to report whether a choice was made.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyClassroomList;
import cn.ixvoza.letmumsmile.ui.school.adapter.HospitalListAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SelectSuccessDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class HospitalListActivity extends BaseActivity{
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.hospital_image)
    ImageView hospitalImage;
    @Bind(R.id.select_hospitalname)
    TextView selectHospitalname;
    @Bind(R.id.select_hospitaladdress)
    TextView selectHospitaladdress;
    @Bind(R.id.hospital_list_item)
    RecyclerView hospitalListItem;
    @Bind(R.id.myhospital_name)
    LinearLayout myHospitalName;
    @Bind(R.id.hospital_swipe)
    SwipeRefreshLayout hospitalSwipe;
    private HospitalListAdapter hospitalListAdapter;
    /**
     * Page currently at the end of the list, starting at 1. It is raised before a load-more
     * request and lowered again if that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Page count from the latest successful response. It stays 0 until one arrives, so a load-more
     * before then ends loading because pageNo 1 >= 0.
     */
    private int totalPage;
    /**
     * Set only by a successful bindSchool; null or empty means no hospital was chosen on this
     * screen.
     */
    private String  selectSchoolId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hospitallist;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Resets paging before the first request so its response goes through the page-1 branch of
        // initData.
        pageNo = 1;
        titleBar.setTitle("孕育教室");
        initRecycler();
        initData(pageNo,pageSize);
        hospitalSwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1, which replaces the adapter data rather than
                // appending to it.
                pageNo = 1;
                initData(pageNo,pageSize);
                hospitalSwipe.setRefreshing(false);

            }
        });
    }
    private void initRecycler() {
        hospitalListItem.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the view_empty_text layout shows until setNewData supplies rows.
        hospitalListAdapter = new HospitalListAdapter(R.layout.item_hospitallist, null);
        hospitalListAdapter.setEmptyView(R.layout.view_empty_text, hospitalListItem);
        hospitalListItem.setAdapter(hospitalListAdapter);
        hospitalListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HashMap<String,String> map = new HashMap<>();
                // Position indexes the adapter's current data, from which the user's current
                // hospital was removed. The hospital name goes into an analytics event before the
                // bind request is sent.
                map.put("hospital",hospitalListAdapter.getData().get(position).getName());
                MobclickAgent.onEvent(mContext,"School_ClassOffLine_Hospital_Exchange_Hospital_Select",map);
                String schoolId = hospitalListAdapter.getData().get(position).getSchoolId();
                bindSchool(schoolId);
            }
        });
        hospitalListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with totalPage 3 and pageNo 3 there are no more pages, so loading is
                // marked ended. With pageNo 2, it becomes 3 and that page is requested.
                if (pageNo>=totalPage){

                    // loadMoreEnd is posted to the RecyclerView rather than called inline, which
                    // defers it until after the current callback returns.
                    hospitalListItem.post(new Runnable() {
                        @Override
                        public void run() {
                            hospitalListAdapter.loadMoreEnd();
                        }
                    });
                }else {
                    pageNo++;
                    initData(pageNo,pageSize);
                }
            }
        },hospitalListItem);
    }

    /**
     * Sends the chosen school id to the server with the user's token. Only code 0 changes
     * anything; any other code leaves the screen as it is.
     */
    private void bindSchool(final String id) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM)
                .retrofit.create(SchoolApiService.class)
                .bindSchool(WeiMaAppCatche.getInstance().getToken(),"createUserSchool",id)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom>(HospitalListActivity.this){
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom httpResultInoculationClassroom) {
                       if (httpResultInoculationClassroom.getCode()==0){
                           selectSchoolId = id;
                           WeiMaAppCatche.getInstance().setSchoolid(id);
                           // Subscribers to the "update" event receive the new id. The success
                           // dialog is then shown and the activity finishes.
                           mRxManager.post("update",id);
                           new SelectSuccessDialog(HospitalListActivity.this,"选择成功").show();
                           Logger.e("schoolIdsssssssss"+id);
                           finish();
                       }
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUitl.showShort(message);
                    }
                }));
    }

    /**
     * The pageNo parameter shadows the field. It is the page this request asked for, while
     * HospitalListActivity.this.pageNo holds the current value, which a later refresh or load-more
     * may have changed.
     */
    private void initData(final int pageNo,int pageSize) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM)
                .retrofit.create(SchoolApiService.class)
                .getHospitalList(WeiMaAppCatche.getInstance().getToken(),"getSchoolList",pageNo,pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<MyClassroomList>>(HospitalListActivity.this,false){
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<MyClassroomList> myClassroomListHttpResult) {
                        if (myClassroomListHttpResult.getCode()==0){
                            MyClassroomList myClassroomList = myClassroomListHttpResult.getData();
                            MyClassroomList.PageBean pageBean = myClassroomList.getPage();
                            // totalPage is refreshed on every successful page, so the load-more
                            // check uses the server's latest count.
                            totalPage = pageBean.getTotalPage();
                            List<MyClassroomList.PageBean.ListBean> listBeans = pageBean.getList();
                            // Later pages are appended; page 1 replaces the whole list.
                            if (pageNo>1){
                                hospitalListAdapter.addData(listBeans);
                                hospitalListAdapter.loadMoreComplete();
                            }else {
                                // 当前已选医院单独显示在顶部，并从列表中移除
                                for (int i=0;i<listBeans.size();i++){
                                    // Only a non-empty getIsMySchool value counts. The header row
                                    // is made visible only here, never on later pages.
                                    if (!TextUtils.isEmpty(listBeans.get(i).getIsMySchool())){
                                        myHospitalName.setVisibility(View.VISIBLE);
                                        selectHospitalname.setText(listBeans.get(i).getName());
                                        selectHospitaladdress.setText(listBeans.get(i).getSchoolAddr());
                                        listBeans.remove(i);
                                    }
                                }
                                hospitalListAdapter.setNewData(listBeans);
                                hospitalListAdapter.loadMoreComplete();
                            }
                        }else if (pageNo>1){
                            // Undoes the increment from onLoadMoreRequested only if pageNo has not
                            // moved since. For example, a refresh that already reset it to 1 is
                            // left alone.
                            if (HospitalListActivity.this.pageNo==pageNo){
                                HospitalListActivity.this.pageNo--;
                            }
                            hospitalListAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A transport error applies the same rollback. Unlike a non-zero code, it
                        // also calls loadMoreFail and shows the toast for page 1.
                        if (pageNo>1&&HospitalListActivity.this.pageNo==pageNo){
                            HospitalListActivity.this.pageNo--;
                        }
                        hospitalListAdapter.loadMoreFail();
                        ToastUitl.showShort(message);
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        // Posts "updatefailed" when the screen closes without a successful binding, so listeners
        // learn that no choice was made.
        if (selectSchoolId == null||TextUtils.isEmpty(selectSchoolId)){
            mRxManager.post("updatefailed","");
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The extra is true when no hospital was bound. The result code is RESULT_OK either way,
        // so callers must read the extra to tell the cases apart.
        if (selectSchoolId != null&&!TextUtils.isEmpty(selectSchoolId)){
            intent.putExtra("updatefailed",false);
        }else {
            intent.putExtra("updatefailed",true);
        }
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }
}
