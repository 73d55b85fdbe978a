/*
 * Connects QuickeningActivity to its inflated layout. bind looks up each required view in the
 * given source, stores the needed ones in the activity's fields, and attaches click handlers that
 * call back into the activity. unbind clears the stored field references. bind must run after the
 * layout exists, since every lookup expects its id to be present.
 */
package cn.ixvoza.letmumsmile.ui.home.activity.quick;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

public class QuickeningActivity$$ViewBinder<T extends QuickeningActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field or method when the id is
        // not found, so a layout missing any of these ids stops binding at that point.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.circle_purple, "field 'mPurple'");
        target.mPurple = view;
        view = finder.findRequiredView(source, R.id.circle_pink, "field 'mPink'");
        target.mPink = view;
        view = finder.findRequiredView(source, R.id.circle_white, "field 'mwhite'");
        target.mwhite = view;
        view = finder.findRequiredView(source, R.id.countdown_text, "field 'mCountdown'");
        target.mCountdown = finder.castView(view, R.id.countdown_text, "field 'mCountdown'");
        view = finder.findRequiredView(source, R.id.begin, "field 'mBegin'");
        target.mBegin = finder.castView(view, R.id.begin, "field 'mBegin'");
        // The finish view serves twice: it fills mFinish and, through a debouncing listener that
        // drops rapid repeat taps, triggers countdownFinish.
        view = finder.findRequiredView(source, R.id.finish, "field 'mFinish' and method 'countdownFinish'");
        target.mFinish = finder.castView(view, R.id.finish, "field 'mFinish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.countdownFinish();
            }
        });
        view = finder.findRequiredView(source, R.id.click_time, "field 'mClickCount'");
        target.mClickCount = finder.castView(view, R.id.click_time, "field 'mClickCount'");
        view = finder.findRequiredView(source, R.id.quickening_time, "field 'mQuickeningCount'");
        target.mQuickeningCount = finder.castView(view, R.id.quickening_time, "field 'mQuickeningCount'");
        // The history and knowledge buttons are looked up only to attach listeners; no field keeps
        // them.
        view = finder.findRequiredView(source, R.id.history_go, "method 'history'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.history();
            }
        });
        view = finder.findRequiredView(source, R.id.getKnowledge, "method 'getKnowledge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getKnowledge();
            }
        });
    }

    /**
     * Only the fields are cleared here; the click listeners set in bind stay on their views.
     */
    @Override public void unbind(T target) {
        target.titleBar = null;
        target.mPurple = null;
        target.mPink = null;
        target.mwhite = null;
        target.mCountdown = null;
        target.mBegin = null;
        target.mFinish = null;
        target.mClickCount = null;
        target.mQuickeningCount = null;
    }
}
