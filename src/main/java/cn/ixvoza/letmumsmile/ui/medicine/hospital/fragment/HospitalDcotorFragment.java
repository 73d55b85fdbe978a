/*
 * Shows a hospital's departments as two linked lists: a first level loaded for the hospital id
 * from the host activity, and a second level loaded for the selected first-level entry. initView
 * sets up layout managers and empty adapters, then calls getLevelOne. Its response fills
 * adapterOne, requests the second level for the first entry, and installs a click listener that
 * marks the tapped row and reloads the second level. Tapping a second-level row opens the doctor
 * list for that department. Requests go through mRxManager, and ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalKeShiLevelOne;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalKeShiLevelTwo;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDetailActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.HospitalDoctorListActivity;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter.HospitalLevelOneAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment.adapter.HospitalLevelTwoAdapter;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;

import java.util.List;

/**
 * The host activity must be a HospitalDetailActivity, because initView casts getActivity() to it.
 */
public class HospitalDcotorFragment extends StickTabBaseFragment {


    @Bind(R.id.rcv_docotr1)
    RecyclerView rcvDocotr1;
    @Bind(R.id.rcv_docotr2)
    RecyclerView rcvDocotr2;
    HospitalLevelOneAdapter adapterOne;
    HospitalLevelTwoAdapter adapterTwo;
    /**
     * Copied from the host activity in initView, and used as the argument of the first-level
     * request.
     */
    String hosId;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_hospital_doctor;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        HospitalDetailActivity activity = (HospitalDetailActivity) getActivity();
        // Read once here; getLevelOne depends on it, so it must be set before the request below.
        hosId = activity.hosId;
        rcvDocotr1.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcvDocotr2.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both adapters start without data; setNewData fills them when the responses arrive.
        adapterOne = new HospitalLevelOneAdapter(null);
        adapterTwo = new HospitalLevelTwoAdapter(null);
        // The second-level listener is attached before any data exists, so it covers every later
        // setNewData.
        initListener();
        getLevelOne();
    }

    private void initListener() {
        adapterTwo.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list from the most
                // recent second-level response.
                List<HospitalKeShiLevelTwo> data = adapter.getData();
                HospitalKeShiLevelTwo bean = data.get(position);
                Intent intent = new Intent(getActivity(), HospitalDoctorListActivity.class);
                // deptIdOne carries the row's parent id, the first-level department, and deptIdTwo
                // carries the row's own id.
                intent.putExtra("name", bean.getDeptName());
                intent.putExtra("hosId", bean.getHosId());
                intent.putExtra("deptIdOne", bean.getParentId());
                intent.putExtra("deptIdTwo", bean.getDeptId());
                startActivity(intent);
            }
        });
    }

    private void getLevelOne() {
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).
                getHosptitalKeShiLevelOne(hosId).
                compose(RxSchedulers.<HttpResult<List<HospitalKeShiLevelOne>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<HospitalKeShiLevelOne>>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<List<HospitalKeShiLevelOne>> listHttpResult) {
                        // Declared final so the click listener below indexes this same response
                        // list.
                        final List<HospitalKeShiLevelOne> datas = listHttpResult.getData();
                        adapterOne.setNewData(datas);
                        // The first list is given its adapter only once data has arrived. A null
                        // or empty list skips the default second-level request, which leaves the
                        // second list empty.
                        rcvDocotr1.setAdapter(adapterOne);
                        // 默认调一次level2
                        if (datas != null && !datas.isEmpty()) {
                            getLevelTwo(datas.get(0).getPid());
                        }
                        adapterOne.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Storing the tapped position and refreshing every row lets the
                                // adapter redraw the highlight against the new flagPosition.
                                adapterOne.flagPosition = position;
                                adapterOne.notifyDataSetChanged();
                                // Each tap starts a new request, and getLevelTwo discards
                                // responses that an even newer call has overtaken.
                                getLevelTwo(datas.get(position).getPid());
                            }
                        });
                    }

                    // On failure nothing changes, so both lists keep whatever they showed before.
                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    /**
     * Holds the argument of the most recent getLevelTwo call, and each response is checked against
     * it.
     */
    private String levelTwoPid;

    /**
     * Each call replaces all of adapterTwo's data with the response for pid. With several requests
     * in flight, only the response for the latest request is shown.
     */
    private void getLevelTwo(String pid) {
        final String requestPid = pid;
        // Set before the request is sent, so any response still in flight from an earlier pid sees
        // a different value.
        levelTwoPid = pid;
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class).
                getHosptitalKeShiLevelTwo(pid).
                compose(RxSchedulers.<HttpResult<List<HospitalKeShiLevelTwo>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<HospitalKeShiLevelTwo>>>(getActivity(), false) {
                    @Override
                    protected void _onNext(HttpResult<List<HospitalKeShiLevelTwo>> listHttpResult) {
                        // References are compared: the check passes only when this request's pid
                        // object is still the one stored by the latest call.
                        if (requestPid != levelTwoPid) {
                            return;
                        }
                        // Setting the adapter again on every response is harmless, because it is
                        // always the same adapterTwo instance.
                        rcvDocotr2.setAdapter(adapterTwo);
                        adapterTwo.setNewData(listHttpResult.getData());
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding the fields needs the view returned by the base class, so it must come after
        // super.onCreateView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the RecyclerView fields; callbacks that arrive after this point would
        // find them null.
        ButterKnife.unbind(this);
    }
}
