/*
 * Shows an outpatient hall's HTML content in a WebView. getInstance puts the HTML string in the
 * arguments, and initView configures the WebView, with JavaScript, DOM storage and zoom enabled,
 * before loading that string.
 */
package cn.ixvoza.letmumsmile.ui.medicine.outpatient.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import cn.ixvoza.letmumsmile.R;
import cn.ixvoza.letmumsmile.ui.medicine.viewpager.StickTabBaseFragment;

public class OutpatientHallFragment extends StickTabBaseFragment {

    /**
     * Each instance reads this from its own arguments, set in getInstance.
     */
    String content;
    @Bind(R.id.webview)
    WebView webView;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_outpatient_hall;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onResume() {
        // The WebView is made non-focusable on every resume, before the base class's own onResume
        // runs.
        webView.setFocusable(false);
        super.onResume();
    }

    @Override
    protected void initView() {
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSupportZoom(true);
        // A fragment created without getInstance has no arguments, so this call would throw.
        content=getArguments().getString("content");
        // The HTML is loaded from the string with a null base URL, which WebView treats as
        // about:blank, so relative links in the content have no base to resolve against.
        webView.loadDataWithBaseURL(null,content,"text/html","UTF-8",null);

    }

    public static OutpatientHallFragment getInstance(String content1){
        OutpatientHallFragment sf = new OutpatientHallFragment();
        Bundle args = new Bundle();
        args.putString("content", content1);
        sf.setArguments(args);
        return sf;
    }
}
