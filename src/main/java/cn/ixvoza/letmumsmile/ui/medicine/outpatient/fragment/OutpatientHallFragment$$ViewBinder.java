/*
 * Binds the layout's WebView into the hall fragment's webView field and nulls it on unbind. The
 * view is required.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.ixvoza.letmumsmile.R;

public class OutpatientHallFragment$$ViewBinder<T extends OutpatientHallFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.<WebView>castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
