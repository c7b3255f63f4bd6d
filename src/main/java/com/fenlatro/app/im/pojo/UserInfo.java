/*
 * Holds a user's profile as plain public fields. Most flags and counts arrive as strings, and
 * their getters return them unconverted; isOfflineShop is the only getter that turns a code into a
 * boolean.
 */
package com.fenlatro.app.im.pojo;

/** A user's profile as user/user/getUserInfo answers it. */
public class UserInfo {
    public String username;
    public String nickname;
    public String truename;
    public String logo;
    public String email;
    public String qrcode;
    public String rank_name;
    public String rank_manage_name;
    public String fav_product_num;
    /**
     * The counts are strings such as "3" and are passed on as they are, so callers must convert
     * them before doing arithmetic.
     */
    public String fav_supply_num;
    public String history_num;
    public String is_set_question;
    public String is_shop;
    public String quick_pay;
    public String isSign;
    /**
     * Of the int fields, offline_shop is read through isOfflineShop and approve_user through its
     * getter; show_sg and agent_type have no getter and are read directly.
     */
    public int offline_shop;
    public int show_sg;
    public int agent_type;
    public int approve_user;

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTruename() {
        return truename;
    }

    public String getLogo() {
        return logo;
    }

    public String getEmail() {
        return email;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getRank_name() {
        return rank_name;
    }

    public String getRank_manage_name() {
        return rank_manage_name;
    }

    public String getFav_product_num() {
        return fav_product_num;
    }

    public String getFav_supply_num() {
        return fav_supply_num;
    }

    public String getHistory_num() {
        return history_num;
    }

    public String getIs_set_question() {
        return is_set_question;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getQuick_pay() {
        return quick_pay;
    }

    public String getIsSign() {
        return isSign;
    }

    /**
     * True only for 1; 0 or any other value counts as no offline shop.
     */
    public boolean isOfflineShop() {
        return offline_shop == 1;
    }

    public int getApprove_user() {
        return approve_user;
    }
}
