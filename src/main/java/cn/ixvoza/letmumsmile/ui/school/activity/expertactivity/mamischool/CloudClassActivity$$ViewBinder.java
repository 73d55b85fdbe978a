/*
 * Looks up five views of a CloudClassActivity by resource id and stores each in its matching
 * field, then clears them again. bind runs the same find-then-cast step for btnBack, tvTitle,
 * ivMore, commonTitle and btnBackWhite. unbind sets those five fields to null, so the activity
 * keeps no view references after it.
 */
package cn.ixvoza.letmumsmile.ui.school.activity.expertactivity.mamischool;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class CloudClassActivity$$ViewBinder<T extends CloudClassActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is not in the
        // source; castView turns the found View into the field's declared type.
        View view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");

        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");

        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");

        view = finder.findRequiredView(source, R.id.common_title, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.common_title, "field 'commonTitle'");

        view = finder.findRequiredView(source, R.id.btn_back_white, "field 'btnBackWhite'");
        target.btnBackWhite = finder.castView(view, R.id.btn_back_white, "field 'btnBackWhite'");
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.ivMore = null;
        target.commonTitle = null;
        target.btnBackWhite = null;
    }
}
