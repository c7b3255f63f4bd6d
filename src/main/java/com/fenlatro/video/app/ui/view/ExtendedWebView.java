/*
 * A WebView subclass that only forwards its code and layout-inflation constructors to WebView,
 * adding no behavior.
 */
package com.fenlatro.video.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ExtendedWebView extends WebView {
    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedWebView(Context context) {
        super(context);
    }
}
