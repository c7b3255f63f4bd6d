/*
 * Holds one user's profile: id, nickname, avatar, birthday, location, signature, gender and
 * counts. Counts are boxed Longs and gender a boxed Integer, so absent values stay null, not zero.
 */
package com.fenlatro.video.app.mainui.bean;

import java.util.List;

public class UserEntity {
    /**
     * 用户ID
     */
    public String uid;
    /**
     * 昵称
     */
    public String nickname;
    /**
     * 头像
     */
    public PlayEntity avatar_thumb;
    /**
     * 出生
     */
    public String birthday;
    /**
     * 位置
     */
    public String location;
    /**
     * 签名
     */
    public String signature;
    /**
     * 性别
     */
    public Integer gender;
    /**
     * 有多少粉丝
     */
    public Long follower_count;
    public Long following_count;
    public Long favoriting_count;
    public Long aweme_count;
    public String unique_id;
    public Long total_favorited;
    /**
     * Raw List, so elements read back as Object and need casts.
     */
    public List cover_url;
    public Long dongtai_count;
    public String short_id;

}
