package com.fenlatro.app.im.model.entity;

/** A friend request shown above the friends list. */
public class AddNewFriends {
    public String account;
    public String nickName;
    public String remarkName;
    public String avatar;
    public String firstPinyin;
}
