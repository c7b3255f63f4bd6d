/*
 * Holds one product line of the cart as read from the server, plus childIsChecked, a flag that
 * only the screen sets. Every other field is read-only here, and amounts such as sell_price,
 * score, total_num, pv and stock_virtual are kept as strings, so callers parse them before doing
 * any arithmetic.
 */
package com.fenlatro.app.my.beans;

import com.fenlatro.app.mall.bean.ProductSpecBean;

import java.util.List;

/** One product line in the cart, with the screen's check state. */
public class ShoppingCartBean_prdouct_list {
    private String product_ext_id;
    private String product_id;
    /** The line's chosen spec values ("specId:valueId;..."), as the spec popup sends them. */
    private String spec_value;
    private String product_name;
    private String sell_price;
    private String score;
    private String total_num;
    /**
     * Starts false. It is the only field with a setter, so each line's check state is kept on the
     * bean itself rather than in a separate structure.
     */
    private boolean childIsChecked;
    private String image;
    /**
     * The product's spec options as ProductSpecBean rows, kept apart from spec_value, which holds
     * only the chosen values.
     */
    private List<ProductSpecBean> spec;
    private String stock_virtual;
    private String pv;
    /**
     * The only numeric field; every price, count and stock value beside it is a string.
     */
    private int sell_type;
    private String symbol_price;
    private String market_price;

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_ext_id() {
        return product_ext_id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getSpec_value() {
        return spec_value;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getScore() {
        return score;
    }

    public String getTotal_num() {
        return total_num;
    }

    public boolean isChildIsChecked() {
        return childIsChecked;
    }

    public void setChildIsChecked(boolean childIsChecked) {
        this.childIsChecked = childIsChecked;
    }

    public String getImage() {
        return image;
    }

    public List<ProductSpecBean> getSpec() {
        return spec;
    }

    public String getStock_virtual() {
        return stock_virtual;
    }

    public String getPv() {
        return pv;
    }

    public int getSell_type() {
        return sell_type;
    }

    public String getSymbol_price() {
        return symbol_price;
    }

    public String getMarket_price() {
        return market_price;
    }
}
