/*
 * Adds a room id, kept as a String here, to the base request.
 */
package com.fenlatro.websocket.bean;

public class SocketNoticeRequest extends SocketRequestBean {

    public String roomid;
}
