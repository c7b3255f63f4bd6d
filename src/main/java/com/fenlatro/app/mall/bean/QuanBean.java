package com.fenlatro.app.mall.bean;

/** A deduction coupon the order may use: money off once the goods reach min. */
public class QuanBean {
    public String id;
    public String name;
    public String money;
    public String min;
}
