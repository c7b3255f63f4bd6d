/*
 * Message priority levels with int codes; HIGH is 1 and NORMAL is 2, so the codes do not follow
 * declaration order.
 */
package com.alivc.im;

public enum AlivcIMPriority {
    MSG_PRIORITY_LOW(0),MSG_PRIORITY_NORMAL(2),MSG_PRIORITY_HIGH(1);
    public int priority;
    AlivcIMPriority(int priority){
        this.priority=priority;
    }
    public int getPriority() {
        return priority;
    }
}
