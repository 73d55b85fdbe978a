/*
 * City picker. initView shows the city passed in, fills an indexed list with every city fetched
 * from the server, and sets up a second list that shows matches for text typed into the search
 * box. Tapping a city in either list, or a located city arriving through positionResult, puts the
 * city and its code into the result intent with RESULT_OK and finishes the activity. A located
 * city also adds its coordinates to the result. The city request subscription is kept in
 * rxManager, which onDestroy clears.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.base.WeiMaBaseActivity;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.home.CityListEntity;
import cn.ixvoza.letmumsmile.ui.home.adapter.CityAdapter;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxManager;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

public class SelectCityActivity extends WeiMaBaseActivity {

    /**
     * Extra key used both for the city shown on entry and for the chosen city in the result.
     */
    public static final String PARAM_CITY = "city";
    /**
     * Result extra that holds the picked city's id or the located city code.
     */
    public static final String PARAM_CODE = "city_code";
    @Bind(R.id.index_Layout)
    IndexableLayout indexableLayout;

    private CityAdapter adapter;

    @Bind(R.id.search_city)
    RecyclerView mCityList;
    @Bind(R.id.search)
    EditText mSearch;
    @Bind(R.id.city)
    TextView mCity;
    /**
     * Holds the last value given to positionResult.
     */
    private BDLocation location;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_city;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Asks for coarse location with the hint text; getLoc runs only from the granted callback.
     */
    public void checkLocPermiss() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        nativeCheckPermission(getString(R.string.hint_loc), perms, new BaseActivity.PermissionsGranted() {
            @Override
            public void onPermissionsGranted() {
                getLoc();
            }
        });
    }

    /**
     * Flat list of the cities from every group of the server reply; the search box scans this
     * list.
     */
    private List<CityListEntity.CityEntity> allCity = new ArrayList<>();
    /**
     * The search adapter is built over this list, so the text watcher refills it in place and then
     * notifies the adapter.
     */
    private List<CityListEntity.CityEntity> searchCitys = new ArrayList<>();
    /**
     * initView replaces this with the passed-in city, and positionResult later sets it to the
     * located name.
     */
    private String city = "定位中";

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        city = getIntent().getStringExtra(PARAM_CITY);
        mCity.setText("当前城市：" +
                city);

        indexableLayout.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CityAdapter(this);
        indexableLayout.setAdapter(adapter);
        mCityList.setLayoutManager(new LinearLayoutManager(this));
        // Starts over the empty searchCitys list and shows the empty-text layout whenever no city
        // matches.
        SearchCityAdapter searchCityAdapter = new SearchCityAdapter(searchCitys);
        mCityList.setAdapter(searchCityAdapter);
        searchCityAdapter.bindToRecyclerView(mCityList);
        searchCityAdapter.setEmptyView(R.layout.view_empty_text);
        addListener(searchCityAdapter);

        getAllCity();
    }

    private final RxManager rxManager = new RxManager();

    @Override
    protected void onDestroy() {
        // Clears the RxManager that holds the getAllCity subscription.
        rxManager.clear();
        super.onDestroy();
    }

    private void getAllCity() {
        rxManager.add(Api.getInstance(Constants.SERVER_HOST)
                .retrofit.create(WeiMaApiService.class).getAllCity()
                .compose(RxSchedulers.<HttpResult<List<CityListEntity>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<CityListEntity>>>(this) {

                    @Override
                    protected void _onNext(HttpResult<List<CityListEntity>> httpResult) {
                        String code = httpResult.getCode();
                        // "0000" is the success code, and each group's cities are appended, e.g.
                        // groups of 3 and 5 cities give allCity 8 entries. Any other code shows
                        // the server message and leaves the list unchanged; errors are ignored.
                        if ("0000".equals(code)) {
                            allCity.clear();
                            for (CityListEntity cityListEntity : httpResult.getData()) {
                                allCity.addAll(cityListEntity.getCitys());
                            }
                            adapter.setDatas(allCity);
                        } else {
                            showShortToast(httpResult.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                }));
    }

    private void addListener(SearchCityAdapter searchCityAdapter) {
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty box hides the results and leaves the indexed list in view; searchCitys
                // keeps its old matches until the next non-empty text.
                if (s.length() <= 0) {
                    mCityList.setVisibility(View.GONE);
                } else {
                    searchCitys.clear();
                    for (CityListEntity.CityEntity entity : allCity) {
                        // A city matches when its fpy value starts with the typed text or its name
                        // contains it. For example, "b" matches every city whose fpy begins with a
                        // lowercase b, because startsWith is case sensitive.
                        if (entity.getFpy().startsWith(String.valueOf(s))
                                || entity.getCityName().contains(s)) {
                            searchCitys.add(entity);
                        }
                    }
                    mCityList.getAdapter().notifyDataSetChanged();
                    if (mCityList.getVisibility() != View.VISIBLE) {
                        mCityList.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityListEntity.CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityListEntity.CityEntity entity) {
                // Picked cities are returned with opt false; only a located city sets opt true and
                // adds coordinates.
                onSelectedCity(entity.getCityName(),entity.getCityId(),false);
            }
        });
        searchCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CityListEntity.CityEntity entity = (CityListEntity.CityEntity) adapter.getItem(position);
                onSelectedCity(entity.getCityName(),entity.getCityId(),false);
            }
        });
    }

    @OnClick(R.id.location_again)
    public void location() {
        // The label shows the locating text until positionResult replaces it.
        mCity.setText("当前城市：定位中");
        checkLocPermiss();
    }

    @OnClick(R.id.close)
    public void close(){
        finish();
    }

    @Override
    protected void positionResult(BDLocation location) {
        this.location = location;
        // An empty city name keeps the locating text; otherwise every 市 character is removed for
        // display, e.g. "杭州市" becomes "杭州".
        if (TextUtils.isEmpty(location.getCity())) {
            city = "定位中";
        } else {
            city = location.getCity().replace("市", "");
        }

        // The label update is posted to the main thread; the TimerTask serves only as a Runnable
        // here.
        runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                mCity.setText("当前城市：" +
                        city);

                // Waits one second so the updated label is visible, then returns the unstripped
                // city name, its code and its coordinates. An empty city name returns nothing and
                // leaves the screen open.
                mCity.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (TextUtils.isEmpty(location.getCity())) {
                            return;
                        }
                        onPositionCity(location.getCity(),location.getCityCode(),true,String.valueOf(location.getLatitude()),String.valueOf(location.getLongitude()));

                    }
                },1000);
            }
        });
    }

    /**
     * Both result paths call finish after setResult, so the caller receives these extras in its
     * activity result.
     */
    private void onSelectedCity(String city, String code, boolean opt) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_CITY, city);
        intent.putExtra(PARAM_CODE, code);
        intent.putExtra("opt", opt);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
    private void onPositionCity(String city, String code, boolean opt,String lat,String lng) {
        Intent intent = new Intent();
        intent.putExtra(PARAM_CITY, city);
        intent.putExtra(PARAM_CODE, code);
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        intent.putExtra("opt", opt);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Rows for search matches, each showing only the city name in item_text's tv_name.
     */
    private class SearchCityAdapter extends BaseQuickAdapter<CityListEntity.CityEntity, BaseViewHolder> {

        public SearchCityAdapter(@Nullable List<CityListEntity.CityEntity> data) {
            super(R.layout.item_text, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityListEntity.CityEntity item) {
            helper.setText(R.id.tv_name, item.getCityName());
        }
    }
}
