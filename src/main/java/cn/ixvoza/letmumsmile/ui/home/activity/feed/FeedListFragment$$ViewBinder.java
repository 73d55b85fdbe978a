/*
 * Binds and clears the two view fields of a feed list fragment. bind finds the recycler and
 * refresh views by id in the source, casts each one and stores it on the target. unbind sets both
 * fields to null so the fragment stops holding the views.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.feed;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class FeedListFragment$$ViewBinder<T extends FeedListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycleView'");
    target.recycleView = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
