/*
 * Connects the preliminary-visit screen's views to the fields of a PreliminaryVisitActivity and
 * routes its clicks to that activity. bind finds each required view by id, casts it to the field's
 * declared type and assigns it. For four ids it also attaches a debouncing click listener that
 * calls onViewClicked. unbind clears the same fields, so bind must run before the fields are used
 * and unbind after the views are no longer needed.
 */
package cn.ixvoza.letmumsmile.ui.medicine.preliminaryvisits;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class PreliminaryVisitActivity$$ViewBinder<T extends PreliminaryVisitActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The source is the activity or root view that the finder searches. The description string
     * passed with each id only serves as the error text when that view is missing, since
     * findRequiredView fails instead of returning null.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // This id is both a field and a click target, so after the cast the same view also gets a
        // listener.
        view = finder.findRequiredView(source, R.id.ll_goto_dangan, "field 'llGotoDangan' and method 'onViewClicked'");
        target.llGotoDangan = finder.castView(view, R.id.ll_goto_dangan, "field 'llGotoDangan'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener drops clicks that arrive before an earlier click has finished
      // dispatching, so a rapid double tap reaches onViewClicked once.
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        // Plain field bindings: each one is looked up and cast, with no listener attached.
        view = finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
        target.etDesc = finder.castView(view, R.id.et_desc, "field 'etDesc'");
        view = finder.findRequiredView(source, R.id.tv_input_num, "field 'tvInputNum'");
        target.tvInputNum = finder.castView(view, R.id.tv_input_num, "field 'tvInputNum'");
        view = finder.findRequiredView(source, R.id.pic_layout, "field 'mPicLayout'");
        target.mPicLayout = finder.castView(view, R.id.pic_layout, "field 'mPicLayout'");
        view = finder.findRequiredView(source, R.id.tv_user_infor, "field 'tvUserInfor'");
        target.tvUserInfor = finder.castView(view, R.id.tv_user_infor, "field 'tvUserInfor'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_complete, "field 'ivComplete'");
        target.ivComplete = finder.castView(view, R.id.iv_complete, "field 'ivComplete'");
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
        view = finder.findRequiredView(source, R.id.rv_complete, "field 'rvComplete'");
        target.rvComplete = finder.castView(view, R.id.rv_complete, "field 'rvComplete'");
        view = finder.findRequiredView(source, R.id.rv_tip, "field 'rvTip'");
        target.rvTip = finder.castView(view, R.id.rv_tip, "field 'rvTip'");
        // vFlag is declared as a plain View, so it is assigned directly without a cast.
        view = finder.findRequiredView(source, R.id.v_flag, "field 'vFlag'");
        target.vFlag = view;
        // This id and tv_change_patient have no field in the activity, only a click handler, which
        // is why unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_dismiss_tip, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
        view = finder.findRequiredView(source, R.id.tv_change_patient, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    }

    /**
     * Nulls exactly the twelve fields set in bind so the activity holds no references to its views
     * after unbinding.
     */
    @Override public void unbind(T target) {
        target.llGotoDangan = null;
        target.etDesc = null;
        target.tvInputNum = null;
        target.mPicLayout = null;
        target.tvUserInfor = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.ivComplete = null;
        target.tvComplete = null;
        target.rvComplete = null;
        target.rvTip = null;
        target.vFlag = null;
    }
}
