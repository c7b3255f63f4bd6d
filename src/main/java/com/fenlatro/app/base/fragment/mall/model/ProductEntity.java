/*
 * Holds one product's fields, read through getters. Its prices and score are kept as strings,
 * while sell_type is an int.
 */
package com.fenlatro.app.base.fragment.mall.model;

/** A product as the product lists answer it. */
public class ProductEntity {
    private String product_id;
    private String product_name;
    private String image_thumb;
    private String symbol_price;
    private String sell_price;
    private String market_price;
    private String score;
    /**
     * A primitive, so it reads 0 when no value was set.
     */
    private int sell_type;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getImage_thumb() {
        return image_thumb;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getScore() {
        return score;
    }

    public int getSell_type() {
        return sell_type;
    }
}
