/*
 * Shows a video as a bubble labelled with a fixed string. A tap opens the remote file URL with any
 * app that plays video, and does nothing without a URL.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import android.content.Intent;
import android.net.Uri;

import com.fenlatro.app.R;

/** A video; a tap plays it with the video player. */
public class ConRowVideo extends ConRowBubble {

    public ConRowVideo(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return context.getString(R.string.chat_vedio);
    }

    @Override
    public void onBubbleClick() {
        String url = message.getBody().getFileUrl();
        if (url == null) return;
        try {
            // setDataAndType is needed because setData alone would clear the MIME type; with no
            // matching app, the exception shows the unsupported-message text.
            context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), "video/*"));
        } catch (Exception e) {
            fragment.showMsg(R.string.unsupported_message);
        }
    }
}
