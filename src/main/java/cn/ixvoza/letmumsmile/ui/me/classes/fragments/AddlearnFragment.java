/*
 * Shows the paged list of added courses with pull-to-refresh and load-more. initView requests page
 * 1. On the first reply, showAddlearnList builds the adapter; later replies either replace the
 * data after a refresh or append after a load-more, and isSwip tells the two apart. Delete
 * positions posted by the adapter under ITEM_DELETE are turned into beans and passed to the
 * presenter, whose success calls showDeletItem. pageNo and pageCount are shared by the refresh,
 * load-more and error paths.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;

import rx.functions.Action1;

public class AddlearnFragment extends BaseFragment<AddlearnPresenter, AddlearnModel>
        implements AddlearnContract.View {
    @Bind(R.id.addlearn_recycler)
    RecyclerView addlearnRecycler;

    @Bind(R.id.swiperefresh)
    SwipeRefreshLayout swiperefresh;
    private AddLearnAdapter addlearnAdapter;
    /**
     * pageNo is the last page requested, starting at 1; pageCount is the page total from the
     * latest reply.
     */
    private int pageNo = 1;
    private int pageNum = 10;
    private int pageCount;
    /**
     * 0 makes the adapter open the end-course dialog and post ITEM_DELETE.
     */
    private int addlearnFlag=0;
    /**
     * True from a pull-to-refresh request until its reply or failure is handled.
     */
    private boolean isSwip= false;
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed refresh clears its flag; a failed load-more steps the page back and lets the
        // footer retry it.
        if (isSwip) {
            isSwip = false;
        } else if (pageNo > 1) {
            pageNo--;
            addlearnAdapter.loadMoreFail();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_addlearn;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        addlearnRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mPresenter.getAddLearnList(pageNo, pageNum);
        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwip=true;
                pageNo=1;
                mPresenter.getAddLearnList(pageNo, pageNum);
                // The spinner is turned off as soon as the request is sent, not when the reply
                // arrives.
                swiperefresh.setRefreshing(false);
            }
        });
        // Receives the position the adapter posts when a delete is confirmed.
        mRxManager.on(Constants.ITEM_DELETE, new Action1<Integer>() {
            @Override
            public void call(Integer i) {
                // The position is turned into its bean now, so the presenter and showDeletItem
                // work with the item itself rather than with an index.
                mPresenter.deletItem(i, addlearnAdapter.getItem(i));
            }
        });
    }



    @Override
    public void showAddlearnList(final HttpResult<PageBean<AddlearnBean>> result) {
        pageCount = result.getData().getPageCount();
        // The first successful reply creates the adapter. isSwip is cleared here because a refresh
        // made before any reply also ends up in this branch.
        if (addlearnAdapter == null) {
            addlearnAdapter = new AddLearnAdapter(getActivity(), R.layout.item_add_learn, result.getData().getList(),addlearnFlag);
            isSwip = false;
            addlearnAdapter.setEmptyView(R.layout.message_empty, addlearnRecycler);
            addlearnRecycler.setAdapter(addlearnAdapter);
            addlearnAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // pageCount comes from the latest response.
                    if (pageNo < pageCount) {
                        // This sets pageNo one higher. For example, with pageCount 3, pageNo goes
                        // 1, 2, 3 across requests; when pageNo is 3, loadMoreEnd stops further
                        // requests.
                        pageNo = ++pageNo;
                        mPresenter.getAddLearnList(pageNo, pageNum);
                    } else {
                        addlearnAdapter.loadMoreEnd();
                    }
                }
            }, addlearnRecycler);
        } else {
            if (isSwip){
                // A refresh replaces the list with page 1.
                addlearnAdapter.setNewData(result.getData().getList());
                isSwip=false;
            }else {
                // A load-more appends the page, then loadMoreComplete lets the adapter ask for the
                // next page.
                addlearnAdapter.addData(result.getData().getList());
                addlearnAdapter.notifyDataSetChanged();
                addlearnAdapter.loadMoreComplete();
            }

        }
    }

    @Override
    public void showDeletItem(AddlearnBean addlearnBean) {
        // The row is found again by its item, since the list may have changed since the delete
        // began; remove also reports the removal.
        int i = addlearnAdapter.getData().indexOf(addlearnBean);
        if (i >= 0) {
            addlearnAdapter.remove(i);
        }
    }

}
