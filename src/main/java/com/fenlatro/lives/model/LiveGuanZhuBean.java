/*
 * Holds four string fields, each with a plain getter and setter and no validation, so any field
 * can be null until set.
 */
package com.fenlatro.lives.model;

public class LiveGuanZhuBean {
    public String logo;// 关注者头像
    public String nickname;// 关注者昵称
    public String room_id;// 正在直播中的room_id
    public String username;// 关注者用户名

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Returns room_id as stored, with no null-to-empty substitution.
     */
    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
