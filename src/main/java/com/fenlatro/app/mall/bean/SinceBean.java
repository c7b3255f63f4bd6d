package com.fenlatro.app.mall.bean;

/** A delivery way the order may take (buyer/order/GetValidDelivery), with its fee. */
public class SinceBean {
    public String id;
    public String name;
    public String fee;
}
