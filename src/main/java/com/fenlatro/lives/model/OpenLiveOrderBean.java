package com.fenlatro.lives.model;

/** The order created for the open-live fee; read as fields by the payment page opener. */
public class OpenLiveOrderBean {
    public String order_id;
    public String order_name;
}
