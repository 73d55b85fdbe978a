/*
 * Binds the child-raising fragment's views through Butter Knife. bind stores six views in the
 * target's fields. The birthday row and the sex row are both stored and given debouncing click
 * listeners that forward to onViewClicked. unbind nulls all six fields.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class RaisingChild$$ViewBinder<T extends RaisingChild> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_question_birthday, "field 'tvQuestionBirthday'");
    target.tvQuestionBirthday = finder.castView(view, R.id.tv_question_birthday, "field 'tvQuestionBirthday'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    // This one lookup serves two purposes: the row is cast into rvBirthday, and the same view gets
    // the click listener.
    view = finder.findRequiredView(source, R.id.rv_birthday, "field 'rvBirthday' and method 'onViewClicked'");
    target.rvBirthday = finder.castView(view, R.id.rv_birthday, "field 'rvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_sex, "field 'tvQuestionSex'");
    target.tvQuestionSex = finder.castView(view, R.id.tv_question_sex, "field 'tvQuestionSex'");
    // The radio group gets no listener. getPostMap reads its checked id directly.
    view = finder.findRequiredView(source, R.id.rg_sex, "field 'rgSex'");
    target.rgSex = finder.castView(view, R.id.rg_sex, "field 'rgSex'");
    // The sex row gets a listener even though onViewClicked has no case for rv_sex.
    view = finder.findRequiredView(source, R.id.rv_sex, "field 'rvSex' and method 'onViewClicked'");
    target.rvSex = finder.castView(view, R.id.rv_sex, "field 'rvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind clears every bound field, including both rows. The click listeners themselves are left
   * on those views.
   */
  @Override public void unbind(T target) {
    target.tvQuestionBirthday = null;
    target.tvBirthday = null;
    target.rvBirthday = null;
    target.tvQuestionSex = null;
    target.rgSex = null;
    target.rvSex = null;
  }
}
