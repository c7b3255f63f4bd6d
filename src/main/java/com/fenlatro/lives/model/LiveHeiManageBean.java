/*
 * Holds a logo, a nickname and an int user id behind plain getters and setters; the fields start
 * with capital letters and the setters assign them directly.
 */
package com.fenlatro.lives.model;

public class LiveHeiManageBean {
    public String Logo;
    public String Nickname;
    public int UserId;

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String logo) {
        Logo = logo;
    }

    public String getNickname() {
        return Nickname;
    }

    public void setNickname(String nickname) {
        Nickname = nickname;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }


}
