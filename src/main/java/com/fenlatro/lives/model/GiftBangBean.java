/*
 * Holds one user entry with a logo, a numeric user id, a username, a nickname and a price_all
 * total kept as a string.
 */
package com.fenlatro.lives.model;

import android.text.TextUtils;

/**
 * Class Note:
 * 直播间的榜单实体
 *
 */

public class GiftBangBean {
    public String logo;
    public int userid;
    public String username;
    public String nickname;
    public String price_all;

    public GiftBangBean() {

    }

    public String getLogo() {
        return logo;
    }

    /**
     * Falls back to username when nickname is null or empty, so display code gets a name whenever
     * either is set. It returns null when nickname is empty and username is null.
     */
    public String getNickname() {
        if(TextUtils.isEmpty(nickname)){
            return username;
        }
        return nickname;
    }

    public String getPrice_all() {
        return price_all;
    }

    public int getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPrice_all(String price_all) {
        this.price_all = price_all;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
