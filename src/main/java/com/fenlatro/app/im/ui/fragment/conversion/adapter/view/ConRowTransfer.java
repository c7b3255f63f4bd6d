/*
 * Shows a money transfer bubble with the body text. A tap the listener does not claim opens
 * TransferDetialFragment through the fragment, passing the TRANSFER_BANLANCE_TAG attribute with ""
 * as its default.
 */
package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.im.ui.fragment.transfer.detial.TransferDetialFragment;

/** A money transfer; a tap opens its detail. */
public class ConRowTransfer extends ConRowBubble {

    public ConRowTransfer(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return bodyText();
    }

    @Override
    public void onBubbleClick() {
        fragment.targetFragment4S(TransferDetialFragment.class.getName(), message.getStringAttribute("TRANSFER_BANLANCE_TAG", ""));
    }
}
