package com.fenlatro.app.my.beans;

import java.util.List;

/** One page of the browsing history (user/history/getHistoryList): the products seen, newest first. */
public class HistoryproductsBean {
    public List<Product> data;
    public int total;

    public static class Product {
        public String id;
        public String product_id;
        public String product_name;
        public String sell_price;
        public String time;
    }
}
