/*
 * Connects FindFragment's annotated fields to views in an inflated layout, and sends clicks on
 * four of those views into FindFragment.onViewClicked. bind looks up each id with the finder,
 * casts the view to the field's type and stores it on the target. unbind sets the same nineteen
 * fields back to null. bind has to run before the fragment touches any of these fields, and after
 * unbind every one of them is null again.
 */
package cn.ixvoza.letmumsmile.ui.find;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.VpSwipeRefreshLayout;

import com.alrovo.library.StickyNavLayout;
import com.youth.banner.Banner;

/**
 * The type parameter lets one binder fill FindFragment or any subclass, since every write goes
 * through fields that FindFragment declares.
 */
public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so a layout without any one of these ids fails the whole
   * bind with an error naming the field. The quoted strings only feed that message. One local view
   * variable is reused, and each click listener is attached right after its cast, while view still
   * holds that id's view.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_banner, "field 'findBanner'");
    target.findBanner = finder.castView(view, R.id.find_banner, "field 'findBanner'");
    view = finder.findRequiredView(source, R.id.find_yunyutool, "field 'findYunyutool' and method 'onViewClicked'");
    target.findYunyutool = finder.castView(view, R.id.find_yunyutool, "field 'findYunyutool'");
    // The debouncing listener drops a click that arrives before it has re-enabled itself after the
    // previous one, so a quick double tap reaches onViewClicked once. onViewClicked tells the four
    // sources apart by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_yunyuschool, "field 'findYunyuschool' and method 'onViewClicked'");
    target.findYunyuschool = finder.castView(view, R.id.find_yunyuschool, "field 'findYunyuschool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_goodshop, "field 'findGoodshop' and method 'onViewClicked'");
    target.findGoodshop = finder.castView(view, R.id.find_goodshop, "field 'findGoodshop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.select_good, "field 'selectGood'");
    target.selectGood = finder.castView(view, R.id.select_good, "field 'selectGood'");
    view = finder.findRequiredView(source, R.id.rl_select_good, "field 'rlSelectGood'");
    target.rlSelectGood = finder.castView(view, R.id.rl_select_good, "field 'rlSelectGood'");
    view = finder.findRequiredView(source, R.id.deep_article, "field 'deepArticle'");
    target.deepArticle = finder.castView(view, R.id.deep_article, "field 'deepArticle'");
    view = finder.findRequiredView(source, R.id.deep_article_more, "field 'deepArticleMore' and method 'onViewClicked'");
    target.deepArticleMore = finder.castView(view, R.id.deep_article_more, "field 'deepArticleMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'viewPager'");
    // The field rlDeepSrticle receives the view with id id_stickynavlayout_indicator, not an
    // article id, so trace this field by its id.
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'rlDeepSrticle'");
    target.rlDeepSrticle = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'rlDeepSrticle'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'topView'");
    target.topView = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'topView'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
    target.idStick = finder.castView(view, R.id.id_stick, "field 'idStick'");
    view = finder.findRequiredView(source, R.id.rv_deep_article, "field 'rvDeepArticle'");
    target.rvDeepArticle = finder.castView(view, R.id.rv_deep_article, "field 'rvDeepArticle'");
    view = finder.findRequiredView(source, R.id.select_good1, "field 'selectGood1'");
    target.selectGood1 = finder.castView(view, R.id.select_good1, "field 'selectGood1'");
    view = finder.findRequiredView(source, R.id.select_good2, "field 'selectGood2'");
    target.selectGood2 = finder.castView(view, R.id.select_good2, "field 'selectGood2'");
    view = finder.findRequiredView(source, R.id.realtive_root, "field 'relativeRoot'");
    target.relativeRoot = finder.castView(view, R.id.realtive_root, "field 'relativeRoot'");
    // The refresh view is cast to VpSwipeRefreshLayout, the declared field type, so a layout that
    // declares another class at this id fails at the cast.
    view = finder.findRequiredView(source, R.id.swiperefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swiperefresh, "field 'swipeRefreshLayout'");
  }

  /**
   * Sets each field that bind assigned back to null, in the same order, so the fragment holds no
   * reference to the old view tree. The click listeners added in bind stay on those views and are
   * not removed here.
   */
  @Override
  public void unbind(T target) {
    target.findBanner = null;
    target.findYunyutool = null;
    target.findYunyuschool = null;
    target.findGoodshop = null;
    target.selectGood = null;
    target.rlSelectGood = null;
    target.deepArticle = null;
    target.deepArticleMore = null;
    target.viewPager = null;
    target.rlDeepSrticle = null;
    target.topView = null;
    target.rlTitle = null;
    target.rlBanner = null;
    target.idStick = null;
    target.rvDeepArticle = null;
    target.selectGood1 = null;
    target.selectGood2 = null;
    target.relativeRoot = null;
    target.swipeRefreshLayout = null;
  }
}
