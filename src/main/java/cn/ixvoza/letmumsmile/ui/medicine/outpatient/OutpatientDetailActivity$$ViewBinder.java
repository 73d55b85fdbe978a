/*
 * Wires OutpatientDetailActivity's nineteen view fields to its inflated layout. bind runs one
 * find-then-cast pair per field against the source, in the same order the fields are declared in
 * the activity, and unbind clears the same nineteen fields.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.RecyclerViewBanner;
import cn.ixvoza.letmumsmile.ui.view.ScrollViewWithScrollListener;

/**
 * The bound T lets this binder serve OutpatientDetailActivity or any subclass, since it only
 * touches fields declared in OutpatientDetailActivity.
 */
public class OutpatientDetailActivity$$ViewBinder<T extends OutpatientDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so each id below must exist in the layout the activity inflates; a
   * missing view makes the finder fail with a message built from the quoted field description.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same id and description go to both calls, so a missing view and a view of the wrong
    // class both produce errors naming the same field.
    view = finder.findRequiredView(source, R.id.tv_ouptatient_name, "field 'tvOuptatientName'");
    target.tvOuptatientName = (TextView) finder.castView(view, R.id.tv_ouptatient_name, "field 'tvOuptatientName'");
    view = finder.findRequiredView(source, R.id.tv_ouptatient_desc, "field 'tvOuptatientDesc'");
    target.tvOuptatientDesc = (TextView) finder.castView(view, R.id.tv_ouptatient_desc, "field 'tvOuptatientDesc'");
    view = finder.findRequiredView(source, R.id.iv_duihao1, "field 'ivDuihao1'");
    target.ivDuihao1 = (ImageView) finder.castView(view, R.id.iv_duihao1, "field 'ivDuihao1'");
    view = finder.findRequiredView(source, R.id.iv_duihao2, "field 'ivDuihao2'");
    target.ivDuihao2 = (ImageView) finder.castView(view, R.id.iv_duihao2, "field 'ivDuihao2'");
    view = finder.findRequiredView(source, R.id.iv_duihao3, "field 'ivDuihao3'");
    target.ivDuihao3 = (ImageView) finder.castView(view, R.id.iv_duihao3, "field 'ivDuihao3'");
    view = finder.findRequiredView(source, R.id.tv_what_num_wenzhen, "field 'tvWhatNumWenzhen'");
    target.tvWhatNumWenzhen = (TextView) finder.castView(view, R.id.tv_what_num_wenzhen, "field 'tvWhatNumWenzhen'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = (LinearLayout) finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = (RelativeLayout) finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.tv_more_doctor, "field 'tvMoreDoctor'");
    target.tvMoreDoctor = (TextView) finder.castView(view, R.id.tv_more_doctor, "field 'tvMoreDoctor'");
    view = finder.findRequiredView(source, R.id.fl_hall, "field 'flHall'");
    target.flHall = (FrameLayout) finder.castView(view, R.id.fl_hall, "field 'flHall'");
    view = finder.findRequiredView(source, R.id.iv_top, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.iv_top, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.rcv_banner, "field 'rcvBanner'");
    // rcvBanner and scrollView are cast to the app's own view classes, so the layout must declare
    // those classes, or subclasses of them, at these ids or the cast step fails.
    target.rcvBanner = (RecyclerViewBanner) finder.castView(view, R.id.rcv_banner, "field 'rcvBanner'");
    view = finder.findRequiredView(source, R.id.ll_dictor_list, "field 'llDictorList'");
    target.llDictorList = (LinearLayout) finder.castView(view, R.id.ll_dictor_list, "field 'llDictorList'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (ScrollViewWithScrollListener) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    // vTop is declared as a plain View, so the found view is assigned without castView and any
    // view class is accepted at v_top.
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.tv_outpatient_title, "field 'tvOutpatientTitle'");
    target.tvOutpatientTitle = (TextView) finder.castView(view, R.id.tv_outpatient_title, "field 'tvOutpatientTitle'");
    view = finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'");
    target.rvTop = (RelativeLayout) finder.castView(view, R.id.rv_top, "field 'rvTop'");
  }

  /**
   * Clears all nineteen references so the views of a torn-down layout are not kept reachable
   * through the activity; any code that runs after unbind finds these fields null.
   */
  @Override
  public void unbind(T target) {
    target.tvOuptatientName = null;
    target.tvOuptatientDesc = null;
    target.ivDuihao1 = null;
    target.ivDuihao2 = null;
    target.ivDuihao3 = null;
    target.tvWhatNumWenzhen = null;
    target.cardView = null;
    target.idStickynavlayoutTopview = null;
    target.tvMoreDoctor = null;
    target.flHall = null;
    target.ivTop = null;
    target.ivBack = null;
    target.ivShare = null;
    target.rcvBanner = null;
    target.llDictorList = null;
    target.scrollView = null;
    target.vTop = null;
    target.tvOutpatientTitle = null;
    target.rvTop = null;
  }
}
