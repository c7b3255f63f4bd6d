package com.fenlatro.app.im.model.entity;

/** The call signature for a user of the video call service. */
public class TencentSignBean {
    private String uid;
    private String sign;

    public String getUid() {
        return uid;
    }

    public String getSign() {
        return sign;
    }
}
