package com.fenlatro.app.my.beans;

/** Posted by the spec popup when a cart product's spec or number is changed. */
public class ShoppingCartNotice {
    public String product_ext_id;
    public String chooseid;
    public String num;
    public String product_id;

    public ShoppingCartNotice(String product_ext_id, String chooseid, String num, String product_id) {
        this.product_ext_id = product_ext_id;
        this.chooseid = chooseid;
        this.num = num;
        this.product_id = product_id;
    }
}
