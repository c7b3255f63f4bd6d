/*
 * Holds a user's profile and counters. Ids, counts, roles and statuses are ints, while sendCoinAll
 * is a string. Setters exist for only some fields.
 */
package com.fenlatro.lives.model;

public class LiveUserInfoBean {
    public int user_id;
    public String username;
    public String nickname;
    public String logo;
    public int sex;
    public String userSign;
    public int fansCount;
    public int gzhuCount;
    public String sendCoinAll;
    public int isGzhuOptUser;
    public int userRole;
    public int optRole;
    public int userBlackStatus;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * username has a setter but no getter in this class, so it is written through a method but
     * read only as the public field.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSex() {
        return sex;
    }

    public String getUserSign() {
        return userSign;
    }

    public int getFansCount() {
        return fansCount;
    }

    /**
     * fansCount and the other setter-backed fields can be changed locally after loading, without
     * building a new bean.
     */
    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getGzhuCount() {
        return gzhuCount;
    }

    public String getSendCoinAll() {
        return sendCoinAll;
    }

    public int getIsGzhuOptUser() {
        return isGzhuOptUser;
    }

    public void setIsGzhuOptUser(int isGzhuOptUser) {
        this.isGzhuOptUser = isGzhuOptUser;
    }

    public int getUserRole() {
        return userRole;
    }

    public int getOptRole() {
        return optRole;
    }

    public void setOptRole(int optRole) {
        this.optRole = optRole;
    }

    public int getUserBlackStatus() {
        return userBlackStatus;
    }

    /**
     * The int status and role fields have no default set here, so an unset one reads 0.
     */
    public void setUserBlackStatus(int userBlackStatus) {
        this.userBlackStatus = userBlackStatus;
    }
}
