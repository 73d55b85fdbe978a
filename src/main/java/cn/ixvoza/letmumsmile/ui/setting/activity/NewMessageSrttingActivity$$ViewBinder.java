/*
 * Binds the new-message settings screen. The title bar and a switch and a row for each of new
 * message, sound and shake are looked up by required id and cast into the activity's fields.
 * unbind nulls all seven fields.
 */
package cn.ixvoza.letmumsmile.ui.setting.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

/**
 * Auto-generated class. Do not modify.
 */
public class NewMessageSrttingActivity$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.setting.activity.NewMessageSrttingActivity> implements ButterKnife.ViewBinder<T> {

  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // A missing id or a view of the wrong type stops binding, and the error carries the quoted
    // field name.
    view = finder.findRequiredView(source, R.id.titleBar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titleBar, "field 'titleBar'");

    // No click handlers are attached here; the activity sets the switches' own change listeners
    // after binding.
    view = finder.findRequiredView(source, R.id.sbtn_new_message, "field 'sbtnNewMessage'");
    target.sbtnNewMessage = finder.castView(view, R.id.sbtn_new_message, "field 'sbtnNewMessage'");

    view = finder.findRequiredView(source, R.id.rv_new_message, "field 'rvNewMessage'");
    target.rvNewMessage = finder.castView(view, R.id.rv_new_message, "field 'rvNewMessage'");

    view = finder.findRequiredView(source, R.id.sbtn_sound, "field 'sbtnSound'");
    target.sbtnSound = finder.castView(view, R.id.sbtn_sound, "field 'sbtnSound'");

    view = finder.findRequiredView(source, R.id.rv_sound, "field 'rvSound'");
    target.rvSound = finder.castView(view, R.id.rv_sound, "field 'rvSound'");

    view = finder.findRequiredView(source, R.id.sbtn_shake, "field 'sbtnShake'");
    target.sbtnShake = finder.castView(view, R.id.sbtn_shake, "field 'sbtnShake'");

    view = finder.findRequiredView(source, R.id.rv_shake, "field 'rvShake'");
    target.rvShake = finder.castView(view, R.id.rv_shake, "field 'rvShake'");
  }

  public void unbind(T target) {
    target.titleBar = null;
    target.sbtnNewMessage = null;
    target.rvNewMessage = null;
    target.sbtnSound = null;
    target.rvSound = null;
    target.sbtnShake = null;
    target.rvShake = null;
  }
}
