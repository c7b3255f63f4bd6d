/*
 * Holds a user's id, nickname and avatar, with getters only; an unset user_id reads 0.
 */
package com.fenlatro.lives.model;

public class LookPersonBean {
    public int user_id;
    public String nickname;
    public String avatar;

    public int getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
