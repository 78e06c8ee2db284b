/*
 * Sets up the title bar, then gives the web view a plain WebViewClient before loading, so the page
 * opens inside this screen.
 */
package com.zentanex.social.yehi.view.activity.home;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zentanex.social.yehi.R;
import com.zentanex.social.yehi.common.base.BaseActivity;

/** Shows the page at extra "url" under the title in extra "title". */
public class WebViewActivity extends BaseActivity {
    @Override
    public int addContentView() {
        return R.layout.webview_activity;
    }

    @Override
    public void initData() {
        ((TextView) findViewById(R.id.activity_title_include_center_tv)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.activity_title_include_left_iv).setOnClickListener(v -> finish());
        WebView webView = findViewById(R.id.web_view);
        // With no client set, a link tap or redirect is handed to an outside browser; a bare
        // WebViewClient keeps the loading in this view.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
