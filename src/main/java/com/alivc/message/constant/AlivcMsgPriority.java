/*
 * Defines message priorities with integer codes that do not follow their rank: NORMAL is 2 and
 * HIGH is 1.
 */
package com.alivc.message.constant;

public enum AlivcMsgPriority {
    /**
     * 低优先级
     */
    MSG_PRIORITY_LOW(0),
    /**
     * 普通优先级
     */
    MSG_PRIORITY_NORMAL(2),
    /**
     * 高优先级
     */
    MSG_PRIORITY_HIGH(1);

    public int getPriority() {
        return this.priority;
    }

    public int priority;
    private AlivcMsgPriority(int msgPriority) {
        this.priority = msgPriority;
    }
}
