package com.fenlatro.app.mall.bean;

/** A shop's payment details as read for a quick-pay code. */
public class BusinessDetailBean {
    private String username;
    private int is_enable_quickpay;
    private String quick_pay;

    public String getUsername() {
        return username;
    }

    public int getIs_enable_quickpay() {
        return is_enable_quickpay;
    }

    public String getQuick_pay() {
        return quick_pay;
    }
}
