/*
 * Wraps the product counts in a nested ProductCount, whose only field is the number of new
 * products, kept as a string.
 */
package com.fenlatro.app.base.fragment.mall.model;

/** Product counts of the mall home (basic/product/ProductSum). */
public class HomeMallNum {
    private ProductCount product_count;

    public ProductCount getProduct_count() {
        return product_count;
    }

    public static class ProductCount {
        private String product_new_total;

        public String getProduct_new_total() {
            return product_new_total;
        }
    }
}
