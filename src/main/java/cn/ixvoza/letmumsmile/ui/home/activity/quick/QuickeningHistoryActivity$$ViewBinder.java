/*
 * Binds QuickeningHistoryActivity's title bar and list. bind looks up both required views by id
 * and casts them into the activity's fields, failing if either id is missing; unbind clears both
 * references.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.quick;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class QuickeningHistoryActivity$$ViewBinder<T extends QuickeningHistoryActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.rcv_my_inquiry, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.rcv_my_inquiry, "field 'recyclerView'");
    }

    @Override public void unbind(T target) {
        target.titleBar = null;
        target.recyclerView = null;
    }
}
