/*
 * Connects AnamnesisHistoryActivity's view fields to its layout: bind looks up each id in the
 * source and casts the view into the matching field, and unbind sets those same eight fields back
 * to null so the activity stops holding the views.
 */
package cn.ixvoza.letmumsmile.ui.me.record.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class AnamnesisHistoryActivity$$ViewBinder<T extends AnamnesisHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, naming the quoted field in its message, so
    // every id listed here must exist in the layout given as source.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView converts the found view to the field's declared type, so the view behind each id
    // must be of that type.
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.id_flowlayout, "field 'idFlowlayout'");
    target.idFlowlayout = finder.castView(view, R.id.id_flowlayout, "field 'idFlowlayout'");
    view = finder.findRequiredView(source, R.id.text_tv, "field 'textView'");
    target.textView = finder.castView(view, R.id.text_tv, "field 'textView'");
    view = finder.findRequiredView(source, R.id.medical_history, "field 'medicalHistory'");
    target.medicalHistory = finder.castView(view, R.id.medical_history, "field 'medicalHistory'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.other, "field 'other'");
    target.other = finder.castView(view, R.id.other, "field 'other'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvTomplete'");
    target.tvTomplete = finder.castView(view, R.id.tv_complete, "field 'tvTomplete'");
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.idFlowlayout = null;
    target.textView = null;
    target.medicalHistory = null;
    target.recyclerView = null;
    target.other = null;
    target.tvName = null;
    target.tvTomplete = null;
  }
}
