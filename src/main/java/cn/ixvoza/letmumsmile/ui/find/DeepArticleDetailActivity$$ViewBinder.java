/*
 * Connects DeepArticleDetailActivity's six view fields to views found by id in its layout, and
 * routes clicks on the like view to the activity's onViewClicked. bind assigns each field and
 * attaches the click listener; unbind nulls the fields so the activity stops holding its views.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class DeepArticleDetailActivity$$ViewBinder<T extends DeepArticleDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_bar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_article_subtitle, "field 'tvArticleSubtitle'");
    target.tvArticleSubtitle = finder.castView(view, R.id.tv_article_subtitle, "field 'tvArticleSubtitle'");
    view = finder.findRequiredView(source, R.id.tv_article_content, "field 'tvArticleContent'");
    target.tvArticleContent = finder.castView(view, R.id.tv_article_content, "field 'tvArticleContent'");
    view = finder.findRequiredView(source, R.id.tv_article_readnum, "field 'tvArticleReadnum'");
    target.tvArticleReadnum = finder.castView(view, R.id.tv_article_readnum, "field 'tvArticleReadnum'");
    // This view is used both as a field and as the click source, so its description names both and
    // a failed lookup reports both uses.
    view = finder.findRequiredView(source, R.id.tv_article_zan, "field 'tvArticleZan' and method 'onViewClicked'");
    target.tvArticleZan = finder.castView(view, R.id.tv_article_zan, "field 'tvArticleZan'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap does not send two like requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener set in bind is not removed here.
    target.titleBar = null;
    target.tvArticleTitle = null;
    target.tvArticleSubtitle = null;
    target.tvArticleContent = null;
    target.tvArticleReadnum = null;
    target.tvArticleZan = null;
  }
}
