/*
 * Connects DeepArticleActivity's three annotated view fields to views looked up by id in its
 * inflated layout, then clears them again. bind must run after the layout is set; unbind drops the
 * references so the activity stops holding its views.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class DeepArticleActivity$$ViewBinder<T extends DeepArticleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field description if the id is absent, rather
    // than leaving the field null.
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.recy_articlelist, "field 'recyArticlelist'");
    target.recyArticlelist = finder.castView(view, R.id.recy_articlelist, "field 'recyArticlelist'");
    view = finder.findRequiredView(source, R.id.swipeRefresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipeRefresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.recyArticlelist = null;
    target.swipeRefresh = null;
  }
}
