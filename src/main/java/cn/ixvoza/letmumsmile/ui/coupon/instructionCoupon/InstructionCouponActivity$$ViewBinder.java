/*
 * Attaches the title bar and the instruction list to InstructionCouponActivity's annotated fields
 * by looking each id up in the layout and casting it. unbind nulls both fields again, so the
 * activity holds no views after unbinding.
 */
package cn.ixvoza.letmumsmile.ui.coupon.instructionCoupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class InstructionCouponActivity$$ViewBinder<T extends InstructionCouponActivity>
    implements ButterKnife.ViewBinder<T>
{

    public InstructionCouponActivity$$ViewBinder()
    {
    }

    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        // These are required lookups, so binding fails if either id is missing from the layout.
        View view = (View)finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (CommenTitleBar)finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = (View)finder.findRequiredView(source, R.id.instruction_recycler, "field 'instructionRecycler'");
        target.instructionRecycler = (RecyclerView)finder.castView(view, R.id.instruction_recycler, "field 'instructionRecycler'");
    }

    public void unbind(T target)
    {
        target.titleBar = null;
        target.instructionRecycler = null;
    }
}
