/*
 * Holds one variant's values, exposed through getters only: the ext id, virtual stock, colour
 * image, sell type, score, pv and three prices.
 */
package com.fenlatro.app.mall.bean;

/** The variant of a product for one spec choice (basic/product_ext/Info): its stock, prices and picture. */
public class AttributeBean {
    private String product_ext_id;
    private int stock_virtual;
    private String spec_colorimg;
    private int sell_type;
    private String score;
    /**
     * Prices, score and pv are strings, not numbers, so callers must parse them before any
     * arithmetic.
     */
    private String sell_price;
    private String symbol_price;
    private String market_price;
    private String pv;

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public int getStock_virtual() {
        return stock_virtual;
    }

    public String getSpec_colorimg() {
        return spec_colorimg;
    }

    public int getSell_type() {
        return sell_type;
    }

    public String getScore() {
        return score;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getPv() {
        return pv;
    }
}
