/*
 * Holds an order's id and name as strings. It has getters only, so values are set by writing the
 * public fields directly.
 */
package com.fenlatro.lives.model;

public class CreatOrderGiftBean {
    public String order_id;
    public String order_name;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_name() {
        return order_name;
    }
}
