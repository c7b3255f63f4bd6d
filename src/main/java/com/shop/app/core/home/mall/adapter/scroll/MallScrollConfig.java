package com.shop.app.core.home.mall.adapter.scroll;

/** Height of the home list, recorded after its first layout. */
public class MallScrollConfig {
    public static int listHeight;
}
