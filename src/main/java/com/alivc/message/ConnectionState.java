/*
 * Enumerates IM connection states, each with a text label and a numeric code.
 */
package com.alivc.message;

/**
 * im连接状态
 *
 */
public enum ConnectionState {
    /**
     * 已连接
     */
    CONNECTED("connected",1),
    /**
     * 连接已断开
     */
    DISCONNECTED("disconnected",2),
    /**
     * 连接状态不明
     */
    UNKONW("unkown",3);

    public String label;
    public int code;

    private ConnectionState(String label,int code) {
        this.label = label;
        this.code = code;
    }

    /**
     * Formats the state as its code, an underscore and its label, so CONNECTED prints as
     * 1_connected.
     */
    @Override
    public String toString() {
        return code+"_"+label;
    }
}
