package com.fenlatro.app.im.model.entity;

/** A blocked user as the blacklist lists it. */
public class BlackUser {
    public String account;
    public String nickName;
    public String avatar;
    public String firstPinYin;

    public String getAccount() {
        return account;
    }

    public String getNickName() {
        return nickName;
    }
}
