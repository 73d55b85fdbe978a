/*
 * Finds the three views of EvaluateListActivity by id and stores them in its fields, then clears
 * those fields on unbind. bind has to run before initView touches title, rcvEvaluate or
 * swipeRefreshLayout.
 */
package cn.ixvoza.letmumsmile.ui.medicine.doctor;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given field description when the id is missing from the
        // layout; castView then turns the view into the field's declared type.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.rcv_evaluate, "field 'rcvEvaluate'");
        target.rcvEvaluate = finder.castView(view, R.id.rcv_evaluate, "field 'rcvEvaluate'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clearing the fields drops the activity's references to its views once they are unbound.
        target.title = null;
        target.rcvEvaluate = null;
        target.swipeRefreshLayout = null;
    }
}
