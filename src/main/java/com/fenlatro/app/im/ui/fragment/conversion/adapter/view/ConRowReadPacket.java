/*
 * Shows a red packet bubble with the body text; a tap the listener does not claim asks the chat
 * helper to load the packet for this message.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;

/** A red packet; a tap opens it. */
public class ConRowReadPacket extends ConRowBubble {

    public ConRowReadPacket(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return bodyText();
    }

    @Override
    public void onBubbleClick() {
        adapter.getConversationHelper().loadRedPacket(message);
    }
}
