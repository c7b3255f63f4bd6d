/*
 * Models one spec group, read through getters. Only a value's chosen flag can be changed, which
 * lets a picker mark one value per group in place.
 */
package com.fenlatro.app.mall.bean;

import java.util.List;

/** One spec group of a product (colour, size, ...) and its values; ischoose marks the chosen value. */
public class ProductSpecBean {
    private String spec_id;
    private String spec_name;
    private List<SpecValueBean> spec_value;

    public String getSpec_id() {
        return spec_id;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public List<SpecValueBean> getSpec_value() {
        return spec_value;
    }

    public static class SpecValueBean {
        private String spec_value_id;
        private String spec_value_name;
        private String spec_value_image;
        /**
         * 1 marks the chosen value. ProductSpecAdapter treats any other number as not chosen and
         * only ever writes 1 or 0.
         */
        private int ischoose;

        public String getSpec_value_id() {
            return spec_value_id;
        }

        public String getSpec_value_name() {
            return spec_value_name;
        }

        public String getSpec_value_image() {
            return spec_value_image;
        }

        public int getIschoose() {
            return ischoose;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }
    }
}
