/*
 * Shows one school's course list, with a header giving the school's name and level, inside a
 * swipe-to-refresh page. initView takes the school id from the static id given to getInstance, or
 * else from the app cache, then requests the first page of courses and the header. The same two
 * requests run again on pull-to-refresh or on an "update" event that carries a new id. The
 * load-more listener and the initData callbacks share the paging state in pageNo and totalPage.
 * getInstance stores its arguments in static fields and reuses one static instance until onDestroy
 * clears it.
 */
package cn.ixvoza.letmumsmile.ui.school.vpviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.SchoolApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResultInoculationClassroom;
import cn.ixvoza.letmumsmile.data.network.model.bean.CourseListModel;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalDetailBean;
import cn.ixvoza.letmumsmile.ui.school.activity.CourseDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.HospitalDeatil;
import cn.ixvoza.letmumsmile.ui.school.activity.HospitalListActivity;
import cn.ixvoza.letmumsmile.ui.school.adapter.CourserRecyclerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.jaydenxiao.common.commonutils.ToastUitl;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class MySchool extends BaseFragment {

    @Bind(R.id.course_recycler)
    RecyclerView courseRecycler;//我的学校 直播课件Recycler
    @Bind(R.id.change_hospital)
    ImageView changeHospital;//更改就诊医院
    @Bind(R.id.classroom_hospitalname)
    TextView classroomHospitalname;
    @Bind(R.id.hospital_level)
    TextView hospitalLevel;
    @Bind(R.id.relative_hospitaldetail)
    RelativeLayout relativeHospitaldetail;
    @Bind(R.id.myschool_spring)
    SwipeRefreshLayout mySchoolSpring;
    private CourserRecyclerAdapter courserRecyclerAdapter;
    /**
     * The one instance that getInstance hands out; onDestroy sets it to null so the next call
     * builds a new fragment.
     */
    private static MySchool MySchool = null;

    /**
     * pageNo is the last page requested, starting at 1. totalPage comes from the latest successful
     * response and is 0 until one arrives, so a load-more before that ends at once because 1 >= 0.
     */
    private int pageNo=1;
    private int totalPage;
    private int pageSize = 10;
    private String schoolId;
    /**
     * Static so getInstance can set them before the fragment has a view. initView uses scId once
     * and then clears it, while hosId goes with every header request.
     */
    private static String hosId, scId;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Request code used when no school is known and the user must pick a hospital;
     * onActivityResult matches on it.
     */
    private final int RequestHospitalCode=2;

    @Override
    protected int getLayoutResource() {
        return R.layout.viewpager_school_myschool;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initView() {
        // Reset because a reused instance may still hold a later page number from an earlier view.
        pageNo=1;
        initRecycler();
        if(TextUtils.isEmpty(scId)){
            schoolId = WeiMaAppCatche.getInstance().getSchoolid();
        }else{
            schoolId = scId;
        }
        if(TextUtils.isEmpty(schoolId)){
            // With no school id nothing is loaded; the hospital picker opens and its result is
            // handled in onActivityResult.
            startActivityForResult(HospitalListActivity.class,RequestHospitalCode);
        }else {
            initData(pageNo, pageSize, schoolId);//初始化直播课
            initHos(schoolId);//初始化头部医院信息
        }

        // Resetting pageNo to 1 makes initData replace the list instead of appending, and later
        // refreshes and load-more use the new id.
        mRxManager.on("update", new Action1<String>() {
            @Override
            public void call(String s) {
                pageNo = 1;
                schoolId = s;
                initData(pageNo, pageSize, s);//初始化直播课
                initHos(s);
            }
        });

        mySchoolSpring.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                initData(pageNo, pageSize, schoolId);//初始化直播课
                initHos(schoolId);
                // The spinner stops straight away, not when the two requests finish.
                mySchoolSpring.setRefreshing(false);
            }
        });


        // The change button is hidden when an explicit school was given. Clearing scId afterwards
        // makes the next initView on this reused instance fall back to the cached school and show
        // the button.
        if (scId == null) {
            changeHospital.setVisibility(View.VISIBLE);
        } else {
            changeHospital.setVisibility(View.GONE);
            scId = null;
        }
    }

    /**
     * Sends the token, the action "getAppHosInfo", the school id and the static hosId. Only code 0
     * updates the name and level; errors are ignored, so the previous header text stays.
     */
    private void initHos(String schoolId) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM)
                .retrofit
                .create(SchoolApiService.class)
                .getHospitalDetail(WeiMaAppCatche.getInstance().getToken(),"getAppHosInfo",schoolId,hosId)
                .compose(RxSchedulers.<HttpResultInoculationClassroom<HospitalDetailBean>>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<HospitalDetailBean>>(getActivity()) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<HospitalDetailBean> mHttpResult) {
                        if(mHttpResult.getCode()==0){
                            classroomHospitalname.setText(mHttpResult.getData().getSchoolName());
                            hospitalLevel.setText(mHttpResult.getData().getSchoolLevel());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    private void initRecycler(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        courseRecycler.setLayoutManager(linearLayoutManager);
        // Starts with no data; the empty view shows until the first page arrives.
        courserRecyclerAdapter = new CourserRecyclerAdapter(R.layout.item_class_course, null);
        courserRecyclerAdapter.setEmptyView(R.layout.view_empty_text, courseRecycler);
        courseRecycler.setAdapter(courserRecyclerAdapter);

        courserRecyclerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap logs the course name as an analytics event, then opens the course detail
                // with that row's scheduleId.
                List<CourseListModel.ListBean> data = courserRecyclerAdapter.getData();
                HashMap<String,String> map=new HashMap<>();
                map.put("class",data.get(position).getCourseName());
                MobclickAgent.onEvent(getActivity(),"School_ClassOffLine_Class_Select",map);
                Bundle bundle = new Bundle();
                bundle.putString("scheduleId", data.get(position).getScheduleId());
                startActivity(CourseDetailActivity.class, bundle);
            }
        });

        courserRecyclerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, with totalPage 3 and pageNo 3 the list ends; the call is posted to
                // the RecyclerView so it runs after the current load-more callback returns.
                if (pageNo>=totalPage) {
                    courseRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            courserRecyclerAdapter.loadMoreEnd();
                        }
                    });
                } else {
                    // pageNo is advanced before the request, and it is rolled back on failure.
                    pageNo++;
                    initData(pageNo, pageSize, schoolId);
                }
            }
        }, courseRecycler);
    }

    /**
     * page is final because the callbacks read it later. Page 1 replaces the adapter data, a
     * higher page appends to it, and both then call loadMoreComplete. A response with a nonzero
     * code changes nothing.
     */
    private void initData(final int page, int pageSize, String schoolId) {
        mRxManager.add(Api.getInstance(Constants.SERVER_INOCULATION_CLASSROOM)
                .retrofit
                .create(SchoolApiService.class)
                .getCourseList(WeiMaAppCatche.getInstance().getToken(), "getCourseList", schoolId, page, pageSize)
                .compose(RxSchedulers.<HttpResultInoculationClassroom<CourseListModel>>io_main())
                .subscribe(new RxSubscriber<HttpResultInoculationClassroom<CourseListModel>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResultInoculationClassroom<CourseListModel> scheduleListModelHttpResult) {
                        if (scheduleListModelHttpResult.getCode() == 0) {
                            CourseListModel data = scheduleListModelHttpResult.getData();
                            List<CourseListModel.ListBean> list = scheduleListModelHttpResult.getData().getList();
                            // Updated on every successful page, so the load-more check always uses
                            // the server's latest count.
                            totalPage = data.getTotalPage();
                            if (page > 1) {
                                courserRecyclerAdapter.addData(list);
                                courserRecyclerAdapter.loadMoreComplete();
                            } else {
                                courserRecyclerAdapter.setNewData(list);
                                courserRecyclerAdapter.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Rolls back only if pageNo still equals this request's page. A failed
                        // page 3 turns pageNo 3 back into 2, but a stale failure does not undo a
                        // newer advance.
                        if (page > 1 && pageNo == page) {
                            pageNo--;
                        }
                        // Runs for every failure, including page 1, and the message is shown as a
                        // toast.
                        courserRecyclerAdapter.loadMoreFail();
                        ToastUitl.showShort(message);
                    }
                }));
    }


    @OnClick({R.id.change_hospital, R.id.relative_hospitaldetail})
    public void onClick(View view) {
        switch (view.getId()) {
            // The picker opens here without a request code, so its result does not reach
            // onActivityResult.
            case R.id.change_hospital:
                MobclickAgent.onEvent(getActivity(),"School_ClassOffLine_Hospital_Exchange_Click");
                //医院选择
                startActivity(HospitalListActivity.class);
                break;
            case R.id.relative_hospitaldetail:
                //医院详情
                 Intent intent1=new Intent(getActivity(),HospitalDeatil.class);
                 // Passes the current schoolId, which may be one set by an "update" event rather
                 // than the starting one.
                 intent1.putExtra("schoolId",schoolId);
                startActivity(intent1);
                break;
        }
    }


    /**
     * The arguments overwrite the static ids even when an instance already exists, so the reused
     * fragment loads for the latest ids the next time initView runs.
     */
    public static MySchool getInstance(String hosid, String sid) {
        hosId = hosid;
        scId = sid;
        if (MySchool == null) {
            MySchool = new MySchool();
        }
        return MySchool;
    }

    /**
     * scId is left alone here because initView already clears it after use.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hosId=null;
        schoolId=null;
        MySchool=null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the picker opened in initView is handled; if it reports
        // "updatefailed", the host activity is closed.
        if (requestCode == RequestHospitalCode) {
            if (resultCode == Activity.RESULT_OK) {
                boolean exit=data.getBooleanExtra("updatefailed",false);
                if(exit){
                    getActivity().finish();
                }
            }
        }
    }
}
