/*
 * Shows a shared link card as a bubble titled from the Share2Con in the MESSAGE_SHARE_DATA
 * attribute. A tap the listener does not claim sends a non-empty link to the QR code handler.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import android.text.TextUtils;

import com.fenlatro.app.im.pojo.Share2Con;
import com.google.gson.Gson;

import app.qrcode.QrCodeHandler;

/** A shared link card; a tap opens the link. */
public class ConRowTextShare extends ConRowBubble {

    public ConRowTextShare(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return share().mTitle;
    }

    /**
     * Parses anew on each call, so the title and the tapped link each come from a fresh read of
     * the attribute.
     */
    public Share2Con share() {
        return new Gson().fromJson(message.getStringAttribute("MESSAGE_SHARE_DATA", "{}"), Share2Con.class);
    }

    @Override
    public void onBubbleClick() {
        String link = share().mLink;
        if (!TextUtils.isEmpty(link)) QrCodeHandler.getInstance(context).handleQrResult(link);
    }
}
