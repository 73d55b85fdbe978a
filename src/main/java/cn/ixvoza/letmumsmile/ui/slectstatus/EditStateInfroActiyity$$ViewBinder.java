/*
 * Binds the activity's views by resource id. bind looks up each required view in source, casts it
 * to the field's type and stores it on target, while unbind nulls the same five fields.
 * findRequiredView takes a field description that ButterKnife uses when reporting a missing view.
 * iconState is stored as a plain View without a cast.
 */
package cn.ixvoza.letmumsmile.ui.slectstatus;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

@SuppressWarnings({"unchecked", "UnusedParameters", "AnnotationProcessorStockWarning"})
public class EditStateInfroActiyity$$ViewBinder<T extends EditStateInfroActiyity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_into_main, "field 'btnIntoMain'");
        target.btnIntoMain = (TextView) finder.castView(view, R.id.tv_into_main, "field 'btnIntoMain'");
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (CommenTitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
        target.fragmentContainer = (FrameLayout) finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
        view = (View) finder.findRequiredView(source, R.id.icon_state, "field 'iconState'");
        target.iconState = view;
        view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
        target.tvState = (TextView) finder.castView(view, R.id.tv_state, "field 'tvState'");
    }

    @Override
    public void unbind(final T target) {
        target.btnIntoMain = null;
        target.titleBar = null;
        target.fragmentContainer = null;
        target.iconState = null;
        target.tvState = null;
    }
}
