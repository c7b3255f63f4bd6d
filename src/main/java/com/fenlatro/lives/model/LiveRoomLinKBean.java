/*
 * Holds the fields of one room-socket message. Almost all are strings; pklength is the only int.
 * There are getters but no setters, so fields are filled by writing them directly.
 */
package com.fenlatro.lives.model;

/**
 * Link-mic / PK message content of the room socket ("talk" and "pk" messages).
 */
public class LiveRoomLinKBean {
    public String cType;
    public String uid;
    public String uidother;
    public String uidleft;
    public String url;
    public String urlother;
    public int pklength;
    /**
     * Numeric-looking values such as giftvalue, fansnum, viewernum and gift_gold_num are kept as
     * strings, so callers must parse them before doing any arithmetic.
     */
    public String giftvalue;
    public String winner;
    public String logo;
    public String logoother;
    public String nickname;
    public String fansnum;
    public String viewernum;
    public String gift_gold_num;
    public String roomidother;

    public String getcType() {
        return cType;
    }

    public String getUid() {
        return uid;
    }

    public String getUidother() {
        return uidother;
    }

    public String getUidleft() {
        return uidleft;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlother() {
        return urlother;
    }

    public int getPklength() {
        return pklength;
    }

    public String getGiftvalue() {
        return giftvalue;
    }

    public String getWinner() {
        return winner;
    }

    public String getLogo() {
        return logo;
    }

    public String getLogoother() {
        return logoother;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFansnum() {
        return fansnum;
    }

    public String getViewernum() {
        return viewernum;
    }

    public String getGift_gold_num() {
        return gift_gold_num;
    }

    public String getRoomidother() {
        return roomidother;
    }
}
