/*
 * Attaches the activity's layout views to its fields and click handlers when bind runs. bind looks
 * up each id in the source, casts the view to the field's type and assigns it. Both radio buttons
 * route to onViewClicked, and the description text routes to showDesc. unbind clears the same six
 * fields so the activity stops holding those views.
 */
package cn.ixvoza.letmumsmile.ui.me.jixing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class JixingActivity$$ViewBinder<T extends JixingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every view bound
    // here must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.normal_layout, "field 'mNormalLayout'");
    target.mNormalLayout = finder.castView(view, R.id.normal_layout, "field 'mNormalLayout'");
    view = finder.findRequiredView(source, R.id.normal, "field 'mNormal' and method 'onViewClicked'");
    target.mNormal = finder.castView(view, R.id.normal, "field 'mNormal'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
    // handled, so a rapid double tap produces one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.unnormal, "field 'mUnnormal' and method 'onViewClicked'");
    target.mUnnormal = finder.castView(view, R.id.unnormal, "field 'mUnnormal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pic_layout, "field 'mPicLayout'");
    target.mPicLayout = finder.castView(view, R.id.pic_layout, "field 'mPicLayout'");
    view = finder.findRequiredView(source, R.id.desc, "field 'desc' and method 'showDesc'");
    target.desc = finder.castView(view, R.id.desc, "field 'desc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDesc();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.mNormalLayout = null;
    target.mNormal = null;
    target.mUnnormal = null;
    target.mPicLayout = null;
    target.desc = null;
  }
}
