/*
 * Binds message kinds that can be sent to a numeric type, an IM priority and an event name taken
 * from AlivcMsgEventName.
 */
package com.alivc.message.constant;

import com.alivc.im.AlivcIMPriority;

public enum AlivcMsgType {
    /**
     * Chat uses normal priority and likes use low priority; their names resolve to "chat" and
     * "dig".
     */
    MSG_CHAT(2, AlivcIMPriority.MSG_PRIORITY_NORMAL, AlivcMsgEventName.MSG_COMMON_CHAT.getMsgEventName()),
    MSG_LIKE(3, AlivcIMPriority.MSG_PRIORITY_LOW, AlivcMsgEventName.MSG_LIKE.getMsgEventName());

    public String getMsgName() {
        return this.msgName;
    }

    public AlivcIMPriority getMsgPriority() {
        return this.msgPriority;
    }

    /**
     * Changing the priority alters the shared constant for every later reader of that type.
     */
    public void setMsgPriority(AlivcIMPriority msgPriority) {
        this.msgPriority = msgPriority;
    }

    public int msgType;
    public AlivcIMPriority msgPriority;
    public String msgName;
    private AlivcMsgType(int type, AlivcIMPriority msgPriority, String msgName) {
        this.msgType = type;
        this.msgPriority = msgPriority;
        this.msgName = msgName;
    }
}
