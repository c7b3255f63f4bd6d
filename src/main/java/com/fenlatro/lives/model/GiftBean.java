/*
 * Plain Serializable record for a gift event: gift name and image, sender name and avatar, a time,
 * a sort number and a group, all in public fields behind matching getters and setters.
 */
package com.fenlatro.lives.model;

import java.io.Serializable;

/**
 * Class Note:
 *
 * 礼物类
 */

public class GiftBean implements Serializable {
    public String giftName;
    /**
     * The image and the avatar each have an int form and a URL form side by side. Nothing here
     * picks one or keeps them consistent, so the reader decides which is set.
     */
    public int giftImage;
    public String giftImageUrl;
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
     * fields makes older serialized copies fail to load.
     */
    public long time;
    public long sortNum;
    public String userName;
    public int userAvatar;
    public String userAvatarUrl;
    public int group;

    public GiftBean(){

    }

    public int getGiftImage() {
        return giftImage;
    }

    public String getGiftImageUrl() {
        return giftImageUrl;
    }

    public String getGiftName() {
        return giftName;
    }

    public int getGroup() {
        return group;
    }

    public long getSortNum() {
        return sortNum;
    }

    public long getTime() {
        return time;
    }

    public int getUserAvatar() {
        return userAvatar;
    }

    public String getUserAvatarUrl() {
        return userAvatarUrl;
    }

    public String getUserName() {
        return userName;
    }

    public void setGiftImage(int giftImage) {
        this.giftImage = giftImage;
    }

    public void setGiftImageUrl(String giftImageUrl) {
        this.giftImageUrl = giftImageUrl;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public void setSortNum(long sortNum) {
        this.sortNum = sortNum;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserAvatar(int userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setUserAvatarUrl(String userAvatarUrl) {
        this.userAvatarUrl = userAvatarUrl;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
