/*
 * Describes one chat message row for a live room list: sender avatar URL, name, intro, an optional
 * gift URL, the text, a type code and a custom attribute string. The type constants 1 to 6 tell
 * rows apart, and isLiver marks messages from the host.
 */
package com.fenlatro.lives.model;

/**
 * Class Note:
 * 直播聊天室的消息Bean实体
 * 用于刷新消息到recyclerview.adapter
 */

public class LiveChatMessageBean {
    public String headurl ;//头像
    public String username;
    public String intro;
    public String giftUrl;
    public String content; //消息
    /**
     * Defaults to 0, which matches none of the TYPE_ constants, so a bean left unset falls outside
     * every known type.
     */
    public int type;
    public String customAttr; //定制的参数
    public static final int TYPE_ENTER_ROOM = 1;
    public static final int TYPE_SEND_MESSAGE = 2;
    public static final int TYPE_SYSTEM_MESSAGE=3;
    public static final int TYPE_MY_SEND_MESSAGE = 4;
    public static final int TYPE_GIFT_MESSAGE=5;
    public static final int TYPE_FIRST_ENTER_ROOM_MSG=6; //初始化第一次进入房间的消息

    public LiveChatMessageBean(){

    }

    public String getContent() {
        return content;
    }

    public String getCustomAttr() {
        return customAttr;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getIntro() {
        return intro;
    }

    public int getType() {
        return type;
    }

    public String getUsername() {
        return username;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomAttr(String customAttr) {
        this.customAttr = customAttr;
    }

    public void setGiftUrl(String giftUrl) {
        this.giftUrl = giftUrl;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Accepts any int; nothing checks it against the TYPE_ constants.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * The string leaves out isLiver, so two messages that differ only in that flag print the same.
     */
    @Override
    public String toString() {
        return "LiveChatMessageBean{" +
                "headurl='" + headurl + '\'' +
                ", username='" + username + '\'' +
                ", intro='" + intro + '\'' +
                ", giftUrl='" + giftUrl + '\'' +
                ", content='" + content + '\'' +
                ", type=" + type +
                ", customAttr='" + customAttr + '\'' +
                '}';
    }

    /**
     * Starts false for every new bean, including ones built by the no-arg constructor.
     */
    public boolean isLiver = false;  //是否是主播的消息

    public boolean isLiver() {
        return isLiver;
    }

    public void setLiver(boolean liver) {
        isLiver = liver;
    }
}
