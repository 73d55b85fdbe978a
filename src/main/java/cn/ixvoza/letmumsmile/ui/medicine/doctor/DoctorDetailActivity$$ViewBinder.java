/*
 * Connects DoctorDetailActivity's view fields to the views of its inflated layout through
 * ButterKnife, and clears them again. bind looks up each of the 23 ids in source through the
 * Finder, casts the found view to the field's declared type and stores it on target. unbind sets
 * the same 23 fields back to null. bind must run after the layout is in place and before any field
 * is read; after unbind every one of these fields reads as null.
 */
package cn.ixvoza.letmumsmile.ui.medicine.doctor;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

/**
 * T is bounded by DoctorDetailActivity so the fields can be written directly on target; a subclass
 * of the activity is accepted as well.
 */
public class DoctorDetailActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.medicine.doctor.DoctorDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the Finder searches for ids in, and target is the activity whose fields
   * receive the views. The ids are looked up in this order, and the first one that is missing
   * stops the binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds each looked-up view only until it is cast and stored, so one local is reused for all
    // 23 ids.
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.iv_doctor_icon, "field 'ivDoctorIcon'");
    // castView converts the found view to the field's declared type, here CircleImageView, so a
    // layout view of another class fails at bind time instead of at first use.
    target.ivDoctorIcon = finder.castView(view, R.id.iv_doctor_icon, "field 'ivDoctorIcon'");
    view = finder.findRequiredView(source, R.id.rv_doctor_icon, "field 'rvDoctorIcon'");
    target.rvDoctorIcon = finder.castView(view, R.id.rv_doctor_icon, "field 'rvDoctorIcon'");
    view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tvDoctorName'");
    target.tvDoctorName = finder.castView(view, R.id.tv_doctor_name, "field 'tvDoctorName'");
    view = finder.findRequiredView(source, R.id.tv_doctor_level, "field 'tvDoctorLevel'");
    target.tvDoctorLevel = finder.castView(view, R.id.tv_doctor_level, "field 'tvDoctorLevel'");
    view = finder.findRequiredView(source, R.id.tv_doctor_outpital_name, "field 'tvDoctorOutpitalName'");
    target.tvDoctorOutpitalName = finder.castView(view, R.id.tv_doctor_outpital_name, "field 'tvDoctorOutpitalName'");
    view = finder.findRequiredView(source, R.id.tv_evaluate_num, "field 'tvEvaluatenNum'");
    target.tvEvaluatenNum = finder.castView(view, R.id.tv_evaluate_num, "field 'tvEvaluatenNum'");
    view = finder.findRequiredView(source, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    target.tvDoctorHospital = finder.castView(view, R.id.tv_doctor_hospital, "field 'tvDoctorHospital'");
    view = finder.findRequiredView(source, R.id.starLevel, "field 'starLevel'");
    target.starLevel = finder.castView(view, R.id.starLevel, "field 'starLevel'");
    view = finder.findRequiredView(source, R.id.tv_have_what_num_visit, "field 'tvHaveWhatNumVisit'");
    target.tvHaveWhatNumVisit = finder.castView(view, R.id.tv_have_what_num_visit, "field 'tvHaveWhatNumVisit'");
    view = finder.findRequiredView(source, R.id.look_more_evaluate, "field 'lookMoreEvaluate'");
    target.lookMoreEvaluate = finder.castView(view, R.id.look_more_evaluate, "field 'lookMoreEvaluate'");
    view = finder.findRequiredView(source, R.id.rv_more_evaluate, "field 'rvMoreEvaluate'");
    target.rvMoreEvaluate = finder.castView(view, R.id.rv_more_evaluate, "field 'rvMoreEvaluate'");
    view = finder.findRequiredView(source, R.id.rv_evaluate, "field 'rvEvaluate'");
    target.rvEvaluate = finder.castView(view, R.id.rv_evaluate, "field 'rvEvaluate'");
    // vTop and vLine are declared as plain View, so the found view is stored without a cast.
    view = finder.findRequiredView(source, R.id.v_top, "field 'vTop'");
    target.vTop = view;
    view = finder.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.vLine = view;
    view = finder.findRequiredView(source, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    target.tvDoctorTitle = finder.castView(view, R.id.tv_doctor_title, "field 'tvDoctorTitle'");
    view = finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'");
    target.rvTop = finder.castView(view, R.id.rv_top, "field 'rvTop'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.btn_goto_visit, "field 'btnGotoVisit'");
    target.btnGotoVisit = finder.castView(view, R.id.btn_goto_visit, "field 'btnGotoVisit'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.lmv_doctor_introduce, "field 'lmvDoctorIntroduce'");
    target.lmvDoctorIntroduce = finder.castView(view, R.id.lmv_doctor_introduce, "field 'lmvDoctorIntroduce'");
    view = finder.findRequiredView(source, R.id.lmv_doctor_be_good_at, "field 'lmvDoctorBeGoodAt'");
    target.lmvDoctorBeGoodAt = finder.castView(view, R.id.lmv_doctor_be_good_at, "field 'lmvDoctorBeGoodAt'");
    view = finder.findRequiredView(source, R.id.tv_doctor_hospital_long_and_below, "field 'tvDoctorHospitalLongAndBelow'");
    target.tvDoctorHospitalLongAndBelow = finder.castView(view, R.id.tv_doctor_hospital_long_and_below, "field 'tvDoctorHospitalLongAndBelow'");
  }

  /**
   * Releases the references to the views so the target no longer holds them, covering exactly the
   * fields bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.ivDoctorIcon = null;
    target.rvDoctorIcon = null;
    target.tvDoctorName = null;
    target.tvDoctorLevel = null;
    target.tvDoctorOutpitalName = null;
    target.tvEvaluatenNum = null;
    target.tvDoctorHospital = null;
    target.starLevel = null;
    target.tvHaveWhatNumVisit = null;
    target.lookMoreEvaluate = null;
    target.rvMoreEvaluate = null;
    target.rvEvaluate = null;
    target.vTop = null;
    target.vLine = null;
    target.tvDoctorTitle = null;
    target.rvTop = null;
    target.ivBack = null;
    target.ivShare = null;
    target.btnGotoVisit = null;
    target.scrollView = null;
    target.lmvDoctorIntroduce = null;
    target.lmvDoctorBeGoodAt = null;
    target.tvDoctorHospitalLongAndBelow = null;
  }
}
