/*
 * Holds one product's thumbnail, id, name and price as public string fields with plain getters and
 * setters. The fields keep their capitalised names, and the price stays text that callers must
 * parse before doing arithmetic.
 */
package com.fenlatro.lives.model;

public class ZhiDingProductBean {

    public String ImageThumb;
    public String ProductId;
    public String ProductName;
    public String SellPrice;

    public String getImageThumb() {
        return ImageThumb;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getSellPrice() {
        return SellPrice;
    }

    public void setImageThumb(String ImageThumb) {
        this.ImageThumb = ImageThumb;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setSellPrice(String SellPrice) {
        this.SellPrice = SellPrice;
    }
}
