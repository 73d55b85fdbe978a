/*
 * Connects the coupon screen's views to the fields and click handler of a CouponActivity. bind
 * looks up each view by id, stores three of them in the target's fields, and routes taps on the
 * howuse and complete views to the same onViewClicked method. unbind later clears those three
 * fields.
 */
package cn.ixvoza.letmumsmile.ui.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class CouponActivity$$ViewBinder<T extends CouponActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required, so binding fails at once if the layout lacks one of these ids.
        view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.howuse, "field 'howuse' and method 'onViewClicked'");
        target.howuse = finder.castView(view, R.id.howuse, "field 'howuse'");
        // The debouncing listener drops rapid repeat taps, so a double tap starts only one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.coupon_recyclerview, "field 'couponRecyclerview'");
        target.couponRecyclerview = finder.castView(view, R.id.coupon_recyclerview, "field 'couponRecyclerview'");
        // The complete view is not stored in a field; only its click is wired, to the same handler
        // as howuse.
        view = finder.findRequiredView(source, R.id.complete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the field references are cleared here; the click listeners stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.howuse = null;
        target.couponRecyclerview = null;
    }
}
