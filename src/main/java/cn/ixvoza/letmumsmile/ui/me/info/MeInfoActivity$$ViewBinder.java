/*
 * Binds MeInfoActivity's views. bind looks up the required RecyclerView and title bar by id, casts
 * them and stores them in the activity's fields, and unbind clears both fields so the views are
 * not held after teardown.
 */
package cn.ixvoza.letmumsmile.ui.me.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class MeInfoActivity$$ViewBinder<T extends MeInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.meinfo_recycle, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.meinfo_recycle, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'title'");
    target.title = (CommenTitleBar) finder.castView(view, R.id.titleBar, "field 'title'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.title = null;
  }
}
