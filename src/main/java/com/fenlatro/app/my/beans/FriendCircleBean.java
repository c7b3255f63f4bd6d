package com.fenlatro.app.my.beans;

/** One fan-circle post (user/fandom/Lists). */
public class FriendCircleBean {
}
