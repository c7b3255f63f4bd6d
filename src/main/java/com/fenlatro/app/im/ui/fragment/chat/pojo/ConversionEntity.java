package com.fenlatro.app.im.ui.fragment.chat.pojo;

import com.fenlatro.im.chat.XsyImConversation;

/** A row of the conversation list: the conversation and the peer's or group's name and avatar. */
public class ConversionEntity {
    public XsyImConversation mConversation;
    public String mName;
    public String mIco;

    public ConversionEntity(XsyImConversation conversation) {
        this.mConversation = conversation;
    }
}
