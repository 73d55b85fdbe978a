/*
 * Shows a paged list of doctors for one hospital and two department ids taken from the launching
 * intent. initView fills the request map and wires pull-to-refresh and load-more, which both go
 * through getDataFromNet. That method writes the current page into the shared map, serializes it
 * to JSON and posts it. The response handler replaces the rows for page 1 and appends them for
 * later pages. On failure it steps page back so that the same page is asked for again.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.api.HospitalDoctorBean;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter.HospitalDoctorListAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HospitalDoctorListActivity extends BaseActivity {
    @Bind(R.id.title)
    CommenTitleBar title;
    @Bind(R.id.rcv)
    RecyclerView rcv;
    /**
     * Created with no data; the first response fills it through setNewData.
     */
    HospitalDoctorListAdapter adapter;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Shared request body: hosId and deptIds are set once in initView, while size and page are
     * overwritten before each request, so the map always carries the latest page.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * One-based number of the page being requested; refresh resets it to 1, and load-more
     * increments it before fetching.
     */
    int page = 1;
    int size = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_doctor_list;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        // Each extra is null if the launching intent did not set it.
        String hosId = getIntent().getStringExtra("hosId");
        String name = getIntent().getStringExtra("name");
        String deptIdOne = getIntent().getStringExtra("deptIdOne");
        String deptIdTwo = getIntent().getStringExtra("deptIdTwo");
        title.setTitle(name);
        rcv.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new HospitalDoctorListAdapter(null);
        map.put("hosId", hosId);
        // Both department ids go out together as one array under deptIds; an absent one stays in
        // the array as null.
        String[] deptIds = {deptIdOne, deptIdTwo};
        map.put("deptIds", deptIds);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to 1 makes the response handler replace the list instead of appending
                // to it.
                page = 1;
                getDataFromNet();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request; if the request fails, _onError takes it back
                // down.
                page++;
                getDataFromNet();
            }
        }, rcv);

        // Shown while the adapter holds no items, for example when page 1 comes back with an empty
        // list.
        adapter.setEmptyView(R.layout.message_empty);

        rcv.setAdapter(adapter);

        // First load, with page still at 1.
        getDataFromNet();
    }

    public void getDataFromNet() {
        // Rewritten on every call because page changes between requests; size stays 10.
        map.put("size", size);
        map.put("page", page);
        String jsonString = (new Gson()).toJson(map);
        RequestBody searchBodey = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonString);
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getHospitalDoctorList("application/form-data", searchBodey).compose(RxSchedulers.<HttpResult<HospitalDoctorBean>>io_main())
                .subscribe(new RxSubscriber<HttpResult<HospitalDoctorBean>>(mContext) {
                    @Override
                    protected void _onNext(HttpResult<HospitalDoctorBean> objectHttpResult) {
                        // Stops the spinner for a refresh response and a load-more response alike.
                        swipeRefreshLayout.setRefreshing(false);
                        HospitalDoctorBean data = objectHttpResult.getData();
                        if (page == 1) {
                            adapter.setNewData(data.getList());
                        } else {
                            // Example: with pageCount 3, responses reporting currentPage 2 or 3
                            // append and re-enable load-more, while one reporting currentPage 4
                            // ends loading without adding rows.
                            if (data.getCurrentPage() <= data.getPageCount()) {
                                adapter.addData(data.getList());
                                adapter.loadMoreComplete();
                            } else {
                                adapter.loadMoreEnd();
                            }

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Only load-more failures roll back; a failed refresh keeps page at 1 and
                        // leaves the current rows in place.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

}
