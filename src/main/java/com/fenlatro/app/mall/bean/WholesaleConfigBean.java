package com.fenlatro.app.mall.bean;

import java.util.List;

/** A wholesale product's price steps: from a quantity on, a price. */
public class WholesaleConfigBean {
    private List<PriceBean> price;

    public List<PriceBean> getPrice() {
        return price;
    }

    public void setPrice(List<PriceBean> price) {
        this.price = price;
    }

    public static class PriceBean {
        private String num;
        private String price;

        public String getNum() {
            return num;
        }

        public String getPrice() {
            return price;
        }
    }
}
