/*
 * Shows one paged list of cloud-class courses in a single RecyclerView, picked by the "type"
 * extra: 1 loads the expert course list, any other value the series course list, both with the
 * same hosId. Every onResume resets to page 1 and asks the presenter, which answers through
 * showExpertList, showMaMiSchoolList or showErrorTip. pageNo is shared by swipe refresh, load-more
 * and error handling, and the refresh flags tell the show methods to replace rows instead of
 * appending. Each list's adapter is built from its first non-empty response and kept afterwards.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.HttpResult;
import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassMainBean;
import cn.ixvoza.letmumsmile.data.network.model.bean.PageBean;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.expertdetail.ExpertDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool.MaMiSchoolDetailActivity;
import cn.ixvoza.letmumsmile.ui.school.adapter.CloudClassExpertAdapter;
import cn.ixvoza.letmumsmile.ui.school.adapter.MamiSchoolAdapter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaydenxiao.common.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 * //云课堂-名医精品课/主题系列课列表
 */
public class ExpertListActivity extends BaseActivity<ExpertListPresenter, ExpertListModel> implements ExpertListContract.View {
    @Bind(R.id.expert_recycler)
    RecyclerView expertRecycler;
    @Bind(R.id.titleBar)
    CommenTitleBar titleBar;
    @Bind(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private CloudClassExpertAdapter cloudClassExpertAdapter;
    private MamiSchoolAdapter mamiSchoolAdapter;
    /**
     * Chosen list, read once from the intent: 1 means the expert course list, any other value the
     * series course list.
     */
    private int type;
    /**
     * Last page requested for the chosen list. Refresh, onResume and the load-more listeners set
     * it, and showErrorTip steps it back after a failed load-more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set by a swipe refresh so the next showExpertList replaces the rows; cleared once it has.
     */
    private boolean expertRefresh = false;
    private boolean mamiRefresh = false;

    /**
     * Passed unchanged to every request; an absent extra becomes an empty string, so null is never
     * sent.
     */
    String hosId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expertlist;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) throws IllegalAccessException, NoSuchFieldException {
        expertRecycler.setLayoutManager(new LinearLayoutManager(this));
        // A missing extra gives 0, which takes the series-list path everywhere below.
        type = getIntent().getIntExtra("type",0);
        hosId =getIntent().getStringExtra("hosId")==null?"":getIntent().getStringExtra("hosId");

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and raises the list's flag so the response replaces
                // rows instead of appending them. The spinner is stopped as soon as the request is
                // made, not when the response arrives.
                if (type == 1) {
                    pageNo = 1;
                    pageSize = 10;
                    expertRefresh = true;
                    mPresenter.getExpertList(hosId,pageNo,pageSize);
                    swipeRefreshLayout.setRefreshing(false);
                } else {
                    pageNo = 1;
                    pageSize = 10;
                    mamiRefresh = true;
                    mPresenter.getMaMiSchoolList(hosId,pageNo,pageSize);
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Runs on every onResume: sets the title for the chosen list and requests page 1. If the
     * adapter already exists, pageNo == 1 makes the show method replace its rows, so returning to
     * the screen reloads the first page rather than adding it again.
     */
    private void witchTypeDate(int type) {
        if (type == 1) {
            pageNo = 1;
            pageSize = 10;
            titleBar.setTitle("精选好课");
            mPresenter.getExpertList(hosId,pageNo,pageSize);
        } else {
            pageNo = 1;
            pageSize =10;
            titleBar.setTitle("主题系列课");
            mPresenter.getMaMiSchoolList(hosId,pageNo,pageSize);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        witchTypeDate(type);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        // A failed load-more steps the cursor back and lets the footer retry that page.
        if (pageNo > 1) {
            // Example: loading page 3 fails, pageNo drops to 2, and the next load-more asks for
            // page 3 again. Errors on page 1 change nothing.
            pageNo--;
            // pageNo rises above 1 only through a load-more listener, which exists only on a built
            // adapter, so the adapter used here has been set.
            if (type == 1) {
                cloudClassExpertAdapter.loadMoreFail();
            } else {
                mamiSchoolAdapter.loadMoreFail();
            }
        }
    }

    /**
     * The first non-empty response builds the adapter and its listeners. Later responses replace the rows on
     * refresh or page 1 and append them otherwise.
     */
    @Override
    public void showExpertList(final HttpResult<PageBean<CloudClassMainBean.CloudClassExpertItem>> data) {
        if (cloudClassExpertAdapter == null) {
            if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                cloudClassExpertAdapter = new CloudClassExpertAdapter(R.layout.item_cloudclass_expert, data.getData().getList());
                // A refresh made while the list was empty leaves the flag set; clearing it here
                // keeps the next page-2 response from replacing these rows.
                expertRefresh = false;
                cloudClassExpertAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // data is the response that built the adapter, so its page count is the
                        // one compared. Example: with 3 pages, pageNo 3 ends loading, while pageNo
                        // 1 requests page 2.
                        if (pageNo == data.getData().getPageCount()) {
                            cloudClassExpertAdapter.loadMoreEnd();
                        } else {
                            pageNo = ++pageNo;
                            mPresenter.getExpertList(hosId,pageNo,pageSize);
                            // The rows are appended, and load-more is marked complete, when this
                            // method runs again.
                        }
                    }
                }, expertRecycler);
                expertRecycler.setAdapter(cloudClassExpertAdapter);
                cloudClassExpertAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HashMap<String, String> map = new HashMap<>();
                        // position indexes the adapter's current rows, so the clicked course's
                        // name goes into the analytics event's class attribute and its course id
                        // opens the detail screen.
                        map.put("class", cloudClassExpertAdapter.getData().get(position).getName());
                        MobclickAgent.onEvent(mContext,"School_ClassOnLine_Doctor_Select",map);
                        Intent intent = new Intent(ExpertListActivity.this, ExpertDetailActivity.class);
                        intent.putExtra("courseId", cloudClassExpertAdapter.getData().get(position).getCourseId());
                        startActivity(intent);
                    }
                });
            } else {
                // An empty or null first page gets an empty view. The field is cleared again, so
                // the next non-empty response builds the adapter with its listeners.
                cloudClassExpertAdapter = new CloudClassExpertAdapter(R.layout.item_cloudclass_expert, null);
                cloudClassExpertAdapter.setEmptyView(R.layout.message_empty,expertRecycler);
                expertRecycler.setAdapter(cloudClassExpertAdapter);
                cloudClassExpertAdapter = null;
            }
        } else {
            // Refresh and any page-1 load replace the rows; other pages are appended and the
            // load-more footer is marked done.
            if (expertRefresh || pageNo == 1) {
                cloudClassExpertAdapter.setNewData(data.getData().getList());
                expertRefresh = false;
            } else {
                cloudClassExpertAdapter.addData(data.getData().getList());
                cloudClassExpertAdapter.loadMoreComplete();
            }

        }
    }

    /**
     * Mirrors showExpertList for the series list, with its own adapter, row layout, analytics
     * event and detail screen, and calls notifyDataSetChanged after each update.
     */
    @Override
    public void showMaMiSchoolList(final HttpResult<PageBean<CloudClassMainBean.CloudClassMomItem>> data) {
        if (mamiSchoolAdapter == null) {
            if (data.getData().getList() != null && data.getData().getList().size() > 0) {
                mamiSchoolAdapter = new MamiSchoolAdapter(R.layout.item_mamicourse, data.getData().getList());
                mamiRefresh = false;
                mamiSchoolAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Same end check as the expert list, against the page count of the
                        // response that built this adapter.
                        if (pageNo == data.getData().getPageCount()) {
                            mamiSchoolAdapter.loadMoreEnd();
                        } else {
                            pageNo = ++pageNo;
                            mPresenter.getMaMiSchoolList(hosId,pageNo,pageSize);
                        }
                    }
                }, expertRecycler);
                expertRecycler.setAdapter(mamiSchoolAdapter);
                mamiSchoolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("class", mamiSchoolAdapter.getData().get(position).getName());
                        MobclickAgent.onEvent(mContext,"School_ClassOnLine_MummySchool_Select",map);
                        Intent intent = new Intent(ExpertListActivity.this, MaMiSchoolDetailActivity.class);
                        intent.putExtra("courseId", mamiSchoolAdapter.getData().get(position).getCourseId());
                        startActivity(intent);
                    }
                });
            } else {
                // As with the expert list, an empty first page shows the empty view and leaves the
                // field null for the next response.
                mamiSchoolAdapter = new MamiSchoolAdapter(R.layout.item_mamicourse, null);
                mamiSchoolAdapter.setEmptyView(R.layout.message_empty,expertRecycler);
                expertRecycler.setAdapter(mamiSchoolAdapter);
                mamiSchoolAdapter = null;
            }
        } else {
            if (mamiRefresh || pageNo == 1) {
                mamiSchoolAdapter.setNewData(data.getData().getList());
                mamiSchoolAdapter.notifyDataSetChanged();
                mamiRefresh = false;
            } else {
                mamiSchoolAdapter.addData(data.getData().getList());
                mamiSchoolAdapter.loadMoreComplete();
                mamiSchoolAdapter.notifyDataSetChanged();
            }

        }
    }
}
