/*
 * Adds an integer message id and room id to the base socket request.
 */
package com.fenlatro.websocket.bean;

public class SocketMessageRequest extends SocketRequestBean {
    public int msgid;
    public int roomid;
}
