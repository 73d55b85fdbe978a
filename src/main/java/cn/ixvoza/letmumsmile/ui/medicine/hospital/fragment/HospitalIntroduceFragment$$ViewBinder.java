/*
 * ButterKnife view binder for HospitalIntroduceFragment: bind finds the required TextView by id,
 * casts it and stores it in tvContent, and unbind clears that field.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class HospitalIntroduceFragment$$ViewBinder<T extends HospitalIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
  }
}
