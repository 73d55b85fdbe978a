/*
 * Connects HospitalDetailActivity's view fields to views looked up by id in source, and sends
 * clicks on rv_location, rv_tel, btn_back and iv_share to the target's onViewClicked. bind must
 * run once the layout exists, because findRequiredView fails when an id is missing from source.
 * unbind clears the same fields that bind filled, so the activity stops holding its view
 * references. btn_back and iv_share get only a click listener and no field.
 */
package cn.ixvoza.letmumsmile.ui.medicine.hospital;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class HospitalDetailActivity$$ViewBinder<T extends HospitalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair first finds the view, which fails if the id is absent, and then uses castView to
    // assign it as the field's declared type. The quoted text only names the field in the error
    // message.
    view = finder.findRequiredView(source, R.id.iv_hospital, "field 'ivHospital'");
    target.ivHospital = finder.castView(view, R.id.iv_hospital, "field 'ivHospital'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation'");
    target.ivLocation = finder.castView(view, R.id.iv_location, "field 'ivLocation'");
    // The message names both the field and the method, because this one view gets a field and a
    // click listener.
    view = finder.findRequiredView(source, R.id.rv_location, "field 'rvLocation' and method 'onViewClicked'");
    target.rvLocation = finder.castView(view, R.id.rv_location, "field 'rvLocation'");
    // DebouncingOnClickListener drops a click that comes too soon after one it already handled.
    // Every listener here passes the tapped view to onViewClicked, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tel, "field 'ivTel'");
    target.ivTel = finder.castView(view, R.id.iv_tel, "field 'ivTel'");
    view = finder.findRequiredView(source, R.id.rv_tel, "field 'rvTel' and method 'onViewClicked'");
    target.rvTel = finder.castView(view, R.id.rv_tel, "field 'rvTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
    view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
    view = finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
    target.idStick = finder.castView(view, R.id.id_stick, "field 'idStick'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_tel, "field 'tvTel'");
    target.tvTel = finder.castView(view, R.id.tv_tel, "field 'tvTel'");
    // salfFlag is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.salf_flag, "field 'salfFlag'");
    target.salfFlag = view;
    // btn_back has no field, so only its click is wired, and the same holds for iv_share below.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are set to null here. The listeners attached in bind are not removed.
    target.ivHospital = null;
    target.tvName = null;
    target.tvLevel = null;
    target.tvNum = null;
    target.ivLocation = null;
    target.rvLocation = null;
    target.ivTel = null;
    target.rvTel = null;
    target.idStickynavlayoutTopview = null;
    target.idStickynavlayoutIndicator = null;
    target.idStickynavlayoutViewpager = null;
    target.idStick = null;
    target.tvAddr = null;
    target.tvTel = null;
    target.salfFlag = null;
  }
}
