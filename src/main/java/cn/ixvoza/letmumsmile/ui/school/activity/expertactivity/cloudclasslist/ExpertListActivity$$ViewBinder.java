/*
 * Connects ExpertListActivity's three @Bind fields to views found in the given source: bind looks
 * up each id, casts the view and stores it on the target, and unbind sets the same fields back to
 * null.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class ExpertListActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.cloudclasslist.ExpertListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails when an id is missing and castView fails when the view has another
    // type, naming the quoted field, so a layout that drops or retypes one of these ids breaks
    // binding.
    View view;
    view = finder.findRequiredView(source, R.id.expert_recycler, "field 'expertRecycler'");
    target.expertRecycler = (RecyclerView) finder.castView(view, R.id.expert_recycler, "field 'expertRecycler'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = (CommenTitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.expertRecycler = null;
    target.titleBar = null;
    target.swipeRefreshLayout = null;
  }
}
