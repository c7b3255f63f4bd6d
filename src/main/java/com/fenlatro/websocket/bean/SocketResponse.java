/*
 * Holds a channel string and an int timestamp, both public with getters and setters.
 */
package com.fenlatro.websocket.bean;

public class SocketResponse {

    public String ch;

    public String getCh() {
        return ch;
    }

    public int getTs() {
        return ts;
    }

    public void setCh(String ch) {
        this.ch = ch;
    }

    public void setTs(int ts) {
        this.ts = ts;
    }

    public int ts;
}
