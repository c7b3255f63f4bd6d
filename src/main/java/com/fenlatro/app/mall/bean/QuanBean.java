package com.fenlatro.app.mall.bean;

/** A deduction coupon of the user: its value, the order amount it needs, its state (0 unused, 1 used, 2 expired). */
public class QuanBean {
    public String id;
    public String name;
    public String money;
    public String min_amount;
    public String end_time;
    public int status;
}
