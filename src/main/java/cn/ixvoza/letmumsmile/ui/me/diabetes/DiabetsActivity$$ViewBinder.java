/*
 * Connects the views of the diabetes form's layout to DiabetsActivity's fields and click handler
 * through ButterKnife. bind looks up each view id under the given source, casts the view to the
 * field's declared type and stores it on the target. The eight row containers also get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which tells the rows apart by
 * view id. unbind sets every field that bind assigned back to null. bind has to run before the
 * activity reads any of these fields, and after unbind they are all null again.
 */
package cn.ixvoza.letmumsmile.ui.me.diabetes;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;
import cn.ixvoza.letmumsmile.ui.view.SwitchImageView;

/**
 * Typed on T so one binder serves DiabetsActivity and any subclass of it; because fields are
 * assigned directly, they must stay visible to this package in the activity.
 */
public class DiabetsActivity$$ViewBinder<T extends DiabetsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; it only carries the found view from
    // findRequiredView to castView and, for the rows, on to setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    // castView checks the found view against the field's type; for example, if titleBar in the
    // layout were not a CommenTitleBar, binding stops with an error naming field 'titleBar'.
    target.titleBar = finder.<CommenTitleBar>castView(view, R.id.titleBar, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'rootView'");
    target.rootView = finder.<LinearLayout>castView(view, R.id.root_view, "field 'rootView'");
    view = finder.findRequiredView(source, R.id.tv_diabets_1, "field 'tvDiabets1'");
    target.tvDiabets1 = finder.<TextView>castView(view, R.id.tv_diabets_1, "field 'tvDiabets1'");
    view = finder.findRequiredView(source, R.id.tv_dialog, "field 'tvDialog'");
    target.tvDialog = finder.<TextView>castView(view, R.id.tv_dialog, "field 'tvDialog'");
    view = finder.findRequiredView(source, R.id.iv_diabets_1, "field 'ivDiabets1'");
    target.ivDiabets1 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_1, "field 'ivDiabets1'");
    // Row containers are used twice: the field gets the cast RelativeLayout, and the same found
    // view gets the click listener, which is why the description names both the field and
    // onViewClicked.
    view = finder.findRequiredView(source, R.id.rv_diabets_1, "field 'rvDiabets1' and method 'onViewClicked'");
    target.rvDiabets1 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_1, "field 'rvDiabets1'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; onViewClicked switches on its id to find which
        // of the eight rows was tapped.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_2, "field 'tvDiabets2'");
    target.tvDiabets2 = finder.<TextView>castView(view, R.id.tv_diabets_2, "field 'tvDiabets2'");
    // There are only four EditTexts, one for each pair of rows: et_diabets_1 goes with rows 1 and
    // 2, et_diabets_2 with rows 3 and 4, and so on, matching how onViewClicked pairs them.
    view = finder.findRequiredView(source, R.id.et_diabets_1, "field 'etDiabets1'");
    target.etDiabets1 = finder.<EditText>castView(view, R.id.et_diabets_1, "field 'etDiabets1'");
    view = finder.findRequiredView(source, R.id.iv_diabets_2, "field 'ivDiabets2'");
    target.ivDiabets2 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_2, "field 'ivDiabets2'");
    view = finder.findRequiredView(source, R.id.rv_diabets_2, "field 'rvDiabets2' and method 'onViewClicked'");
    target.rvDiabets2 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_2, "field 'rvDiabets2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_3, "field 'tvDiabets3'");
    target.tvDiabets3 = finder.<TextView>castView(view, R.id.tv_diabets_3, "field 'tvDiabets3'");
    view = finder.findRequiredView(source, R.id.iv_diabets_3, "field 'ivDiabets3'");
    target.ivDiabets3 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_3, "field 'ivDiabets3'");
    view = finder.findRequiredView(source, R.id.rv_diabets_3, "field 'rvDiabets3' and method 'onViewClicked'");
    target.rvDiabets3 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_3, "field 'rvDiabets3'");
    // Rows 3 to 8 repeat the pattern of rows 1 and 2, one pair per question, each pair bound after
    // its text, icon and, for the even row, its EditText.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_4, "field 'tvDiabets4'");
    target.tvDiabets4 = finder.<TextView>castView(view, R.id.tv_diabets_4, "field 'tvDiabets4'");
    view = finder.findRequiredView(source, R.id.et_diabets_2, "field 'etDiabets2'");
    target.etDiabets2 = finder.<EditText>castView(view, R.id.et_diabets_2, "field 'etDiabets2'");
    view = finder.findRequiredView(source, R.id.iv_diabets_4, "field 'ivDiabets4'");
    target.ivDiabets4 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_4, "field 'ivDiabets4'");
    view = finder.findRequiredView(source, R.id.rv_diabets_4, "field 'rvDiabets4' and method 'onViewClicked'");
    target.rvDiabets4 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_4, "field 'rvDiabets4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_5, "field 'tvDiabets5'");
    target.tvDiabets5 = finder.<TextView>castView(view, R.id.tv_diabets_5, "field 'tvDiabets5'");
    view = finder.findRequiredView(source, R.id.iv_diabets_5, "field 'ivDiabets5'");
    target.ivDiabets5 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_5, "field 'ivDiabets5'");
    view = finder.findRequiredView(source, R.id.rv_diabets_5, "field 'rvDiabets5' and method 'onViewClicked'");
    target.rvDiabets5 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_5, "field 'rvDiabets5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_6, "field 'tvDiabets6'");
    target.tvDiabets6 = finder.<TextView>castView(view, R.id.tv_diabets_6, "field 'tvDiabets6'");
    view = finder.findRequiredView(source, R.id.et_diabets_3, "field 'etDiabets3'");
    target.etDiabets3 = finder.<EditText>castView(view, R.id.et_diabets_3, "field 'etDiabets3'");
    view = finder.findRequiredView(source, R.id.iv_diabets_6, "field 'ivDiabets6'");
    target.ivDiabets6 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_6, "field 'ivDiabets6'");
    view = finder.findRequiredView(source, R.id.rv_diabets_6, "field 'rvDiabets6' and method 'onViewClicked'");
    target.rvDiabets6 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_6, "field 'rvDiabets6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_7, "field 'tvDiabets7'");
    target.tvDiabets7 = finder.<TextView>castView(view, R.id.tv_diabets_7, "field 'tvDiabets7'");
    view = finder.findRequiredView(source, R.id.iv_diabets_7, "field 'ivDiabets7'");
    target.ivDiabets7 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_7, "field 'ivDiabets7'");
    view = finder.findRequiredView(source, R.id.rv_diabets_7, "field 'rvDiabets7' and method 'onViewClicked'");
    target.rvDiabets7 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_7, "field 'rvDiabets7'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_diabets_8, "field 'tvDiabets8'");
    target.tvDiabets8 = finder.<TextView>castView(view, R.id.tv_diabets_8, "field 'tvDiabets8'");
    view = finder.findRequiredView(source, R.id.et_diabets_4, "field 'etDiabets4'");
    target.etDiabets4 = finder.<EditText>castView(view, R.id.et_diabets_4, "field 'etDiabets4'");
    view = finder.findRequiredView(source, R.id.iv_diabets_8, "field 'ivDiabets8'");
    target.ivDiabets8 = finder.<SwitchImageView>castView(view, R.id.iv_diabets_8, "field 'ivDiabets8'");
    view = finder.findRequiredView(source, R.id.rv_diabets_8, "field 'rvDiabets8' and method 'onViewClicked'");
    target.rvDiabets8 = finder.<RelativeLayout>castView(view, R.id.rv_diabets_8, "field 'rvDiabets8'");
    // The last of the eight listeners; there is one for each rv_diabets id listed in the
    // activity's @OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.titleBar = null;
    target.rootView = null;
    target.tvDiabets1 = null;
    target.tvDialog = null;
    target.ivDiabets1 = null;
    target.rvDiabets1 = null;
    target.tvDiabets2 = null;
    target.etDiabets1 = null;
    target.ivDiabets2 = null;
    target.rvDiabets2 = null;
    target.tvDiabets3 = null;
    target.ivDiabets3 = null;
    target.rvDiabets3 = null;
    target.tvDiabets4 = null;
    target.etDiabets2 = null;
    target.ivDiabets4 = null;
    target.rvDiabets4 = null;
    target.tvDiabets5 = null;
    target.ivDiabets5 = null;
    target.rvDiabets5 = null;
    target.tvDiabets6 = null;
    target.etDiabets3 = null;
    target.ivDiabets6 = null;
    target.rvDiabets6 = null;
    target.tvDiabets7 = null;
    target.ivDiabets7 = null;
    target.rvDiabets7 = null;
    target.tvDiabets8 = null;
    target.etDiabets4 = null;
    target.ivDiabets8 = null;
    // The clearing order mirrors bind but carries no meaning, since each field is set to null on
    // its own.
    target.rvDiabets8 = null;
  }
}
