package com.fenlatro.app.article;

import android.os.Bundle;
import android.webkit.WebView;

import com.fenlatro.app.base.base.BaseActivity;

/** A web page without a title bar: loads the "url" extra. */
public class BaseWebViewNoTitleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
