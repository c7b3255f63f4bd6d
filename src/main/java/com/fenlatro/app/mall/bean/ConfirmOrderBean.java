package com.fenlatro.app.mall.bean;

import java.util.List;

/** The check-out preview (buyer/order/Preview): the shop, the lines bought and the goods total. */
public class ConfirmOrderBean {
    public String supply_id;
    public String supply_name;
    public List<Product> products;
    public int total_num;
    public String sell_price_total;

    public static class Product {
        public String product_ext_id;
        public String product_name;
        public String image;
        public String sell_price;
        public String spec_name;
        public int num;
    }
}
