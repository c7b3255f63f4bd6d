package com.fenlatro.app.im.pojo;

/** A goods card sent into a chat (serialized with Gson into MESSAGE_SHARE_DATA). */
public class GoodsSend {
    public String account;
    public String nickName;
    public String goodTitle;
}
