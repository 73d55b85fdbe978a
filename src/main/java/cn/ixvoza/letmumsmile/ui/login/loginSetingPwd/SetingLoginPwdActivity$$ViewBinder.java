/*
 * Wires the activity's view fields and click handling to its layout. bind looks up each view by
 * resource id, casts it to the field's widget type and stores it on the target. For the three
 * clickable views it also installs a listener that forwards to target.onClick. unbind nulls the
 * same nine fields so the activity stops holding the views. bind must run after the layout is in
 * place, since every lookup here is required rather than optional.
 */
package cn.ixvoza.letmumsmile.ui.login.loginSetingPwd;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.ixvoza.letmumsmile.R;

/**
 * The generic bound lets one binder serve SetingLoginPwdActivity or any subclass, because it only
 * touches fields and onClick declared on that class.
 */
public class SetingLoginPwdActivity$$ViewBinder<T extends SetingLoginPwdActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // source, and castView fails with it when the view is not the expected widget type, so a
        // layout edit that drops or retypes a view breaks binding at once.
        view = (View) finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.title_text, "field 'titleText'");
        view = (View) finder.findRequiredView(source, R.id.edit_phone, "field 'editPhone'");
        target.editPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'editPhone'");
        view = (View) finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
        target.editCode = (EditText) finder.castView(view, R.id.edit_code, "field 'editCode'");
        view = (View) finder.findRequiredView(source, R.id.sendCode, "field 'sendCode' and method 'onClick'");
        target.sendCode = (Button) finder.castView(view, R.id.sendCode, "field 'sendCode'");
        // DebouncingOnClickListener ignores repeat clicks until the main thread re-enables it, so
        // a fast double tap on sendCode reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.tellogin, "field 'tellogin' and method 'onClick'");
        target.tellogin = (Button) finder.castView(view, R.id.tellogin, "field 'tellogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.text_code, "field 'textCode'");
        target.textCode = (TextView) finder.castView(view, R.id.text_code, "field 'textCode'");
        view = (View) finder.findRequiredView(source, R.id.text_phone, "field 'textPhone'");
        target.textPhone = (TextView) finder.castView(view, R.id.text_phone, "field 'textPhone'");
        // The right-hand image routes to the same onClick, which clears the field or toggles
        // password visibility depending on the field's label.
        view = (View) finder.findRequiredView(source, R.id.image_phone_right, "field 'phoneRight' and method 'onClick'");
        target.phoneRight = (ImageView) finder.castView(view, R.id.image_phone_right, "field 'phoneRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }

        });
        view = (View) finder.findRequiredView(source, R.id.linearlayout_code, "field 'linearLayoutCode'");
        target.linearLayoutCode = (LinearLayout) finder.castView(view, R.id.linearlayout_code, "field 'linearLayoutCode'");
    }

    /**
     * The fields nulled here must match those assigned in bind; a field left out would keep its
     * view reachable after unbind.
     */
    @Override
    public void unbind(T target) {
        target.titleText = null;
        target.editPhone = null;
        target.editCode = null;
        target.sendCode = null;
        target.tellogin = null;
        target.textCode = null;
        target.textPhone = null;
        target.phoneRight = null;
        target.linearLayoutCode = null;
    }
}
