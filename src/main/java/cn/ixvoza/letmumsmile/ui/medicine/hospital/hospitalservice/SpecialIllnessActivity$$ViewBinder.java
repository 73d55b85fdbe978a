/*
 * Binds the activity's list and pull-to-refresh views from the layout by ID into its fields, and
 * clears both fields again on unbind.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.hospitalservice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class SpecialIllnessActivity$$ViewBinder<T extends SpecialIllnessActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with the quoted field description when the ID is absent;
        // castView then converts the view to the field's type.
        view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycle, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the references to the views after unbind.
        target.mRecycleView = null;
        target.swipeRefreshLayout = null;
    }
}
