/*
 * Binds the Breed fragment's seven views from the source and routes taps on three rows (due date,
 * unknown due date, registration hospital) to onViewClicked, which tells them apart by id. bind
 * must run before the fragment reads any field, and unbind sets all seven back to null. The two
 * value text views get no listener; the fragment fills them after a dialog or the hospital screen
 * returns.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus.editstatefragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class Breed$$ViewBinder<T extends Breed> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The question and value text views are plain lookups with no listener attached.
    view = finder.findRequiredView(source, R.id.tv_question_yuchanqi, "field 'tvQuestionYuchanqi'");
    target.tvQuestionYuchanqi = finder.<TextView>castView(view, R.id.tv_question_yuchanqi, "field 'tvQuestionYuchanqi'");
    view = finder.findRequiredView(source, R.id.tv_yuchanqi, "field 'tvYuchanqi'");
    target.tvYuchanqi = finder.<TextView>castView(view, R.id.tv_yuchanqi, "field 'tvYuchanqi'");
    view = finder.findRequiredView(source, R.id.rv_yuchanqi, "field 'rvYuchanqi' and method 'onViewClicked'");
    target.rvYuchanqi = finder.<RelativeLayout>castView(view, R.id.rv_yuchanqi, "field 'rvYuchanqi'");
    // The debouncing listener collapses rapid repeated taps into one call, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The unknown-due-date row shares the same handler; onViewClicked opens a different dialog for
    // it by id.
    view = finder.findRequiredView(source, R.id.rv_unknow_yuchanqi, "field 'rvUnknowYuchanqi' and method 'onViewClicked'");
    target.rvUnknowYuchanqi = finder.<RelativeLayout>castView(view, R.id.rv_unknow_yuchanqi, "field 'rvUnknowYuchanqi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_question_jiandang_hospital, "field 'tvQuestionJiandangHospital'");
    target.tvQuestionJiandangHospital = finder.<TextView>castView(view, R.id.tv_question_jiandang_hospital, "field 'tvQuestionJiandangHospital'");
    view = finder.findRequiredView(source, R.id.tv_jiandang_hospital, "field 'tvJiandangHospital'");
    target.tvJiandangHospital = finder.<TextView>castView(view, R.id.tv_jiandang_hospital, "field 'tvJiandangHospital'");
    // The hospital row also goes through onViewClicked, which starts the hospital screen for a
    // result.
    view = finder.findRequiredView(source, R.id.rv_jiandang_hospital, "field 'rvJiandangHospital' and method 'onViewClicked'");
    target.rvJiandangHospital = finder.<RelativeLayout>castView(view, R.id.rv_jiandang_hospital, "field 'rvJiandangHospital'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears exactly the seven fields that bind set; listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.tvQuestionYuchanqi = null;
    target.tvYuchanqi = null;
    target.rvYuchanqi = null;
    target.rvUnknowYuchanqi = null;
    target.tvQuestionJiandangHospital = null;
    target.tvJiandangHospital = null;
    target.rvJiandangHospital = null;
  }
}
