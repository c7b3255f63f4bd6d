package com.shop.app.core.home.mall.adapter.item;

/** One row slot of the mall home list: its row type and the data set into it (null until loaded). */
public class HomeItem {
    public int type;
    public int position;
    public Object data;

    public HomeItem(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
