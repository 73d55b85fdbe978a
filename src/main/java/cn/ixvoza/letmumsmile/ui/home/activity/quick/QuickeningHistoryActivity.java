/*
 * Shows past fetal-movement sessions and lets each one be deleted. initView installs an empty list
 * and asks the presenter for data. setData passes the returned lists, grouped under string keys,
 * to the adapter. After a successful delete, the whole history is requested again.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.quick;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.home.Quickening;
import cn.ixvoza.letmumsmile.ui.home.adapter.HistoryAdapter;
import cn.ixvoza.letmumsmile.ui.home.contract.QuickeningHistoryContract;
import cn.ixvoza.letmumsmile.ui.home.model.QuickeningHistoryModel;
import cn.ixvoza.letmumsmile.ui.home.presenter.QuickeningHistoryPresenter;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.utils.Utils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jaydenxiao.common.base.BaseActivity;

import java.util.List;
import java.util.Map;

/**
 * @Desc TODO(胎动历史记录)
 */
public class QuickeningHistoryActivity extends BaseActivity<QuickeningHistoryPresenter, QuickeningHistoryModel> implements QuickeningHistoryContract.View {
    @Bind(R.id.title)
    CommenTitleBar titleBar;
    @Bind(R.id.rcv_my_inquiry)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_quickening_history;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar.setTitle("胎动历史记录");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data, so the empty layout shows until setData delivers
        // results.
        QuickeningHistoryAdapter adapter = new QuickeningHistoryAdapter(null);
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.orpatient_empty);
        mPresenter.getData();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    @Override
    public void setData(Map<String, List<Quickening>> data) {
        // The adapter is read back from the list, which relies on initView having installed a
        // QuickeningHistoryAdapter.
        QuickeningHistoryAdapter adapter = (QuickeningHistoryAdapter) recyclerView.getAdapter();
        adapter.newData(data);
    }

    @Override
    public void deleteSuccess() {
        // Instead of removing the item locally, the whole history is reloaded after a delete.
        mPresenter.getData();
    }

    /**
     * Supplies the row layout and per-item rendering to HistoryAdapter, and forwards delete
     * requests to the presenter by record id.
     */
    private class QuickeningHistoryAdapter extends  HistoryAdapter<Quickening> {
        public QuickeningHistoryAdapter(@Nullable Map<String, List<Quickening>> history) {
            super(QuickeningHistoryActivity.this, R.layout.item_history_quickening, history);
        }

        @Override
        public void getView(BaseViewHolder helper, Quickening item) {
            // Each row shows the creation time as hours and minutes, the movement count and the
            // status text.
            helper.setText(R.id.time, Utils.getDateByMillis(item.getCreateTime(), "HH:mm"))
                    .setText(R.id.times, "胎动" + item.getTimes() + "次")
                    .setText(R.id.status, item.getStatusText());
        }

        @Override
        public void deleteItem(Quickening item) {
            mPresenter.deleteById(item.getId());
        }
    }
}
