/*
 * Shows one tab of a sticky tab pager: a paged list of outpatient departments for one category
 * code. getNewInstance stores the code and picture, and initView sets up the RecyclerView with an
 * adapter, a blank header, an empty view, load-more paging and a click handler. It loads the first
 * page only when a code is set. Each load-more step increments page and calls getDataFromNet,
 * which replaces, appends or ends the list depending on the page numbers in the response. A tap
 * opens OutpatientDetailActivity for the department and logs an analytics event.
 */
package cn.ixvoza.letmumsmile.ui.medicine.viewpager;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.api.WeiMaApiService;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.MedicineIndicatorBean;
import cn.ixvoza.letmumsmile.data.network.model.medicine.OutpatitientListBean;
import cn.ixvoza.letmumsmile.ui.medicine.adapter.MedicineRecyclerViewAdatper;
import cn.ixvoza.letmumsmile.ui.medicine.outpatient.OutpatientDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.api.Api;
import com.jaydenxiao.common.baserx.RxSchedulers;
import com.jaydenxiao.common.baserx.RxSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class MedicineChildFragmentStickTab extends StickTabBaseFragment {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRecycleView;
    MedicineRecyclerViewAdatper adapter;
    String code;
    private String pic;
    /**
     * size is the page size sent to the server. page is the 1-based page last requested.
     */
    int size=10;
    int page=1;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_recycle_view;
    }

    @Override
    public void initPresenter() {

    }

    public static MedicineChildFragmentStickTab getNewInstance(MedicineIndicatorBean medicineIndicatorBean) {
        MedicineChildFragmentStickTab medicineChildren = new MedicineChildFragmentStickTab();
        // With a null bean, code and pic stay null, so initView skips the first load.
        if(medicineIndicatorBean!=null){
            medicineChildren.code=medicineIndicatorBean.getCode();
            medicineChildren.pic=medicineIndicatorBean.getPic();
        }
        return medicineChildren;
    }

    @Override
    protected void initView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter starts with no data and receives the picture from getNewInstance.
        adapter = new MedicineRecyclerViewAdatper(null,pic);
        View headView= View.inflate(getActivity(),R.layout.view_empty_headview,null);
        adapter.addHeaderView(headView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        // page is incremented before the request, so getDataFromNet always fetches the page that
        // follows the last one requested.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                getDataFromNet();
            }
        }, mRecycleView);        adapter.setEmptyView(R.layout.orpatient_empty);
        mRecycleView.setAdapter(adapter);
        if(code!=null) {
            getDataFromNet();
        }

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), OutpatientDetailActivity.class);
                // The tapped item is read from the adapter's data list and cast to the department
                // bean.
                OutpatitientListBean outpatitientListBean = (OutpatitientListBean) adapter.getData().get(position);
                intent.putExtra("OutpatientCode",outpatitientListBean.getCode());
                // Passes the tab's own code as the parent for the detail screen.
                intent.putExtra("parentSourceId",code);
                intent.putExtra("OutpatientName",outpatitientListBean.getName());
                startActivity(intent);

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("department",outpatitientListBean.getName());
                MobclickAgent.onEvent(getActivity(),"Medicine_Department_Select",map);
            }
        });
    }

    @Override
    public String getTitle() {
        return "123";
    }

    /**
     * Uses the current code, page and size fields, so callers set page before calling.
     */
    public void getDataFromNet(){
        mRxManager.add(Api.getInstance(Constants.SERVER_HOST).retrofit.create(WeiMaApiService.class)
                .getOutpatitientList(WeiMaAppCatche.getInstance().getToken(),code,page,size)
                .compose(RxSchedulers.<HttpResult<List<OutpatitientListBean>>>io_main())
                .subscribe(new RxSubscriber<HttpResult<List<OutpatitientListBean>>>(getActivity(),false) {
                    @Override
                    protected void _onNext(HttpResult<List<OutpatitientListBean>> m) {
                        // Page 1 replaces the whole list, which resets it to the first results.
                        if(page==1) {
                            adapter.setNewData(m.getData());
                            //当数据大于一页时
                        } else{
                            // An in-range page is appended. For example, with pageCount 3,
                            // currentPage 3 is still appended, while currentPage 4 ends loading.
                            if(m.getCurrentPage()<=m.getPageCount()){
                                adapter.addData(m.getData());
                                adapter.loadMoreComplete();
                                //最后一页
                            } else {
                                // When the list holds fewer than one full page in total, for
                                // example 7 of 10 items, loadMoreEnd is called with true, and
                                // otherwise with no argument.
                                if(adapter.getData().size()<size){
                                    adapter.loadMoreEnd(true);
                                } else{
                                    adapter.loadMoreEnd();
                                }
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // page is restored so that the next load-more asks for the same page
                        // again. A failed first page leaves the list unchanged.
                        if(page>1){
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                }));
    }

}
