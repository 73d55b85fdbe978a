/*
 * Connects HandbookActivity's fields and click handlers to its views. bind finds each required
 * view by id in source and casts it into the matching field on target. It also attaches debounced
 * click listeners that call toMen, readMore and back. unbind nulls the same fields but leaves the
 * listeners on their views. A missing id makes findRequiredView fail, and the quoted description
 * names the field or method that needed it.
 */
package cn.ixvoza.letmumsmile.ui.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HandbookActivity$$ViewBinder<T extends HandbookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the failure message for a missing view or a cast
        // that does not fit.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.recycle, "field 'mRecycle'");
        target.mRecycle = finder.castView(view, R.id.recycle, "field 'mRecycle'");
        view = finder.findRequiredView(source, R.id.portrait, "field 'portrait'");
        target.portrait = finder.castView(view, R.id.portrait, "field 'portrait'");
        view = finder.findRequiredView(source, R.id.state, "field 'mUserState'");
        target.mUserState = finder.castView(view, R.id.state, "field 'mUserState'");
        view = finder.findRequiredView(source, R.id.state_text, "field 'mStateText'");
        target.mStateText = finder.castView(view, R.id.state_text, "field 'mStateText'");
        view = finder.findRequiredView(source, R.id.guide, "field 'mGuide'");
        target.mGuide = finder.castView(view, R.id.guide, "field 'mGuide'");
        view = finder.findRequiredView(source, R.id.guide_desc, "field 'mGuideDesc'");
        target.mGuideDesc = finder.castView(view, R.id.guide_desc, "field 'mGuideDesc'");
        view = finder.findRequiredView(source, R.id.category, "field 'mCategory'");
        target.mCategory = finder.castView(view, R.id.category, "field 'mCategory'");
        view = finder.findRequiredView(source, R.id.category_desc, "field 'mCategoryDesc'");
        target.mCategoryDesc = finder.castView(view, R.id.category_desc, "field 'mCategoryDesc'");
        // go_menstruation is both stored in a field and clicked, so its description names the
        // field and the method.
        view = finder.findRequiredView(source, R.id.go_menstruation, "field 'mGoMenstruation' and method 'toMen'");
        target.mGoMenstruation = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the current click
        // has been handled on the main thread. A quick double tap therefore runs toMen once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.toMen();
            }
        });
        // readMore and btn_back are only clicked and never stored, so unbind has nothing to clear
        // for them.
        view = finder.findRequiredView(source, R.id.readMore, "method 'readMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.readMore();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    /**
     * Clears exactly the eleven fields bind assigned; the three click listeners stay attached.
     */
    @Override
    public void unbind(T target) {
        target.mTitle = null;
        target.mContent = null;
        target.mRecycle = null;
        target.portrait = null;
        target.mUserState = null;
        target.mStateText = null;
        target.mGuide = null;
        target.mGuideDesc = null;
        target.mCategory = null;
        target.mCategoryDesc = null;
        target.mGoMenstruation = null;
    }
}
