package com.fenlatro.app.mall.bean;

/**
 * A product's running promotion: "second" (flash sale) or "group" (group buy) with its price and
 * what remains, or none; purchase_limit_max caps how many one buyer takes (0: no cap).
 */
public class PromotionBean {
    private String promotion;
    private String sell_price;
    private String market_price;
    private int remain;
    private int num_groupbuy;
    private int purchase_limit_max;
    private long end_time;

    public String getPromotion() {
        return promotion;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getRemain() {
        return remain;
    }

    public int getNum_groupbuy() {
        return num_groupbuy;
    }

    public int getPurchase_limit_max() {
        return purchase_limit_max;
    }

    /** End of a flash sale, in seconds since the epoch. */
    public long getEnd_time() {
        return end_time;
    }
}
