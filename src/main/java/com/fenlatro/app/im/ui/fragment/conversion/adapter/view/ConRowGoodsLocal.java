package com.fenlatro.app.im.ui.fragment.conversion.adapter.view;

import androidx.fragment.app.Fragment;

import com.fenlatro.im.chat.XsyMessage;

import app.im.conversion.adapter.ConversionAdapter;
import com.fenlatro.app.im.pojo.GoodsSend;
import com.google.gson.Gson;

/** The goods card the chat was opened about (local only). */
public class ConRowGoodsLocal extends ConRowBubble {

    public ConRowGoodsLocal(Fragment fragment, XsyMessage message, int position, ConversionAdapter adapter) {
        super(fragment, message, position, adapter);
    }

    @Override
    public CharSequence text() {
        return new Gson().fromJson(message.getStringAttribute("MESSAGE_SHARE_DATA", "{}"), GoodsSend.class).goodTitle;
    }
}
