package com.fenlatro.app.base.fragment.mall.adapter.bean;

import com.fenlatro.app.mall.bean.CategoryBean;

import java.util.List;

/** Data of the home category row; mustChange is set when the whole list was rebuilt. */
public class BaseCategoryBean {
    private Boolean mustChange;
    private List<CategoryBean> list;

    public Boolean getMustChange() {
        return mustChange;
    }

    public void setMustChange(Boolean mustChange) {
        this.mustChange = mustChange;
    }

    public List<CategoryBean> getList() {
        return list;
    }

    public void setList(List<CategoryBean> list) {
        this.list = list;
    }
}
