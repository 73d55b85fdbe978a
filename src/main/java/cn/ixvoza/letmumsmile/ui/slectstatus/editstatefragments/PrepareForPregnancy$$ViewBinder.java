/*
 * Binds the pregnancy-preparation fragment's views through Butter Knife. bind looks up six text
 * views by id in the source and stores them in the target's package-visible fields, then gives
 * three row views click listeners that all forward to the target's single onViewClicked. unbind
 * nulls those six fields so the fragment stops holding the views. bind has to run after the
 * fragment's layout exists, because every id goes through findRequiredView.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class PrepareForPregnancy$$ViewBinder<T extends PrepareForPregnancy> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time when an id is not in the inflated layout, and the
    // description string names the field in that failure.
    view = finder.findRequiredView(source, R.id.tv_question_when_last_menstrual, "field 'tvQuestionWhenLastMenstrual'");
    target.tvQuestionWhenLastMenstrual = finder.castView(view, R.id.tv_question_when_last_menstrual, "field 'tvQuestionWhenLastMenstrual'");
    view = finder.findRequiredView(source, R.id.tv_when_last_menstrual, "field 'tvWhenLastMenstrual'");
    target.tvWhenLastMenstrual = finder.castView(view, R.id.tv_when_last_menstrual, "field 'tvWhenLastMenstrual'");
    view = finder.findRequiredView(source, R.id.tv_question_menstrual_last, "field 'tvQuestionMenstrualLast'");
    target.tvQuestionMenstrualLast = finder.castView(view, R.id.tv_question_menstrual_last, "field 'tvQuestionMenstrualLast'");
    view = finder.findRequiredView(source, R.id.tv_menstrual_last, "field 'tvMenstrualLast'");
    target.tvMenstrualLast = finder.castView(view, R.id.tv_menstrual_last, "field 'tvMenstrualLast'");
    view = finder.findRequiredView(source, R.id.tv_question_menstrual_cycle, "field 'tvQuestionMenstrualCycle'");
    target.tvQuestionMenstrualCycle = finder.castView(view, R.id.tv_question_menstrual_cycle, "field 'tvQuestionMenstrualCycle'");
    view = finder.findRequiredView(source, R.id.tv_menstrual_cycle, "field 'tvMenstrualCycle'");
    target.tvMenstrualCycle = finder.castView(view, R.id.tv_menstrual_cycle, "field 'tvMenstrualCycle'");
    // The three rows are never kept in fields; they only get a listener. The target tells them
    // apart by calling view.getId() inside onViewClicked.
    view = finder.findRequiredView(source, R.id.rv_when_last_menstrual, "method 'onViewClicked'");
    // DebouncingOnClickListener ignores a second click that comes before the first one has been
    // handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menstrual_last, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_menstrual_cycle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the six text-view fields are cleared. The listeners on the rows stay attached to those
   * views.
   */
  @Override public void unbind(T target) {
    target.tvQuestionWhenLastMenstrual = null;
    target.tvWhenLastMenstrual = null;
    target.tvQuestionMenstrualLast = null;
    target.tvMenstrualLast = null;
    target.tvQuestionMenstrualCycle = null;
    target.tvMenstrualCycle = null;
  }
}
