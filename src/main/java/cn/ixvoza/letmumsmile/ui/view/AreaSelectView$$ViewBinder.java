/*
 * Wires the two layout views of an AreaSelectView into its text and line fields during bind,
 * failing if either required id is absent, and clears both references again in unbind.
 */
package cn.ixvoza.letmumsmile.ui.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class AreaSelectView$$ViewBinder<T extends cn.ixvoza.letmumsmile.ui.view.AreaSelectView> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.text, "field 'text'");
		target.text = finder.castView(view, R.id.text, "field 'text'");
		view = finder.findRequiredView(source, R.id.line, "field 'line'");
		target.line = view;
	}

	@Override
	public void unbind(T target) {
		target.text = null;
		target.line = null;
	}
}
