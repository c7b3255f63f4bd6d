/*
 * Holds the whole detail-page answer as nested beans: the product with its spec groups and
 * wholesale price steps, the shop, its promotion, extra display fields, a QR code string, the
 * shop's four ratings and the product's reviews. Most fields are read through getters only.
 * ProductInfoBean alone has setters, for its main image and its purchase limit, so those two can
 * be changed after the data arrives. The spec list holds ProductSpecBean objects whose ischoose
 * flags ProductSpecAdapter rewrites in place.
 */
package com.fenlatro.app.mall.bean;

import java.util.List;

/**
 * A product's detail page (basic/product/Info): the product, its shop, promotion, extra fields
 * to show, reviews and the shop's ratings.
 */
public class ProductDetailBean {
    private ProductInfoBean productInfo;
    private SupplyInfoBean supplyInfo;
    private PromotionBean promotion;
    private List<ShowfieldBean> showfield;
    /**
     * The QR code is a plain string, not a nested bean.
     */
    private String productQrcode;
    private SupplyEvaluationBean supplyEvaluation;
    /**
     * Each review carries its own star count and pictures, separate from the shop-wide ratings in
     * supplyEvaluation.
     */
    private List<ProductCommandBean> productEvaluation;

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public SupplyInfoBean getSupplyInfo() {
        return supplyInfo;
    }

    public PromotionBean getPromotion() {
        return promotion;
    }

    public List<ShowfieldBean> getShowfield() {
        return showfield;
    }

    public String getProductQrcode() {
        return productQrcode;
    }

    public SupplyEvaluationBean getSupplyEvaluation() {
        return supplyEvaluation;
    }

    public List<ProductCommandBean> getProductEvaluation() {
        return productEvaluation;
    }

    public static class ProductInfoBean {
        private String product_id;
        private String product_ext_id;
        private String product_name;
        private String image;
        /**
         * images holds several picture strings, alongside the single image string.
         */
        private List<String> images;
        private String video;
        private String content;
        private int sell_type;
        /**
         * Prices, score and pv are strings, while coupon is a double and eva a float, so each
         * needs its own parsing or formatting.
         */
        private String sell_price;
        private String market_price;
        private String symbol_price;
        private String score;
        private String pv;
        private int category_id;
        private double coupon;
        private String keywords;
        private int look_num;
        private int stock_virtual;
        private float eva;
        private String product_url;
        private int can_add_cart;
        private int purchase_limit_max;
        /**
         * The spec groups, each listing its values with an ischoose flag that marks the current
         * choice.
         */
        private List<ProductSpecBean> spec;
        /**
         * Wholesale price steps: each PriceBean pairs a quantity string with a price string.
         */
        private WholesaleConfigBean wholesale_config;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_ext_id() {
            return product_ext_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<String> getImages() {
            return images;
        }

        public String getVideo() {
            return video;
        }

        public String getContent() {
            return content;
        }

        public int getSell_type() {
            return sell_type;
        }

        public String getSell_price() {
            return sell_price;
        }

        public String getMarket_price() {
            return market_price;
        }

        public String getSymbol_price() {
            return symbol_price;
        }

        public String getScore() {
            return score;
        }

        public String getPv() {
            return pv;
        }

        public int getCategory_id() {
            return category_id;
        }

        public double getCoupon() {
            return coupon;
        }

        public String getKeywords() {
            return keywords;
        }

        public int getLook_num() {
            return look_num;
        }

        public int getStock_virtual() {
            return stock_virtual;
        }

        public float getEva() {
            return eva;
        }

        public String getProduct_url() {
            return product_url;
        }

        public int getCan_add_cart() {
            return can_add_cart;
        }

        public int getPurchase_limit_max() {
            return purchase_limit_max;
        }

        public void setPurchase_limit_max(int purchase_limit_max) {
            this.purchase_limit_max = purchase_limit_max;
        }

        public List<ProductSpecBean> getSpec() {
            return spec;
        }

        public WholesaleConfigBean getWholesale_config() {
            return wholesale_config;
        }
    }

    /**
     * The shop's id, name and logo, readable through getters only.
     */
    public static class SupplyInfoBean {
        private String id;
        private String name;
        private String logo;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }

    /** An extra field shown on the page (name is the key, title the label). */
    public static class ShowfieldBean {
        private String name;
        private String title;
        private String value;

        /**
         * Only name and title are set here; value stays null unless something else fills it.
         */
        public ShowfieldBean(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }
    }

    /** The shop's ratings: logistics, match with the description, shipping speed, service. */
    public static class SupplyEvaluationBean {
        private LevBean wl_lev;
        /**
         * This ms_lev is a LevBean holding a score string, unlike the float of the same name in
         * ProductCommandBean.
         */
        private LevBean ms_lev;
        private LevBean fh_lev;
        private LevBean fw_lev;

        public LevBean getWl_lev() {
            return wl_lev;
        }

        public LevBean getMs_lev() {
            return ms_lev;
        }

        public LevBean getFh_lev() {
            return fh_lev;
        }

        public LevBean getFw_lev() {
            return fw_lev;
        }
    }

    /**
     * A rating kept as a score string; all four ratings of SupplyEvaluationBean use this type.
     */
    public static class LevBean {
        private String score;

        public String getScore() {
            return score;
        }
    }
}
