/*
 * Holds a user balance, a conversion ratio and a list of top-up options. Each option carries a
 * gold amount, a money amount and a click-state flag.
 */
package com.fenlatro.lives.model;

import android.text.TextUtils;

import java.util.List;

/**
 * Class Note:
 *
 * 直播中充值bean
 */

public class LiveChongZhiBean {
    public String gold_num;//当前用户余额
    public String pct_togold;//元：金币转化比率
    public List<ListBean> list;

    public LiveChongZhiBean() {

    }

    /**
     * Replaces a null or empty balance with "0.00" and stores it back into the field, so the first
     * call changes the bean. For example, with gold_num "" the call returns "0.00", and later
     * reads of the field also see "0.00".
     */
    public String getGold_num() {
        if (TextUtils.isEmpty(gold_num)) {
            gold_num = "0.00";
        }
        return gold_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPct_togold() {
        return pct_togold;
    }

    public void setGold_num(String gold_num) {
        this.gold_num = gold_num;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setPct_togold(String pct_togold) {
        this.pct_togold = pct_togold;
    }

    public static class ListBean {
        public String gold;// "1",//（int）需要金币
        public String money;//"1.00"//（float）单位，元

        public ListBean() {

        }

        public String getGold() {
            return gold;
        }

        public String getMoney() {
            return money;
        }

        //是否是无法点击按钮或者已经点击了
        public boolean clickNotEnable;
        /**
         * clickNotEnable starts false and changes only through its setter or by direct field
         * access.
         */
        public boolean isClickNotEnable() {
            return clickNotEnable;
        }

        public void setClickNotEnable(boolean clickNotEnable) {
            this.clickNotEnable = clickNotEnable;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}
