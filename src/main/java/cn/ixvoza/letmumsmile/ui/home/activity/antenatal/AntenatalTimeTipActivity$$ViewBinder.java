/*
 * Attaches the reminder switch to AntenatalTimeTipActivity. bind finds the required sbtn_tip view
 * and casts it into sbtnTip, and unbind clears that field again.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.antenatal;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

import com.suke.widget.SwitchButton;

public class AntenatalTimeTipActivity$$ViewBinder<T extends AntenatalTimeTipActivity> implements ButterKnife.ViewBinder<T> {


  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sbtn_tip, "field 'sbtnTip'");
    target.sbtnTip = finder.castView(view, R.id.sbtn_tip, "field 'sbtnTip'");
  }

  @Override
  public void unbind(T target) {
    target.sbtnTip = null;
  }


}
