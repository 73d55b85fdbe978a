/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout to its fields by id, and unbind sets
 * both back to null; no click handlers are wired here.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class AddlearnFragment$$ViewBinder<T extends AddlearnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addlearn_recycler, "field 'addlearnRecycler'");
    target.addlearnRecycler = finder.castView(view, R.id.addlearn_recycler, "field 'addlearnRecycler'");
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swiperefresh'");
    target.swiperefresh = finder.castView(view, R.id.swiperefresh, "field 'swiperefresh'");
  }

  @Override
  public void unbind(T target) {
    target.addlearnRecycler = null;
    target.swiperefresh = null;
  }
}
