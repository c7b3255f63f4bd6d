/*
 * Plain data holder for one followed user: four name strings, uid, mobile, room_id and avatar,
 * plus relation and several is_ values kept as ints. Every field is public and is mirrored by a
 * getter and setter pair with the same underscore naming.
 */
package com.fenlatro.video.app.mainui.bean;

public class FollowUserLiveBean {

    /**
     * remark, username, nickname and showname are separate strings, and nothing in this class
     * picks one over another.
     */
    public String remark;
    public String username;
    public String nickname;
    public String showname;
    public String uid;
    public String mobile;
    /**
     * relation and the is_ values are plain ints that default to 0 until set, so an absent value
     * reads the same as 0.
     */
    public int relation;
    public int is_can_talk;
    public int is_not_disturb;
    /**
     * room_id is held as a String, not a number.
     */
    public String room_id;
    public String avatar;
    public int is_shield;
    public int is_shield_me;

    /**
     * Each getter returns its field as is, and each setter overwrites it with no checks, so null
     * strings pass through unchanged.
     */
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShowname() {
        return showname;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRelation() {
        return relation;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public int getIs_can_talk() {
        return is_can_talk;
    }

    public void setIs_can_talk(int is_can_talk) {
        this.is_can_talk = is_can_talk;
    }

    public int getIs_not_disturb() {
        return is_not_disturb;
    }

    public void setIs_not_disturb(int is_not_disturb) {
        this.is_not_disturb = is_not_disturb;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public int getIs_shield() {
        return is_shield;
    }

    public void setIs_shield(int is_shield) {
        this.is_shield = is_shield;
    }

    public int getIs_shield_me() {
        return is_shield_me;
    }

    public void setIs_shield_me(int is_shield_me) {
        this.is_shield_me = is_shield_me;
    }
}
