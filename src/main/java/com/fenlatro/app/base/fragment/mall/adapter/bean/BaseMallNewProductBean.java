package com.fenlatro.app.base.fragment.mall.adapter.bean;

import com.fenlatro.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

/** Data of the home new-products row: today's products and the count of new ones. */
public class BaseMallNewProductBean {
    private List<ProductEntity> list;
    private String num;

    public List<ProductEntity> getList() {
        return list;
    }

    public void setList(List<ProductEntity> list) {
        this.list = list;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
