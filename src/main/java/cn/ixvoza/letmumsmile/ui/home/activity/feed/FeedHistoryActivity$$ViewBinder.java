/*
 * Binds FeedHistoryActivity's tab strip and page container by id, casting each view to its field
 * type in bind and clearing both fields in unbind; findRequiredView fails if either id is missing
 * from the layout.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.feed;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class FeedHistoryActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.home.activity.feed.FeedHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mBabys'");
    target.mBabys = finder.castView(view, R.id.tab_layout, "field 'mBabys'");
    view = finder.findRequiredView(source, R.id.vp_content, "field 'vpContent'");
    target.vpContent = finder.castView(view, R.id.vp_content, "field 'vpContent'");
  }

  @Override
  public void unbind(T target) {
    target.mBabys = null;
    target.vpContent = null;
  }
}
