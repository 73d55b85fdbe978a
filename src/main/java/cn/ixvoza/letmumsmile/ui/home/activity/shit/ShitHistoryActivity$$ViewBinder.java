/*
 * Assigns ShitHistoryActivity's tab strip and its ShitHostoryViewpager from the layout by id, and
 * nulls both fields on unbind.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.shit;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.ShitHostoryViewpager;

public class ShitHistoryActivity$$ViewBinder<T extends ShitHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Both casts name their target type explicitly, so a view of another class under either id fails
   * here, with the field named in the message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mBabys'");
    target.mBabys = finder.<TabLayout>castView(view, R.id.tab_layout, "field 'mBabys'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.<ShitHostoryViewpager>castView(view, R.id.vp_content, "field 'vpContent'");
  }

  /**
   * After this, mBabys and vpContent stay null until bind is called again.
   */
  @Override public void unbind(T target) {
    target.mBabys = null;
    target.vpContent = null;
  }
}
