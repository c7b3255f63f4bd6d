package com.fenlatro.app.base.fragment.mall.adapter.bean;

/** One cart tab (a kind of cart) with its type code. */
public class ShopCarClassBean {
    private int type;
    private String name;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
