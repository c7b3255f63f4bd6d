/*
 * Shows a file as a bubble labelled with the last segment of its local path, so "/x/y/report.pdf"
 * gives "report.pdf". A tap hands the remote file URL to whatever app can view it.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import android.content.Intent;
import android.net.Uri;

import com.fenlatro.app.R;

import java.io.File;

/** A file; a tap opens it with another app. */
public class ConRowFile extends ConRowBubble {

    public ConRowFile(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return new File(String.valueOf(message.getBody().getLocalUrl())).getName();
    }

    @Override
    public void onBubbleClick() {
        String url = message.getBody().getFileUrl();
        if (url == null) return;
        try {
            // With no app for the URI, startActivity throws, and the row shows the
            // unsupported-message text instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            fragment.showMsg(R.string.unsupported_message);
        }
    }
}
