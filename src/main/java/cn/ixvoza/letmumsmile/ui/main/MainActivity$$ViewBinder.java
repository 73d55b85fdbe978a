/*
 * Binds MainActivity's views for ButterKnife. bind looks up content, bottomBar and container in
 * the source by id; findRequiredView fails if any one is absent. It stores the views in the
 * activity's fields, and unbind nulls the same three fields so the activity drops its view
 * references.
 */
package cn.ixvoza.letmumsmile.ui.main;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

import com.roughike.bottombar.BottomBar;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    view = (View) finder.findRequiredView(source, R.id.bottomBar, "field 'bottomBar'");
    target.bottomBar = (BottomBar) finder.castView(view, R.id.bottomBar, "field 'bottomBar'");
    // container is stored as a plain View, so no cast is needed.
    view = (View) finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = view;
  }

  @Override
  public void unbind(T target) {
    target.content = null;
    target.bottomBar = null;
    target.container = null;
  }
}
