/*
 * Shows a bubble for a message type the app cannot display; its text is the unsupported-message
 * string resource, and the message body is not read.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.R;

/** A message this version cannot show. */
public class ConRowError extends ConRowBubble {

    public ConRowError(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return context.getString(R.string.unsupported_message);
    }
}
