package com.fenlatro.app.mall.bean;

/** A product's spec (extension) as basic/product_ext/Info answers it. */
public class ProductExtBean {
    private String product_ext_id;

    public String getProduct_ext_id() {
        return product_ext_id;
    }
}
