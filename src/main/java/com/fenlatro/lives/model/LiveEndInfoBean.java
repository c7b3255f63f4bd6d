/*
 * Summarises a finished stream: its length as text, the gift money as a float and the follow
 * count.
 */
package com.fenlatro.lives.model;

import java.math.BigDecimal;

/**
 * Class Note:
 *  直播结束后返回的直播的信息总结
 *
 */

public class LiveEndInfoBean {
    public String time_length;//: "7小时50分",
    public float gift_money;//: "0.00",
    public int follow_number;//: 0

    public LiveEndInfoBean() {

    }

    public int getFollow_number() {
        return follow_number;
    }

    public String getGift_money() {
       // Formats the value with Float.toString, then rounds half up to two places: 12.345f gives
       // "12.35" and 0f gives "0.00". toPlainString turns large values such as 1.0E7 into
       // "10000000.00" rather than scientific notation.
       return new BigDecimal(""+gift_money).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public String getTime_length() {
        return time_length;
    }

    public void setFollow_number(int follow_number) {
        this.follow_number = follow_number;
    }

    public void setGift_money(float gift_money) {
        this.gift_money = gift_money;
    }

    public void setTime_length(String time_length) {
        this.time_length = time_length;
    }
}
