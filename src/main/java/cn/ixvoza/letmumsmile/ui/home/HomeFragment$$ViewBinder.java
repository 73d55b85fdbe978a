/*
 * Connects a HomeFragment to its inflated layout: bind looks up each view by resource id in the
 * source, casts it to the field's declared type and stores it on the fragment. Four views also get
 * click listeners that call the fragment's toLogin, selectCity, changeState and message methods.
 * bind must run before the fragment touches any of these fields, and unbind drops the field
 * references when the view hierarchy is no longer used, so the fragment does not hold onto
 * detached views.
 */
package cn.ixvoza.letmumsmile.ui.home;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; each assignment below overwrites the
        // previous view before it is cast and stored.
        View view;
        // The description string only feeds the exception message that findRequiredView and
        // castView raise when the id is absent or the view has the wrong type, so a missing or
        // mistyped view fails here during binding.
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = (Banner) finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'mRecommendationTab'");
        target.mRecommendationTab = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mRecommendationTab'");
        view = finder.findRequiredView(source, R.id.ll_tablayout, "field 'llTablayout'");
        target.llTablayout = (LinearLayout) finder.castView(view, R.id.ll_tablayout, "field 'llTablayout'");
        view = finder.findRequiredView(source, R.id.recycle, "field 'mRecommendation'");
        target.mRecommendation = (RecyclerView) finder.castView(view, R.id.recycle, "field 'mRecommendation'");
        view = finder.findRequiredView(source, R.id.tools, "field 'mTool'");
        target.mTool = (RecyclerView) finder.castView(view, R.id.tools, "field 'mTool'");
        view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
        target.portrait = (CircleImageView) finder.castView(view, R.id.portrait, "field 'portrait'");
        // A single lookup serves both the field and the click handler, which is why the
        // description names both.
        view = finder.findRequiredView(source, R.id.state_layout, "field 'stateLayout' and method 'toLogin'");
        target.stateLayout = (RelativeLayout) finder.castView(view, R.id.state_layout, "field 'stateLayout'");
        // The anonymous listener captures the final target, so a click later calls toLogin on the
        // same fragment instance that was bound.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toLogin();
            }
        });
        view = finder.findRequiredView(source, R.id.state, "field 'mUserState'");
        target.mUserState = (TextView) finder.castView(view, R.id.state, "field 'mUserState'");
        view = finder.findRequiredView(source, R.id.tv_message_num, "field 'tvMessageNum'");
        target.tvMessageNum = (TextView) finder.castView(view, R.id.tv_message_num, "field 'tvMessageNum'");
        view = finder.findRequiredView(source, R.id.location, "field 'mLocation' and method 'selectCity'");
        target.mLocation = (TextView) finder.castView(view, R.id.location, "field 'mLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectCity();
            }
        });
        view = finder.findRequiredView(source, R.id.changeState, "field 'mChangeRole' and method 'changeState'");
        // Stored without a cast, so this id may point at any View subclass in the layout.
        target.mChangeRole = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeState();
            }
        });
        view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshLayout'");
        target.refreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.refresh_view, "field 'refreshLayout'");
        // This view gets only a listener and no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.rv_message_num, "method 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.message();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only field references are nulled; the click listeners set in bind stay on their views
        // and still reference the fragment.
        target.banner = null;
        target.mRecommendationTab = null;
        target.llTablayout = null;
        target.mRecommendation = null;
        target.mTool = null;
        target.portrait = null;
        target.stateLayout = null;
        target.mUserState = null;
        target.tvMessageNum = null;
        target.mLocation = null;
        target.mChangeRole = null;
        target.refreshLayout = null;
    }
}
