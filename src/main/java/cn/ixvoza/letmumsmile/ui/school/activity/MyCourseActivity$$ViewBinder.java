/*
 * Connects MyCourseActivity's list, refresh layout and title bar fields to their views by id,
 * requiring each one to be present and casting it to the field's type. unbind clears the same
 * three fields to null.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class MyCourseActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.school.activity.MyCourseActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup stands alone. A new field needs a matching pair here and a null assignment
        // in unbind.
        view = finder.findRequiredView(source, R.id.mycourse_recycler, "field 'myCourseRecycler'");
        target.myCourseRecycler = finder.castView(view, R.id.mycourse_recycler, "field 'myCourseRecycler'");
        view = finder.findRequiredView(source, R.id.mycourse_swipefresh, "field 'myCourseSwipefresh'");
        target.myCourseSwipefresh = finder.castView(view, R.id.mycourse_swipefresh, "field 'myCourseSwipefresh'");
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    }

    @Override
    public void unbind(T target) {
        target.myCourseRecycler = null;
        target.myCourseSwipefresh = null;
        target.titleBar = null;
    }
}
