package com.fenlatro.app.my.beans;

/** An order on its way, as the "me" tab's logistics marquee shows it. */
public class MeLogisticsBean {
    public long order_id;
    public String order_no;
    public String product_image;
    public String logistics_info;
    public long logistics_time;

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getProduct_image() {
        return product_image;
    }

    public String getLogistics_info() {
        return logistics_info;
    }

    public long getLogistics_time() {
        return logistics_time;
    }
}
