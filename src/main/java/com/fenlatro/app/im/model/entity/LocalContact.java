package com.fenlatro.app.im.model.entity;

/** A phone-book contact: name and number, and whether the number has an account (isRegister 1) the user follows (isFocus 1). */
public class LocalContact {
    public String name;
    public String phone;
    public String firstPinyin;
    public String nickName;
    public String avater;
    public int isRegister;
    public int isFocus;
}
