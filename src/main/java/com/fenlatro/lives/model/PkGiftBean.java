/*
 * Holds a uid and its gift_value, both as strings.
 */
package com.fenlatro.lives.model;

public class PkGiftBean {
    public String uid;
    public String gift_value;

    public String getUid() {
        return uid;
    }

    public String getGift_value() {
        return gift_value;
    }
}
