/*
 * Connects a RecordActivity's views after its layout is inflated: bind finds the list, the
 * add-baby button and the title bar by id, stores them in the target's fields and sends debounced
 * clicks on the add button to addBaobao; unbind sets the same three fields back to null.
 */
package cn.ixvoza.letmumsmile.ui.me.record;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class RecordActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.me.record.RecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the inflated layout, so all three ids must
    // exist in it.
    view = finder.findRequiredView(source, R.id.recycle, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycle, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.add_baobao, "field 'mAddBaby' and method 'addBaobao'");
    target.mAddBaby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addBaobao(view);
      }
    });
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.mAddBaby = null;
    target.titleBar = null;
  }
}
