/*
 * ButterKnife binder that, when bind is called, looks up the record list and the title bar in the
 * given source and assigns them to the activity's fields. Unbind clears both fields again.
 */
package cn.ixvoza.letmumsmile.ui.me.baobaorecord;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class BabyRecordActivity$$ViewBinder<T extends BabyRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception if the layout has no view with this id, rather than
    // leaving the field null.
    view = finder.findRequiredView(source, R.id.recycler_babyrecord, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_babyrecord, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleBar = null;
  }
}
