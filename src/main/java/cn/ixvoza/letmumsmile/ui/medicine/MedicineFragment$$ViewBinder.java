/*
 * Connects MedicineFragment to its layout. bind looks up eight views by id and stores them in the
 * fragment's fields, then routes clicks on two more views to onViewClicked. unbind clears the
 * stored fields again. The fragment calls ButterKnife.unbind in onDestroyView, so the fields are
 * only valid between binding and that call.
 */
package cn.ixvoza.letmumsmile.ui.medicine;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.MedicineIndicator;

import com.alrovo.library.StickyNavLayout;

public class MedicineFragment$$ViewBinder<T extends MedicineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted
        // description names the field in that failure; castView then casts the view to the field's
        // declared type.
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
        target.idStickynavlayoutTopview = finder.castView(view, R.id.id_stickynavlayout_topview, "field 'idStickynavlayoutTopview'");
        view = finder.findRequiredView(source, R.id.rv_top_tab, "field 'rvTopTab'");
        target.rvTopTab = finder.castView(view, R.id.rv_top_tab, "field 'rvTopTab'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
        target.idStickynavlayoutIndicator = finder.castView(view, R.id.id_stickynavlayout_indicator, "field 'idStickynavlayoutIndicator'");
        view = finder.findRequiredView(source, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        target.idStickynavlayoutViewpager = finder.castView(view, R.id.id_stickynavlayout_viewpager, "field 'idStickynavlayoutViewpager'");
        view = finder.findRequiredView(source, R.id.id_stick, "field 'idStick'");
        target.idStick = finder.castView(view, R.id.id_stick, "field 'idStick'");
        view = finder.findRequiredView(source, R.id.rv_zhedang, "field 'rvZhedang'");
        target.rvZhedang = finder.castView(view, R.id.rv_zhedang, "field 'rvZhedang'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.medicineIndicator, "field 'medicineIndicator'");
        target.medicineIndicator = finder.castView(view, R.id.medicineIndicator, "field 'medicineIndicator'");
        // The two clickable views are not kept in fields, so unbind has nothing to clear for them;
        // both feed the same onViewClicked, which tells them apart by id.
        view = finder.findRequiredView(source, R.id.rv_search_hospital, "method 'onViewClicked'");
        // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not,
        // for example, start the hospital list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rc_build_card, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the eight view fields are reset to null; the click listeners set in bind are left
        // on their views.
        target.idStickynavlayoutTopview = null;
        target.rvTopTab = null;
        target.idStickynavlayoutIndicator = null;
        target.idStickynavlayoutViewpager = null;
        target.idStick = null;
        target.rvZhedang = null;
        target.tvTitle = null;
        target.medicineIndicator = null;
    }
}
