/*
 * Attaches the antenatal plan screen's views to AntenatalTimeActivity through ButterKnife. bind
 * looks up each required view by its id in the source, casts it and stores it in the matching
 * field. unbind clears the same five fields. bind has to run before the activity uses those
 * fields, and a missing id makes findRequiredView fail at bind time instead of leaving a null
 * field.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.antenatal;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class AntenatalTimeActivity$$ViewBinder<T extends AntenatalTimeActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_flag1, "field 'tvFlag1'");
    target.tvFlag1 = finder.castView(view, R.id.tv_flag1, "field 'tvFlag1'");
    view = finder.findRequiredView(source, R.id.tv_flag3, "field 'tvFlag3'");
    target.tvFlag3 = finder.castView(view, R.id.tv_flag3, "field 'tvFlag3'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each bound field drops the activity's references into the view tree once binding
    // ends.
    target.tvDay = null;
    target.recycler = null;
    target.title = null;
    target.tvFlag1 = null;
    target.tvFlag3 = null;
  }


}
