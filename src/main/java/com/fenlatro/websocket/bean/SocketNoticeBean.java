package com.fenlatro.websocket.bean;

/** A "notice" frame of the live socket; content is the JSON of the notice (e.g. a KaiboBean). */
public class SocketNoticeBean {
    private String content;

    public String getContent() {
        return content;
    }
}
