package com.fenlatro.websocket.bean;

/**
 * Danmaku content sent on the room socket; read back as SocketResponseMessageContent.
 */
public class SendMessageBean {
    public String message;
    public String nickName;

    public SendMessageBean(String message, String nickName) {
        this.message = message;
        this.nickName = nickName;
    }
}
