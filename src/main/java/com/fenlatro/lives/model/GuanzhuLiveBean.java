/*
 * Holds one user's contact and room details: avatar, names, uid, mobile, room id, remark, a
 * relation value and several int flags, read and written through plain getters and setters.
 */
package com.fenlatro.lives.model;

/**
 * Class Note:
 * 他的关注里面直播的bean
 *
 */

public class GuanzhuLiveBean {
    public String avatar;
    public String username;
    /**
     * The is_ flags are ints rather than booleans, so callers compare them against numbers; this
     * class does not define what each value means.
     */
    public int is_shield;
    public String nickname;
    public int is_not_disturb;
    /**
     * Unlike GiftBangBean.getNickname, nothing here falls back between showname, nickname and
     * username. Each getter returns its own field, which may be null.
     */
    public String showname;
    public int relation;
    /**
     * uid and room_id are strings here, while LaLiuBean keeps room_owner_uid as an int, so ids
     * from the two beans need converting before they can be compared.
     */
    public String uid;
    public String mobile;
    public String room_id;
    public String remark;
    public int is_can_talk;

    public GuanzhuLiveBean() {

    }

    public String getAvatar() {
        return avatar;
    }

    public String getUsername() {
        return username;
    }

    public int getIs_shield() {
        return is_shield;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIs_not_disturb() {
        return is_not_disturb;
    }

    public String getShowname() {
        return showname;
    }

    public int getRelation() {
        return relation;
    }

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRemark() {
        return remark;
    }

    public int getIs_can_talk() {
        return is_can_talk;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setIs_can_talk(int is_can_talk) {
        this.is_can_talk = is_can_talk;
    }

    public void setIs_not_disturb(int is_not_disturb) {
        this.is_not_disturb = is_not_disturb;
    }

    public void setIs_shield(int is_shield) {
        this.is_shield = is_shield;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setShowname(String showname) {
        this.showname = showname;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
