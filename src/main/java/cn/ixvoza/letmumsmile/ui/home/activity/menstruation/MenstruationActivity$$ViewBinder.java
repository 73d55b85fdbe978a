/*
 * Connects MenstruationActivity's view fields and click handlers to the inflated layout. bind
 * looks up each required view by id, casts it into the matching target field, and attaches click
 * listeners that forward to the target's handler methods. unbind later clears the six field
 * references. bind needs the layout to be in place already, because every lookup is required.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.menstruation;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class MenstruationActivity$$ViewBinder<T extends MenstruationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every lookup is required, so a missing id makes ButterKnife fail the binding; the quoted
        // text names the field or method for that failure message.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.date_layout, "field 'mCalendar'");
        target.mCalendar = finder.castView(view, R.id.date_layout, "field 'mCalendar'");
        view = finder.findRequiredView(source, R.id.date_text, "field 'mDateText' and method 'changeDate'");
        target.mDateText = finder.castView(view, R.id.date_text, "field 'mDateText'");
        // The debouncing listener ignores repeat clicks fired in quick succession, so a double tap
        // calls the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeDate();
            }
        });
        view = finder.findRequiredView(source, R.id.come_go, "field 'mComeOrGo'");
        target.mComeOrGo = finder.castView(view, R.id.come_go, "field 'mComeOrGo'");
        view = finder.findRequiredView(source, R.id.radio_yes, "field 'mYes' and method 'clickYesOrNo'");
        target.mYes = finder.castView(view, R.id.radio_yes, "field 'mYes'");
        // Both radio views go to the same clickYesOrNo and pass the clicked view, so the handler
        // tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYesOrNo(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.radio_no, "field 'mNo' and method 'clickYesOrNo'");
        target.mNo = finder.castView(view, R.id.radio_no, "field 'mNo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickYesOrNo(p0);
            }
        });
        // The remaining four views get no field; only their click listeners are attached.
        view = finder.findRequiredView(source, R.id.date_left, "method 'toLastMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLastMonth();
            }
        });
        view = finder.findRequiredView(source, R.id.date_right, "method 'toNextMonth'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toNextMonth();
            }
        });
        view = finder.findRequiredView(source, R.id.setting, "method 'toSetting'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSetting();
            }
        });
        view = finder.findRequiredView(source, R.id.knowledge, "method 'toKnowledge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toKnowledge();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay on the
        // views.
        target.titleBar = null;
        target.mCalendar = null;
        target.mDateText = null;
        target.mComeOrGo = null;
        target.mYes = null;
        target.mNo = null;
    }
}
