package com.fenlatro.app.my.beans;

/** One collected product (user/favorite/GetFavoriteList, favType 1). */
public class Collection1Bean {
    public String fav_id;
    public String product_id;
    public String product_name;
    public String sell_price;
}
