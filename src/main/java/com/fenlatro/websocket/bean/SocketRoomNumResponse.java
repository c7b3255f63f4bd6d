package com.fenlatro.websocket.bean;

/**
 * Room count reply of the socket.
 */
public class SocketRoomNumResponse {
    public int num;

    public int getNum() {
        return num;
    }
}
