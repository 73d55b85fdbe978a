/*
 * Shows a paged list of doctors for one outpatient hall, with pull-to-refresh and load-more, and
 * opens a doctor's detail screen on tap. getInstance stores the hall code and parent source id in
 * the arguments, onCreateView binds the views, and initView reads the arguments, wires the adapter
 * and listeners and fetches page 1. The field page is shared by the refresh listener, the
 * load-more listener and getDataFromNet. Each request uses the current page, and the response
 * either replaces or extends the adapter's data. Tapping an item also logs an analytics event with
 * the doctor's name.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientDoctorListBean;
import cn.ixvoza.letmumsmile.ui.medicine.adapter.DoctorListAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.doctor.DoctorDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class OutpatientDoctorListFragment extends StickTabBaseFragment {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView idStickynavlayoutInnerscrollview;
    DoctorListAdapter adapter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Number of doctors asked for in each request.
     */
    int size=10;
    /**
     * 1-based page to fetch next. Load-more increments it, refresh resets it to 1, and a failed
     * load-more rolls it back.
     */
    int page=1;
    @Override
    public String getTitle() {
        return "123";
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_doctor_list;
    }

    @Override
    public void initPresenter() {

    }
    /**
     * Each instance reads these from its own arguments, set in getInstance.
     */
    String code;
    String parentSourceId;
    @Override
    protected void initView() {
        // getArguments() is null for an instance not built by getInstance, so this line would
        // throw for such an instance.
        code=getArguments().getString("code");
        parentSourceId=getArguments().getString("parentSourceId");
        idStickynavlayoutInnerscrollview.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
        // The adapter starts empty. The first response fills it through setNewData.
        adapter=new DoctorListAdapter(null);
        adapter.openLoadAnimation(1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before fetching, so the request asks for the page after
                // the one last shown.
                page++;
                getDataFromNet();
            }
        },idStickynavlayoutInnerscrollview);
        idStickynavlayoutInnerscrollview.setAdapter(adapter);
        getDataFromNet();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(getActivity(), DoctorDetailActivity.class);
                // The position indexes the adapter's current data list, which holds the beans
                // added by getDataFromNet.
                OutpatitientDoctorListBean outpatitientDoctorListBean= (OutpatitientDoctorListBean) adapter.getData().get(position);
                intent.putExtra("doctorCode", outpatitientDoctorListBean.getDoctorCode());
                intent.putExtra("SourceId",code);
                intent.putExtra("Source","1");
                intent.putExtra("parentSourceId",parentSourceId);
                startActivity(intent);
                HashMap<String,String> hashMap=new HashMap<>();
                hashMap.put("doctor",outpatitientDoctorListBean.getDoctorName());
                MobclickAgent.onEvent(getActivity(),"Medicine_Department_Doctor_List_Select",hashMap);

            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                page=1;
                getDataFromNet();
            }
        });
    }

    /**
     * The arguments are stored in the new instance's arguments bundle.
     */
    public static OutpatientDoctorListFragment getInstance(String code1,String parentSource){
        OutpatientDoctorListFragment sf = new OutpatientDoctorListFragment();
        Bundle bundle=new Bundle();
        bundle.putString("code",code1);
        bundle.putString("parentSourceId",parentSource);
        sf.setArguments(bundle);
        return sf;
    }
    public void getDataFromNet(){
        // The page is captured so the response is handled for the page it asked for, even if page
        // changes in the meantime. For example, load-more sets page to 3 and then a refresh sets
        // it to 1; the page-3 response still takes the append branch.
        final int requestPage=page;
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getOutpatitientDoctorList("v1.2",code,page,size).compose(RxSchedulers.<HttpResult<List<OutpatitientDoctorListBean>>>io_main()).subscribe(new RxSubscriber<HttpResult<List<OutpatitientDoctorListBean>>>(getActivity(), false) {
            @Override
            protected void _onNext(HttpResult<List<OutpatitientDoctorListBean>> listHttpResult) {
                // The refresh indicator is stopped whatever triggered the request.
                swipeRefreshLayout.setRefreshing(false);
                if(requestPage==1)
                {
                    adapter.setNewData(listHttpResult.getData());
                }else {
                    // With currentPage 3 and pageCount 3 the data is appended. With currentPage 4
                    // and pageCount 3, load-more is ended and that response's data is not added.
                    if(listHttpResult.getCurrentPage()<=listHttpResult.getPageCount())
                    {
                        adapter.addData(listHttpResult.getData());
                        adapter.loadMoreComplete();
                    }else {
                        adapter.loadMoreEnd();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                swipeRefreshLayout.setRefreshing(false);
                // A failed first page only stops the indicator and keeps whatever the list already
                // shows.
                if(requestPage>1)
                {
                    // The rollback happens only if nothing moved page since the request. If a
                    // page-3 request fails while page is still 3, page becomes 2, so the next
                    // load-more asks for 3 again. If a refresh has reset page to 1, it is left as
                    // 1.
                    if(page==requestPage)
                    {
                        page=requestPage-1;
                    }
                    adapter.loadMoreFail();
                }
            }
        }));
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=super.onCreateView(inflater,container,savedInstanceState);
        // The base class builds the root view, and ButterKnife then fills the @Bind fields from
        // it.
        ButterKnife.bind(this,rootView);
        return rootView;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields once the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
}
