/*
 * Binds the activity's two view fields to their views. bind looks up each required view by its id
 * and casts it into the target field. unbind sets the same fields back to null.
 */
package cn.ixvoza.letmumsmile.ui.me.prenatal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class PrenatalRecordActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.me.prenatal.PrenatalRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // ButterKnife's findRequiredView fails when the layout lacks this id, and the quoted field
    // name is the text it reports.
    view = finder.findRequiredView(source, R.id.recycler_prenatalrecord, "field 'recyclerPrenatalrecord'");
    target.recyclerPrenatalrecord = finder.castView(view, R.id.recycler_prenatalrecord, "field 'recyclerPrenatalrecord'");
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerPrenatalrecord = null;
    target.titleBar = null;
  }
}
