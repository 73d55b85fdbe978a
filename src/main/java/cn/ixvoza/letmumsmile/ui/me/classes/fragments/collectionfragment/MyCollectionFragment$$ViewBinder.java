/*
 * Finds the fragment's recycler view and swipe-refresh layout in the inflated layout by id, casts
 * each to its type and stores it in the matching field. unbind clears both fields again.
 */
package cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class MyCollectionFragment$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.me.classes.fragments.collectionfragment.MyCollectionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source){
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout, so
    // both views must exist in that layout.
    view = finder.findRequiredView(source, R.id.collection_recycler, "field 'collectionRecycler'");
    target.collectionRecycler = (RecyclerView)finder.castView(view, R.id.collection_recycler, "field 'collectionRecycler'");
    view = finder.findRequiredView(source, R.id.weipeRefresh, "field 'sweipeRefresh'");
    target.sweipeRefresh = (SwipeRefreshLayout)finder.castView(view, R.id.weipeRefresh, "field 'sweipeRefresh'");
  }

  @Override
  public void unbind(T target){
    target.collectionRecycler = null;
    target.sweipeRefresh = null;
  }
}
