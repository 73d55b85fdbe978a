/*
 * Binds the four views that BaoMaRecordActivity declares to their layout ids. bind looks up each
 * id with findRequiredView, casts the view to the field's type with castView and assigns it to the
 * target. unbind clears the same four fields. The string passed with each lookup names the field,
 * for the error raised when a view is missing or has the wrong type.
 */
package cn.ixvoza.letmumsmile.ui.me.record.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

public class BaoMaRecordActivity$$ViewBinder<T extends BaoMaRecordActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is required, so binding stops with an error at the first missing id instead of
     * leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
        target.titleBar = (CommenTitleBar) finder.castView(view, R.id.titleBar, "field 'titleBar'");
        view = (View) finder.findRequiredView(source, R.id.baoma_recordinfo, "field 'baomaRecordinfo'");
        target.baomaRecordinfo = (RecyclerView) finder.castView(view, R.id.baoma_recordinfo, "field 'baomaRecordinfo'");
        view = (View) finder.findRequiredView(source, R.id.baoma_recordstate, "field 'baomaRecordstate'");
        target.baomaRecordstate = (RecyclerView) finder.castView(view, R.id.baoma_recordstate, "field 'baomaRecordstate'");
        view = (View) finder.findRequiredView(source, R.id.baobao_recycler, "field 'baobaoRecycler'");
        target.baobaoRecycler = (RecyclerView) finder.castView(view, R.id.baobao_recycler, "field 'baobaoRecycler'");
    }

    /**
     * Nulls exactly the fields that bind set, so the target stops holding its views once it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        target.titleBar = null;
        target.baomaRecordinfo = null;
        target.baomaRecordstate = null;
        target.baobaoRecycler = null;
    }
}
