package com.fenlatro.app.my.beans;

/** One collected shop (user/favorite/GetFavoriteList, favType 2). */
public class Collection2Bean {
    public String fav_id;
    public String shop_id;
    public String shop_name;
}
