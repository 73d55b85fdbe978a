/*
 * Shows the user's collected courses in a paged list with pull-to-refresh, load-more and cancel
 * for each row. initView requests page 1 and subscribes to two bus events: one carries a row
 * position to cancel, the other triggers a reload. Every accepted page reaches
 * showMyCollectionList, which creates the adapter on the first call. Later pages either replace
 * the rows, when isSwip marks a reload, or are appended to them. pageNo, pageCount and isSwip are
 * shared by the listeners and by showErrorTip, which undoes a failed page step.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.Constants;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.data.network.model.me.AddlearnBean;
import cn.ixvoza.letmumsmile.ui.me.classes.fragments.AddLearnAdapter;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseFragment;

import java.util.HashMap;

import rx.functions.Action1;

/**
 * description:我的收藏
 */
public class MyCollectionFragment extends BaseFragment<MyCollectionPresenter, MyCollectionModel> implements MyCollectionContract.View {

    @Bind(R.id.collection_recycler)
    RecyclerView collectionRecycler;
    @Bind(R.id.weipeRefresh)
    SwipeRefreshLayout sweipeRefresh;
    private AddLearnAdapter addlearnAdapter;
    /**
     * Last page requested, starting at 1. Load-more raises it and each reload resets it to 1.
     */
    private int pageNo = 1;
    /**
     * Page size sent with every request.
     */
    private int pageNum = 10;
    /**
     * Total pages reported by the latest response. Load-more stops once pageNo reaches it.
     */
    private int pageCount;
    /**
     * Passed unchanged to the AddLearnAdapter constructor.
     */
    private int collectionFlag = 1;
    /**
     * True while a reload is pending, so the next page replaces the rows instead of being
     * appended.
     */
    private boolean isSwip = false;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mycollection;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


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
    protected void initView() {
        collectionRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The first page is requested before any listener exists, and its result creates the
        // adapter.
        mPresenter.getMyCollectionList(pageNo, pageNum);
        sweipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isSwip = true;
                pageNo = 1;
                mPresenter.getMyCollectionList(pageNo, pageNum);
                // The spinner is hidden at once, not when the response arrives.
                sweipeRefresh.setRefreshing(false);
            }
        });
        mRxManager.on(Constants.ITEM_CANCELCOLLECTION, new Action1<Integer>() {
            @Override
            public void call(Integer position) {
                // The posted position indexes the adapter's current rows.
                AddlearnBean item = addlearnAdapter.getItem(position);
                HashMap<String, String> map = new HashMap<>();
                // 取消收藏
                map.put("subjectType", "course");
                map.put("subjectId", item.getCourseId());
                map.put("status", "noAttention");
                mPresenter.cancelCollection(item,map);
            }
        });
        // Any message on this event reloads from page 1 and replaces the rows, like a
        // pull-to-refresh but without the spinner.
        mRxManager.on(Constants.Collection, new Action1<String>() {
            @Override
            public void call(String message) {
                isSwip = true;
                pageNo = 1;
                mPresenter.getMyCollectionList(pageNo, pageNum);
            }
        });
    }

    @Override
    public void showMyCollectionList(final HttpResult<PageBean<AddlearnBean>> pageBeanHttpResult) {
        pageCount = pageBeanHttpResult.getData().getPageCount();
        // The adapter is created only once, with this page as its initial rows, so this branch
        // just clears isSwip.
        if(addlearnAdapter == null){
            addlearnAdapter = new AddLearnAdapter(getActivity(), R.layout.item_add_learn, pageBeanHttpResult.getData().getList(),collectionFlag);
            isSwip = false;
            // The message_empty layout is shown while the list has no rows.
            addlearnAdapter.setEmptyView(R.layout.message_empty,collectionRecycler);
            collectionRecycler.setAdapter(addlearnAdapter);
            addlearnAdapter.setOnLoadMoreListener( new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // pageCount comes from the latest response. With pageCount 3, pages 2 and 3
                    // are requested, then loadMoreEnd stops further requests.
                    if(pageNo < pageCount){
                        // Raises pageNo by one, and that page is then requested.
                        pageNo = ++pageNo;
                        mPresenter.getMyCollectionList(pageNo, pageNum);
                    }else{
                        addlearnAdapter.loadMoreEnd();
                    }
                }
            }, collectionRecycler);
            addlearnAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    AddlearnBean item = addlearnAdapter.getItem(position);
                    // Course type 1 opens ExpertDetailActivity and type 2 opens
                    // MaMiSchoolDetailActivity, both with the course id. Any other type does
                    // nothing on click.
                    if(1 == item.getCourseType()){
                        Intent intent = new Intent(getActivity(), ExpertDetailActivity.class);
                        intent.putExtra("courseId", item.getCourseId());
                        startActivity(intent);
                    }else if(2 == item.getCourseType()){
                        Intent intent = new Intent(getActivity(), MaMiSchoolDetailActivity.class);
                        intent.putExtra("courseId",item.getCourseId());
                        startActivity(intent);
                    }
                }
            });
        }else{
            if(isSwip){
                // A reload replaces all rows, so rows from earlier pages are dropped.
                addlearnAdapter.setNewData(pageBeanHttpResult.getData().getList());
                isSwip = false;
            }else{
                // A load-more page is appended, and loadMoreComplete tells the footer this load
                // finished so it can ask for the next page.
                addlearnAdapter.addData(pageBeanHttpResult.getData().getList());
                addlearnAdapter.notifyDataSetChanged();
                addlearnAdapter.loadMoreComplete();
            }
        }
    }

    @Override
    public void showCancelCollection(AddlearnBean item) {
        // The row is found again by its item, since the list may have changed since the cancel
        // was requested.
        int position = addlearnAdapter.getData().indexOf(item);
        if (position >= 0) {
            addlearnAdapter.remove(position);
        }
    }
}
