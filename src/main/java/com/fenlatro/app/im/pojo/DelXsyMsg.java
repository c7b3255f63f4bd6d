package com.fenlatro.app.im.pojo;

import com.fenlatro.im.chat.XsyMessage;

/** Posted when a chat closes with a message still pending deletion. */
public class DelXsyMsg {
    public XsyMessage message;
    public String targetId;
    public boolean isGroup;

    public DelXsyMsg(XsyMessage message, String targetId, boolean isGroup) {
        this.message = message;
        this.targetId = targetId;
        this.isGroup = isGroup;
    }
}
