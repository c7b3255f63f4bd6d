/*
 * createIntent copies the caller's map into extras before it sets url and title, so map keys named
 * "url" or "title" are overwritten by the arguments. onCreate builds a WebView in code, gives it a
 * plain WebViewClient, turns on JavaScript and loads the url.
 */
package com.fenlatro.app.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenlatro.app.base.base.BaseActivity;

import java.util.Map;

/** Shows a web page in the app: extras "url" and "title", plus the caller's data as string extras. */
public class Web extends BaseActivity {

    public static Intent createIntent(Context context, String url, String title, Map<String, String> data) {
        Intent intent = new Intent(context, Web.class);
        // A null map adds no extras.
        if (data != null) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public static void open(Context context, String url, String title, Map<String, String> data) {
        context.startActivity(createIntent(context, url, title, data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        WebView webView = new WebView(this);
        // With a plain WebViewClient, links open inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
