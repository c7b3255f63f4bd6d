package com.fenlatro.websocket.bean;

/**
 * A pushed room message: its type, the sender and the content as JSON text.
 */
public class SocketResponseMessage extends SocketResponse {
    public String msgtype;
    public String content;
    public String userid;

    public String getMsgtype() {
        return msgtype;
    }

    public String getContent() {
        return content;
    }

    public String getUserid() {
        return userid;
    }
}
