package com.fenlatro.app.my.beans;

/** A reply to a fan-circle post (user/fandom/Reply). */
public class FriendCircleChatBean {
}
