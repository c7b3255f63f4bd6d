/*
 * Holds the data of one socket message as public fields: two longs, several ints, and strings for
 * logo, message, type and nickname, each with a plain getter and setter. getSNickName is the only
 * method with logic. It returns a masked nickname for display and overwrites the stored one, so
 * getNickName afterwards returns the masked form too.
 */
package com.fenlatro.websocket.bean;

import android.text.TextUtils;

public class SocketResponseMessageContent {

    public long begin_time;
    public long look_number;
    public String logo;
    public int opt;
    public int userid;
    public int id;
    public String message;
    public int number;
    public String cType;
    public String nickName;

    public long getBegin_time() {
        return begin_time;
    }

    public long getLook_number() {
        return look_number;
    }

    public String getLogo() {
        return logo;
    }

    public int getOpt() {
        return opt;
    }

    public int getUserid() {
        return userid;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public int getNumber() {
        return number;
    }

    public String getcType() {
        return cType;
    }

    public String getNickName() {
        return nickName;
    }

    // Masks the nickname in place, keeping only its first and (if longer than two chars) last character
    public String getSNickName() {
        // Null or empty names yield the fixed "****" and leave the field as it was.
        if (TextUtils.isEmpty(nickName)) {
            return "****";
        } else {
            // For "Alice" the result is "A****e"; names of one or two characters keep only the
            // first, so "Al" and "A" both become "A****".
            if (nickName.length() > 2) {
                nickName = nickName.substring(0, 1) + "****" + nickName.substring(nickName.length() - 1, nickName.length());
            } else {
                nickName = nickName.substring(0, 1) + "****";
            }
            return nickName;
        }
    }

    public void setBegin_time(long begin_time) {
        this.begin_time = begin_time;
    }

    public void setLook_number(long look_number) {
        this.look_number = look_number;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setcType(String cType) {
        this.cType = cType;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
