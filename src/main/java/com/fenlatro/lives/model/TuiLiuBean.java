/*
 * Holds one record of room data as plain public fields, each paired with a getter and setter that
 * read or write it directly with no checks or conversion. Callers may use the fields or the
 * accessors interchangeably. Any value never set keeps the Java default: null for the strings and
 * 0 for the int and long fields.
 */
package com.fenlatro.lives.model;

public class TuiLiuBean {

    /**
     * Counts such as look_number, like_number and online_num are kept as strings, so a caller
     * doing arithmetic or comparisons must parse them itself and handle null or non-numeric text.
     */
    public String room_name;
    public String look_number;
    public String like_number;
    public String room_cover_photo;
    public String room_id;
    /**
     * chat_group_id is a primitive long that reads 0 when unset, while fans_chat_group_id is a
     * String that reads null when unset, so callers must check for absence differently for the
     * two.
     */
    public long chat_group_id;
    public String fans_chat_group_id;
    public int room_owner_uid;
    public String room_owner_username;
    public String room_owner_avatar;
    public String user_avatar;
    public String user_nickname;
    /**
     * is_liked, is_followed and broadcasting are int flags rather than booleans; nothing here
     * limits them to 0 or 1, so any value set is returned unchanged.
     */
    public int is_liked;
    public int is_followed;
    public String room_call;
    public String online_num;
    public String push;
    public int broadcasting;

    /**
     * Each getter returns its field as stored, with no default substituted for null.
     */
    public String getRoom_name() {
        return room_name;
    }

    public String getLook_number() {
        return look_number;
    }

    public String getLike_number() {
        return like_number;
    }

    public String getRoom_cover_photo() {
        return room_cover_photo;
    }

    public String getRoom_id() {
        return room_id;
    }

    public long getChat_group_id() {
        return chat_group_id;
    }

    public String getFans_chat_group_id() {
        return fans_chat_group_id;
    }

    public int getRoom_owner_uid() {
        return room_owner_uid;
    }

    public String getRoom_owner_username() {
        return room_owner_username;
    }

    public String getRoom_owner_avatar() {
        return room_owner_avatar;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public int getIs_followed() {
        return is_followed;
    }

    public String getRoom_call() {
        return room_call;
    }

    public String getOnline_num() {
        return online_num;
    }

    public String getPush() {
        return push;
    }

    public int getBroadcasting() {
        return broadcasting;
    }

    /**
     * Setters overwrite the field unconditionally and accept null and empty strings alike.
     */
    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setLook_number(String look_number) {
        this.look_number = look_number;
    }

    public void setLike_number(String like_number) {
        this.like_number = like_number;
    }

    public void setRoom_cover_photo(String room_cover_photo) {
        this.room_cover_photo = room_cover_photo;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setChat_group_id(long chat_group_id) {
        this.chat_group_id = chat_group_id;
    }

    public void setFans_chat_group_id(String fans_chat_group_id) {
        this.fans_chat_group_id = fans_chat_group_id;
    }

    public void setRoom_owner_uid(int room_owner_uid) {
        this.room_owner_uid = room_owner_uid;
    }

    public void setRoom_owner_username(String room_owner_username) {
        this.room_owner_username = room_owner_username;
    }

    public void setRoom_owner_avatar(String room_owner_avatar) {
        this.room_owner_avatar = room_owner_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }

    public void setIs_followed(int is_followed) {
        this.is_followed = is_followed;
    }

    public void setRoom_call(String room_call) {
        this.room_call = room_call;
    }

    public void setOnline_num(String online_num) {
        this.online_num = online_num;
    }

    public void setPush(String push) {
        this.push = push;
    }

    public void setBroadcasting(int broadcasting) {
        this.broadcasting = broadcasting;
    }
}
