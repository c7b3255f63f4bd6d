package com.fenlatro.app.im.ui.dialog.error;

import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

/** Error notice whose message is a page address: the page is shown instead of the text. */
public class ErrorUrlDialog extends ErrorDialog {

    public void setOnUrlBtnClickListener(OnBtnClickListener listener) {
        setOnBtnClickListener(listener);
    }

    @Override
    public void setContent(AlertDialog.Builder builder, String url) {
        WebView webView = new WebView(requireContext());
        webView.loadUrl(url);
        builder.setView(webView);
    }
}
