/*
 * Adapts expert course items to rows: the constructor passes the row layout and the item list,
 * which may be null, to BaseQuickAdapter, and convert is called with each row's holder and item.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import cn.ixvoza.letmumsmile.data.network.model.bean.CloudClassItemBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ExpertListAdapter extends BaseQuickAdapter<CloudClassItemBean.ExpertCourseBean, BaseViewHolder> {
    public ExpertListAdapter(@LayoutRes int layoutResId, @Nullable List<CloudClassItemBean.ExpertCourseBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudClassItemBean.ExpertCourseBean item) {
    }
}
