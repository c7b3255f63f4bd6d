package com.fenlatro.app.im.pojo;

/** A user's profile as user/user/getUserInfo answers it. */
public class UserInfo {
}
