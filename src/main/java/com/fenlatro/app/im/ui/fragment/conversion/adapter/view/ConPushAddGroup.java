package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;

/** A robot notice of its own type, shown like ConPushType_1. */
public class ConPushAddGroup extends ConPushType_1 {

    public ConPushAddGroup(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }
}
