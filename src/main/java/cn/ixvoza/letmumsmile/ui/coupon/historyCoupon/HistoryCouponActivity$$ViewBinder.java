/*
 * Connects the three annotated view fields of HistoryCouponActivity to views in its inflated
 * layout and releases them again. bind looks up each view by id and casts it to the field's type.
 * unbind clears the same fields, so the activity keeps no view references after it is unbound.
 */
package cn.ixvoza.letmumsmile.ui.coupon.historyCoupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class HistoryCouponActivity$$ViewBinder<T extends HistoryCouponActivity>
    implements ButterKnife.ViewBinder<T>
{

    public HistoryCouponActivity$$ViewBinder()
    {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // These are required lookups, so the layout has to contain all three ids or binding fails.
        View view = (View)finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (CommenTitleBar)finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = (View)finder.findRequiredView(source, R.id.howuse, "field 'howuse'");
        target.howuse = (TextView)finder.castView(view, R.id.howuse, "field 'howuse'");
        view = (View)finder.findRequiredView(source, R.id.coupon_recyclerview, "field 'couponRecyclerview'");
        target.couponRecyclerview = (RecyclerView)finder.castView(view, R.id.coupon_recyclerview, "field 'couponRecyclerview'");
    }

    public void unbind(T target)
    {
        target.titleBar = null;
        target.howuse = null;
        target.couponRecyclerview = null;
    }
}
