package com.fenlatro.video.app.mainui.bean;

/** A user found by the fans search (user/fans/Search). */
public class SearchBean {
    public String uid;
    public String nickname;
    public String avatar;

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
