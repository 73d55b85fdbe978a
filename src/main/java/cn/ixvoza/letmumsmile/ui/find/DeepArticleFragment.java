/*
 * Shows a fixed list of articles inside a sticky-tab page, fed either by the list passed to
 * getInstance or later through refreshData. getInstance stores the list in the fragment arguments,
 * and initView reads it back to build the adapter. Taps open the detail screen, or the login
 * screen when no token is stored. refreshData may be called before the view exists and then waits
 * for the adapter.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.app.WeiMaAppCatche;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;
import cn.ixvoza.letmumsmile.ui.login.LoginActivity;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class DeepArticleFragment extends StickTabBaseFragment {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView idStickynavlayoutInnerscrollview;
    private DeepArticleAdapter deepArticleAdapter;
    protected List<ArticleListBean> data;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_deeparticle;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        // Reads back the list that getInstance stored under the same key.
        List<ArticleListBean> data = (List<ArticleListBean>) getArguments().getSerializable("list");
        idStickynavlayoutInnerscrollview.setLayoutManager(new LinearLayoutManager(getActivity()));
        deepArticleAdapter = new DeepArticleAdapter(0, data);
        idStickynavlayoutInnerscrollview.setAdapter(deepArticleAdapter);
        // All items arrive up front, so every load-more request simply ends the list.
        deepArticleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                deepArticleAdapter.loadMoreEnd();
            }
        }, idStickynavlayoutInnerscrollview);
        // This layout is shown while the adapter holds no items.
        deepArticleAdapter.setEmptyView(R.layout.view_empty_text, idStickynavlayoutInnerscrollview);

        deepArticleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a stored token the user goes to login; otherwise the tapped article's id
                // goes to the detail screen under the key that screen reads.
                if (TextUtils.isEmpty(WeiMaAppCatche.getInstance().getToken())) {
                    startActivity(LoginActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("articleId", deepArticleAdapter.getData().get(position).getArticleId());
                    startActivity(DeepArticleDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * The cast requires the list to be a Serializable implementation such as ArrayList, otherwise
     * it throws ClassCastException.
     */
    public static DeepArticleFragment getInstance(List<ArticleListBean> list) {
        DeepArticleFragment find = new DeepArticleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        find.setArguments(bundle);
        return find;
    }

    @Override
    public String getTitle() {
        return "FindFragment";
    }

    /**
     * Replaces the list once the adapter exists. Until initView has created it, the method
     * re-posts itself every 50 ms on the calling thread's looper.
     */
    public void refreshData(final List<ArticleListBean> data) {
        if (deepArticleAdapter != null) {
            deepArticleAdapter.setNewData(data);
        } else {
            // Adapter not created yet; retry shortly
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshData(data);
                }
            }, 50);
        }
    }
}
