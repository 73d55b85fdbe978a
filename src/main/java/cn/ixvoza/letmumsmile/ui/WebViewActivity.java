/*
 * Loads a page into a WebView with JavaScript and DOM storage on, and routes each navigation the
 * page makes. Links carrying an event go back to the opener with a result, web links load in
 * place, and other schemes are handed to the system. The title bar shows the given title or else
 * the page's own, and back steps through page history before closing the screen.
 */
package cn.ixvoza.letmumsmile.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.view.CommenTitleBar;

import com.jaydenxiao.common.base.BaseActivity;

/**
 * Shows the web page given by the "url" extra, titled by "title" or else by the page. A link whose
 * query holds "event=" is handed back to the opener (result code 2, its query under "url"). With
 * "isShopH5" the page may call android.pay(orderId, uuid, delivery) to open the pay screen.
 */
public class WebViewActivity extends BaseActivity {
    public static final int RESULT_EVENT = 2;
    private WebView webView;
    private CommenTitleBar titleBar;
    private boolean hasTitle;

    @Override
    public int getLayoutId() {
        return R.layout.scr_webview;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = (CommenTitleBar) findViewById(R.id.titleBar);
        final ProgressBar progress = (ProgressBar) findViewById(R.id.scr_web_progress);
        webView = (WebView) findViewById(R.id.scr_web_view);
        String title = getIntent().getStringExtra("title");
        // Fixed once here; onReceivedTitle reads it so that a page title never replaces a given
        // one.
        hasTitle = !TextUtils.isEmpty(title);
        titleBar.setTitle(hasTitle ? title : "");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The "android" bridge exists only for shop pages, so other pages cannot call pay.
        if (getIntent().getBooleanExtra("isShopH5", false)) {
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void pay(String orderId, String uuid, String delivery) {
                    Intent intent = new Intent(WebViewActivity.this, PayH5Activity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("delivery", delivery);
                    startActivity(intent);
                }
            }, "android");
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checked before the scheme test, so even an http link carrying event= closes the
                // screen instead of loading.
                if (url.contains("event=")) {
                    Intent data = new Intent();
                    data.putExtra("url", url.contains("?") ? url.substring(url.indexOf('?') + 1) : url);
                    setResult(RESULT_EVENT, data);
                    finish();
                    return true;
                }
                // Returning false lets the WebView load web links itself.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // Other schemes such as tel: go to the system; if no app can open them, the
                // RuntimeException is caught and a toast is shown.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (RuntimeException e) {
                    showShortToast("无法打开该链接");
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar stays visible until loading reaches 100.
                progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Titles that start with "http" are skipped, so a bare address never becomes the
                // heading.
                if (!hasTitle && title != null && !title.startsWith("http")) {
                    titleBar.setTitle(title);
                }
            }
        });
        String url = getIntent().getStringExtra("url");
        // With no url the screen stays blank and only shows a toast.
        if (TextUtils.isEmpty(url)) {
            showShortToast("链接为空");
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; the screen closes only when there is nothing left to
        // go back to.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Destroying the WebView releases its resources before the activity goes away.
            webView.destroy();
        }
        super.onDestroy();
    }
}
