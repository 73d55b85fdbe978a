/*
 * Binds HospitalDeatil's view fields to their layout views by id and routes clicks on the brief
 * and on the expand toggle to the activity's onClick. Each lookup is required, so a layout without
 * one of these ids fails during bind. unbind nulls every field so the activity no longer holds the
 * views.
 */
package cn.ixvoza.letmumsmile.ui.school.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.youth.banner.Banner;

public class HospitalDeatil$$ViewBinder<T extends HospitalDeatil> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for each lookup; the setOnClickListener calls must
        // therefore follow directly after the matching lookup.
        View view;
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.hospital_banner, "field 'hospitalBanner'");
        target.hospitalBanner = finder.castView(view, R.id.hospital_banner, "field 'hospitalBanner'");
        view = finder.findRequiredView(source, R.id.hospital_brief, "field 'hospitalBrief' and method 'onClick'");
        target.hospitalBrief = finder.castView(view, R.id.hospital_brief, "field 'hospitalBrief'");
        // Butter Knife's debouncing listener drops repeated clicks delivered in quick succession
        // before forwarding the view to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The toggle is cast to TextView, because onClick reads and changes its text.
        view = finder.findRequiredView(source, R.id.chakan, "field 'chakan' and method 'onClick'");
        target.chakan = finder.castView(view, R.id.chakan, "field 'chakan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.teach_item, "field 'teachItem'");
        target.teachItem = finder.castView(view, R.id.teach_item, "field 'teachItem'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same five fields that bind sets.
        target.titleBar = null;
        target.hospitalBanner = null;
        target.hospitalBrief = null;
        target.chakan = null;
        target.teachItem = null;
    }
}
