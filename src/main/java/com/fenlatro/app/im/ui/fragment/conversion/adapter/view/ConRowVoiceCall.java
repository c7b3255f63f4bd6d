/*
 * A conversation-list bubble row for voice call messages, whose text is simply what the inherited
 * bodyText returns for the message.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;

/** A voice call notice. */
public class ConRowVoiceCall extends ConRowBubble {

    public ConRowVoiceCall(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        // Nothing is added to or trimmed from the body text here.
        return bodyText();
    }
}
