/*
 * Attaches the check-detail screen's views to AntenatalTimeDetailActivity through ButterKnife.
 * bind finds each required view by id in the source and stores it in the matching field, casting
 * it when the field has a narrower type. unbind clears all nine fields again. bind must run before
 * the activity styles or fills these views, and a missing id makes findRequiredView fail at bind
 * time rather than leave a null field.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.antenatal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class AntenatalTimeDetailActivity$$ViewBinder<T extends AntenatalTimeDetailActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_time_timekeeper, "field 'ivTimeTimekeeper'");
    target.ivTimeTimekeeper = finder.castView(view, R.id.iv_time_timekeeper, "field 'ivTimeTimekeeper'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
    view = finder.findRequiredView(source, R.id.tv_mudi, "field 'tvMudi'");
    target.tvMudi = finder.castView(view, R.id.tv_mudi, "field 'tvMudi'");
    view = finder.findRequiredView(source, R.id.tv_xiangmu, "field 'tvXiangmu'");
    target.tvXiangmu = finder.castView(view, R.id.tv_xiangmu, "field 'tvXiangmu'");
    view = finder.findRequiredView(source, R.id.tv_tieshi, "field 'tvTieshi'");
    target.tvTieshi = finder.castView(view, R.id.tv_tieshi, "field 'tvTieshi'");
    // vLeft is declared as a plain View, so the found view is assigned directly with no castView
    // step.
    view = finder.findRequiredView(source, R.id.v_left, "field 'vLeft'");
    target.vLeft = view;
    view = finder.findRequiredView(source, R.id.tv_week_type2, "field 'tvWeekType2'");
    target.tvWeekType2 = finder.castView(view, R.id.tv_week_type2, "field 'tvWeekType2'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field releases the activity's hold on the views once it is unbound. Any later
    // access to them would hit null.
    target.ivTimeTimekeeper = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvRemark = null;
    target.tvMudi = null;
    target.tvXiangmu = null;
    target.tvTieshi = null;
    target.vLeft = null;
    target.tvWeekType2 = null;
  }


}
