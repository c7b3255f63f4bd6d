/*
 * Holds a user's profile together with live-room state and management limits as public fields,
 * most counts kept as strings and flags as ints. Two getters add fallbacks: the forbid-reason
 * getter supplies a fixed default message when none is set, and the nickname getter falls back to
 * the username. Because every field is also public, code that reads forbid_reason or nickname
 * directly skips both fallbacks and can see null or empty values.
 */
package com.fenlatro.video.app.mainui.bean;

import android.text.TextUtils;

public class UserInfoVdBean{
    public String nickname;
    public int is_in_live;
    public String room_name;
    public String username;
    /**
     * These counts are strings here, so any numeric use must parse them first and handle null or
     * non-numeric text.
     */
    public String liked_video_number;
    public String thumbs_up_video_number;
    public String playback_number;
    public String good_num;
    public String fans_count;
    public String trends_number;
    public String video_total_num;
    public String video_audit;
    public String about_count;
    public String room_cover_photo;
    public String room_id;
    public int sex;
    public String city;
    public String synopsis;
    public String logo;
    public int age;
    public String logo_video_bg;
    public String fee_open_live;
    public int is_open_live;
    public int is_follow;
    public String forbid_reason;
    /**
     * Current and maximum numbers of managers and blacklisted users; nothing in this bean checks
     * that a current number stays within its maximum.
     */
    public int manager_number;
    public int manager_max;
    public int blacklist_number;
    public int blacklist_max;
    public int approve_user;
    public int forbid_stream;


    /**
     * Getters from here on return the field unchanged, except the forbid-reason and nickname
     * getters.
     */
    public String getAbout_count() {
        return about_count;
    }

    public int getAge() {
        return age;
    }

    public String getCity() {
        return city;
    }

    public String getFans_count() {
        return fans_count;
    }

    public String getFee_open_live() {
        return fee_open_live;
    }

    public String getForbid_reason() {
        // Empty covers both null and a zero-length string. The default is written back into the
        // field, so after the first call forbid_reason is no longer empty, and later reads of the
        // public field also see the default.
        if (TextUtils.isEmpty(forbid_reason)) {
            forbid_reason = "直播间禁播";
        }
        return forbid_reason;
    }

    public String getGood_num() {
        return good_num;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public int getIs_in_live() {
        return is_in_live;
    }

    public int getIs_open_live() {
        return is_open_live;
    }

    public String getLiked_video_number() {
        return liked_video_number;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogo_video_bg() {
        return logo_video_bg;
    }

    public String getNickname() {
        // A null or empty nickname falls back to username, which is returned as is and may itself
        // be null or empty; unlike the forbid-reason getter, no field is changed.
        if (TextUtils.isEmpty(nickname)) {
            return this.username;
        }
        return nickname;
    }

    public String getPlayback_number() {
        return playback_number;
    }

    public String getRoom_cover_photo() {
        return room_cover_photo;
    }

    public String getRoom_id() {
        return room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public int getSex() {
        return sex;
    }

    public String getSynopsis() {
        return synopsis;
    }

    public String getThumbs_up_video_number() {
        return thumbs_up_video_number;
    }

    public String getTrends_number() {
        return trends_number;
    }

    public String getUsername() {
        return username;
    }

    public String getVideo_audit() {
        return video_audit;
    }

    public String getVideo_total_num() {
        return video_total_num;
    }

    /**
     * Setters store the value as given with no validation or conversion.
     */
    public void setAbout_count(String about_count) {
        this.about_count = about_count;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public void setFee_open_live(String fee_open_live) {
        this.fee_open_live = fee_open_live;
    }

    /**
     * Storing null or an empty string here makes the getter fall back to its default again on its
     * next call.
     */
    public void setForbid_reason(String forbid_reason) {
        this.forbid_reason = forbid_reason;
    }

    public void setGood_num(String good_num) {
        this.good_num = good_num;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }

    public void setIs_in_live(int is_in_live) {
        this.is_in_live = is_in_live;
    }

    public void setIs_open_live(int is_open_live) {
        this.is_open_live = is_open_live;
    }

    public void setLiked_video_number(String liked_video_number) {
        this.liked_video_number = liked_video_number;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLogo_video_bg(String logo_video_bg) {
        this.logo_video_bg = logo_video_bg;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPlayback_number(String playback_number) {
        this.playback_number = playback_number;
    }

    public void setRoom_cover_photo(String room_cover_photo) {
        this.room_cover_photo = room_cover_photo;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSynopsis(String synopsis) {
        this.synopsis = synopsis;
    }

    public void setThumbs_up_video_number(String thumbs_up_video_number) {
        this.thumbs_up_video_number = thumbs_up_video_number;
    }

    public void setTrends_number(String trends_number) {
        this.trends_number = trends_number;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVideo_audit(String video_audit) {
        this.video_audit = video_audit;
    }

    public void setVideo_total_num(String video_total_num) {
        this.video_total_num = video_total_num;
    }
}
