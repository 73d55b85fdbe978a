/*
 * Assigns ShitListFragment's RecyclerView and SwipeRefreshLayout from the inflated layout by id
 * and nulls both fields on unbind.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class ShitListFragment$$ViewBinder<T extends ShitListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Both ids must exist under source; a missing one fails at lookup and a view of the wrong class
   * fails at the typed cast, each naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycleView'");
    target.recycleView = finder.<RecyclerView>castView(view, R.id.recycler, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.<SwipeRefreshLayout>castView(view, R.id.refresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Clears the fragment's references to both views; they stay null until the next bind.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.swipeRefreshLayout = null;
  }
}
