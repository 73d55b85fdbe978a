/*
 * Screen where the user searches for a hospital and picks one. Typing in the search view or
 * pulling to refresh asks the presenter for page 1, which comes back through initData. Scrolling
 * to the end of the list asks for the next page, which arrives in addData. Tapping a row stores
 * the hospital's name and id in the result intent and uploads the id; on success the presenter
 * calls finishPage, which returns that intent.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.selecthospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.HospitalBean;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SearchView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;

public class SelectHospitalActivity extends BaseActivity<SecectHospitalPresenter,SelectHospitalModel> implements  SelectHospitalContract.View{

    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.search_view)
    SearchView searchView;
    @Bind(R.id.rv_hospital)
    RecyclerView rvHospital;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Current search text; it starts empty, so a refresh before any typing queries with an empty
     * key.
     */
    String keyName = "";
    /**
     * Set once a pull-to-refresh has happened; from then on, page-1 results reuse the existing
     * adapter through setNewData.
     */
    boolean haveRefresh = false;
    /**
     * Next page to request: it is reset to 1 for a new query and advanced only after a successful
     * response.
     */
    int page = 1;
    /**
     * Result intent returned by finish, seeded with a placeholder hospital name so that leaving
     * without a pick still returns a hospital extra.
     */
    Intent intent = new Intent();
    HospitalAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_hospital;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("建档医院");
        intent.putExtra("hospital","未选择医院");
        hideKeyBroad();
        rvHospital.setLayoutManager(new LinearLayoutManager(mContext));

        searchView.setOnTextChangeListener(new SearchView.OnTextChangeListener() {
            @Override
            public void onTextChange(Editable s) {
                page = 1;
                keyName = s.toString();
                // Clears the activity's RxManager before starting the query for the new text.
                mRxManager.clear();
                mPresenter.getData(keyName,page);
            }
        });

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                haveRefresh = true;
                page = 1;
                mPresenter.getData(keyName,page);
                // The spinner is stopped right away, not when the response arrives.
                swipeRefreshLayout.setRefreshing(false);
            }
        });

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // page is advanced only on success, so a failed load-more lets the footer retry it.
        if (page > 1) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public void initData(List<HospitalBean.ListBean> list) {
        if(haveRefresh && adapter != null) {
            adapter.setNewData(list);
        }else {
            // Without a prior refresh, every page-1 result, including each new search, builds a
            // fresh adapter and attaches the empty view and the listeners again.
            adapter = new HospitalAdapter(list);
            adapter.bindToRecyclerView(rvHospital);
            adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
            adapter.setEmptyView(R.layout.empty_hospital_layout);
            rvHospital.setAdapter(adapter);
            initLoadMore();
        }
        // Example: loading page 1 sets page to 2, so the first load-more asks for page 2.
        page++;
    }

    @Override
    public void addData(HospitalBean hospitalBean) {
        if( hospitalBean.getList() != null) {
            adapter.addData(hospitalBean.getList());
            // Example: with totalPage 3, page 2 leaves the footer ready for more and sets page to
            // 3; page 3 is not below 3, so loadMoreEnd stops further requests.
            if (hospitalBean.getPageNo() < hospitalBean.getTotalPage()) {
                adapter.loadMoreComplete();
            } else {
                adapter.loadMoreEnd();
            }
            page++;
        }else {
            // A null list ends loading without advancing page.
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void hideKeyBroad() {

    }

    @Override
    public void finishPage() {
        finish();
    }

    private void initLoadMore() {
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Uses the current keyName and page, so load-more continues the most recent
                // search.
                mPresenter.getData(keyName,page);
            }
        },rvHospital);

        //item点击监听
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // read from the adapter's current data, which setNewData may have replaced
                HospitalBean.ListBean item = (HospitalBean.ListBean) adapter.getData().get(position);
                intent.putExtra("hospital",item.getHosName());
                intent.putExtra("hospid",item.getHosId());
                // The extras are set before the upload, so the later finish returns this hospital;
                // if the upload fails, the page stays open with the extras already changed.
                mPresenter.uploadHos(item.getHosId());
            }
        });
    }
    @Override
    public void finish() {
        // Result code 1 is sent on every finish, whether it follows a successful upload or the
        // user simply leaves the screen.
        setResult(1,intent);
        super.finish();
    }


}
