/*
 * Lists hospitals for the chosen city and can put a header card for the user's own hospital above
 * them. initView first asks for that hospital, and the list is loaded from either callback of that
 * request. Paging runs on radius: each list response sets it to the server's radius plus one,
 * load-more sends that value, and refresh or a city change resets it to 1 so the rows are
 * replaced. Picking a city goes through SelectCityActivity and then commitCity. Only on code 0000
 * is the new city kept in Constants.city and the list reloaded.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalListData;
import cn.ixvoza.letmumsmile.data.network.model.bean.MyHospitalModel;
import cn.ixvoza.letmumsmile.ui.home.activity.SelectCityActivity;
import cn.ixvoza.letmumsmile.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HospitalListActivity extends BaseActivity {

    @Bind(R.id.city)
    TextView city;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts empty; the first list response fills it through setNewData because radius is 1 at
     * that point.
     */
    HospitalItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospital_list_medicine;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Constants.city is shared static state; commitCity updates it on success, and failures
        // reset this label to it.
        city.setText(Constants.city);
        adapter = new HospitalItemAdapter(null);
        // The list is not requested here; both callbacks of the header request call
        // getListDataFromNet, so the list loads once that request returns, however it ends.
        getHeaderDataFromNet();
        // Load-more sends the radius left by the previous response, so each page reaches further
        // out.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getListDataFromNet();
            }
        }, recyclerView);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, HospitalDetailActivity.class);
                intent.putExtra("hosId", ((HospitalListData.GpsDtoListBean) adapter.getData().get(position)).getHosId());
                startActivity(intent);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Radius 1 makes the next response replace the rows rather than append to them.
                radius = 1;
                getListDataFromNet();
            }
        });
    }

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Stays null when the server answers 9001 or the header request fails; list responses check it
     * before touching the header.
     */
    View headerView;

    private void getHeaderDataFromNet() {
        mRxManager.add(
                Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getMyHospital(
                        WeiMaAppCatche.getInstance().getToken()
                ).compose(RxSchedulers.<HttpResult<MyHospitalModel>>io_main()).subscribe(new RxSubscriber<HttpResult<MyHospitalModel>>(mContext, false) {
                    @Override
                    protected void _onNext(HttpResult<MyHospitalModel> myHospitalModelHttpResult) {
                        // Called first so the list loads whether or not a header gets built; the
                        // header is added further down in this same callback.
                        getListDataFromNet();
                        final MyHospitalModel model = myHospitalModelHttpResult.getData();
                        // Any code other than 9001 builds the header from the returned data, so
                        // the data has to be present for those codes.
                        if (!myHospitalModelHttpResult.getCode().equals("9001")) {
                            headerView = View.inflate(mContext, R.layout.header_hospital_list_with_header, null);
                            TextView tvName = (TextView) headerView.findViewById(R.id.tv_name);
                            tvName.setText(model.getHosName());
                            TextView tvLevel = (TextView) headerView.findViewById(R.id.tv_level);
                            if (TextUtils.isEmpty(model.getLevel())) {
                                tvLevel.setVisibility(View.GONE);
                            } else {
                                tvLevel.setVisibility(View.VISIBLE);
                                tvLevel.setText(model.getLevel());
                            }
                            TextView tvBabyNum = (TextView) headerView.findViewById(R.id.tv_baby_num);
                            tvBabyNum.setText("年分娩量：" + model.getBirthNum());
                            TextView tvDistance = (TextView) headerView.findViewById(R.id.tv_distance);
                            tvDistance.setText(model.getDistanceStr());
                            Glide.with((Context) mContext).load(model.getImg()).into((ImageView) headerView.findViewById(R.id.iv_img));

                            final TagFlowLayout flowLayout = (TagFlowLayout) headerView.findViewById(R.id.flowlayout);
                            flowLayout.setAdapter(new TagAdapter<MyHospitalModel.HosServicesBean>(model.getHosServices()) {
                                @Override
                                public View getView(FlowLayout parent, int position, MyHospitalModel.HosServicesBean o) {
                                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.tag_hospital, flowLayout, false);
                                    MyHospitalModel.HosServicesBean service = o;
                                    tv.setText(service.getServiceNameCh());
                                    return tv;
                                }
                            });

                            headerView.findViewById(R.id.my_hospital).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(mContext, HospitalDetailActivity.class);
                                    intent.putExtra("hosId", model.getHosId());
                                    startActivity(intent);
                                }
                            });
                        }

                        // code 9001 leaves no header to show
                        if (headerView != null) {
                            // Runs on a successful header response; initView makes this request
                            // only once.
                            adapter.addHeaderView(headerView);
                            // Applies the flag that list responses set, in case a list response
                            // came back before this header existed.
                            if (showAllHopitalHeader) {
                                headerView.findViewById(R.id.tv_all_hospital).setVisibility(View.VISIBLE);
                            } else {
                                headerView.findViewById(R.id.tv_all_hospital).setVisibility(View.GONE);
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed header request still loads the list, just without a header.
                        getListDataFromNet();
                    }
                }));
    }

    /**
     * Paging cursor sent to getHospitalList: 1 means first page and a replace; after each response
     * it becomes the server's radius plus one, so a response with radius 3 makes the next
     * load-more send 4.
     */
    int radius = 1;
    /**
     * Controls the header's all-hospitals label; false when the last list response had a search
     * count of 0.
     */
    boolean showAllHopitalHeader = true;

    @OnClick({R.id.btn_back, R.id.city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.city:
                Bundle bundle = new Bundle();
                bundle.putString("city",city.getText().toString());
                // Request code 1 is matched in onActivityResult; the label's current text goes
                // along under "city".
                startActivityForResult(SelectCityActivity.class, bundle, 1);
                break;
        }
    }


    private void getListDataFromNet() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).getHospitalList(
                WeiMaAppCatche.getInstance().getToken(), radius
        ).compose(RxSchedulers.<HttpResult<HospitalListData>>io_main()).subscribe(new RxSubscriber<HttpResult<HospitalListData>>(mContext, false) {
            @Override
            protected void _onNext(HttpResult<HospitalListData> hospitalListDataHttpResult) {
                swipeRefreshLayout.setRefreshing(false);
                // A search count of 0 hides the label; any other count shows it.
                if (hospitalListDataHttpResult.getData().getSearchCount() == 0) {
                    showAllHopitalHeader = false;
                } else {
                    showAllHopitalHeader = true;
                }
                if (headerView != null) {
                    if (showAllHopitalHeader) {
                        headerView.findViewById(R.id.tv_all_hospital).setVisibility(View.VISIBLE);
                    } else {
                        headerView.findViewById(R.id.tv_all_hospital).setVisibility(View.GONE);
                    }
                }

                HospitalListData data = hospitalListDataHttpResult.getData();
                // radius still holds the value this request sent, since it is only updated below,
                // so 1 means refresh and anything else means append.
                if (radius == 1) {
                    adapter.setNewData(data.getGpsDtoList());
                } else {
                    adapter.addData(data.getGpsDtoList());
                }

                // Example: searchCount 8 of totalCount 20 keeps load-more going, while 20 of 20
                // ends it.
                if (data.getSearchCount() < data.getTotalCount()) {
                    adapter.loadMoreComplete();
                } else {
                    adapter.loadMoreEnd();
                }

                // Taken from the response rather than counted up locally, so the server decides
                // how far the next page reaches.
                radius = data.getRadius() + 1;

            }

            @Override
            protected void _onError(String message) {
                // Only the spinner is stopped; radius is unchanged, so the next load-more sends
                // the same request again.
                swipeRefreshLayout.setRefreshing(false);
            }
        }));

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data, such as when the picker is backed out of, leaves the city as it
        // was.
        if (requestCode == 1 && data != null) {
            String cityString = data.getStringExtra("city");
            // The label drops every "市" from the name, but commitCity receives the unmodified
            // name.
            city.setText(cityString.replace("市", ""));
            String cityCode = data.getStringExtra("city_code");
            String lat = data.getStringExtra("lat");
            String lng = data.getStringExtra("lng");
            boolean opt = data.getBooleanExtra("opt",false);

            // Both name and code are required; without them nothing is sent and the label keeps
            // the text just set.
            if (!TextUtils.isEmpty(cityString) && !TextUtils.isEmpty(cityCode)) {
                commitCity(cityString, cityCode, lat, lng,opt);
            }

        }


    }

    private void commitCity(final String cityName, String code, String lat, String lng,boolean opt) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityName", cityName);
        map.put("cityCode", code);
        map.put("opt",opt);
        // lat and lng are added only when non-empty, so otherwise the keys are missing from the
        // JSON.
        if (!TextUtils.isEmpty(lat)) {
            map.put("lat", lat);
        }

        if (!TextUtils.isEmpty(lng)) {
            map.put("lng", lng);
        }
        String json = (new Gson()).toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).commitCity(
                WeiMaAppCatche.getInstance().getToken(), "application/json", body
        ).compose(RxSchedulers.<HttpResult>io_main()).subscribe(new RxSubscriber<HttpResult>(mContext) {
            @Override
            protected void _onNext(HttpResult httpResult) {
                // Any code other than 0000 puts the label back to the last accepted city in
                // Constants.city.
                if (!"0000".equals(httpResult.getCode())) {
                    HospitalListActivity.this.city.setText(Constants.city);
                    return;
                }
                // The label now shows the full name, including any "市" that was stripped when the
                // picker returned.
                HospitalListActivity.this.city.setText(cityName);
                Constants.city = cityName;
                ToastUtil.showToast("切换城市成功");
                // Resetting radius makes the reload replace the list for the new city.
                radius = 1;
                getListDataFromNet();
                // Sends the new city out under CHANGE_CITY through mRxManager to whatever is
                // subscribed to that event.
                mRxManager.post("CHANGE_CITY",cityName);
            }

            @Override
            protected void _onError(String message) {
                HospitalListActivity.this.city.setText(Constants.city);
            }
        }));

    }
}
