package com.fenlatro.app.my.beans;

import java.util.List;

/** The cart (buyer/cart/lists): one entry per shop. */
public class ShoppingCartBean {
    private List<ShoppingCartBean_products> products;

    public List<ShoppingCartBean_products> getProducts() {
        return products;
    }
}
