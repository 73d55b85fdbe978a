/*
 * Binds each article to one row, and is shared by the paged article screen and the tabbed
 * fragment.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.data.network.model.bean.ArticleListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

class DeepArticleAdapter extends BaseQuickAdapter<ArticleListBean, BaseViewHolder> {

    public DeepArticleAdapter(int layoutResId, @Nullable List<ArticleListBean> data) {
        super(R.layout.item_deep_article, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean item) {
        // Glide loads the cover image into the row's image view asynchronously and shows the
        // default course image until it arrives.
        Glide.with(mContext).load(item.getImg())
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.course_image_defult))
                        .into((ImageView) helper.getView(R.id.iv_deep_arvicle));
        // The title and subtitle are set through the holder's chained setters.
        helper.setText(R.id.tv_deep_arvicle_name, item.getTitle())
                .setText(R.id.tv_deep_arvicle_subname, item.getSubTitle());
    }

}
